/*
 * Paint builders matching those in GeometryUtils, each returning a fresh Paint: a dashed stroke, a
 * plain anti-aliased paint, and variants that take color, width and style.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * 绘制辅助
 */
public class PaintFactory {
    /**
     * 点线画笔
     */
    public static Paint createDashedPaint(int alpha) {
        // The argument goes to setColor as a full color. Strokes are 2 px wide, drawn 5 on and 5
        // off.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(alpha);
        paint.setStrokeWidth(2);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        return paint;
    }

    public static Paint createAntiAliasPaint() {
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setFilterBitmap(true);//位图过滤
        return linePaint;
    }

    /**
     * Stroke-style shortcut for createPaint.
     */
    public static Paint createStrokePaint(int color, float linewidth) {
        return createPaint(color,linewidth,Paint.Style.STROKE);
    }

    /**
     * 画笔
     * @param color 色值
     */
    public static Paint createPaint(int color, float linewidth, Paint.Style style) {
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setFilterBitmap(true);//位图过滤
        linePaint.setStyle(style);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(linewidth);
        return linePaint;
    }

}
