/*
 * Shows a hand photo fitted to the view and lays a nail image over each of five detected fingers,
 * or draws debug geometry instead. The image size from setImageDrawable and the view size from
 * onMeasure feed caculateScale and setMatrix. setMatrix builds the photo-to-view matrix, maps the
 * photo bounds into mImageRect, and hands mScale and that rect's top-left to HandMoter.build
 * through setRecognizeData, so finger outlines end up in view coordinates. Finger objects keyed
 * "0" to "4" load nail bitmaps in the background at each finger's measured size and ask for a
 * redraw when each is ready. onDraw does nothing until onMeasure has run once.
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

public class AIModelImageView extends AppCompatImageView {


    /**
     * Photo-to-view transform, created lazily by setMatrix and rebuilt on every measure or image
     * change; drawBitmap skips the photo while it is null.
     */
    private Matrix mMatrix = null;
    /**
     * Sign multipliers passed to postScale in setMatrix, where -1 mirrors the photo on that axis;
     * resetParam puts both back to 1.
     */
    private int xDirection = 1;
    private int yDirection = 1;
    /**
     * Fit scale from caculateScale. It starts at 1.0 in init and keeps its last value whenever the
     * image or view size is still zero.
     */
    private float mScale;
    /**
     * Photo bounds after mMatrix, in view coordinates; its left and top are the origin given to
     * HandMoter.build.
     */
    private RectF mImageRect;
    /**
     * Pixel size of the bitmap passed to setImageBitmap; it is only logged, while mImgWidth and
     * mImgHeight drive the layout math.
     */
    private int mSourceImgWidth;
    private int mSourceImgHeight;
    /**
     * Intrinsic drawable size read in setImageDrawable, which can differ from the bitmap's pixel
     * size; the logged ratio shows that difference.
     */
    private int mImgWidth, mImgHeight;
    private int mViewWidth, mViewHeight;
    private PointF mCenterPoint;
    /**
     * Set by the first onMeasure; until then onDraw returns before drawing anything.
     */
    private boolean mInited;
    private Paint mPaintHand;
    /**
     * One paint per finger id, so state changed on one finger's paint by drawBitmapInFinger1
     * (reset, xfermode) stays on that finger.
     */
    private Map<String, Paint> mPaintFingerMap;
    private Paint mPaintColor;
    private Paint mPaintFingerEdge;
    private Paint mPaintFingerPath;
    private int mBackgroundColor;//背景色
    /**
     * Rotation in degrees applied about mCenterPoint after scaling in setMatrix; resetParam
     * returns it to 0.
     */
    private float mAngle = 0;
    /**
     * Length factor kept so that each later successful build of hand data reapplies it through
     * setAddLength.
     */
    private float scaleLength = 1.0f;
    /**
     * Margin in pixels subtracted from both view dimensions before the fit scale is computed; at 0
     * the photo touches the limiting edges.
     */
    private int offset = 0;
    private boolean showFingerImage = true;  //是否显示手指图片
    private boolean isDebug = false;
    private float strokeWidth;
    /**
     * Nail image holders keyed "0" to "4", matching the finger ids read from HandMoter; any id
     * outside these five keys has no entry.
     */
    private Map<String, Finger> fingerMap;
    /**
     * Called when a Finger finishes building a bitmap, which may happen off the UI thread, so it
     * uses postInvalidate rather than invalidate.
     */
    private SuccessCallback<Bitmap> loadFingerBitmapCallback = new SuccessCallback<Bitmap>() {
        @Override
        public void onSuccess(Bitmap data) {
            postInvalidate();
            Logger.log("FingerLoader  postInvalidate ", LogLevel.DEBUG);
        }
    };
    private int showModel = 1;
    private HandMoter mHandMoter;  //检测指甲数据
    private FingerModel fingerModel;
    private boolean isMoterData; //是否是检测手指数据
    /**
     * Registered on HandMoter in setRecognizeData. When a finger reports a new size, only that
     * finger's bitmap is rebuilt at w by h, and the view is then redrawn.
     */
    private IDataChange dataChangeCallback = new IDataChange() {
        @Override
        public void onSizeChange(String fingerId, int w, int h) {
            fingerMap.get(fingerId).setFingerSize(w, h).buildBitmap(getContext(), new SuccessCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    postInvalidate();
                }
            });
        }
    };

    public AIModelImageView(Context context) {
        this(context, null);
    }

    public AIModelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIModelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void LogValue(String value) {

        Log.d("AIImageView", "------------------" + value + "------------------");
    }

    /**
     * 计算缩放比例
     */
    private void caculateScale() {
        // Without an image size the division below would be by zero, so the previous mScale is
        // kept.
        if (mImgWidth <= 0 || mImgHeight <= 0) {
            return;
        }
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        // Takes the smaller of the two axis ratios so the whole photo fits. Example: a 1000x2000
        // view, a 500x500 image and offset 0 give min(2.0, 4.0) = 2.0, so width is the limiting
        // axis.
        mScale = Math.min(
                (mViewWidth - offset) * 1.0f / (mImgWidth * 1.0f),
                (mViewHeight - offset) * 1.0f / (mImgHeight * 1.0f));

        LogValue("caculateScale  mScale:" + mScale);
    }

    /**
     * 计算图片矩形Rect
     */
    private RectF calcImageRect(RectF box, Matrix matrix) {
        // Maps the four corners through the matrix and keeps their bounding box, so with rotation
        // the result is the enclosing axis-aligned rect.
        final RectF rect = new RectF();
        matrix.mapRect(rect, box);
        return rect;
    }


    /**
     * 绘制图片
     */
    private void drawBitmap(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        if (mMatrix == null) {
            return;
        }
        //绘制图片
        canvas.drawBitmap(bitmap, mMatrix, mPaintHand);
        LogValue("drawBitmap");
    }

    /**
     * 手指里面绘制图
     */
    private boolean drawBitmapInFinger(Canvas canvas, FingerBean finger, Bitmap bitmap, boolean isCover) {
        try {
            String fingerId = finger.fingerId + "";
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }

            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            RectF fingerBox = finger.getFingerRect();
            float boxWidth = fingerBox.width();
            float boxHeight = fingerBox.height();
            mPaintColor.setColor(Color.BLUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.save();
                // The clip is set before the rotation, so the outline stays in unrotated view
                // coordinates while only the bitmap turns.
                canvas.clipPath(finger.getFingerPointsPath(), Region.Op.INTERSECT);
                Paint fingerPaint = mPaintFingerMap.get(fingerId);
                // Centres the bitmap on the finger box. Example: a box with left 100 and width 60
                // and a bitmap 80 wide give left 90, so the bitmap spans 90 to 170 around the box
                // centre 130.
                float left = fingerBox.left - (originWidth - boxWidth) / 2;
                float top = fingerBox.top - (originHeight - boxHeight) / 2;
                canvas.rotate((float) finger.angle, finger.getRectCenterChange().x, finger.getRectCenterChange().y);
                // A cover bitmap is always drawn; the background image gives way to a flat colour
                // fill of the clip when finger images are hidden.
                if (isShowFingerImage() || isCover) {
                    canvas.drawBitmap(bitmap, left, top, fingerPaint);
                } else {
                    canvas.drawColor(Color.parseColor("#F7E4E4"));
                }

                canvas.restore();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 手指里面绘制图
     */
    private boolean drawBitmapInFinger1(Canvas canvas, FingerBean finger, Bitmap bitmap) {
        try {
            String fingerId = finger.fingerId + "";
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }

            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            RectF fingerBox = finger.getFingerRect();
            float boxWidth = fingerBox.width();
            float boxHeight = fingerBox.height();
            mPaintColor.setColor(Color.BLUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Paint fingerPaint = mPaintFingerMap.get(fingerId);
                // This is the same paint object drawBitmapInFinger takes from mPaintFingerMap, so
                // the reset and the SRC_IN xfermode set below remain on it afterwards.
                fingerPaint.reset();
                Path fingerPath = finger.getFingerPointsPath();
                fingerPaint.setFilterBitmap(true);
                // Width and height are truncated to int; a box smaller than one pixel on either
                // side makes createBitmap throw, and the catch below turns that into false.
                Bitmap maskBitmap = Bitmap.createBitmap((int) boxWidth, (int) boxHeight, Bitmap.Config.ARGB_8888);
                maskBitmap.eraseColor(0); //清除Bitmap
                Canvas canvasTmp = new Canvas(maskBitmap);
                //默认设置抗锯齿
                canvasTmp.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvasTmp.drawPath(fingerPath, fingerPaint);
                fingerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvasTmp.drawBitmap(bitmap, new Rect(0, 0, (int) boxWidth, (int) boxHeight), new Rect(0, 0,
                        (int) boxWidth, (int) boxHeight), fingerPaint);

                canvas.save();
                float left = fingerBox.left - (originWidth - boxWidth) / 2;
                float top = fingerBox.top - (originHeight - boxHeight) / 2;
                canvas.rotate((float) finger.angle, finger.getRectCenterChange().x, finger.getRectCenterChange().y);
                canvas.drawBitmap(maskBitmap, left, top, fingerPaint);
                canvas.restore();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 绘制角点
     */
    private void drawCornersRect(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // Draws each finger's corner outline and then its four corner points in index order: 0
        // red, 1 green, 2 blue, 3 black. Each finger therefore needs at least four corner points.
        // mPaintColor is left black.
        for (FingerBean finger : mHandMoter.fingers) {
            canvas.drawPath(finger.getCornerPath(), mPaintFingerEdge);
            mPaintColor.setColor(Color.RED);
            canvas.drawCircle(((PointF) finger.getCornersPointsChange().get(0)).x, ((PointF) finger.getCornersPointsChange().get(0)).y, 5, mPaintColor);
            mPaintColor.setColor(Color.GREEN);
            canvas.drawCircle(((PointF) finger.getCornersPointsChange().get(1)).x, ((PointF) finger.getCornersPointsChange().get(1)).y, 5, mPaintColor);
            mPaintColor.setColor(Color.BLUE);
            canvas.drawCircle(((PointF) finger.getCornersPointsChange().get(2)).x, ((PointF) finger.getCornersPointsChange().get(2)).y, 5, mPaintColor);
            mPaintColor.setColor(Color.BLACK);
            canvas.drawCircle(((PointF) finger.getCornersPointsChange().get(3)).x, ((PointF) finger.getCornersPointsChange().get(3)).y, 5, mPaintColor);
        }
    }

    /**
     * 绘制角点之间的中间线
     */
    private void drawCornersMidLine(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // The colour is restored after the loop, but the stroke width stays at strokeWidth.
        int prevColor = mPaintFingerEdge.getColor();
        for (FingerBean finger : mHandMoter.fingers) {
            mPaintFingerEdge.setColor(Color.WHITE);
            mPaintFingerEdge.setStrokeWidth(strokeWidth);
            canvas.drawPath(finger.getMidleLine(), mPaintFingerEdge);
        }
        mPaintFingerEdge.setColor(prevColor);
    }

    /**
     * 绘制手指第一个点
     */
    private void drawFingerFirstPoint(Canvas canvas) {
        mPaintColor.setColor(0xffff0000);
        // Reads ids "0" to "4" with no null check, so all five fingers must be present; onDraw
        // only calls this when mHandMoter is non-null.
        PointF point = (PointF) mHandMoter.getFinger("0").getFingerPointsChange().get(0);
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("1").getFingerPointsChange().get(0);
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("2").getFingerPointsChange().get(0);
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("3").getFingerPointsChange().get(0);
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("4").getFingerPointsChange().get(0);
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
    }

    /**
     * 绘制手指最后一个点
     */
    private void drawFingerLastPoint(Canvas canvas) {
        mPaintColor.setColor(0xff00ff00);
        PointF point = (PointF) mHandMoter.getFinger("0").getLastPoint();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("1").getLastPoint();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("2").getLastPoint();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("3").getLastPoint();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("4").getLastPoint();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
    }

    /**
     * 绘制手指中心点
     */
    private void drawFingerCenterPoint(Canvas canvas) {
        // Uses whatever colour mPaintColor last held, since no colour is set here.
        PointF point;
        point = (PointF) mHandMoter.getFinger("0").getRectCenterChange();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("1").getRectCenterChange();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("2").getRectCenterChange();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("3").getRectCenterChange();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
        point = (PointF) mHandMoter.getFinger("4").getRectCenterChange();
        canvas.drawCircle(point.x, point.y, 5, mPaintColor);
    }


    /**
     * 绘制手指轨迹
     */
    private void drawTrack(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }

        for (FingerBean finger : mHandMoter.fingers) {
            canvas.drawPath(finger.getFingerPointsPath(), mPaintFingerPath);
        }
    }

    /**
     * 绘制手指
     * canvas画布
     * finger 对应手指
     */
    private void drawFinger(Canvas canvas, FingerBean finger) {
        if (finger == null) {
            return;
        }
        // The id must be one of fingerMap's five keys for fingerInfo to be non-null.
        String fingerId = finger.fingerId + "";
        Finger fingerInfo = fingerMap.get(fingerId);
        Bitmap bitmap = fingerInfo.getBitmap(getContext()); //获取手指背景图片
        // The cover image is drawn only when the background draw succeeded, so a missing or
        // recycled background also suppresses the cover.
        if (drawBitmapInFinger(canvas, finger, bitmap, false)) {
            bitmap = fingerInfo.getCoverBitmap(getContext()); //获取手指覆盖图片
            drawBitmapInFinger(canvas, finger, bitmap, true);
        }
    }

    /**
     * 绘制手指
     */
    private void drawFingers(Canvas canvas) {
        if (mHandMoter == null) {
            return;
        }
        // Only ids "0" to "4" are drawn; drawFinger skips any id HandMoter does not return.
        drawFinger(canvas, mHandMoter.getFinger("0"));
        drawFinger(canvas, mHandMoter.getFinger("1"));
        drawFinger(canvas, mHandMoter.getFinger("2"));
        drawFinger(canvas, mHandMoter.getFinger("3"));
        drawFinger(canvas, mHandMoter.getFinger("4"));
    }


    /**
     * 设置缩放、偏移等整个View变换
     */
    private void setMatrix() {
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        // Before the first onMeasure there is no centre, so the matrix stays empty and no redraw
        // is requested.
        if (mCenterPoint == null) {
            return;
        }

        //居中平移
        float dy = (mImgHeight * mScale - mViewHeight) / 2;
        mMatrix.reset();
        // Translation is set first and scale and rotation are post-applied about the centre, so
        // the order matters: scaling happens after the image centre is moved onto the view centre.
        mMatrix.setTranslate(
                mCenterPoint.x - mImgWidth * 0.5f,
                mCenterPoint.y - mImgHeight * 0.5f + dy / mScale);
        //根据镜像、旋转、缩放进行调整
        //先缩放
        mMatrix.postScale(mScale * xDirection, mScale * yDirection,
                mCenterPoint.x, mCenterPoint.y);
        //后旋转
        mMatrix.postRotate(mAngle, mCenterPoint.x, mCenterPoint.y);

        if (mImgWidth > 0 && mImgHeight > 0) {
            // With the example above, mImageRect becomes (0, 0, 1000, 1000). The stored hand data
            // is then rebuilt against this new mapping, so finger outlines follow every matrix
            // change.
            mImageRect = calcImageRect(new RectF(0, 0, mImgWidth, mImgHeight), mMatrix);
            setRecognizeData(mHandMoter, isMoterData);
            LogValue("setMatrix mImageRect:"+mImageRect.toString());
        }
        invalidate();
    }

    private Paint getBitmapPaint() {
        Paint mBitmapPaint = new Paint();
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setAntiAlias(true);
        return mBitmapPaint;
    }

    /**
     * 初始化
     */
    private void init() {
        // Sets up the paints and the five Finger holders keyed "0" to "4". Every later lookup by
        // finger id or list index depends on these keys.
        LogValue("init()");
        //绘制图片的画笔
        mPaintHand = new Paint();
        mPaintHand.setFilterBitmap(true);//过滤
        mPaintHand.setAntiAlias(true);
        mPaintFingerMap = new HashMap<>();
        mPaintFingerMap.put("0", getBitmapPaint());
        mPaintFingerMap.put("1", getBitmapPaint());
        mPaintFingerMap.put("2", getBitmapPaint());
        mPaintFingerMap.put("3", getBitmapPaint());
        mPaintFingerMap.put("4", getBitmapPaint());
        //绘制轨迹的画笔
        strokeWidth = 1f;
        mPaintFingerPath = new Paint();
        mPaintFingerPath.setStyle(Paint.Style.STROKE);
        mPaintFingerPath.setColor(getContext().getResources().getColor(R.color.color_29DEB0));
        mPaintFingerPath.setAntiAlias(true);
        mPaintFingerPath.setStrokeWidth(strokeWidth);
        //绘制边线的画笔
        mPaintFingerEdge = new Paint();
        mPaintFingerEdge.setStyle(Paint.Style.STROKE);
        mPaintFingerEdge.setColor(getContext().getResources().getColor(R.color.color_007AFF));
        mPaintFingerEdge.setAntiAlias(true);
        mPaintFingerEdge.setStrokeWidth(strokeWidth);
        //绘制圆点等的画笔
        mPaintColor = new Paint();
        mPaintColor.setColor(0xffff0000); //红色
        mBackgroundColor = 0xffff0000;
        mScale = 1.0f;
        // The guard keeps existing Finger objects if init runs again on the same instance.
        if (fingerMap == null) {
            fingerMap = new HashMap<>();
            fingerMap.put("0", new Finger("0"));
            fingerMap.put("1", new Finger("1"));
            fingerMap.put("2", new Finger("2"));
            fingerMap.put("3", new Finger("3"));
            fingerMap.put("4", new Finger("4"));
        }
    }


    /**
     * 重置参数（缩放、偏移等）
     * 相机+绘制图片
     */
    private void resetParam(String msg) {
        // Clears rotation and mirroring and recomputes the fit scale; setMatrix must run
        // afterwards for the change to show.
        LogValue("resetParam from :"+msg);
        mAngle = 0;
        xDirection = 1;
        yDirection = 1;
        caculateScale();
    }

    /**
     * 设置显示模式
     *
     * @param showModel 显示模式
     */
    public void setShowModel(int showModel) {
        // With no model set yet, the given mode is dropped rather than stored for later.
        if (fingerModel == null) {
            return;
        }
        setFingerModel(fingerModel, showModel);
    }


    /**
     * 设置手指型号
     */
    public void setFingerModel(FingerModel fingerModel) {
        setFingerModel(fingerModel, showModel);
    }

    /**
     * 设置手指型号
     */
    public void setFingerModel(FingerModel fingerModel, int showModel) {
        // Both values are stored even without hand data, so setRecognizeData can apply them once
        // data arrives.
        this.showModel = showModel;
        this.fingerModel = fingerModel;
        if (mHandMoter == null) {
            return;
        }
        mHandMoter.setFingerModel(fingerModel, showModel);
        invalidate();
    }

    /**
     * 设置手指图片地址
     */
    public void setFingersImageData(List<String> fingersImageUrl) {
        // Entry i goes to finger key String.valueOf(i), so the list is expected to hold at most
        // five URLs.
        if (fingersImageUrl == null) {
            return;
        }
        // Clears the thread pool's pending queue before new loads are queued.
        ThreadPoolManager.getInstance().clearQueue();
        for (int i = 0; i < fingersImageUrl.size(); i++) {
            // Resource id 0 is set so that the URL just below is the image source for this finger.
            fingerMap.get(String.valueOf(i)).setResImg(0);
            fingerMap.get(String.valueOf(i)).setHttpImg(fingersImageUrl.get(i)).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
    }

    /**
     * 设置手指图片资源
     */
    public void setFingersImageData(int[] fingersRes) {
        if (fingersRes == null) {
            return;
        }
        for (int i = 0; i < fingersRes.length; i++) {
            // The URL is cleared so that the resource id set below is the source for this finger.
            fingerMap.get(String.valueOf(i)).setHttpImg("");
            fingerMap.get(String.valueOf(i)).setResImg(fingersRes[i]).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
    }

    /**
     * 测量当前View的宽和高
     * 计算中心点
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is taken whatever the mode, so the view reports exactly the size offered,
        // including the maximum under wrap_content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // The padding is removed from the drawing area, and the centre is computed within that
        // reduced area.
        mViewWidth = width - getPaddingLeft() - getPaddingRight();  //实际可用宽度
        mViewHeight = height - getPaddingTop() - getPaddingBottom();//实际可用高度
        // The order matters here: resetParam computes mScale from the new size, mInited lets
        // onDraw proceed, and setMatrix then uses that scale and centre.
        mCenterPoint = new PointF(mViewWidth / 2.0f, mViewHeight / 2.0f);
        //重置参数（缩放、偏移等）
        resetParam("onMeasure");
        //标记初始化成功
        mInited = true;
        //设置缩放、偏移整个View变换
        setMatrix();
        LogValue("onMeasure mViewWidth:" + mViewWidth + "   mViewHeight:" + mViewHeight + "    mCenterPoint:" + mCenterPoint.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogValue("onDraw");
        if (!mInited)//未初始化完成
            return;
        // Forces anti-aliasing and bitmap filtering for every draw on this canvas, whether or not
        // each paint sets them.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //绘制图片
        drawBitmap(canvas);

        //绘制调试信息
        if (isDebug && mHandMoter != null) {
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

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        //标记原始图像的宽高
        mSourceImgWidth = bitmap.getWidth();
        mSourceImgHeight = bitmap.getHeight();
        //记录原图片的Bitmap
        Bitmap prevBitmap = getBitmap();

        // ImageView wraps the bitmap and goes through setImageDrawable, which updates mImgWidth
        // and mImgHeight and rebuilds the matrix.
        super.setImageBitmap(bitmap);
        if (prevBitmap != null && prevBitmap != bitmap && !prevBitmap.isRecycled()) {
            prevBitmap.recycle(); //回收原图片
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Read back from getDrawable, so a null drawable leaves the old image size and matrix in
        // place.
        Drawable bitmapDrawable = getDrawable();
        if (bitmapDrawable == null) {
            return;
        }
        mImgWidth = bitmapDrawable.getIntrinsicWidth();
        mImgHeight = bitmapDrawable.getIntrinsicHeight();
        LogValue("setImageDrawable mImgWidth:" + mImgWidth + "   mImgHeight:" + mImgHeight);
        if (mSourceImgHeight > 0) {

            LogValue("setImageDrawable mSourceImgWidth:" + mSourceImgWidth + "   mSourceImgHeight:" + mSourceImgHeight);
            LogValue("setImageDrawable image scaleLength:" + mImgWidth * 1.0f / (mSourceImgWidth * 1.0f));
        }

        //重置参数（缩放、偏移等）
        resetParam("setImageDrawable");
        //更新Matrix
        setMatrix();
    }

    /**
     * Returns the bitmap only when the current drawable is a BitmapDrawable; other drawable types,
     * or none, give null.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;//定义图片对象
        try {
            Drawable drawable = getDrawable();//取得Drawable对象
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable) {//判断drawable属于何种类型 *
                BitmapDrawable bd = (BitmapDrawable) drawable;//得到BitmapDrawable对象
                bitmap = bd.getBitmap();//取得bitmap
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 设置手指data
     */
    public void setRecognizeData(HandMoter moter, boolean isMoterData) {
        // The data is stored even when the layout is not ready; setMatrix calls this again once
        // mImageRect exists, and that call builds the geometry.
        mHandMoter = moter;
        this.isMoterData = isMoterData;
        if (mImageRect != null && mHandMoter != null) {
            // Geometry is built in view coordinates from the fit scale and the photo's top-left.
            // Length, size callback and bitmap resizing are applied only when build reports
            // success.
            if (mHandMoter.build(mScale, mImageRect.left, mImageRect.top)) {
                mHandMoter.setAddLength(scaleLength);
                mHandMoter.setDataChangeCallback(dataChangeCallback);
                synFingerSizeData();
            }
            // The finger model is applied to detection data even when build returned false, as
            // long as the layout is ready.
            if (isMoterData) {
                mHandMoter.setFingerModel(fingerModel, showModel);
            }
        }
        invalidate();
    }

    /**
     * 手指长度缩放
     */
    public void setFingerAddLength(float value) {
        // Stored first so that a later successful build reapplies it even when there is no hand
        // data yet.
        scaleLength = value;
        if (mHandMoter == null) {
            return;
        }
        mHandMoter.setAddLength(value);
        invalidate();
    }

    public boolean isShowFingerImage() {
        return showFingerImage;
    }

    /**
     * 是否显示手指图片
     */
    public void setShowFingerImage(boolean showFingerImage) {
        this.showFingerImage = showFingerImage;
        invalidate();
    }

    /**
     * 是否显示debug图层
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        invalidate();
    }

    /**
     * 按识别出的手指尺寸重新生成手指图片
     */
    private void synFingerSizeData() {
        // Rebuilds each present finger's nail bitmap at its rect size in view pixels, truncated to
        // int. Each build ends in loadFingerBitmapCallback and a redraw.
        if (fingerMap == null) {
            return;
        }
        // Pending loads queued before this call are dropped before the new size-based loads are
        // added.
        ThreadPoolManager.getInstance().clearQueue();
        FingerBean finger = mHandMoter.getFinger("0");
        if (finger != null) {
            fingerMap.get("0").setFingerSize((int) finger.getRectWidthChange(), (int) finger.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
        finger = mHandMoter.getFinger("1");
        if (finger != null) {
            fingerMap.get("1").setFingerSize((int) finger.getRectWidthChange(), (int) finger.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
        finger = mHandMoter.getFinger("2");
        if (finger != null) {
            fingerMap.get("2").setFingerSize((int) finger.getRectWidthChange(), (int) finger.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
        finger = mHandMoter.getFinger("3");
        if (finger != null) {
            fingerMap.get("3").setFingerSize((int) finger.getRectWidthChange(), (int) finger.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
        finger = mHandMoter.getFinger("4");
        if (finger != null) {
            fingerMap.get("4").setFingerSize((int) finger.getRectWidthChange(), (int) finger.getRectHeightChange()).buildBitmap(getContext(), loadFingerBitmapCallback);
        }
    }


}
