/*
 * Shows a hand photo scaled to fit the view and pinned to its top edge, then draws a design image
 * inside each detected finger outline, or debug geometry instead. onMeasure supplies the view size
 * and setImageDrawable supplies the image size. Each time either changes, setMatrix rebuilds the
 * image-to-view matrix and computes the photo's on-screen rectangle. It then rebuilds the stored
 * HandMoter against that rectangle's origin and the fit scale. Finger images live in five Finger
 * entries keyed "0" to "4" and load through buildBitmap callbacks that request a redraw.
 * Recognition data may be set before layout, because setMatrix applies it again once the rectangle
 * exists.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.commonbase.threadpool.ThreadPoolManager;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AModel.Finger;
import com.syrerex.anjounail.UI.AI.AModel.FingerModel;
import com.syrerex.anjounail.UI.AI.AModel.IDataChange;
import com.syrerex.anjounail.UI.AI.API.AResponse.FingerBean;
import com.syrerex.anjounail.UI.AI.API.AResponse.HandMoter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIImageView extends AppCompatImageView {

    /**
     * Maps drawable pixels into view coordinates. It is created lazily in setMatrix, and
     * drawBitmap draws nothing while it is null.
     */
    private Matrix mMatrix = null;
    /**
     * w,h 是view的
     **/
    private int mViewWidth, mViewHeight, mImgWidth, mImgHeight;
    /**
     * Size of the last bitmap accepted by setImageBitmap; setImageDrawable reads it only to log a
     * width ratio.
     */
    private int mSourceImgWidth, mSourceImgHeight;
    /**
     * Centre of the padded content area, set in onMeasure. setMatrix returns early until it
     * exists, so no matrix is built before the first measure.
     */
    private PointF mCenterPoint;
    private Paint mPaintHand, mPaintColor, mPaintFingerEdge, mPaintFingerPath;
    /**
     * One paint per finger key "0" to "4"; drawBitmapInFinger looks a paint up by the finger id
     * string.
     */
    private Map<String, Paint> mPaintFingerMap;
    private int mBackgroundColor;
    /**
     * Uniform fit scale from caculateScale. It keeps its previous value while either the image
     * size or the view size is unknown.
     */
    private float mScale;
    private float mAngle = 0;
    private boolean mInited;
    /**
     * Sign multipliers passed to postScale; a value of -1 would mirror the image across the centre
     * on that axis. resetParam sets both back to 1.
     */
    private int xDirection = 1;
    private int yDirection = 1;
    private HandMoter mHandMoter;

    /**
     * Overlay image holders keyed "0" to "4", matching FingerBean.fingerId as a string. Lookups
     * into this map elsewhere have no null check, so other keys are not handled.
     */
    private Map<String, Finger> fingerMap;
    /**
     * View-space bounds of the transformed photo. It stays null until setMatrix runs with a
     * positive image size, and setRecognizeData only builds finger data once it is set.
     */
    private RectF mImageRect;
    /**
     * 为true时设置识别数据后应用手指模型
     */
    private boolean isMoterData;
    /**
     * Extra finger length handed to HandMoter.setAddLength on every successful rebuild.
     */
    private float scaleLength = 1;
    private float strokeWidth;
    /**
     * Margin subtracted from both view dimensions before fitting; 0 lets the image touch the view
     * edges.
     */
    private int offset = 0;
    private boolean showFingerImage = true;
    /**
     * Switches onDraw between debug geometry and finger overlays; the two are never drawn
     * together.
     */
    private boolean isDebug = false;
    private FingerModel fingerModel;
    /**
     * Mode passed along with fingerModel to HandMoter.setFingerModel.
     */
    private int showModel = 1;


    public AIImageView(Context context) {
        this(context, null);
    }

    public AIImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void LogValue(String LogContent) {
        Log.d("AIImageView", "------------------" + LogContent + "------------------");
    }
    /**
     * The shorter constructors chain to this one, so init runs exactly once per instance.
     */
    public AIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LogValue("init()");
        mPaintHand = new Paint();
        mPaintHand.setFilterBitmap(true);
        mPaintHand.setAntiAlias(true);
        mPaintFingerMap = new HashMap<>();
        /**指定图片滤镜*/
        mPaintFingerMap.put("0", getBitmapPaint());
        mPaintFingerMap.put("1", getBitmapPaint());
        mPaintFingerMap.put("2", getBitmapPaint());
        mPaintFingerMap.put("3", getBitmapPaint());
        mPaintFingerMap.put("4", getBitmapPaint());

        // Shared by the track and edge paints; drawCornersMidLine applies it again each time it
        // draws.
        strokeWidth = 1f;
        mPaintFingerPath = new Paint();
        mPaintFingerPath.setStyle(Paint.Style.STROKE);
        mPaintFingerPath.setColor(getContext().getResources().getColor(R.color.color_29DEB0));
        mPaintFingerPath.setAntiAlias(true);
        mPaintFingerPath.setStrokeWidth(strokeWidth);
        mPaintFingerEdge = new Paint();
        mPaintFingerEdge.setStyle(Paint.Style.STROKE);
        mPaintFingerEdge.setColor(getContext().getResources().getColor(R.color.color_007AFF));
        mPaintFingerEdge.setAntiAlias(true);
        mPaintFingerEdge.setStrokeWidth(strokeWidth);
        mPaintColor = new Paint();
        mPaintColor.setColor(Color.RED);
        mBackgroundColor = Color.RED;
        mScale = 1;
        // Keys "0" to "4" must exist because setFingersImageData, drawFinger, synFingerSizeData
        // and dataChangeCallback read from this map without null checks.
        if (fingerMap == null) {
            fingerMap = new HashMap<>();
            fingerMap.put("0", new Finger("0"));
            fingerMap.put("1", new Finger("1"));
            fingerMap.put("2", new Finger("2"));
            fingerMap.put("3", new Finger("3"));
            fingerMap.put("4", new Finger("4"));
        }
    }

    private Paint getBitmapPaint() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Entry i is assigned to finger key String.valueOf(i), so the list must hold at most five
     * entries. The resource id is reset to 0 before the URL is set and the bitmap build starts.
     */
    public void setFingersImageData(List<String> fingerImageList) {
        if (fingerImageList == null) {
            return;
        }
        // Clears the shared pool's queue before new loads are queued, so loads queued for earlier
        // images are cleared rather than left to finish after these.
        ThreadPoolManager.getInstance().clearQueue();
        for (int i = 0; i < fingerImageList.size(); i++) {
            fingerMap.get(String.valueOf(i)).setResImg(0);
            fingerMap.get(String.valueOf(i)).setHttpImg(fingerImageList.get(i)).buildBitmap(getContext(), loadFingerBitmapCallback);
        }


    }

    /**
     * Resource-id variant: it blanks the URL with an empty string before setting the resource and
     * building. It also allows at most five entries, and it does not clear the pool queue.
     */
    public void setFingersImageData(int[] fingerImageList) {
        if (fingerImageList == null) {
            return;
        }
        for (int i = 0; i < fingerImageList.length; i++) {
            fingerMap.get(String.valueOf(i)).setHttpImg("");
            fingerMap.get(String.valueOf(i)).setResImg(fingerImageList[i]).buildBitmap(getContext(), loadFingerBitmapCallback);
        }

    }

    /**
     * 加载完成的回掉
     */
    private SuccessCallback<Bitmap> loadFingerBitmapCallback = new SuccessCallback<Bitmap>() {
        @Override
        public void onSuccess(Bitmap mBitmap) {
            // postInvalidate can be called from a non-UI thread, so the redraw request works
            // whichever thread buildBitmap calls back on.
            postInvalidate();
            Logger.log("FingerLoader  postInvalidate ", LogLevel.DEBUG);
        }
    };

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Null or recycled bitmaps are ignored, leaving the current image and the recorded source
        // size unchanged.
        if (bm == null || bm.isRecycled()) {
            return;
        }
        mSourceImgWidth = (int) bm.getWidth();
        mSourceImgHeight = (int) bm.getHeight();
        // The old bitmap is captured before the super call, because afterwards getBitmap returns
        // the new one.
        Bitmap oldBitmap = getBitmap();
        super.setImageBitmap(bm);
        // The identity check stops a repeated call with the same bitmap from recycling the image
        // now on display.
        if (oldBitmap != null && oldBitmap != bm && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
    }

    /**
     * Clears rotation and mirroring and refits the scale; onMeasure and setImageDrawable both call
     * it before setMatrix.
     */
    private void resetParam(String from) {
        LogValue("resetParam from :" + from);
        mAngle = 0;
        xDirection = 1;
        yDirection = 1;
        caculateScale();
    }

    private void caculateScale() {
        if (mImgWidth <= 0 || mImgHeight <= 0) {
            return;
        }
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        // Example: a view of 1000x2000, an image of 500x800 and offset 0 give min(2.0, 2.5) = 2.0.
        // The width limits the scale and the image fills the view's width.
        mScale = Math.min(1.0f * (mViewWidth - offset) / (mImgWidth * 1.0f), 1.0f * (mViewHeight - offset) / (1.0f * mImgHeight));
        LogValue("caculateScale  mScale:" + mScale);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // The super call comes first so that getDrawable returns the new drawable whose intrinsic
        // size is read next.
        super.setImageDrawable(drawable);
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // A drawable without an intrinsic size reports -1. caculateScale then keeps the old scale,
        // and setMatrix skips the image rectangle and finger rebuild.
        mImgWidth = d.getIntrinsicWidth();
        mImgHeight = d.getIntrinsicHeight();
        LogValue("setImageDrawable mImgWidth:" + mImgWidth + "   mImgHeight:" + mImgHeight);
        if (mSourceImgHeight > 0) {
            LogValue("setImageDrawable mSourceImgWidth:" + mSourceImgWidth + "   mSourceImgHeight:" + mSourceImgHeight);
            LogValue("setImageDrawable image scaleLength:" + mImgWidth * 1.0f / (mSourceImgWidth * 1.0f));
        }
        resetParam("setImageDrawable");
        setMatrix();
    }

    /**
     * Returns null when there is no drawable or when the drawable is not a BitmapDrawable;
     * exceptions are printed and also yield null.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            Drawable d = getDrawable();
            if (d == null) {
                return null;
            }
            if (d instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) d).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the measure mode is, so wrap_content also receives the
        // full available size.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        mViewWidth = w - getPaddingLeft() - getPaddingRight();
        mViewHeight = h - getPaddingTop() - getPaddingBottom();
        mCenterPoint = new PointF(mViewWidth / 2f, mViewHeight / 2f);
        resetParam("onMeasure");
        // Setting this flag after the first measure is what lets onDraw start drawing.
        mInited = true;
        setMatrix();
        LogValue("onMeasure mViewWidth:" + mViewWidth + "   mViewHeight:" + mViewHeight + "    mCenterPoint:" + mCenterPoint.toString());
    }

    /**
     * The steps run translate, then scale, then rotate, all pivoting on mCenterPoint. Changing
     * their order would change where the image lands.
     */
    private void setMatrix() {
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        if (mCenterPoint == null) {
            return;
        }
        // dy is applied before postScale, so it is divided by mScale to move the image by dy in
        // view space. Example: view 1000x2000, image 1000x1000 gives scale 1 and dy -500, and the
        // translate becomes (0, 0), so the image top sits at y 0 at any scale.
        float dy = (mImgHeight * mScale - mViewHeight) / 2;
        mMatrix.reset();
        mMatrix.setTranslate(mCenterPoint.x - mImgWidth * 0.5f, mCenterPoint.y - mImgHeight * 0.5f + dy / mScale);
        // Negative direction values flip the image about the centre point.
        mMatrix.postScale(mScale * xDirection, mScale * yDirection, mCenterPoint.x, mCenterPoint.y);
        mMatrix.postRotate(mAngle, mCenterPoint.x, mCenterPoint.y);
        if (mImgWidth > 0 && mImgHeight > 0) {
            // mapRect returns axis-aligned bounds, so with a non-zero mAngle this rectangle
            // encloses the rotated image.
            mImageRect = calcImageRect(new RectF(0, 0, mImgWidth, mImgHeight), mMatrix);
            // The current recognition data is reapplied so finger geometry follows the new scale
            // and origin; this lets setRecognizeData be called before layout.
            setRecognizeData(mHandMoter, isMoterData);
            LogValue("setMatrix mImageRect:" + mImageRect.toString());
        }
        invalidate();

    }

    private RectF calcImageRect(RectF rect, Matrix matrix) {
        RectF rectF = new RectF();
        matrix.mapRect(rectF, rect);
        return rectF;
    }

    /**
     * Null until the matrix has been computed with a known image size.
     */
    public RectF getImageRect() {
        return mImageRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogValue("onDraw");
        if (!mInited) {
            return;
        }
        // Adds anti-aliasing and bitmap filtering to every paint used on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawBitmap(canvas);

        if (isDebug) {
            drawTrack(canvas);
            drawCornersRect(canvas);
            drawCornersMidLine(canvas);
            drawFingerFirstPoint(canvas);
            drawFingerLastPoint(canvas);
        }
        if (!isDebug) {
            drawFingers(canvas);
        }

    }

    private void drawBitmap(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        // The bitmap is drawn with this view's own matrix, not through the superclass's drawable
        // drawing.
        if (bitmap != null&&mMatrix!=null) {
            canvas.drawBitmap(bitmap, mMatrix, mPaintHand);
            LogValue("drawBitmap");
        }
    }


    /**
     * 绘制轨迹点
     *
     * @param canvas
     */
    private void drawTrack(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        for (FingerBean fingerBean : mHandMoter.fingers) {
            canvas.drawPath(fingerBean.getFingerPointsPath(), mPaintFingerPath);

        }

    }

    /**
     * 检测到的手指边界线
     *
     * @param canvas
     */
    private void drawCornersRect(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // Each finger needs at least four changed corner points; they are marked red, green, blue
        // and black in index order 0 to 3.
        for (FingerBean fingerBean : mHandMoter.fingers) {
            canvas.drawPath(fingerBean.getCornerPath(), mPaintFingerEdge);
            mPaintColor.setColor(Color.RED);
            canvas.drawCircle(fingerBean.getCornersPointsChange().get(0).x, fingerBean.getCornersPointsChange().get(0).y, 5, mPaintColor);
            mPaintColor.setColor(Color.GREEN);
            canvas.drawCircle(fingerBean.getCornersPointsChange().get(1).x, fingerBean.getCornersPointsChange().get(1).y, 5, mPaintColor);
            mPaintColor.setColor(Color.BLUE);
            canvas.drawCircle(fingerBean.getCornersPointsChange().get(2).x, fingerBean.getCornersPointsChange().get(2).y, 5, mPaintColor);
            mPaintColor.setColor(Color.BLACK);
            canvas.drawCircle(fingerBean.getCornersPointsChange().get(3).x, fingerBean.getCornersPointsChange().get(3).y, 5, mPaintColor);
        }
    }

    private void drawCornersMidLine(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // The edge colour is saved and restored so the white midlines do not change later corner
        // drawing.
        int color = mPaintFingerEdge.getColor();
        for (FingerBean fingerBean : mHandMoter.fingers) {
            mPaintFingerEdge.setColor(Color.WHITE);
            mPaintFingerEdge.setStrokeWidth(strokeWidth);
            canvas.drawPath(fingerBean.getMidleLine(), mPaintFingerEdge);
        }
        mPaintFingerEdge.setColor(color);
    }

    /**
     * 手指数据绘制
     *
     * @param canvas
     */
    private void drawFingers(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // Fingers are drawn in key order, so a later finger covers an earlier one where they
        // overlap; missing fingers come back as null and drawFinger skips them.
        drawFinger(canvas, mHandMoter.getFinger("0"));
        drawFinger(canvas, mHandMoter.getFinger("1"));
        drawFinger(canvas, mHandMoter.getFinger("2"));
        drawFinger(canvas, mHandMoter.getFinger("3"));
        drawFinger(canvas, mHandMoter.getFinger("4"));

    }

    /**
     * Draws nothing until mHandMoter is set. Fingers "0" to "4" must each have at least one point.
     */
    private void drawFingerFirstPoint(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        mPaintColor.setColor(Color.RED);
        PointF pointF = mHandMoter.getFinger("0").getFingerPointsChange().get(0);
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("1").getFingerPointsChange().get(0);
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("2").getFingerPointsChange().get(0);
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("3").getFingerPointsChange().get(0);
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("4").getFingerPointsChange().get(0);
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
    }

    private void drawFingerLastPoint(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // Marks the last point of each finger in green; it needs the same five fingers as
        // drawFingerFirstPoint.
        mPaintColor.setColor(Color.GREEN);
        PointF pointF = mHandMoter.getFinger("0").getLastPoint();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("1").getLastPoint();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("2").getLastPoint();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("3").getLastPoint();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("4").getLastPoint();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
    }

    private void drawFingerCenterPoint(Canvas canvas) {
        PointF pointF = mHandMoter.getFinger("0").getRectCenterChange();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("1").getRectCenterChange();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("2").getRectCenterChange();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("3").getRectCenterChange();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
        pointF = mHandMoter.getFinger("4").getRectCenterChange();
        canvas.drawCircle(pointF.x, pointF.y, 5, mPaintColor);
    }

    /**
     * 单个的手指数据绘制
     *
     * @param canvas
     * @param fingerBean
     */
    private void drawFinger(Canvas canvas, FingerBean fingerBean) {
        if (fingerBean == null) {
            return;
        }
        String fingerId = fingerBean.fingerId + "";
        // The cover bitmap is only drawn after the base image succeeded, so it always sits on top
        // of that image and is never drawn alone.
        boolean isDrawSuccess = drawBitmapInFinger(canvas, fingerBean, fingerMap.get(fingerId).getBitmap(getContext()), false);
        if (isDrawSuccess) {
            drawBitmapInFinger(canvas, fingerBean, fingerMap.get(fingerId).getCoverBitmap(getContext()), true);
        }
    }

    /**
     * 将图像绘制镶嵌到手指,API >=21
     *
     * @param canvas
     * @param fingerBean
     * @param bitmap
     * @param isCover    是否为防遮挡层
     * @return 是否绘制成功
     */
    private boolean drawBitmapInFinger(Canvas canvas, FingerBean fingerBean, Bitmap bitmap, boolean isCover) {
        try {
            String fingerId = fingerBean.fingerId + "";
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The bitmap is centred on the finger rectangle. Example: left 100, width 40 and
            // bitmap width 60 give 100 - (60 - 40) / 2 = 90, so 10 pixels hang past each side
            // before clipping.
            RectF fingerRect = fingerBean.getFingerRect();
            float widthF = fingerRect.width();
            float heightF = fingerRect.height();
            mPaintColor.setColor(Color.BLUE);
            // Below API 21 the method returns false, so neither the base nor the cover layer is
            // drawn.
            if (Build.VERSION.SDK_INT >= 21) {
                // save and restore keep the clip and rotation local to this finger, so later
                // fingers and layers start from an unclipped, unrotated canvas.
                canvas.save();
                canvas.clipPath(fingerBean.getFingerPointsPath(), Region.Op.INTERSECT);
                Paint paint = mPaintFingerMap.get(fingerId);
                //向右偏移,向下偏移
                float left = fingerRect.left - (bitmapWidth - widthF) / 2;
                float top = fingerRect.top - (bitmapHeight - heightF) / 2;
                // The rotation pivots on the finger rectangle's centre, so the centred bitmap
                // turns in place to match the finger's angle.
                canvas.rotate((float) fingerBean.angle, fingerBean.getRectCenterChange().x, fingerBean.getRectCenterChange().y);
                // With finger images hidden, the base layer becomes a flat fill of the clipped
                // outline, while the cover layer is still drawn as an image.
                if (isShowFingerImage() || isCover) {
                    canvas.drawBitmap(bitmap, left, top, paint);
                } else {
                    canvas.drawColor(Color.parseColor("#F7E4E4"));
                }
                canvas.restore();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 将图像绘制镶嵌到手指,API >=21
     *
     * @param canvas
     * @param fingerBean
     * @param bitmap
     * @return 是否绘制成功
     */
    private boolean drawBitmapInFinger1(Canvas canvas, FingerBean fingerBean, Bitmap bitmap) {
        try {
            String fingerId = fingerBean.fingerId + "";
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            RectF fingerRect = fingerBean.getFingerRect();
            float widthF = fingerRect.width();
            float heightF = fingerRect.height();
            mPaintColor.setColor(Color.BLUE);
            if (Build.VERSION.SDK_INT >= 21) {
                Paint paint = mPaintFingerMap.get(fingerId);
                paint.reset();
                Path indianaPath = fingerBean.getFingerPointsPath();
                paint.setFilterBitmap(true);

                Bitmap bitmapCanvas = Bitmap.createBitmap((int) widthF, (int) heightF, Bitmap.Config.ARGB_8888);
                bitmapCanvas.eraseColor(Color.TRANSPARENT);
                Canvas canvasMask = new Canvas(bitmapCanvas);
                canvasMask.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvasMask.drawPath(indianaPath, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvasMask.drawBitmap(bitmap, new Rect(0, 0, (int) widthF, (int) heightF), new Rect(0, 0, (int) widthF, (int) heightF), paint);

                canvas.save();
                //向右偏移,向下偏移
                float left = fingerRect.left - (bitmapWidth - widthF) / 2;
                float top = fingerRect.top - (bitmapHeight - heightF) / 2;
                canvas.rotate((float) fingerBean.angle, fingerBean.getRectCenterChange().x, fingerBean.getRectCenterChange().y);
                canvas.drawBitmap(bitmapCanvas, left, top, paint);
                canvas.restore();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    public void setShowModel(int showModel) {
        // Without an earlier model the new mode is discarded, because showModel is only stored
        // through setFingerModel.
        if (fingerModel != null) {
            setFingerModel(fingerModel, showModel);
        }
    }

    public void setFingerModel(FingerModel fingerModel, int showModel) {
        // Both values are kept so that later setRecognizeData calls with isMoterData can apply
        // them again.
        this.showModel = showModel;
        this.fingerModel = fingerModel;
        if (mHandMoter != null) {
            mHandMoter.setFingerModel(fingerModel, showModel);
            invalidate();
        }
    }

    public void setFingerModel(FingerModel fingerModel) {
        setFingerModel(fingerModel, showModel);
    }

    public void setFingerAddLength(float length) {
        // Stored even without data, so the next successful build in setRecognizeData applies it.
        scaleLength = length;
        if (mHandMoter != null) {
            mHandMoter.setAddLength(scaleLength);
            invalidate();
        }

    }

    /**
     * 实时处理后的数据
     * 需要在setImageDrawable()后设置
     *
     * @param recognizeData
     */
    public void setRecognizeData(HandMoter recognizeData, boolean isMoterData) {
        mHandMoter = recognizeData;
        this.isMoterData = isMoterData;
        // Without an image rectangle the data is only stored; setMatrix builds it later.
        if (mImageRect != null) {
            if (mHandMoter != null) {
                // build receives the fit scale and the photo's view-space origin. When it returns
                // false, the length, the callback and the size sync are skipped, but the model can
                // still be applied.
                if (mHandMoter.build(mScale, mImageRect.left, mImageRect.top)) {
                    mHandMoter.setAddLength(scaleLength);
                    mHandMoter.setDataChangeCallback(dataChangeCallback);
                    synFingerSizeData();
                }

                if (isMoterData) {
                    mHandMoter.setFingerModel(fingerModel, showModel);
                }


            }
        }

        invalidate();
    }

    /**
     * When HandMoter reports a new size for a finger, that finger's overlay is rebuilt at the new
     * size and a redraw is posted. The key must be one of "0" to "4".
     */
    private IDataChange dataChangeCallback = new IDataChange() {
        @Override
        public void onSizeChange(String indianaKey, int width, int height) {
            fingerMap.get(indianaKey).setFingerSize(width, height).buildBitmap(getContext(), new SuccessCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    postInvalidate();
                }
            });
        }
    };

    /**
     * Resizes each Finger's overlay to the matching finger's changed rectangle, truncated to int,
     * and starts a rebuild. Fingers missing from mHandMoter keep their current size.
     */
    private void synFingerSizeData() {
        if (fingerMap == null) {
            return;
        }
        // Clears the pool queue before the five rebuilds are queued.
        ThreadPoolManager.getInstance().clearQueue();
        FingerBean indiana = mHandMoter.getFinger("0");
        if (indiana != null) {
            fingerMap.get("0").setFingerSize((int) indiana.getRectWidthChange(), (int) indiana.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }

        indiana = mHandMoter.getFinger("1");
        if (indiana != null) {
            fingerMap.get("1").setFingerSize((int) indiana.getRectWidthChange(), (int) indiana.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }

        indiana = mHandMoter.getFinger("2");
        if (indiana != null) {
            fingerMap.get("2").setFingerSize((int) indiana.getRectWidthChange(), (int) indiana.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }

        indiana = mHandMoter.getFinger("3");
        if (indiana != null) {
            fingerMap.get("3").setFingerSize((int) indiana.getRectWidthChange(), (int) indiana.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }


        indiana = mHandMoter.getFinger("4");
        if (indiana != null) {
            fingerMap.get("4").setFingerSize((int) indiana.getRectWidthChange(), (int) indiana.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }


    }

    /**
     * Redraws at once, so the view switches straight between debug geometry and finger overlays.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        invalidate();
    }

    public boolean isShowFingerImage() {
        return showFingerImage;
    }

    /**
     * Only the base layer is affected: when false it is replaced by a flat colour fill, while
     * cover bitmaps are still drawn.
     */
    public void setShowFingerImage(boolean showFingerImage) {
        this.showFingerImage = showFingerImage;
        invalidate();
    }
}
