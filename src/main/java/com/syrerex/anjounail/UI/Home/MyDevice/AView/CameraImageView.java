/*
 * Displays a camera photo through its own matrix so that the print calibration rectangle fills the
 * view's content width with its top-left corner at the view's top-left, and crops the print or
 * mirror rectangle out of the source bitmap on request. The matrix needs three inputs, content
 * size from onMeasure, image size from setImageDrawable and printRect from setPrintCelibrateRect;
 * each of those calls calculateMarginScale, which waits until all three are present and then has
 * setMatrix rebuild and invalidate. The crop methods work in source-bitmap pixels and never use
 * the matrix.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

/**
 * 自定义 View，用于显示和旋转 拍照生成的图片
 */
public class CameraImageView extends AppCompatImageView {

    private static final String TAG = CameraImageView.class.getSimpleName();

    // View宽度
    private int viewWidth = 0;
    // view 高度
    private int viewHeight = 0;
    // imageView中显示图片时的缩放矩阵
    private Matrix matrix = null;
    // 绘图的画笔
    private Paint paint;

    // 图片原始宽度
    private int imageWidth;
    // 图片原始高度
    private int imageHeight;

    // 当前变换的缩放倍数
    // 横轴缩放（1 或 -1）
    private int scaleX = 1;
    // 纵轴缩放（1 或 -1）
    private int scaleY = 1;
    // 等比例缩放的倍数
    private float scale = 1.0f;
    // 当前变换的旋转角度
    private float rotation = 0f;

    // ImageView中心点坐标
    private PointF center;
    // 在图片放大缩小后需要移动图片并保持 ImageView 中心点不动时的左边距
    private float marginLeft;
    // 在图片放大缩小后需要移动图片并保持 ImageView 中心点不动时的 上边距
    private float marginTop;

    // 印刷页的校正坐标
    private RectF printRect;

    // 镜面的校正坐标
    private RectF mirrorRect;

    public CameraImageView(Context context) {
        this(context, null);
    }

    public CameraImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void LogValue(String value) {
        Log.d(TAG, "------------------" + value + "------------------");
    }

    /**
     * 计算新的缩放倍率与边距
     * @see #marginLeft
     * @see #marginTop
     * @see #scale
     */
    private void calculateMarginScale() {
        // The three inputs can arrive in any order, so returning here leaves whichever call
        // supplies the last one to finish the job.
        if (imageWidth == 0 || viewWidth == 0 || printRect == null) {
            LogValue("caculateMarginScale 参数未齐全");
            return;
        }
        // Rotation and mirroring are reset on every recompute, so the matrix always starts
        // unrotated and unmirrored; scale then makes the print rectangle fill the content width,
        // e.g. a 1080 px wide view and a 540 px wide rectangle give 2.0.
        resetParam("caculateMarginScale");
        // 计算原始比例放大多少倍数
        scale = (viewWidth * 1.0f / printRect.width()) * 1.0f;
        // 移动到ImageView的左上角，标定宽度即可，高度同时设置
        marginTop = -1.0f * printRect.top;
        // Both margins are the negated top-left of the print rectangle in image pixels; because
        // setMatrix translates before scaling about the origin, left 100 and top 50 move that
        // corner to (0, 0), where scaling leaves it.
        marginLeft = -1.0f * printRect.left;
        setMatrix();
    }

