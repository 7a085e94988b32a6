/*
 * Builds a FingerPoint from four texture corners and a set of finger points, stretching the shape
 * by moving every point on one side of the horizontal mid line by an offset derived from the
 * scale. Width, height and center are then measured from the moved corners.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.graphics.PointF;

import com.syrerex.anjounail.UI.AI.AModel.FingerPoint;
import com.syrerex.anjounail.UI.AI.geometry.Line;

import java.util.ArrayList;
import java.util.List;

public class FingerRectBuilder {

    /**
     * Offset is (p0 − p1) · (scale − 1); e.g. p0 (10,100), p1 (10,40), scale 1.5 gives (0, 30),
     * and scale 1 gives no shift.
     */
    public static float[] scaleOffset(List<PointF> points, float scaleTimes) {
        PointF p1 = points.get(0);
        PointF p2 = points.get(1);
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return new float[]{dx * (scaleTimes - 1), dy * (scaleTimes - 1)};
    }

    /**
     * v is the cross product of (end − start) and (p − start); points with v ≤ 0, including those
     * on the line, are kept. With start (0,0), end (10,0), p (5,−5) gives −50 and is kept, p (5,5)
     * gives 50 and is dropped. The same PointF objects are returned, so shiftPoints moves them in
     * place.
     */
    public static List<PointF> pointsOnSide(Line line, List<PointF> points) {
        List<PointF> target = new ArrayList<>();
        PointF s = line.start;
        PointF e = line.end;
        for (PointF p : points) {
            float v = (s.x - p.x) * (e.y - p.y) - (s.y - p.y) * (e.x - p.x);
            if (v <= 0) {
                target.add(p);
            }
        }
        return target;
    }

    public static FingerPoint buildFingerPoint(List<PointF> textureSrc,
                                               List<PointF> fingerSrc,
                                               float scale) {
        List<PointF> texture = GeometryUtils.copyPoints(textureSrc);
        List<PointF> finger = GeometryUtils.copyPoints(fingerSrc);
        Line horLine = GeometryUtils.horizontalMidLine(texture);
        float[] offset = scaleOffset(texture, scale);
        shiftPoints(texture, finger, horLine, offset[0], offset[1]);
        FingerPoint fp = new FingerPoint();
        fp.cornersPoints = texture;
        fp.fingerPoints = finger;
        // Width is edge 1–2 and height edge 0–1; the center is where diagonals 0–2 and 1–3 cross.
        Line line1 = new Line(texture.get(1), texture.get(2));
        Line line2 = new Line(texture.get(0), texture.get(1));
        fp.rectWidth = line1.length();
        fp.rectHeight = line2.length();
        Line line3 = new Line(texture.get(0), texture.get(2));
        Line line4 = new Line(texture.get(1), texture.get(3));
        PointF p = line3.intersect(line4);
        fp.rectCenter = p;
        return fp;
    }

    private static void shiftPoints(List<PointF> texture,
                                    List<PointF> finger,
                                    Line horLine,
                                    float dx, float dy) {
        List<PointF> shiftFinger = pointsOnSide(horLine, finger);
        List<PointF> shiftTexture = pointsOnSide(horLine, texture);
        // Subtracting the offset moves the selected points in the p0→p1 direction by (scale − 1)
        // times that edge.
        for (PointF p : shiftFinger) {
            p.x -= dx;
            p.y -= dy;
        }
        for (PointF p : shiftTexture) {
            p.x -= dx;
            p.y -= dy;
        }
    }
}
