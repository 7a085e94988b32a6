/*
 * Shows a bitmap that the user can drag, pinch-zoom, flip and rotate over a finger outline, and
 * renders a print bitmap clipped to that outline. setImageDrawable and onMeasure set up sizes and
 * a centre point. setMatrix turns the centre, scale, flips and angle into imageMatrix for display
 * and into an unrotated printMatrix; from these it derives the bounding rectangles frameRect and
 * printImageRect. setFingerPoints and onMeasure rebuild the outline, its bounding box cropRect and
 * a guide path toward a crosshair, and they start an arrow animation when the box passes the
 * bottom line. onDraw layers the image, mask, outline, guides and arrows, and in print mode it
 * reveals the transformed image inside the outline down to printProgress; getPrintBitmap redraws
 * that result on a 1200-wide canvas.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.syrerex.anjounail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片类（带有缩放、旋转、翻转等功能）
 */
public class ShapeImageView extends AppCompatImageView {

    private static final String TAG = ShapeImageView.class.getSimpleName();
    /**
     * Size of the output print bitmap; PRINT_WIDTH is also the reference width that incoming
     * finger points are scaled from, using viewWidth / 1200.
     */
    private static final float PRINT_WIDTH = 1200f;
    private static final float PRINT_HEIGHT = 1800f;
    private static final int ZERO_VALUE = 0;        //零

    /**
     * Semi-transparent black, with alpha 0x66 out of 0xFF, painted everywhere outside the finger
     * outline.
     */
    private static final int MASK_COLOR = 0x66000000;    //遮罩颜色
    /**
     * imageMatrix maps the bitmap onto the view including rotation; printMatrix is the same
     * transform without rotation, so its mapped rectangle gives the unrotated on-screen size used
     * when resizing the print image.
     */
    private Matrix imageMatrix = null;
    private Matrix printMatrix = null;

    /*----------------------控制变量----------------------*/
    // 翻转系数， 正常为1
    private int horizontalFlip = 1, verticalFlip = 1;
    /**
     * Multiplies imageWidth and imageHeight in setMatrix; a pinch multiplies it by the ratio of
     * finger distances, and fitScale sets it so the image covers cropRect.
     */
    private float scale = 1f;// 缩放系数，正常为1
    private float angle = 0f;// 旋转角度，正常为0
    /**
     * In print mode onDraw stops drawing the live bitmap and the guides, and draws the progressive
     * reveal instead.
     */
    private boolean printMode = false;// 是否在打印模式
    /**
     * Set by any touch move or setAngle and cleared by a new drawable; while it is set, onMeasure
     * keeps the current centre and updateFingerPath does not refit the image to the outline.
     */
    private boolean userAdjusted = false;  // 用户是否调整过位置/缩放/旋转

    //裁剪相关
    private boolean showFrame = false;        //是否显示图像区域
    /**
     * When true the outline clips the print image, the area outside it is masked, and the image is
     * fitted to the outline.
     */
    private boolean needCropImage = true;    //是否需要对图片进行剪裁
    /**
     * Set when setFingerPoints receives no points; onDraw then skips the mask and outline layers.
     */
    private boolean noFingerPoints = false;

    /**
     * View-space point where the image centre is placed; all scaling, flipping and rotation pivot
     * on it.
     */
    private PointF center; // 图片中心点

    /**
     * Measured size minus padding; viewRect spans from (0,0) to this size.
     */
    private int viewWidth;                  //view宽度
    private int viewHeight;                 //view的高度
    private RectF viewRect;              //view的矩形
    private Paint bitmapPaint;            //画笔
    private Paint pathPaint;          //画笔
    private Paint maskPaint;          //蒙版绘制
    private Paint crossPaint;               //十字绘制
    private float lastTouchX;               //手指移动的上一个x坐标
    private float lastTouchY;               //手指移动的上一个y坐标
    /**
     * Distance between the first two pointers at the last zoom step; 0 means the next two-finger
     * move only records a baseline.
     */
    float lastPinchDistance = 0;    //双指缩放距离
    private int printProgress;              //打印的进度 0-100
    private int lineColor;

    /**
     * Finger points scaled to view space; they are the source of outlinePath, cropRect, guidePath,
     * the print clip and convertPoints.
     */
    private List<PointF> resampledPoints;
    /**
     * The caller's points after setFingerPoints has doubled them in place.
     */
    private List<PointF> fingerPoints;
    private int imageWidth;                      //图片宽度
    private int imageHeight;                     //图片高度
    /**
     * Axis-aligned bounds of the rotated image in view space, taken from imageMatrix.
     */
    private RectF frameRect;        //图片变换后的显示区域
    private RectF printImageRect;        //不含旋转的图片显示区域
    private RectF cropRect;        //手指轮廓的外接矩形
    private PointF crossPoint;               //十字的中心点
    private Path outlinePath;         // 手指轮廓路径
    private Path guidePath;// 引导层路径 完整路径
    private Paint fillPaint;        //绘画工具
    private Paint linePaint;        //绘画工具
    private Paint highlightPaint = null;
    /**
     * Y of the horizontal guide line; 0 means the view is not yet measured, and updateGuidePath
     * then does nothing.
     */
    private float bottomLineY = 0.0f;
    /**
     * True while cropRect.bottom lies below bottomLineY; drawOverlays hides the guide path while
     * it is set.
     */
    private boolean bottomOverflow = false;

