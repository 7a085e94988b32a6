/*
 * A Glide transformation that repaints a bitmap through a BitmapShader into a same-sized ARGB_8888
 * output, so only the chosen corners come out rounded. transform takes the output from Glide's
 * bitmap pool, and drawCorners switches on the constructor's CornerType to pick a helper. Each
 * helper fills the image with rectangles that leave out a radius-by-radius square at every rounded
 * corner. It then fills each such square with a quarter-circle pie cut from a diameter-wide box,
 * leaving the pixels outside the curve undrawn.
 */
package com.android.commonbase.Utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 转换成圆角
 * 内部枚举 上下左右指定圆角
 */


public class CornersTransform implements Transformation<Bitmap> {
    /**
     * 自定义角度   {@link CornerType}
     */
    private CornerType cornerType = CornerType.ALL;
    /**
     * 图像池
     */
    private BitmapPool bitmapPool;

    /**
     * 圆角半径
     */
    private int radius;
    /**
     * 直径
     */
    private int diameter;

    /**
     * Every arc is drawn in a diameter-square box, e.g. radius 10 gives 20 by 20 boxes. With
     * radius 0 the arcs are empty and the rectangles cover the whole image, so nothing is rounded.
     */
    public CornersTransform(Context context, int radius, CornerType cornerType) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerType = cornerType;
        this.radius = radius;
        this.diameter = radius * 2;
    }


    /**
     * 底部
     * @param canvas 画布
     * @param paint 颜料
     * @param width 宽
     * @param height 高
     */
    private void drawBottomCorners(Canvas canvas, Paint paint, float width, float height) {
        // For width 200, height 100 and radius 10, this fills rows 0 to 90, then x 10 to 190 in
        // the last 10 rows; the pies in (0,80,20,100) and (180,80,200,100) fill the two bottom
        // squares.
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        canvas.drawRect(new RectF(radius, height - radius, width - radius, height), paint);
        // Angles are clockwise degrees from 3 o'clock with y pointing down, so a pie from 90
        // spanning 90 is the lower-left quarter and one from 0 the lower-right.
        canvas.drawArc(new RectF(0, height - diameter, diameter, height), 90, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height), 0, 90, true, paint);
    }

    /**
     * 左下
     */
    private void drawLeftBottomCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        canvas.drawRect(new RectF(radius, height - radius, width, height), paint);
        canvas.drawArc(new RectF(0, height - diameter, diameter, height), 90, 90, true, paint);
    }

    /**
     * 左边
     */
    private void drawLeftCorners(Canvas canvas, Paint paint, float width, float height) {
        // Everything right of x = radius is filled at full height, leaving only the left column's
        // top and bottom squares for the pies at 180 (upper-left) and 90 (lower-left).
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
        canvas.drawRect(new RectF(0, radius, radius, height - radius), paint);
        canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
        canvas.drawArc(new RectF(0, height - diameter, diameter, height), 90, 90, true, paint);
    }

    /**
     * 左上
     */
    private void drawLeftTopCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
        canvas.drawRect(new RectF(0, radius, radius, height), paint);
        canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
    }

    /**
     * 右下
     */
    private void drawRightBottomCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        canvas.drawRect(new RectF(0, height - radius, width - radius, height), paint);
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height), 0, 90, true, paint);
    }

    /**
     * 右边
     */
    private void drawRightCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, radius, width, height - radius), paint);
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter), 270, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height), 0, 90, true, paint);
    }

    /**
     * 右上
     */
    private void drawRightTopCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, radius, width, height), paint);
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter), 270, 90, true, paint);
    }

    /**
     * 开始画角
     */
    private void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        // A null cornerType makes this switch throw NullPointerException; every constant has a
        // case, so default is not reached.
        switch (cornerType) {
            case ALL:
                // drawRoundRect rounds all four corners with the same x and y radius, so ALL needs
                // no helper.
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                break;
            case TOP:
                drawTopCorners(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottomCorners(canvas, paint, width, height);
                break;
            case LEFT_TOP:
                drawLeftTopCorners(canvas, paint, width, height);
                break;
            case LEFT_BOTTOM:
                drawLeftBottomCorners(canvas, paint, width, height);
                break;
            case RIGHT_TOP:
                drawRightTopCorners(canvas, paint, width, height);
                break;
            case RIGHT_BOTTOM:
                drawRightBottomCorners(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeftCorners(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRightCorners(canvas, paint, width, height);
                break;
            default:
                break;
        }
    }

    /**
     * 上面
     */
    private void drawTopCorners(Canvas canvas, Paint paint, float width, float height) {
        // The body below y = radius spans the full width; the strip above is inset by radius on
        // both sides, leaving the top squares to the pies at 180 and 270.
        canvas.drawRect(new RectF(0, radius, width, height), paint);
        canvas.drawRect(new RectF(radius, 0, width - radius, radius), paint);
        canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter), 270, 90, true, paint);
    }

    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output keeps the source size whatever outWidth and outHeight ask for; createBitmap
        // is the fallback when the pool yields nothing.
        Bitmap output = bitmapPool.get( width, height, Bitmap.Config.ARGB_8888 );


        if (output == null) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With the shader anchored at the origin, each drawn shape copies the source pixels at the
        // same positions instead of a solid colour; anti-aliasing smooths the arc edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        drawCorners(canvas, paint, width, height);

        // Wrapping with the pool lets Glide hand the output bitmap back to it when the resource is
        // released.
        return BitmapResource.obtain(output, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }


    /**
     * 圆角方向
     */
    public enum CornerType {
        /**
         * 全部
         */
        ALL,
        /**
         * 左上
         */
        LEFT_TOP,
        /**
         * 左下
         */
        LEFT_BOTTOM,
        /**
         * 右上
         */
        RIGHT_TOP,
        /**
         * 右下
         */
        RIGHT_BOTTOM,
        /**
         * 左
         */
        LEFT,
        /**
         * 右
         */
        RIGHT,
        /**
         * 底
         */
        BOTTOM,
        /**
         * 上
         */
        TOP
    }
}
