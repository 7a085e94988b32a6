/*
 * Shows a picture inside a finger outline that the user drags with one finger and pinch-zooms with
 * two; public setters rotate and flip it, and the area outside the outline is darkened. The
 * outline points arrive on a 600-wide board and are scaled to the view width. The centre point,
 * scale, flips and angle all feed setMatrix, which rebuilds the on-screen matrix and its bounding
 * rect. onMeasure must run before the outline, guide and print methods, because they read
 * viewRect, viewWidth and bottomLineY. In print mode the live image is hidden, and only the part
 * of the outline above the progress line is redrawn. getPrintBitmap renders the clipped image at
 * 600 pixels wide.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.syrerex.anjounail.R;

import java.util.ArrayList;
import java.util.List;

public class ShapeImageViewOld extends AppCompatImageView {
    private static final String TAG = ShapeImageViewOld.class.getSimpleName();

    private Paint framePaint;

    /**
     * Caller's list as given to setFingerPoints; scaledPoints, shapePath and shapeRect are all
     * derived from it in updateShapePath.
     */
    private List<PointF> fingerPoints;//手指轮廓点，基于600宽的画板


    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Full display transform (translate, scale with flip, rotate). printMatrix is the same without
     * the rotation, so printImageRect gives the unrotated size that the print bitmaps are built
     * from.
     */
    private Matrix matrix = null;
    private Matrix printMatrix = null;
    /**
     * Each flip is either 1 or -1 and multiplies the scale in setMatrix, so a value of -1 mirrors
     * the image about centerPoint on that axis.
     */
    private int flipX = 1;
    private int flipY = 1;
    private float scale = 1;
    private float angle = 0;
    private boolean printMode = false;
    /**
     * Set once the user moves, zooms or rotates. While it is true, onMeasure and updateShapePath
     * stop recentring and refitting the image. setImageDrawable clears it.
     */
    private boolean manuallyAdjusted = false;
    private boolean showFrame = false;//调试用，为true时画出图片的边框
    /**
     * When true, the mask and outline are drawn, the guide may show, and getPrintBitmap clips the
     * output to the outline; when false the whole transformed image is kept.
     */
    private boolean needCropImage = true;

    private int themeColor;
    /**
     * Percentage from 0 to 100 of the outline height, measured from its top, that counts as
     * printed; see getProgressPointY.
     */
    private int printProgress;
    private int imageWidth;
    private int imageHeight;

    private Paint bitmapPaint;
    private Paint maskPaint;
    private PointF centerPoint;
    private Paint crossPaint;//十字线的画笔

    private List<PointF> scaledPoints;//缩放到当前View宽度后的轮廓点
    private RectF shapeRect;
    private Path shapePath;
    private Paint guidePaint = null;//引导线的画笔

    private RectF imageRect;//图片在屏幕中的位置
    private RectF printImageRect;//不含旋转的图片位置
    private RectF viewRect;

    private Paint gridPaint;//网格的画笔
    private Paint dotPaint; //三角形提示的画笔
    /**
     * Finger distance at the previous two-finger move; 0 means the next two-finger move only
     * records a starting span and does not zoom.
     */
    float lastSpan = 0;
    private Path guidePath;// 轮廓移动到锚点位置后的提示路径
    private PointF anchorPoint; //锚点位置


    /**
     * Set by any up event so that later moves are ignored until a new down event; this stops the
     * image jumping when one of two fingers lifts.
     */
    boolean touchReleased = false;
    Bitmap cachedPrintBitmap = null; //保存一下最后一次打印的片段
    private ValueAnimator animator;
    /**
     * Zero means no triangle animation is running, and drawDots draws nothing.
     */
    private float animatedValue = 0; // 动画当前的值
    private float animationRange = 1; // 动画的最大值
    private long lastAnimTime = 0; // 上次开启动画的时间
    private boolean bottomOverflow = false; // 底部是否越界了
    private float bottomLineY = 0; // 底部横线的Y坐标

    private float lastTouchX;
    private float lastTouchY;

    public ShapeImageViewOld(Context context) {
        this(context, null);
    }

    public ShapeImageViewOld(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Builds an open polyline through the scaled outline points whose y is at or above yThreshold,
     * in list order, skipping the points below it. Returns null when there are no points. Used as
     * the clip for the printed part.
     */
    private Path buildPathAbove(float yThreshold) {
        if (scaledPoints == null) {
            return null;
        }
        if (scaledPoints.size() == 0) return null;
        Path path = new Path();
        for (int i = 0; i < scaledPoints.size(); i++) {
            if (scaledPoints.get(i).y <= yThreshold) {
                if (path.isEmpty()) {
                    path.moveTo(scaledPoints.get(i).x, scaledPoints.get(i).y);
                } else {
                    path.lineTo(scaledPoints.get(i).x, scaledPoints.get(i).y);
                }
            }
        }

        return path;
    }

    /**
     * Turns the points into a closed polygon with (offsetX, offsetY) subtracted from each one, so
     * that coordinates become relative to a new origin. Returns null for a null or empty list.
     */
    private Path buildOffsetPath(List<PointF> points, float offsetX, float offsetY) {
        if (points == null || points.size() == 0) return null;

        Path path = new Path();
        for (int i = 0; points != null && i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x - offsetX, points.get(i).y - offsetY);
            } else {
                path.lineTo(points.get(i).x - offsetX, points.get(i).y - offsetY);
            }
        }
        path.close();

        return path;
    }

    /**
     * Renders the print output. It makes a white ARGB bitmap the size of printRect, takes the
     * transformed image at imageWidth, and draws it at imgRect's position relative to printRect's
     * top-left corner. When cropping is on, the drawing is clipped to the outline polygon. If
     * there is no bitmap drawable, the plain white bitmap is returned; on any exception it returns
     * null.
     */
    private Bitmap createPrintBitmap(RectF printRect, RectF imgRect, float imageWidth, List<PointF> points) {
        if (printRect == null) {
            return null;
        }
        Bitmap printBitmap = null;
        try {

            LogValue("getPrintBitmap printRect600x900:" + printRect.toString());
            LogValue("getPrintBitmap imageRect600x900:" + imgRect.toString());
            LogValue("getPrintBitmap imgageWidth600x900:" + imageWidth);

            //以打印区域的左上角为原点
            float offsetX = printRect.left;
            float offsetY = printRect.top;
            // The casts truncate, so a 600.9-pixel-wide rect gives a 600-pixel bitmap.
            printBitmap = Bitmap.createBitmap((int) printRect.width(), (int) printRect.height(), Bitmap.Config.ARGB_8888);
            printBitmap.eraseColor(Color.WHITE);

            int srcX = (int) (imgRect.left - offsetX);
            int srcY = (int) (imgRect.top - offsetY);

            Bitmap dstBitmap = getBitmap();
            if (dstBitmap == null) {
                return printBitmap;
            }
            // The temporary transformed copy is recycled right after drawing, so only printBitmap
            // leaves this method.
            Bitmap printSignBitmap = BitmapUtils.transformBitmap(dstBitmap, Math.round(imageWidth), flipX, flipY, angle);

            //画裁减路径
            Path clipPath = buildOffsetPath(points, offsetX, offsetY);
            Canvas toCanvas = new Canvas(printBitmap);
            if (clipPath != null && needCropImage) {
                toCanvas.clipPath(clipPath, Region.Op.INTERSECT); // 设置交集区域, 只剩几何区域中的图
            }
            toCanvas.drawBitmap(printSignBitmap, srcX, srcY, null);
            printSignBitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return printBitmap;
    }


    /**
     * Rescales imgRect from view space into printRect's size, axis by axis, relative to viewRect's
     * top-left corner. Example: with a 1200x1800 view and a 600x900 print rect, an image rect of
     * (100,200,700,1000) maps to (50,100,350,500).
     */
    private RectF mapRectScaled(RectF printRect, RectF imgRect) {
        PointF basePoint = new PointF(viewRect.left, viewRect.top);
        RectF viewBaseRect = GeometryUtils.subtractRect(viewRect, basePoint);
        RectF imageBaseRect = GeometryUtils.subtractRect(imgRect, basePoint);
        RectF printBaseRect = GeometryUtils.subtractRect(printRect, basePoint);

        float viewWidth = viewBaseRect.width();
        float viewHeight = viewBaseRect.height();
        float printWidth = printBaseRect.width();
        float printHeight = printBaseRect.height();

        float left = imageBaseRect.left * printWidth / viewWidth;
        float top = imageBaseRect.top * printHeight / viewHeight;
        float right = left + imageBaseRect.width() * printWidth / viewWidth;
        float bottom = top + imageBaseRect.height() * printHeight / viewHeight;


        return GeometryUtils.translateRect(new RectF(left, top, right, bottom), basePoint);
    }

    /**
     * Maps each scaled outline point into printRect's size using the same per-axis ratios as
     * mapRectScaled, so the clip polygon lines up with the mapped image rect.
     */
    private List<PointF> mapPointsToPrint(RectF printRect) {

        PointF basePoint = new PointF(viewRect.left, viewRect.top);
        RectF viewBaseRect = GeometryUtils.subtractRect(viewRect, basePoint);       //View本地坐标系
        RectF printBaseRect = GeometryUtils.subtractRect(printRect, basePoint);     //print本地坐标系
        List<PointF> baseShapePoints = GeometryUtils.subtractPointsList(scaledPoints, basePoint);//shape本地坐标系

        float viewWidth = viewBaseRect.width();
        float viewHeight = viewBaseRect.height();
        float printWidth = printBaseRect.width();
        float printHeight = printBaseRect.height();

        List<PointF> mappedPoints = new ArrayList<>();
        for (int i = 0; i < baseShapePoints.size(); i++) {
            float x = baseShapePoints.get(i).x;
            float y = baseShapePoints.get(i).y;
            PointF pointInPrintRect = GeometryUtils.addPoints(new PointF(x * printWidth / viewWidth, y * printHeight / viewHeight), basePoint);
            mappedPoints.add(pointInPrintRect);
        }

        return mappedPoints;
    }


    /**
     * Shifts centerPoint by the finger movement since the last event and rebuilds the matrix. If
     * canMoveBy rejects the move, the previous centre is put back. The last touch is then updated,
     * so each move counts only its own step.
     */
    private void moveImage(MotionEvent event) {
        PointF last = new PointF(centerPoint.x, centerPoint.y);
        float offsetX = event.getX() - lastTouchX;
        float offsetY = event.getY() - lastTouchY;

        centerPoint.x += offsetX;
        centerPoint.y += offsetY;
        setMatrix();

        if (!canMoveBy(offsetX, offsetY)) {
            centerPoint = last;
            setMatrix();
        }
        invalidate();

        lastTouchX = event.getX();
        lastTouchY = event.getY();
    }

    private boolean canScaleBy(float factor) {
        return true;
    }

    private boolean canMoveBy(float offsetX, float offsetY) {
        return true;
    }

    /**
     * Scale is multiplied by the ratio of the current to the previous finger span. Example: a span
     * going from 200 to 300 pixels multiplies scale by 1.5. If canScaleBy rejects the new scale,
     * the old one is restored.
     */
    private void zoomImage(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);//两点的距离
        float y = event.getY(0) - event.getY(1);
        float currentSpan = (float) Math.sqrt(x * x + y * y);

        if (lastSpan == 0) {
            lastSpan = currentSpan;
            return;
        }

        float scaleFactor = currentSpan / lastSpan;
        lastSpan = currentSpan;
        float last_scale=scale;
        scale = scale * scaleFactor;
        Log.d(TAG,"zoomBitmap onTouch mScale:"+scale);
        setMatrix();
        if(!canScaleBy(scaleFactor)){
            scale = last_scale;
            Log.d(TAG,"zoomBitmap onTouch old mScale:"+scale);
            setMatrix();
        }
        invalidate();
    }

    /**
     * Scales width and height by the factor while keeping the top-left corner fixed, so a
     * (0,0,1200,1800) rect at 0.5 becomes (0,0,600,900).
     */
    private RectF scaleRect(RectF rect, float scaleFactor) {
        float width = rect.width() * scaleFactor;
        float height = rect.height() * scaleFactor;
        return new RectF(rect.left, rect.top, rect.left + width, rect.top + height);
    }

    /**
     * Runs one 1.5-second animation of animatedValue from 0 to animationRange. A call within 2
     * seconds of the last start returns early, and so does a call while an animator still exists.
     * When the final value is reached, the listener resets animatedValue to 0 and drops the
     * animator, so the next overflow can start a new one.
     */
    private void startAnimation() {
        if (System.currentTimeMillis() - lastAnimTime < 2000) {
            return;
        }

        lastAnimTime = System.currentTimeMillis();
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, animationRange);
            animator.setDuration(1500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float value = (float) animation.getAnimatedValue();
                    animatedValue = value; //把数值传给animatedValue
                    postInvalidate();
                    if (value >= animationRange) {
                        animatedValue = 0;
                        animator.cancel();
                        animator = null;
                    }
                }
            });
            animator.start();
        }

    }

    private void LogValue(String message) {
        Log.d(TAG, "------------------" + message + "------------------");
    }

    /**
     * mapRect returns the axis-aligned bounds of the transformed rect, so with a rotation the
     * result is larger than the image itself.
     */
    private RectF calcImageRect(RectF imgRect, Matrix matrix) {
        RectF showRect = new RectF();
        matrix.mapRect(showRect, imgRect);
        return showRect;
    }

    //根据viewRect算出锚点和底部横线的位置
    private void updateBottomGuide() {
        if (viewRect != null) {
            anchorPoint = new PointF(viewRect.centerX(), viewRect.bottom - (viewRect.height() / 5f));

            float bottomOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20);
            bottomLineY = viewRect.bottom - bottomOffset;
        }
    }

    // 重置数据
    private void resetParam(String from) {
        LogValue("resetParam from :" + from);
        angle = 0;
        scale = 1;
        flipX = 1;
        flipY = 1;
    }

    /**
     * Creates the matrices and the fixed paints. dotPaint and gridPaint are created later, on the
     * first drawGrid call.
     */
    private void init() {
        matrix = new Matrix();
        printMatrix = new Matrix();
        themeColor = getContext().getResources().getColor(R.color.common_29DEB0); //设置主题色
        bitmapPaint = PaintFactory.createAntiAliasPaint();
        framePaint = PaintFactory.createStrokePaint(themeColor, 4);
        maskPaint = PaintFactory.createPaint(0, 0, Paint.Style.FILL);
        crossPaint = PaintFactory.createStrokePaint(themeColor, 4);//十字线画笔
    }


    /**
     * Needs a measured width; the scale from the 600-wide board is viewWidth/600, so a 1200-pixel
     * view doubles every point. If cropping is on and the user has not adjusted the image, it is
     * recentred on the outline's bounds and refitted.
     */
    private void updateShapePath() {
        if (viewWidth <= 0) {
            return;
        }

        float scale = viewWidth * 1.0f / 600; //600宽画板到当前View的缩放比例
        scaledPoints = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.scalePoints(fingerPoints, scale);
        shapePath = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.toPath(scaledPoints);
        shapeRect = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.boundingRect(scaledPoints);
        if (needCropImage && !manuallyAdjusted) {
            centerPoint = new PointF(shapeRect.centerX(), shapeRect.centerY());
            updateFitScale();
            setMatrix();
        }

        invalidate();
    }

    /**
     * Uses the larger of the two ratios, so the image covers the outline's bounds completely.
     * Example: bounds of 300x450 over a 1000x1000 image give 0.3 and 0.45, so the scale is 0.45
     * and the image is 450x450.
     */
    private void updateFitScale() { //让图片覆盖整个轮廓所需的缩放
        if (shapeRect != null) {
            float scaleW = shapeRect.width() / imageWidth;
            float scaleH = shapeRect.height() / imageHeight;
            scale = scaleW > scaleH ? scaleW : scaleH;
        }
    }

    private void updateGuidePath() { //判断底部是否越界，并算出把轮廓移到锚点的提示路径

        if (shapeRect == null || bottomLineY == 0) return;
        int fixBottom = 0;

        if (shapeRect.bottom > fixBottom + bottomLineY) {//轮廓底部超出了底部横线
            bottomOverflow = true;
            startAnimation();
        } else {
            bottomOverflow = false;
        }

        if (animator == null && anchorPoint != null) {
            float offsetX = shapeRect.centerX() - anchorPoint.x;
            float offsetY = anchorPoint.y - shapeRect.centerY();

            if ((shapeRect.bottom + offsetY) > bottomLineY) { //移动后不能超出底部横线
                offsetY = bottomLineY - shapeRect.bottom - 10;
            }

            // If both offsets are under 10 pixels, the outline counts as aligned and no guide is
            // drawn.
            boolean xInBound = Math.abs(offsetX) < 10;//偏移小于10就算已对齐
            boolean yInBound = Math.abs(offsetY) < 10;

            if (xInBound && yInBound) {
                guidePath = null;
            } else {
                // offsetX was computed as centre minus anchor, so negating it gives anchor minus
                // centre, matching the sign of offsetY.
                offsetX = -1 * offsetX;//得到实际位移的距离
                PointF offset = new PointF(offsetX, offsetY);
                guidePath = GeometryUtils.createOffsetPath(scaledPoints, offset);
            }
        } else {
            guidePath = null;
        }
    }

    /**
     * Adds 0.5 before truncating so that positive values round to the nearest pixel; for example,
     * 14dp at density 2.75 is 38.5, which becomes 39.
     */
    private int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws three stacked triangles near each side edge, rising from just above the bottom line
     * while the hint animation runs. Depends on dotPaint, which drawGrid creates earlier in the
     * same drawOverlay pass.
     */
    private void drawDots(Canvas canvas) {
        if (animatedValue == 0 || viewRect == null){
            return;
        }

        float triangleSize = dpToPx(getContext(), 14);
        float triangleHeight = dpToPx(getContext(), 10);
        float fixBottom = dpToPx(getContext(), 0);

        float graphMargin = 10; // 左右两边的边距
        float baseLineY = bottomLineY - fixBottom - triangleHeight;//依据底部横线算出三角形的起始高度
        float leftX = viewRect.left + graphMargin + triangleSize / 2;
        float[] dotPointsYa = new float[3];//三个三角形的Y坐标
        float rightX = viewRect.right - graphMargin - triangleSize / 2;

        float dotRange = dpToPx(getContext(), 5);
        float dotRange_2 = dpToPx(getContext(), 17);
        float dotRange_3 = dpToPx(getContext(), 29);

        float maxValue = animationRange / 2;
        // Uses the remainder modulo half the range, so the triangles rise twice per run. Example:
        // with a range of 1 and a value of 0.75, progress is 0.25/0.5 = 0.5, and the triangles sit
        // 2.5dp, 8.5dp and 14.5dp (in pixels) above the baseline.
        float progress = (animatedValue % maxValue) / maxValue; //动画在每半个周期内的进度
        float oneSix = progress * dotRange;
        float twoSix = progress * dotRange_2;

        float threeSix = progress * dotRange_3;
        dotPointsYa[0] = baseLineY - oneSix;
        dotPointsYa[1] = baseLineY - twoSix;
        dotPointsYa[2] = baseLineY - threeSix;
        Path trianglePaChs1 = GeometryUtils.createTrianglePath(new PointF(leftX, dotPointsYa[0]), triangleSize, triangleHeight);
        Path trianglePaChs2 = GeometryUtils.createTrianglePath(new PointF(leftX, dotPointsYa[1]), triangleSize, triangleHeight);
        Path trianglePaChs3 = GeometryUtils.createTrianglePath(new PointF(leftX, dotPointsYa[2]), triangleSize, triangleHeight);
        Path trianglePaChs4 = GeometryUtils.createTrianglePath(new PointF(rightX, dotPointsYa[0]), triangleSize, triangleHeight);
        Path trianglePaChs5 = GeometryUtils.createTrianglePath(new PointF(rightX, dotPointsYa[1]), triangleSize, triangleHeight);
        Path trianglePaChs6 = GeometryUtils.createTrianglePath(new PointF(rightX, dotPointsYa[2]), triangleSize, triangleHeight);
        canvas.drawPath(trianglePaChs1, dotPaint);
        canvas.drawPath(trianglePaChs2, dotPaint);
        canvas.drawPath(trianglePaChs3, dotPaint);
        canvas.drawPath(trianglePaChs4, dotPaint);
        canvas.drawPath(trianglePaChs5, dotPaint);
        canvas.drawPath(trianglePaChs6, dotPaint);
    }

    /**
     * The mask and outline appear only when cropping is on. The debug frame shows imageRect, which
     * is the rotated bounds.
     */
    private void drawShape(Canvas canvas) {
        if (needCropImage) { // 需要裁减，就要画底色
            drawMask(canvas);
            drawShapeOutline(canvas);
        }

        if (showFrame) {
            drawFrame(canvas, imageRect, framePaint); // 如果 showFrame 就加上一个框
        }
    }

    /**
     * Draws a dashed vertical centre line and a horizontal line at bottomLineY, the line the
     * outline must stay above.
     */
    private void drawGrid(Canvas canvas) {
        if (dotPaint == null) {
            dotPaint = PaintFactory.createPaint(Color.WHITE, 0, Paint.Style.FILL);
            gridPaint = PaintFactory.createDashedPaint(Color.WHITE);
        }

        if (viewRect != null) {
            float midX = viewRect.centerX();
            float topY = viewRect.top;
            Path gridPath = new Path();
            gridPath.moveTo(midX, topY);
            gridPath.lineTo(midX, viewRect.bottom);// 中间的竖线

            float midY = bottomLineY;
            float leftX = viewRect.left;
            float rightX = viewRect.right;
            gridPath.moveTo(leftX, midY);
            gridPath.lineTo(rightX, midY);

            canvas.drawPath(gridPath, gridPaint);
        }
    }

    /**
     * Grid, cross and dots appear only outside print mode. The guide also needs the outline to be
     * inside the bottom line, because an overflow shows the animated dots instead.
     */
    private void drawOverlay(Canvas canvas) {
        if (!printMode) {
            drawGrid(canvas);
        }

        if (!printMode && viewRect != null) {
            drawCross(canvas); //画十字线
        }

        if (!printMode && viewRect != null) {
            drawDots(canvas);
        }

        if (!bottomOverflow && !printMode && needCropImage) {
            drawGuide(canvas);
        }
    }


    /**
     * Does nothing until there is a bitmap drawable and a centre. It moves the image so that its
     * centre sits on centerPoint, then scales about that point with the flips applied, then
     * rotates. Example: a 1000x800 image at centre (300,400) and scale 0.5 gives an imageRect of
     * (50,200,550,600).
     */
    private void setMatrix(){ //根据centerPoint、scale、翻转和angle算出图片的矩阵和位置
        Bitmap bitmap = getBitmap();
        if (bitmap == null){
            return;
        }

        if (centerPoint == null) {
            return;
        }

        matrix.reset();
        matrix.setTranslate(centerPoint.x - imageWidth * 0.5f, centerPoint.y - imageHeight * 0.5f);
        matrix.postScale(flipX * scale, flipY * scale, centerPoint.x, centerPoint.y);
        matrix.postRotate(angle, centerPoint.x, centerPoint.y);//angle   旋转

        // Same steps without the rotation; getPrintBitmap and drawPrintBitmap take their image
        // width from this unrotated rect.
        printMatrix.reset();
        printMatrix.setTranslate(centerPoint.x - imageWidth * 0.5f, centerPoint.y - imageHeight * 0.5f);
        printMatrix.postScale(flipX * scale, flipY * scale, centerPoint.x, centerPoint.y);


        imageRect = calcImageRect(new RectF(0, 0, imageWidth, imageHeight), matrix);
        printImageRect = calcImageRect(new RectF(0, 0, imageWidth, imageHeight), printMatrix);

        invalidate();//让视图重新绘制
    }

    /**
     * Draws a plus sign, 30dp across, on the anchor that the guide path points to.
     */
    private void drawCross(Canvas canvas) {
        if (viewRect != null && anchorPoint != null) {
            float lineLength = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_30);
            PointF crossX1 = new PointF(anchorPoint.x - lineLength / 2, anchorPoint.y);
            PointF crossX2 = new PointF(anchorPoint.x + lineLength / 2, anchorPoint.y);

            PointF crossY1 = new PointF(anchorPoint.x, anchorPoint.y - lineLength / 2);
            PointF crossY2 = new PointF(anchorPoint.x, anchorPoint.y + lineLength / 2);

            canvas.drawLine(crossX1.x, crossX1.y, crossX2.x, crossX2.y, crossPaint); //画
            canvas.drawLine(crossY1.x, crossY1.y, crossY2.x, crossY2.y, crossPaint);
        }
    }

    /**
     * Outside print mode the full outline is stroked. In print mode only the points at or above
     * the progress line are drawn, as separate dots, through a flat x,y array; count holds the
     * number of floats filled.
     */
    private void drawShapeOutline(Canvas canvas) {
        if (scaledPoints == null) {
            return;
        }

        if (!printMode) {//正常模式
            canvas.drawPath(shapePath, framePaint);
        } else {//打印模式
            float progressY = getProgressPointY(); //只画打印进度以上的轮廓点
            float[] ptsoutline = new float[scaledPoints.size() * 2];
            int count = 0;
            for (int i = 0; i < scaledPoints.size(); i++) {
                PointF pt = scaledPoints.get(i);
                if (pt.y > progressY) {
                    continue;
                }
                ptsoutline[count++] = pt.x;
                ptsoutline[count++] = pt.y;
            }
            canvas.drawPoints(ptsoutline, 0, count, framePaint);
        }
    }

    private void drawFrame(Canvas canvas, RectF rect, Paint paint) {
        if (rect == null) {
            return;
        }
        canvas.drawRect(rect, paint);
        LogValue("drawFrame  width:" + rect.width() + "  height:" + rect.height());

    }

    /**
     * Draws maskPaint over the whole view, then clips to the view minus the outline polygon and
     * fills that area with a translucent dark colour. save/restore removes the clip before the
     * next drawing step.
     */
    private void drawMask(Canvas canvas) { //轮廓以外的区域画半透明遮罩
        if (scaledPoints == null || scaledPoints.size() == 0) {
            return;
        }

        canvas.save();

        Path ppath = new Path();
        ppath.addRect(new RectF(0, 0, viewWidth, viewHeight), Path.Direction.CW);
        canvas.drawPath(ppath, maskPaint);

        canvas
                .clipPath(ppath);
        canvas
                .clipPath(shapePath, Region.Op.DIFFERENCE); // 从大的区域里剔除轮廓多边形区域
        canvas.drawColor(0x66000000);

        canvas.restore();
    }


    /**
     * The dashed paint is created on first use and then reused.
     */
    private void drawGuide(Canvas canvas) { // 导线
        if (guidePath != null) {
            if (guidePaint == null) {
                guidePaint = GeometryUtils.createDashedPaint(getContext().getResources().getColor(R.color.color_00E7FF));
            }
            canvas.drawPath(guidePath, guidePaint);
        }
    }

    /**
     * Shows the printed part by clipping to the outline points above the progress line and drawing
     * a freshly transformed image at imageRect's top-left corner. Example: with a top of 100, a
     * height of 500 and 40% progress, the cut-off is y 300.
     */
    private void drawPrintBitmap(Canvas canvas) {
        canvas.save();
        LogValue("drawPrintBitmap 1");
        if (shapeRect == null) {
            return;
        }
        float printOffset = shapeRect.height() * printProgress / 100.0f;
        float progressY = shapeRect.top + printOffset;
        LogValue("drawPrintBitmap 2");

        //只显示打印进度以上的部分
        Path fullPath = new Path();
        Path abovePath = buildPathAbove(progressY);
        if (abovePath == null) {
            LogValue("drawPrintBitmap 3");
            return ;
        }
        fullPath.addPath(abovePath);

        canvas.clipPath(fullPath, Region.Op.INTERSECT);


        Bitmap printBitmap = createScaledBitmap(Math.round(printImageRect.width()));
        canvas.drawBitmap(printBitmap, imageRect.left, imageRect.top, null);

        LogValue("drawPrintBitmap 4");
        // A new bitmap is made on every print-mode draw; the one kept from the previous draw is
        // recycled here, and the new one is kept in its place.
        if (cachedPrintBitmap != null && cachedPrintBitmap.isRecycled() == false) {
            cachedPrintBitmap.recycle();//cachedPrintBitmap回收
        }
        cachedPrintBitmap = printBitmap;
        canvas.restore();
    }

    /**
     * Requires a bitmap drawable, because the source's size is read before the transform without a
     * null check.
     */
    private Bitmap createScaledBitmap(int imageWidth) { //根据 imageWidth 变换图片
        Bitmap sourceBitmap = getBitmap();
        LogValue("getBitmapInFinger imageWidth:" + imageWidth + "   sourceBitmap(" + sourceBitmap.getWidth() + "," + sourceBitmap.getHeight() + ")");
        Bitmap newBitmap = BitmapUtils.transformBitmap(sourceBitmap, imageWidth, flipX, flipY, angle);
        LogValue("getBitmapInFinger   newBitmap(" + newBitmap.getWidth() + "," + newBitmap.getHeight() + ")");
        return newBitmap;
    }

	public boolean isNeedCropImage() {
		return needCropImage;
	}


    public boolean isPrintMode() {
        return printMode;
    }


    /**
     * Only stores the flag and redraws; from is used only in the log message.
     */
    public void setPrintModel(boolean printMode, String from) {
		this.printMode = printMode;

        invalidate();
        LogValue("----setPrintModel----isPrintModel:" + printMode+"  "+from);
    }


    public void flipHorizontal() {
        flipX *= -1;
        setMatrix();
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Only a BitmapDrawable yields a bitmap; any other drawable, or none, gives null, and
     * setMatrix and onDraw then do nothing.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Needs a measured view and an image rect. It scales the view to 600 pixels wide, keeping the
     * aspect ratio; for example, a 1200x1800 view becomes 600x900 at factor 0.5. The image rects
     * and outline points are mapped into that size, and the unrotated image width is used.
     */
    public Bitmap getPrintBitmap() {
        float scaleFactor = 600 / viewRect.width();
        RectF printRect600x900 = scaleRect(viewRect, scaleFactor);
        RectF imageRect600x900 = mapRectScaled(printRect600x900, imageRect);
        RectF printImageRect600x900 = mapRectScaled(printRect600x900, printImageRect);
        List<PointF> points600x900 = mapPointsToPrint(printRect600x900);// 需要裁减的数据path
        return createPrintBitmap(printRect600x900, imageRect600x900, printImageRect600x900.width(), points600x900);
    }

    /**
     * Linear interpolation down the outline's bounds; it needs shapeRect to be set, so an outline
     * must have been applied first.
     */
    public float getProgressPointY() {
        return shapeRect.top + (shapeRect.bottom - shapeRect.top) * printProgress / 100.0f;
    }

    public void flipVertical() {
        flipY *= -1;
        setMatrix();

        invalidate();
    }

    /**
     * Drawing order matters: the live image first (hidden in print mode), then the mask and
     * outline, then the overlays. The printed part comes last, so it sits above the darkening
     * mask.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap sourceBitmap = getBitmap();
        if (sourceBitmap == null || matrix == null) {
            return;
        }

        if (!printMode) {
            canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
        }

        drawShape(canvas);
        drawOverlay(canvas);

        if (printMode && sourceBitmap != null) {
            drawPrintBitmap(canvas);
        }
    }

    /**
     * Takes the spec sizes as they are and stores the padding-free size. The anchor and bottom
     * line are set before the outline and guide are rebuilt, because both of those read them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);

        viewWidth = w - getPaddingLeft() - getPaddingRight();
        viewHeight = h - getPaddingTop() - getPaddingBottom();
        // A measure re-centres the image on the view unless the user has moved it. viewRect is in
        // padding-free local coordinates starting at 0,0.
        if (centerPoint == null || !manuallyAdjusted) centerPoint = new PointF(viewWidth / 2f, viewHeight / 2f);
        viewRect = new RectF(0, 0, viewWidth, viewHeight);
        LogValue("onMeasure mViewWidth:" + viewWidth + "   mViewHeight:" + viewHeight + "   mCenterPoint(" + centerPoint.x + "," + centerPoint.y + ")");


        updateBottomGuide();

        if (fingerPoints != null && fingerPoints.size() > 0) {
            updateShapePath();
        }
        updateGuidePath();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until the view has a measured width.
        if (viewWidth <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            // Any down event restarts the drag from this point and clears the span, so the next
            // two-finger move sets the zoom baseline instead of jumping.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                LogValue("ACTION_DOWN");
                touchReleased = false;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                lastSpan = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                LogValue("ACTION_MOVE");
                if (touchReleased) {
                    return true;
                }
                int pointCount = event.getPointerCount();
                LogValue("ACTION_MOVE_POINT_COUNT : " + pointCount);

                //单指移动，双指缩放
                if (pointCount == 1) {
                    lastSpan = 0;
                    moveImage(event);
                    LogValue("moveImageFrame");
                } else if (pointCount == 2) {
                    zoomImage(event);
                    LogValue("onTouchScale");
                } else {
                    lastSpan = 0;
                }

                manuallyAdjusted = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_UP:
                LogValue("ACTION_UP");
                touchReleased = true;
                lastSpan = 0;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                LogValue("onTouchEvent : " + event.getAction());
                return false;
        }
    }


    /**
     * The angle is kept within -360 to 360 using Java's sign-keeping remainder; for example, 370
     * becomes 10 and -370 becomes -10.
     */
    public void setAngle(float angle) {
        this.angle = angle;
        this.angle = angle % 360;
        manuallyAdjusted = true;
        setMatrix();

        invalidate();
    }


    /**
     * Ignored for a null or empty list and in print mode, so the outline is fixed while printing.
     * It stores the caller's list itself, then rebuilds the outline and the guide in that order,
     * because the guide needs the new shapeRect.
     */
    public void setFingerPoints(List<PointF> fingerPoints) {
        if (fingerPoints == null || fingerPoints.size() == 0) return;
        if (printMode){ // 打印模式下不能再设置
            return;
        }
        this.fingerPoints = fingerPoints;
        updateShapePath();
        updateGuidePath();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        Drawable bitDrawable = getDrawable();
        if (bitDrawable == null) {
            return;
        }
        manuallyAdjusted = false;
        imageWidth = bitDrawable.getIntrinsicWidth();
        imageHeight = bitDrawable.getIntrinsicHeight();
        LogValue("setImageDrawable mImgWidth:" + imageWidth + "   mImgHeight:" + imageHeight);

        resetParam("setImageDrawable");
        if (shapeRect != null) {
            centerPoint = new PointF(shapeRect.centerX(), shapeRect.centerY());
        }
        updateFitScale();
        setMatrix();
    }


    /**
     * Only redraws; the image is not refitted until the outline changes.
     */
    public void setNeedCropImage(boolean needCropImage) {
        this.needCropImage = needCropImage;
        invalidate();
    }


    /**
     * The value is not clamped; drawing treats it as a percentage of the outline height.
     */
    public void setPrintProgress(int printProgress) {
        LogValue("----setPrintProgress----progress:" + printProgress);
        this.printProgress = printProgress;
        invalidate();
    }

}