    /**
     * Last transformed bitmap drawn in print mode; it is recycled when the next one replaces it.
     */
    Bitmap lastPrintBitmap = null;         //获取生产的打印图片

    /**
     * Non-null only while a scan animation runs; updateGuidePath hides the guide for that time.
     */
    private ValueAnimator animator;
    private long lastAnimTime = 0;

    /**
     * Animated value from 0 to scanMax; 0 means no arrows are drawn.
     */
    private float scanProgress = 0f;
    private float scanMax = 1f;

    /**
     * Joins, in list order, only the resampled points whose y is at or above maxY (screen y grows
     * downward) and leaves the path open. Returns null only when there are no points at all, and
     * an empty path when no point passes the filter.
     */
    private Path buildPathUpTo(float maxY) {
        if (resampledPoints == null || resampledPoints.size() == 0) {
            return null;
        }
        Path path = new Path();
        for (int i = 0; i < resampledPoints.size(); i++) {
            if (resampledPoints.get(i).y <= maxY) {
                if (path.isEmpty()) path.moveTo(resampledPoints.get(i).x, resampledPoints.get(i).y);
                else path.lineTo(resampledPoints.get(i).x, resampledPoints.get(i).y);
            }
        }
        return path;
    }

    /**
     * Closed polygon through the points, each shifted by (-dx, -dy), so coordinates become
     * relative to a rectangle whose top-left is (dx, dy).
     */
    private Path buildOffsetPath(List<PointF> points, float dx, float dy) {
        if (points == null || points.size() == 0) {
            return null;
        }
        Path path = new Path();
        for (int i = 0; points != null && i < points.size(); i++) {
            if (i == 0) path.moveTo(points.get(i).x - dx, points.get(i).y - dy);
            else path.lineTo(points.get(i).x - dx, points.get(i).y - dy);
        }
        path.close();
        return path;
    }