    private void init() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
    }

    private void resetParam(String from) {
        rotation = 0f;
        scaleX = 1;
        scaleY = 1;
        scale = 1.0f;
        marginLeft = 0f;
        marginTop = 0f;
    }

    /**
     * 设置图片变换矩阵的导出方法
     * marginLeft、marginTop 平移距离
     * scale 最终图像缩放倍数（宽度拉满）
     * rotation 旋转角度
     * scaleX X轴变换镜像
     * scaleY Y轴变换镜像
     * 变换顺序：平移 + 缩放（含镜像） + 旋转
     * @see #center
     * @see #scaleX
     * @see #scaleY
     */
    private void setMatrix() {
        // The matrix is created on the first call even if a guard below returns before it is
        // filled.
        if (matrix == null) {
            matrix = new Matrix();
        }

        if (getBitmap() == null) {
            return;
        }
        if (center == null) {
            return;
        }
        if (scale == 0) {
            return;
        }
        LogValue("setMatrix mMarginLeft:" + marginLeft + "   mMarginTop:" + marginTop + "  mScale:" + scale);
        // After reset, setTranslate sets the shift, then postScale and postRotate apply after it
        // in that order; a negative scaleX or scaleY mirrors around the origin, and rotation
        // pivots on the content centre.
        matrix.reset();
        // 首先移动
        matrix.setTranslate(marginLeft, marginTop);
        // ScaleX ScaleY 做 镜像（左右镜像 反面镜像
        matrix.postScale(scaleX * scale, scaleY * scale, 0f, 0f);
        // 再旋转
        matrix.postRotate(rotation, center.x, center.y);
        invalidate();
    }

    /**
     * Only a BitmapDrawable yields a bitmap; any other drawable gives null, which makes onDraw
     * draw nothing and the crop methods return null.
     */
    public Bitmap getBitmap(){
        Bitmap bitmap = null;
        try {
            Drawable drawable = this.getDrawable();
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable){
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取图片处理结果
     * @return Bitmap 处理结果
     */
    public Bitmap getBitmapIn600x900Frame() {
        try {
            Bitmap showBitmap = this.getBitmap();
            if (showBitmap == null || showBitmap.isRecycled()){
                Logger.log("showBitmap is null or recycled", LogLevel.ERROR);
                return null;
            }

            if (printRect == null) {
                Logger.log("printCelibreateRect is null", LogLevel.ERROR);
                return null;
            }

            // Crops in source-bitmap pixels with truncated coordinates, ignoring the display
            // matrix; a rectangle outside the bitmap makes createBitmap throw, which the catch
            // turns into a null result.
            Bitmap cropped = Bitmap.createBitmap(showBitmap, (int)printRect.left, (int) printRect.top, (int)printRect.width(), (int)printRect.height());
            Bitmap targetBitmap = BitmapUtils.resizeBitmap(cropped, 600, 900);
            // The crop is recycled only when resizeBitmap returned a different object, so the
            // returned bitmap is never a recycled one.
            if (targetBitmap != cropped){
                cropped.recycle();
            }

            return targetBitmap;
        } catch (Exception e) {
            Logger.log(e.getMessage(), LogLevel.ERROR);
        }

        return null;
    }

    /**
     * 获取图片处理结果
     * 先裁切镜面区域，再将图像旋转90度
     * @return Bitmap 处理结果
     */
    public Bitmap getBitmapInMirror() {
        Bitmap bitmap1;
        try {
            Bitmap showBitmap = this.getBitmap();
            if (showBitmap == null || showBitmap.isRecycled()){
                Logger.log("showBitmap is null or recycled", LogLevel.ERROR);
                return null;
            }
            if (mirrorRect == null) {
                Logger.log("mirrorCelibrateRect is null", LogLevel.ERROR);
                return null;
            }

            // 1、首先裁切图像
            Bitmap cropped = Bitmap.createBitmap(showBitmap, (int)mirrorRect.left, (int) mirrorRect.top, (int)mirrorRect.width(), (int)mirrorRect.height());
            // 2、旋转图像
            bitmap1 = BitmapUtils.rotateBitmap(cropped, 90);

            // 3、释放临时资源
            if (cropped != bitmap1 && cropped != showBitmap) {
                // createBitmap may return the source itself for a full-size crop, so the crop is
                // recycled only when it is neither the rotated result nor the displayed bitmap.
                cropped.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return bitmap1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        // super.onDraw is never called, so this matrix entirely replaces the ImageView's own
        // scaleType drawing.
        if(bitmap!=null && matrix!=null &&paint!=null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so wrap_content still fills all the space
        // offered.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        viewWidth = width - getPaddingLeft() - getPaddingRight(); // 计算一下留白
        viewHeight = height - getPaddingTop() - getPaddingBottom(); // 计算一下留白
        // The centre is in padding-free content coordinates and serves as the rotation pivot in
        // setMatrix.
        center = new PointF(viewWidth / 2.0f, viewHeight / 2.0f);  // 设置View 中心点

        LogValue("onMeasure mViewWidth:" + viewWidth + "   mViewHeight:" + viewHeight + "   mCenterPoint(" + center.x + "," + center.y + ")");
        calculateMarginScale();
    }
    /**
     * ImageView routes setImageBitmap through setImageDrawable, so bitmaps set here still update
     * the image size and matrix.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Sizes are read back from getDrawable after super stores it; a null drawable returns
        // early and keeps the previous sizes.
        drawable = this.getDrawable();
        if(null == drawable){
            return;
        }
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();

        LogValue("setImageDrawable mImgWidth:" + imageWidth + "   mImgHeight:" + imageHeight);
        calculateMarginScale();
    }

    /**
     * Only the mirror crop reads this rectangle, so the matrix is not recalculated; a null
     * argument throws in the log line.
     */
    public void setMirrorCelibrateRect(RectF mirrorCelibrateRect) {
        this.mirrorRect = mirrorCelibrateRect;
        LogValue("setMirrorCelibrateRect  " + mirrorCelibrateRect.toString() + "  width:" + mirrorCelibrateRect.width() +"  height:" + mirrorCelibrateRect.height());
    }

    /**
     * The print rectangle drives scale and margins, so setting it recalculates the matrix; a null
     * argument throws in the log line.
     */
    public void setPrintCelibrateRect(RectF celibrateRect) {
        this.printRect = celibrateRect;
        LogValue("setPrintCelibrateRect  " + celibrateRect.toString() + "  width:" + celibrateRect.width() + "  height:" + celibrateRect.height());
        calculateMarginScale();
    }
}
