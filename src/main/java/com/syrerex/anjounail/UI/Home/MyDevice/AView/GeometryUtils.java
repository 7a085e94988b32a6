/*
 * Static drawing helpers: builders for Path and Paint objects, plus point and rectangle arithmetic
 * used to move shapes. Each arithmetic helper returns a new PointF, RectF, Path or list and leaves
 * its arguments untouched, so results can be kept without aliasing the inputs. createOffsetPath
 * and subtractPointsList build on addPoints and subtractPoints, and subtractRect undoes
 * translateRect for the same offset.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制辅助
 */
public class GeometryUtils {
    /**
     * 生成三角路径
     */
    public static Path createTrianglePath(PointF tip, float bottom, float height) {
        // The tip is the apex, and the base lies height below it (y grows downward on a canvas),
        // centred on tip.x. For example, tip (10,0) with bottom 8 and height 6 gives base corners
        // (14,6) and (6,6).
        float tx = tip.x, ty = tip.y;
        float bx = bottom / 2;
        // 利用path路径绘制一个等腰三角形
        Path path = new Path();
        path.moveTo(tx, ty);
        path.lineTo(tx + bx, ty + height);
        path.lineTo(tx - bx, ty + height);
        path.close();
        return path;
    }


    /**
     * 点线画笔
     */
    public static Paint createDashedPaint(int alpha) {
        // The argument goes to setColor as a full color int. Strokes are 2 px wide, drawn 5 on and
        // 5 off.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(alpha);
        paint.setStrokeWidth(2);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        return paint;
    }

    /**
     * 抗锯齿画笔
     */
    public static Paint createAntiAliasPaint() {
        // Sets no style or color, so both stay at Paint's defaults (fill, black).
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setFilterBitmap(true);//位图过滤
        return linePaint;
    }

    /**
     * 描边线宽画笔
     */
    public static Paint createStrokePaint(int color, float linewidth) {
        return createPaint(color, linewidth, Paint.Style.STROKE);
    }

    /**
     * 画笔
     * @param color 色值
     * @return 画笔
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

    /**
     * 计算点集的外接矩形
     */
    public static RectF getBoundingRect(List<PointF> points) {
        // The first point seeds all four bounds, and an empty list gives a zero rectangle at the
        // origin. For example, (3,5) and (-1,2) give left -1, top 2, right 3, bottom 5.
        float minX = 0, maxX = 0, minY = 0, maxY = 0;
        for (int i = 0; i < points.size(); i++) {
            float x = points.get(i).x;
            float y = points.get(i).y;
            if (i == 0) {
                minX = x;
                maxX = x;
                minY = y;
                maxY = y;
                continue;
            }
            if (x < minX) {
                minX = x;
            }
            if (x > maxX) {
                maxX = x;
            }
            if (y < minY) {
                minY = y;
            }
            if (y > maxY) {
                maxY = y;
            }
        }
        return new RectF(minX, minY, maxX, maxY);
    }

    /**
     * 将两个{@link PointF}相加
     */
    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * 根据路径平移后生成新路径
     */
    public static Path createOffsetPath(List<PointF> path, PointF offset) {
        // Null input yields null rather than an empty path, so callers must check.
        if (path == null || offset == null) return null;

        Path newPath = new Path();
        for (int i = 0; i < path.size(); i++) {
            PointF pointF = addPoints(path.get(i), offset);
            // The first shifted point starts the contour and later points join it with straight
            // lines. close adds the edge back to the start, so a list of three points becomes a
            // triangle.
            if (i == 0) {
                newPath.moveTo(pointF.x, pointF.y);
            } else {
                newPath.lineTo(pointF.x, pointF.y);
            }
        }
        newPath.close();
        return newPath;
    }

    /**
     * 将{@link RectF}平移得到一个新的{@link RectF}
     */
    public static RectF translateRect(RectF srcRectF, PointF offset) {
        return new RectF(srcRectF.left + offset.x,
                srcRectF.top + offset.y,
                srcRectF.right + offset.x,
                srcRectF.bottom + offset.y);
    }

    /**
     * 将{@link PointF}相减
     */
    public static PointF subtractPoints(PointF a, PointF b) {
        return new PointF(a.x - b.x, a.y - b.y);
    }

    /**
     * 将路径中的所有点分别减去某点
     */
    public static List<PointF> subtractPointsList(List<PointF> pointsList, PointF point) {
        List<PointF> newList = new ArrayList<>();
        // Null input gives an empty list, unlike createOffsetPath, which returns null.
        if (pointsList == null || point == null) return newList;

        for (int i = 0; i < pointsList.size(); i++) {
            PointF pointF = subtractPoints(pointsList.get(i), point);
            newList.add(pointF);
        }
        return newList;
    }

    /**
     * 将{@link RectF}平移得到一个新的{@link RectF}
     */
    public static RectF subtractRect(RectF srcRectF, PointF offset) {
        // Moves the rectangle by minus offset, the inverse of translateRect.
        return new RectF(srcRectF.left - offset.x,
                srcRectF.top - offset.y,
                srcRectF.right - offset.x,
                srcRectF.bottom - offset.y);
    }
}