    /**
     * Makes a white canvas the size of printRect and draws the flipped and rotated image at
     * frameRect's offset from printRect. The image is clipped to the closed outline when
     * needCropImage is true. printImageWidth is the unrotated image width at print scale, and the
     * source is resized to it before the transform. Any exception is printed and the method
     * returns null.
     */
    private Bitmap renderPrintBitmap(RectF printRect, RectF frameRect, float printImageWidth, List<PointF> points) {
        if (printRect == null) {
            return null;
        }
        try {
            LogValue("getPrintBitmap printRect600x900:" + printRect.toString());
            LogValue("getPrintBitmap imageRect600x900:" + frameRect.toString());
            LogValue("getPrintBitmap imgageWidth600x900:" + printImageWidth);
            float left = printRect.left;
            float top = printRect.top;
            Bitmap printBitMap = Bitmap.createBitmap((int) printRect.width(), (int) printRect.height(), Bitmap.Config.ARGB_8888);
            printBitMap.eraseColor(Color.WHITE);
            // Offsets are truncated to whole pixels; for example a frameRect.left of 200.7 with a
            // printRect.left of 0 gives 200.
            int off_x = (int) (frameRect.left - left);
            int off_y = (int) (frameRect.top - top);
            Bitmap imgFrameBitmap = getBitmap();
            if (imgFrameBitmap != null) {
                // 给图片设置旋转、翻转
                imgFrameBitmap = BitmapUtils.transformBitmap(imgFrameBitmap, Math.round(printImageWidth), horizontalFlip, verticalFlip, angle);

                Path cropPath = buildOffsetPath(points, left, top);
                Canvas canvas1 = new Canvas(printBitMap);
                if (cropPath != null && needCropImage) {
                    canvas1.clipPath(cropPath, Region.Op.INTERSECT);
                }
                canvas1.drawBitmap(imgFrameBitmap, off_x, off_y, null);
                // The transformed copy is only needed for this one draw, so it is recycled right
                // after.
                imgFrameBitmap.recycle();
            }
            return printBitMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rescales sourceWindows from viewRect's size to sourceRect's size, measured from viewRect's
     * top-left. Example: a 600x900 view with a 1200x1800 sourceRect turns a frame with left 100
     * and width 300 into left 200 and width 600.
     */
    private RectF convertRect(RectF sourceRect, RectF sourceWindows) {
        PointF diff = new PointF(viewRect.left, viewRect.top);
        RectF oldStrip = GeometryUtils.subtractRect(viewRect, diff);
        RectF frameRect = GeometryUtils.subtractRect(sourceWindows, diff);
        RectF newStrip = GeometryUtils.subtractRect(sourceRect, diff);

        float newWidth = newStrip.width();
        float newHeight = newStrip.height();
        float oldWidth = oldStrip.width();
        float oldHeight = oldStrip.height();

        float convert_left = newWidth * frameRect.left / oldWidth;
        float convert_top = newHeight * frameRect.top / oldHeight;
        float convert_width = newWidth * frameRect.width() / oldWidth;
        float convert_height = newHeight * frameRect.height() / oldHeight;
        return GeometryUtils.translateRect(new RectF(convert_left, convert_top, convert_left + convert_width, convert_top + convert_height), diff);
    }

    /**
     * Applies the same rescaling as convertRect to each resampled point. With a 600x900 view and a
     * 1200x1800 sourceRect, the point (150, 300) becomes (300, 600).
     */
    private List<PointF> convertPoints(RectF sourceRect) {
        PointF diff = new PointF(viewRect.left, viewRect.top);
        RectF oldStrip = GeometryUtils.subtractRect(viewRect, diff);
        RectF newStrip = GeometryUtils.subtractRect(sourceRect, diff);
        List<PointF> pointsNew = GeometryUtils.subtractPointsList(resampledPoints, diff);
        float newWidth = newStrip.width();
        float newHeight = newStrip.height();
        float oldWidth = oldStrip.width();
        float oldHeight = oldStrip.height();
        List<PointF> sourcePoints = new ArrayList<>();
        for (int i = 0; i < pointsNew.size(); i++) {
            float temp_x = pointsNew.get(i).x;
            float temp_y = pointsNew.get(i).y;
            float convert_x = newWidth * temp_x / oldWidth;
            float convert_y = newHeight * temp_y / oldHeight;
            sourcePoints.add(GeometryUtils.addPoints(new PointF(convert_x, convert_y), diff));
        }
        return sourcePoints;
    }

    /**
     * Called from the constructor; it creates both matrices, which setMatrix and onDraw depend on.
     */
    private void init() {
        imageMatrix = new Matrix();
        printMatrix = new Matrix();
        lineColor = getContext().getResources().getColor(R.color.common_29DEB0);
        bitmapPaint = PaintFactory.createAntiAliasPaint();
        pathPaint = PaintFactory.createStrokePaint(lineColor, 4f);
        maskPaint = PaintFactory.createPaint(Color.TRANSPARENT, 0, Paint.Style.FILL);
        crossPaint = PaintFactory.createStrokePaint(lineColor, 4f);
    }

    // 不限制移动范围
    private boolean canMove(float dx, float dy) {
        return true;
    }

    // 不限制缩放范围
    private boolean canZoom(float scaleCurTemp) {
        return true;
    }

    /**
     * Keeps the top-left corner and multiplies width and height by scale; getPrintBitmap uses it
     * to turn viewRect (left 0, top 0) into the print-size rectangle.
     */
    private RectF scaleRect(RectF source, float scale) {
        float newWidth = source.width() * scale;
        float newHeight = source.height() * scale;
        float l = source.left, t = source.top;
        return new RectF(l, t, l + newWidth, t + newHeight);
    }

    /**
     * Moves center by the pointer's travel since the last event and rebuilds the matrix.
     * lastTouchX and lastTouchY must already hold the previous position; they are set on
     * ACTION_DOWN and again at the end of each call.
     */
    private void moveImage(MotionEvent event) {
        // Copy of the old centre, restored if canMove refuses the move.
        PointF p = new PointF(center.x, center.y);

        // 获取事件的X轴和Y轴
        float eventX = event.getX();
        float eventY = event.getY();
        float dx = eventX - lastTouchX;
        float dy = eventY - lastTouchY;

        // 修改图片中心的位置坐标
        float _x = center.x + dx;
        float _y = center.y + dy;
        center.x = _x;
        center.y = _y;
        setMatrix();
        // 判断是否允许本次移动，不允许则恢复原位置
        if (!canMove(dx, dy)) {
            center = p;
            setMatrix();
        }
        invalidate();

        lastTouchX = event.getX();
        lastTouchY = event.getY();
    }

    /**
     * Scales by the change in distance between pointers 0 and 1. The first move after a reset only
     * stores the distance. Later moves multiply scale by current / previous distance, so 200 px
     * growing to 300 px turns a scale of 0.4 into 0.6.
     */
    private void zoomImage(MotionEvent event) {
        // 多点触控缩放
        float xDistance = event.getX(0) - event.getX(1);
        float yDistance = event.getY(0) - event.getY(1);
        float currentDistance = (float) Math.sqrt(xDistance * xDistance + yDistance * yDistance);
        if (lastPinchDistance == 0) {
            lastPinchDistance = currentDistance;
        } else {
            // 本次图片缩放的系数
            final float scaleCurTemp = currentDistance / lastPinchDistance;
            lastPinchDistance = currentDistance;
            // 临时的缩放系数
            float oldScale = scale;
            float scaleTemp = scale * scaleCurTemp;
            scale = scaleTemp;
            Log.d(TAG, "zoomBitmap onTouch mScale:" + scale);
            setMatrix();
            // 判断是否越界，是否缩的过小或过大
            if (!canZoom(scaleCurTemp)) {
                scale = oldScale;
                Log.d(TAG, "zoomBitmap onTouch old mScale:" + scale);
                setMatrix();
            }
            invalidate();
        }
    }

    /**
     * 计算图片在View上的实际显示区域，图片上存在很多空白区域不只有about * bout 大小
     */
    private RectF calcImageRect(RectF imageRect, Matrix mMatrix) {
        // mapRect yields the axis-aligned bounds of the mapped rectangle, so with rotation the
        // result is larger than the image itself.
        RectF rect = new RectF();
        mMatrix.mapRect(rect, imageRect);
        return rect;
    }

    private void LogValue(String str) {
        Log.d(TAG, "------------------" + str + "------------------");
    }

    /**
     * Puts the crosshair at the horizontal centre, one fifth of the view height above the bottom
     * (a view 900 high gives y 720). The bottom line sits a 20dp resource offset above the bottom
     * edge.
     */
    private void updateAnchorPoints() {
        if (viewRect != null) {
            crossPoint = new PointF(viewRect.centerX(), viewRect.bottom - viewRect.height() / 5f);
            // ✅ 底部 X 线：固定边缘偏移
            float edgeMargin = getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.dp_20);
            bottomLineY = viewRect.bottom - edgeMargin;
        }
    }

    /**
     * Runs a 1.5 s animation from 0 to scanMax, at most once every 2 s and never while one is
     * already running. The update listener redraws each frame. When the value reaches scanMax it
     * resets scanProgress and clears animator, so a later call can start a new animation.
     */
    private void startScanAnimation() {
        if (System.currentTimeMillis() - lastAnimTime < 2000) return; // 2秒冷却
        lastAnimTime = System.currentTimeMillis();

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, scanMax);
            animator.setDuration(1500);
            animator.addUpdateListener(animation -> {
                scanProgress = (float) animation.getAnimatedValue();
                postInvalidate();

                if (scanProgress >= scanMax) {
                    scanProgress = 0f;
                    animator.cancel();
                    animator = null;
                }
            });
            animator.start();
        }
    }

    /**
     * Rebuilds the outline from fingerPoints using the ratio viewWidth / 1200, so it needs a
     * measured width; onMeasure calls it again for that reason. Unless the user has moved the
     * image, it centres the image on the outline's bounding box and fits the scale to that box.
     */
    private void updateFingerPath() {
        if ((viewWidth <= 0) || (fingerPoints == null) || (fingerPoints.size() <= ZERO_VALUE)) {
            return;
        }
        // For example, a view 600 px wide gives 0.5.
        float ratio_width = viewWidth * 1.0f / PRINT_WIDTH;

        resampledPoints = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.scalePoints(fingerPoints, ratio_width);
        outlinePath = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.toPath(resampledPoints);
        cropRect = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.boundingRect(resampledPoints);
        if (needCropImage && !userAdjusted) {
            center = new PointF(cropRect.centerX(), cropRect.centerY());
            fitScale();
            setMatrix();
        }
        invalidate();
    }

    /**
     * Takes the larger of the width and height ratios so the scaled image covers cropRect in both
     * directions; a 300x400 cropRect over a 1000x1000 image gives 0.4. It does nothing before an
     * outline exists.
     */
    private void fitScale() {
        if (cropRect != null) {
            float scaleX = cropRect.width() / imageWidth;
            float scaleY = cropRect.height() / imageHeight;
            scale = (scaleX > scaleY) ? scaleX : scaleY;
        }
    }

    /**
     * Sets bottomOverflow, and may start the arrow animation, when the outline's box crosses
     * bottomLineY. It then builds a dashed guide copy of the outline, offset by the distance from
     * the box centre to the crosshair. No guide is kept while the animation runs, when there is no
     * crosshair, or when both offsets are under 10 px.
     */
    private void updateGuidePath() {
        if (cropRect == null || bottomLineY == 0.0f) {
            return;
        }
        int dx_dy = 0;
        if (cropRect.bottom > bottomLineY + dx_dy) {
            // 底部溢出 → 启动闪动动画
            bottomOverflow = true;
            startScanAnimation();
        } else {
            bottomOverflow = false;
        }

        if (animator == null && crossPoint != null) {
            float dx = cropRect.centerX() - crossPoint.x;
            float dy = crossPoint.y - cropRect.centerY();
            // Keeps the shifted box's bottom 10 px above the bottom line: a bottom of 800,
            // bottomLineY 880 and dy 120 make dy 70.
            if (cropRect.bottom + dy > bottomLineY) {
                dy = bottomLineY - cropRect.bottom - 10;
            }
            // 差值都小于 10 px 时，认为已经“基本重合”
            boolean dxSmall = Math.abs(dx) < 10;
            boolean dySmall = Math.abs(dy) < 10;

            if (dxSmall && dySmall) {
                guidePath = null;
            } else {
                // The x difference is negated and the y difference is kept as computed before both
                // are passed as the offset to createOffsetPath.
                PointF p = new PointF(dx * -1.0f, dy);
                guidePath = GeometryUtils.createOffsetPath(resampledPoints, p);
            }
        } else {
            guidePath = null;
        }
    }

    /**
     * Rounds to the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5, which truncates to 39.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Draws three arrows on each side above the bottom line, rising as scanProgress advances.
     * Taking progress modulo half of scanMax, then dividing by that half, gives a 0–1 phase that
     * runs twice per animation. For example, 0.7 gives 0.2 / 0.5 = 0.4, which lifts the second
     * arrow by 17 dp × 0.4.
     */
    private void drawScanArrows(Canvas canvas) {
        if (scanProgress == 0f || viewRect == null) return;

        int arrowWidth = dpToPx(getContext(), 14); // 箭头宽度
        int arrowHeight = dpToPx(getContext(), 10); // 箭头高度
        int startYOffset = dpToPx(getContext(), 0); // 起始偏移量
        int frameLineWidth = 10;//到边框的距离

        float spacing = arrowWidth / 2f; // 箭头半宽

        // The arrows start one arrow height above the bottom line.
        float yStart = bottomLineY - startYOffset - arrowHeight;

        // 左右箭头 X 坐标
        float leftX = viewRect.left + frameLineWidth + spacing;      // 左侧箭头
        float rightX = viewRect.right - frameLineWidth - spacing;   // 右侧箭头

        // --- 动画偏移量 ---
        int controlSpeed = 2;
        float speed = scanMax / controlSpeed;
        float raw = scanProgress % speed;
        float alphaRaw = raw / speed;

        float oneRaw = dpToPx(getContext(), 5f) * alphaRaw;
        float secRaw = dpToPx(getContext(), 17f) * alphaRaw;
        float thrRaw = dpToPx(getContext(), 29f) * alphaRaw;
        // --- 左侧三个箭头 ---
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(leftX, yStart - oneRaw), arrowWidth, arrowHeight), fillPaint);     // 第一箭头
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(leftX, yStart - secRaw), arrowWidth, arrowHeight), fillPaint);     // 第二箭头
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(leftX, yStart - thrRaw), arrowWidth, arrowHeight), fillPaint);     // 第三箭头

        // --- 右侧三个箭头 ---
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(rightX, yStart - oneRaw), arrowWidth, arrowHeight), fillPaint);    // 第一箭头
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(rightX, yStart - secRaw), arrowWidth, arrowHeight), fillPaint);    // 第二箭头
        canvas.drawPath(GeometryUtils.createTrianglePath(new PointF(rightX, yStart - thrRaw), arrowWidth, arrowHeight), fillPaint);    // 第三箭头
    }

    /*------------------------------------绘制区域------------------------------------*/

    /**
     * 绘图
     *
     * @param canvas 画布
     */
    private void drawCropLayers(Canvas canvas) {
        // Mask and outline depend on cropping being enabled; the frame rectangle is independent of
        // that and is shown only when showFrame is set.
        if (needCropImage) {
            drawOutsideMask(canvas);
            drawFingerPath(canvas);
        }
        if (showFrame) {
            drawFrame(canvas, frameRect, pathPaint);
        }
    }

    private void drawGuideLines(Canvas canvas) {
        // Paints are created on the first draw. drawScanArrows relies on fillPaint existing, which
        // holds because drawOverlays calls this method first in the same pass under the same
        // printMode condition.
        if (fillPaint == null) {
            fillPaint = PaintFactory.createPaint(Color.WHITE, 0, Paint.Style.FILL);
            linePaint = PaintFactory.createStrokePaint(Color.WHITE, 4f);
        }

        if (viewRect != null) {
            float startX = viewRect.centerX();
            float startY = viewRect.top;

            // Local path, separate from the guidePath field; it holds the vertical centre line and
            // the horizontal bottom line.
            Path guidePath = new Path();

            // 中间竖线
            guidePath.moveTo(startX, startY);
            guidePath.lineTo(startX, viewRect.bottom);

            // 自定义底部 X 线
            guidePath.moveTo(viewRect.left, bottomLineY);
            guidePath.lineTo(viewRect.right, bottomLineY);

            canvas.drawPath(guidePath, linePaint);
        }
    }

    /**
     * Restores identity flips, scale 1 and angle 0; the centre and userAdjusted are left to the
     * caller.
     */
    private void resetParam(String from) {
        LogValue("resetParam from :" + from);
        angle = 0f;
        scale = 1f;
        horizontalFlip = ZERO_VALUE + 1;
        verticalFlip = ZERO_VALUE + 1;
    }

    /**
     * Guides, crosshair and arrows appear only outside print mode. The outline guide also needs
     * cropping enabled and is hidden while the box overflows the bottom line.
     */
    private void drawOverlays(Canvas canvas) {
        if (!printMode) {
            drawGuideLines(canvas);
        }
        if (!printMode && viewRect != null) {
            drawCrosshair(canvas);
        }
        if (!printMode && viewRect != null) {
            drawScanArrows(canvas);
        }
        if (!bottomOverflow && !printMode && needCropImage) {
            drawGuidePath(canvas);
        }
    }

    // 触发重绘，通过缩放和翻转处理图片的效果
    private void setMatrix() {
        // 没有获得到图片，无法进行操作
        if (getBitmap() == null) {
            return;
        }
        if (center == null) {
            return;
        }
        // Order matters: the translate puts the bitmap's centre on center, then the scale
        // (negative for a flip) and the rotation both pivot on center, so the centre stays fixed.
        imageMatrix.reset();
        // 平移到中心点
        imageMatrix.setTranslate(center.x - (imageWidth * 0.5f), center.y - (imageHeight * 0.5f));
        // 以中心点翻转,缩放
        imageMatrix.postScale(scale * (horizontalFlip), scale * (verticalFlip), center.x, center.y);
        // 以中心点旋转
        imageMatrix.postRotate(angle, center.x, center.y);

        // printMatrix repeats the transform without rotation, so printImageRect holds the image's
        // scaled, unrotated size.
        printMatrix.reset();
        // 平移到中心点
        printMatrix.setTranslate(center.x - (imageWidth * 0.5f), center.y - (imageHeight * 0.5f));
        // 以中心点翻转,缩放
        printMatrix.postScale(scale * (horizontalFlip), scale * (verticalFlip), center.x, center.y);

        frameRect = calcImageRect(new RectF(0, 0, imageWidth, imageHeight), imageMatrix);
        printImageRect = calcImageRect(new RectF(0, 0, imageWidth, imageHeight), printMatrix);
        invalidate();
    }

    private void drawCrosshair(Canvas canvas) {
        if (viewRect == null || crossPoint == null) return;
        // Draws a plus sign of a 30dp resource length, centred on crossPoint.
        float lineLength = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_30);

        float halfLen = lineLength / 2f;

        // 水平线两个端点
        PointF h_star = new PointF(crossPoint.x - halfLen, crossPoint.y);
        PointF h_end = new PointF(crossPoint.x + halfLen, crossPoint.y);

        // 垂直线两个端点
        PointF v_star = new PointF(crossPoint.x, crossPoint.y - halfLen);
        PointF v_end = new PointF(crossPoint.x, crossPoint.y + halfLen);

        canvas.drawLine(h_star.x, h_star.y, h_end.x, h_end.y, crossPaint);
        canvas.drawLine(v_star.x, v_star.y, v_end.x, v_end.y, crossPaint);
    }

    private void drawFingerPath(Canvas canvas) {
        if (resampledPoints == null) {
            return;
        }
        // Outside print mode the whole outline is stroked; in print mode only the points down to
        // the current progress line are drawn, as dots.
        if (!printMode) {
            canvas.drawPath(outlinePath, pathPaint);
        } else {
            float indicatorY = getProgressPointY();
            // The array holds x,y pairs packed from the start; only points at or above the
            // progress line get coordinates written.
            float[] filteredPoints = new float[resampledPoints.size() * 2];
            int count = 0;
            for (int i = 0; i < resampledPoints.size(); i++) {
                if (resampledPoints.get(i).y <= indicatorY) {
                    filteredPoints[count++] = resampledPoints.get(i).x;
                    filteredPoints[count++] = resampledPoints.get(i).y;
                }
            }
            // count is the number of floats, which is twice the number of points drawn.
            canvas.drawPoints(filteredPoints, 0, count, pathPaint);
        }
    }

    private void drawFrame(Canvas canvas, RectF frameRect, Paint paint) {
        if (frameRect == null) {
            return;
        }
        canvas.drawRect(frameRect, paint);
        LogValue("drawFrame  width:" + frameRect.width() + "  height:" + frameRect.height());
    }

    /**
     * 绘制手指轮廓外的遮罩
     *
     * @param canvas 画布
     */
    private void drawOutsideMask(Canvas canvas) {
        if (resampledPoints == null || resampledPoints.size() == 0) {
            return;
        }
        // save and restore keep both clips from affecting the layers drawn later.
        canvas.save();
        // 1. 绘制蒙版底层
        Path maskPath = new Path();
        maskPath.addRect(new RectF(0, 0, viewWidth, viewHeight), Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        // 2. 只在手指轮廓（outlinePath）之外绘制
        canvas.clipPath(maskPath); // 限定范围
        // DIFFERENCE removes the outline's interior, so drawColor tints only the area outside it.
        canvas.clipPath(outlinePath, Region.Op.DIFFERENCE);
        canvas.drawColor(MASK_COLOR); // 半透明黑色
        canvas.restore();
    }

    private void drawGuidePath(Canvas canvas) {
        if (guidePath != null) {
            // The dashed paint is created once, on first use.
            if (highlightPaint == null)
                highlightPaint = GeometryUtils.createDashedPaint(
                        getContext().getResources().getColor(R.color.color_00E7FF));

            canvas.drawPath(guidePath, highlightPaint);
        }
    }

    // 核心方法：生成打印图片
    private void drawPrintBitmap(Canvas canvas) {
        canvas.save();
        LogValue("drawPrintBitmap 1");
        if (cropRect == null) {
            return;
        }
        // Percent of the box height measured from its top: a height of 400 at progress 50 puts the
        // line at top + 200.
        float progressHeight = cropRect.height() * printProgress / 100;
        float progressPointY = cropRect.top + progressHeight;
        LogValue("drawPrintBitmap 2");

        Path printPath = new Path();
        // The clip is the open chain of outline points at or above the progress line; a path used
        // as a clip is filled as if closed, so the image appears down to that line.
        Path buildPath = buildPathUpTo(progressPointY);
        if (buildPath == null) {
            LogValue("drawPrintBitmap 3");
            return;
        }
        printPath.addPath(buildPath);
        canvas.clipPath(printPath, Region.Op.INTERSECT);
        // A freshly transformed bitmap at the unrotated print width is made on every draw and
        // drawn at the top-left of the rotated bounds.
        Bitmap source = scaleSourceBitmap(Math.round(printImageRect.width()));
        canvas.drawBitmap(source, frameRect.left, frameRect.top, null);
        LogValue("drawPrintBitmap 4");
        // The previous frame's bitmap is released before this one is kept, so only one is held at
        // a time.
        if (lastPrintBitmap != null && !lastPrintBitmap.isRecycled()) {
            lastPrintBitmap.recycle();
        }
        lastPrintBitmap = source;
        canvas.restore();
    }

    private Bitmap scaleSourceBitmap(int width) {
        Bitmap sourceBitmap = getBitmap();
        LogValue("getBitmapInFinger imageWidth:" + width + "   sourceBitmap(" + sourceBitmap.getWidth() + "," + sourceBitmap.getHeight() + ")");
        // Returns the result of BitmapUtils.transformBitmap with the requested width and the
        // current flips and angle.
        sourceBitmap = BitmapUtils.transformBitmap(sourceBitmap, width, horizontalFlip, verticalFlip, angle);
        LogValue("getBitmapInFinger   newBitmap(" + sourceBitmap.getWidth() + "," + sourceBitmap.getHeight() + ")");
        return sourceBitmap;
    }

    /**
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Layers, in order: the live image (outside print mode), the mask and outline (when points
        // exist), the guides, and finally the print reveal on top.
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        if (imageMatrix == null) {
            return;
        }
        if (!printMode) {
            canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        }

        if (!noFingerPoints) {
            drawCropLayers(canvas);
        }

        drawOverlays(canvas);

        if (printMode) {
            drawPrintBitmap(canvas);
        }
    }

    /*------------------------------------事件调用------------------------------------*/

    /**
     * 测量控件
     *
     * @param widthMeasureSpec  宽度设定状态
     * @param heightMeasureSpec 高度设定状态
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as given, whatever the measure mode.
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        // 控制实际图片渲染大小
        this.viewWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        this.viewHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        // A measure pass recenters the image on the view unless the user has adjusted it;
        // updateFingerPath then moves it onto the crop box if the user has not adjusted it.
        if (center == null || !userAdjusted) {
            center = new PointF(this.viewWidth / 2.0f, this.viewHeight / 2.0f);
        }
        viewRect = new RectF(0, 0, this.viewWidth, this.viewHeight);

        LogValue("onMeasure mViewWidth:" + this.viewWidth + "   mViewHeight:" + this.viewHeight + "   mCenterPoint(" + center.x + "," + center.y + ")");

        // The anchors must exist before updateFingerPath and updateGuidePath read crossPoint and
        // bottomLineY.
        updateAnchorPoints();

        setMatrix();

        // 重新绘制裁剪区域
        if (fingerPoints != null && fingerPoints.size() > 0)
            updateFingerPath();

        updateGuidePath();
    }

    /**
     * Latched when any pointer goes up; later moves are ignored until the next down, so lifting
     * one of two fingers does not turn into a drag.
     */
    boolean touchUp = false;

    /**
     * 触摸事件
     *
     * @param event 触摸事件
     * @return 是否在这个View上触发事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewWidth <= 0) {
            return false;
        }
        // getAction, unlike getActionMasked, keeps the pointer-index bits, which is why the
        // indexed POINTER_2 and POINTER_3 constants are listed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                LogValue("ACTION_DOWN");
                touchUp = false;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Resetting makes the next two-finger move record a fresh baseline instead of
                // zooming against an old distance.
                lastPinchDistance = 0;
                // 返回true，表示本次触摸事件会被该视图消费，处理ACTION_DOWN事件之后，后续的ACTION_MOVE和ACTION_UP也会被该视图消费
                return true;

            case MotionEvent.ACTION_MOVE:
                LogValue("ACTION_MOVE");
                if (touchUp) {
                    return true;
                }
                int pointCount = event.getPointerCount();
                LogValue("ACTION_MOVE_POINT_COUNT : " + pointCount);
                if (pointCount == 2) {
                    zoomImage(event);
                    LogValue("onTouchScale");
                } else if (pointCount == 1) {
                    // 单指滑动
                    lastPinchDistance = 0;
                    moveImage(event);
                    LogValue("moveImageFrame");
                } else {
                    lastPinchDistance = 0;
                }
                // Any move marks the image as adjusted, so later measures and outline updates keep
                // the user's position and scale.
                userAdjusted = true;
                return true;

            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                LogValue("ACTION_UP");
                touchUp = true;
                lastPinchDistance = 0;
                // Lets parent views intercept touches again.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;

            default:
                LogValue("onTouchEvent : " + event.getAction());
                break;
        }
        return false;
    }

    /**
     * 获得生产的PrintBitmap
     */
    public Bitmap getPrintBitmap() {
        // Needs a laid-out image with non-zero bounds; otherwise it returns null.
        if (frameRect == null || frameRect.width() == ZERO_VALUE || frameRect.height() == ZERO_VALUE) {
            return null;
        }
        // Ratio from view width to print width; a 600x900 view gives 2 and a 1200x1800 print
        // rectangle.
        float scale = PRINT_WIDTH / viewRect.width();
        RectF printRectNew = scaleRect(viewRect, scale);
        RectF frameRect600x900 = convertRect(printRectNew, frameRect);
        // Only the width of this unrotated rectangle is used, as the size the source image is
        // resized to.
        RectF printImageRect600x900 = convertRect(printRectNew, printImageRect);
        List<PointF> maskPoints600x900 = convertPoints(printRectNew);
        Bitmap printBitMap = renderPrintBitmap(printRectNew, frameRect600x900, printImageRect600x900.width(), maskPoints600x900);
        return printBitMap;
    }

    /**
     * Zooms the print bitmap by scale, then cuts a 1200x1800 window back out of it. The window is
     * offset by the outline centre times (scale - 1), so that centre stays in place: centre x 600
     * and scale 1.5 give x 300. Both intermediate bitmaps are recycled.
     */
    public Bitmap getScaledPrintBitmap(float scale) {
        Bitmap source = getPrintBitmap();
        if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
            return null;
        }
        Bitmap zoomBit = BitmapUtils.scaleBitmap(source, scale);
        float sizeScale = PRINT_WIDTH / viewRect.width();
        RectF printRectNew = scaleRect(viewRect, sizeScale);
        List<PointF> pathPoints = convertPoints(printRectNew);
        RectF bounds = com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.boundingRect(pathPoints);
        int x = (int) (bounds.centerX() * (scale - 1f));
        int y = (int) (bounds.centerY() * (scale - 1f));
        Bitmap cropBit = Bitmap.createBitmap(zoomBit, x, y, (int) (PRINT_WIDTH), (int) (PRINT_HEIGHT));
        source.recycle();
        zoomBit.recycle();
        return cropBit;
    }

    /**
     * 获取显示的图片
     */
    public Bitmap getBitmap() {
        // Only a BitmapDrawable yields a bitmap; any other drawable gives null, and setMatrix and
        // onDraw then do nothing.
        Bitmap bitmap = null;
        try {
            Drawable imgDrawable = getDrawable();
            if (imgDrawable == null) {
                return null;
            }
            if (imgDrawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) imgDrawable).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 水平翻转
     */
    public void flipHorizontal() {
        // Multiplying by -1 toggles between 1 and -1, which setMatrix uses as the sign of that
        // axis's scale.
        horizontalFlip *= -1;
        setMatrix();
        invalidate();
    }

    /**
     * 垂直翻转
     */
    public void flipVertical() {
        verticalFlip *= -1;
        setMatrix();
        invalidate();
    }

    /**
     * 设置打印进度
     *
     * @param progress 进度 0-100
     */
    public void setPrintProgress(int progress) {
        LogValue("----setPrintProgress----progress:" + progress);
        // Read by the print reveal and by getProgressPointY as a 0–100 percentage of cropRect's
        // height.
        printProgress = progress;
        invalidate();
    }

    public void setPrintModel(boolean isPrintModel, String from) {
        printMode = isPrintModel;
        invalidate();
        LogValue("----setPrintModel----isPrintModel:" + isPrintModel + "  " + from);
    }

    public void setNeedCropImage(boolean needCropImage) {
        this.needCropImage = needCropImage;
        invalidate();
    }

    public boolean getNeedCropImage() {
        return needCropImage;
    }

    public boolean getPrintModel() {
        return printMode;
    }

    public float getAngle() {
        return angle;
    }

    public float getProgressPointY() {
        // Gives the same y as the reveal line in drawPrintBitmap; it needs cropRect to be set.
        return cropRect.top + (cropRect.bottom - cropRect.top) * printProgress / 100;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // Java's % keeps the sign: 400 becomes 40 and -400 becomes -40.
        this.angle = this.angle % 360;
        userAdjusted = true;
        setMatrix();
        invalidate();
    }

    public void setFingerPoints(List<PointF> fingerPoints) {
        // In print mode new points are ignored, apart from clearing noFingerPoints.
        if (printMode) {
            noFingerPoints = false;
            return;
        }
        if (fingerPoints == null || fingerPoints.size() == 0) {
            noFingerPoints = true;
            invalidate();
        } else {
            noFingerPoints = false;
            // Coordinates are doubled in place in the caller's PointF objects before
            // updateFingerPath scales them by viewWidth / 1200.
            for (PointF p : fingerPoints) {
                p.x = p.x * 2;
                p.y = p.y * 2;
            }
            this.fingerPoints = fingerPoints;
            updateFingerPath();
            updateGuidePath();
        }
    }

    /**
     * 设置图片
     *
     * @param drawable 图片
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // 获取到图片后绘制图片
        drawImageWithoutCroppingBottom(drawable);
    }

    private void drawImageWithoutCroppingBottom(Drawable drawable) {
        // Reads the drawable back from getDrawable instead of using the argument.
        drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A new image drops any user placement, so the next measure or outline update can recentre
        // and refit it.
        userAdjusted = false;

        // 获取图片的宽度和高度
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();

        LogValue("setImageDrawable mImgWidth:" + imageWidth + "   mImgHeight:" + imageHeight);

        // Reset comes first so fitScale and setMatrix start from identity flips and angle;
        // fitScale only acts when an outline box exists, otherwise scale stays 1.
        resetParam("setImageDrawable");

        // 设置图片的缩放
        fitScale();
        // 设置图片的Matrix
        setMatrix();
    }


    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors reach this one, which runs init after the superclass constructor.
     */
    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
