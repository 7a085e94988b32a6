/*
 * Static helpers for 2D points held as PointF. They parse "x,y" strings, translate, scale and
 * rotate points, sort them by x or by the angle they make at a reference point, measure distances
 * and angles, split a point set on either side of a line, and turn point lists into closed Paths.
 * Most helpers return new lists of fresh PointF copies, but removeClosePoints, rotateToPoint and
 * rotateList change the list they are given. The midline helpers read the first four points as a
 * quadrilateral in the corner order that rectCorners produces, and partitionPoints and
 * nearestPointPair build on them with isOnRightSide.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.UI.AI.AModel.Anger;
import com.syrerex.anjounail.UI.AI.geometry.Line;

import java.util.ArrayList;
import java.util.List;

public class GeometryUtils {

    /**
     * 旋转
     *
     * @param points
     * @param startPoint
     * @param isAntiClockwise
     */
    public static void rotateToPoint(List<PointF> points, PointF startPoint, boolean isAntiClockwise) {
        // Only the first point whose coordinates equal startPoint exactly (float ==) counts. With
        // no match the list is left as it is, and a match at index 0 also changes nothing because
        // rotateList ignores index 0.
        int crossAt = -1;
        for (int i = 0; i < points.size(); i++) {
            PointF pointF = points.get(i);
            if (pointF.x == startPoint.x && pointF.y == startPoint.y) {
                crossAt = i;
                break;
            }
        }
        if (crossAt < 0) {
            return;
        }
        rotateList(points, crossAt, isAntiClockwise);
    }

    /**
     * 移动点
     *
     * @param pointToMove
     * @param x
     * @param y
     */
    public static PointF translatePoint(PointF pointToMove, float x, float y) {
        // The offsets are subtracted, so the point moves by (-x, -y): (10, 10) with x = 3 and y =
        // 4 gives (7, 6). The input point is not modified.
        return new PointF(pointToMove.x - x, pointToMove.y - y);
    }

    /**
     * 移动矩形
     *
     * @param rectToMove
     * @param x
     * @param y
     */
    public static RectF translateRect(RectF rectToMove, float x, float y) {
        // Like translatePoint, this shifts all four edges by (-x, -y) and returns a new rectangle
        // of the same width and height.
        float left = rectToMove.left - x;
        float right = rectToMove.right - x;
        float top = rectToMove.top - y;
        float bottom = rectToMove.bottom - y;
        return new RectF(left, top, right, bottom);
    }

    /**
     * 旋转单点
     *
     * @param pointToRotate
     * @param centerPoint
     * @param angleInDegrees
     * @return
     */
    public static PointF rotatePoint(PointF pointToRotate, PointF centerPoint, float angleInDegrees) {
        // The remainder keeps its sign, so -90 stays -90, which is the same rotation as 270.
        angleInDegrees = angleInDegrees % 360;
        double angleInRadians = angleInDegrees * Math.PI / 180;
        float x = pointToRotate.x;
        float y = pointToRotate.y;
        float cx = centerPoint.x;
        float cy = centerPoint.y;
        PointF rotatedCoords = new PointF();
        // Standard rotation about the center: move to the center, rotate, then move back. A
        // positive angle turns +x toward +y, so (1, 0) rotated about (0, 0) by 90 gives about (0,
        // 1), up to float rounding.
        rotatedCoords.x = (float) ((x - cx) * Math.cos(angleInRadians) - (y - cy) * Math.sin(angleInRadians) + cx);
        rotatedCoords.y = (float) ((x - cx) * Math.sin(angleInRadians) + (y - cy) * Math.cos(angleInRadians) + cy);
        return rotatedCoords;
    }

    /**
     * Each point is rotated with rotatePoint into a new list, and the input points are left
     * untouched.
     */
    public static List<PointF> rotatePoints(List<PointF> pointsToRotate, PointF centerPoint, float angleInDegrees) {
        List<PointF> rotatedPoints = new ArrayList<>();
        for (int i = 0; i < pointsToRotate.size(); i++) {
            rotatedPoints.add(rotatePoint(pointsToRotate.get(i), centerPoint, angleInDegrees));
        }
        return rotatedPoints;
    }

    /**
     * 缩放线
     *
     * @param lineToScale
     * @param scale
     * @return
     */
    public static Line scaleSegment(Line lineToScale, float scale) {
        // Scaling is about the origin (0, 0), not the segment's midpoint, so a segment away from
        // the origin also moves.
        return new Line(scalePoint(lineToScale.start, scale), scalePoint(lineToScale.end, scale));
    }

    /**
     * 缩放点
     *
     * @param pointToScale
     * @param scale
     * @return
     */
    public static PointF scalePoint(PointF pointToScale, float scale) {
        // Both coordinates are multiplied by scale, which scales about the origin: (2, 3) with
        // scale 0.5 gives (1, 1.5).
        PointF scaledPoint = new PointF();
        scaledPoint.x = pointToScale.x * scale;
        scaledPoint.y = pointToScale.y * scale;
        return scaledPoint;
    }

    /**
     * 缩放点
     *
     * @param pointsToScale
     * @param scale
     * @return
     */
    public static List<PointF> scalePoints(List<PointF> pointsToScale, float scale) {
        List<PointF> scaledPoints = new ArrayList<>();
        for (int i = 0; i < pointsToScale.size(); i++) {
            scaledPoints.add(scalePoint(pointsToScale.get(i), scale));
        }
        return scaledPoints;
    }

    /**
     * 由小到大角度
     *
     * @param startPoint
     * @param endPoint
     * @param pointsToSort
     * @return
     */
    public static List<PointF> sortByAngle(PointF startPoint, PointF endPoint, List<PointF> pointsToSort) {
        // angleAt puts the vertex at startPoint, so each key is the angle in degrees (0 to 180)
        // between endPoint and the point, seen from startPoint.
        int count = pointsToSort.size();
        Anger[] angers = new Anger[count];
        double insideAngle;
        for (int i = 0; i < pointsToSort.size(); i++) {
            insideAngle = angleAt(startPoint, endPoint, pointsToSort.get(i));
            // Anger pairs each angle with its original index, so the points can be looked up in
            // pointsToSort after sorting.
            angers[i] = new Anger(insideAngle, i);
        }
        Anger tempAnger;
        // The bubble sort swaps only on a strictly larger angle, so points with equal angles keep
        // their input order.
        for (int i = 0; i < count - 1; i++) {
            for (int j = 0; j < count - i - 1; j++) {
                if (angers[j].angle > angers[j + 1].angle) {
                    tempAnger = angers[j];
                    angers[j] = angers[j + 1];
                    angers[j + 1] = tempAnger;
                }
            }
        }
        List<PointF> sortedPoint = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Copies are returned, so later edits to the result do not touch the caller's points.
            sortedPoint.add(copyPoint(pointsToSort.get(angers[i].index)));
        }
        return sortedPoint;
    }

    /**
     * 角度从大到小
     *
     * @param startPoint
     * @param endPoint
     * @param pointsToSort
     * @return
     */
    public static List<PointF> sortByAngleDesc(PointF startPoint, PointF endPoint, List<PointF> pointsToSort) {
        // toArray gives a separate array, so the input list's order is not changed, but the PointF
        // objects stay shared until they are copied below.
        PointF[] sortPointArr = pointsToSort.toArray(new PointF[0]);
        PointF tempPoint;
        double insideAngle;
        for (int i = 0; i < sortPointArr.length - 1; i++) {
            for (int j = 0; j < sortPointArr.length - i - 1; j++) {
                // Both neighbours' angles are recomputed on every comparison, which makes n(n-1)
                // angleAt calls in total for n points.
                insideAngle = angleAt(startPoint, endPoint, sortPointArr[j]);
                // Neighbours are swapped when the later one has the larger angle.
                if (!(insideAngle < angleAt(startPoint, endPoint, sortPointArr[j + 1]))) {
                    continue;
                }
                tempPoint = sortPointArr[j];
                sortPointArr[j] = sortPointArr[j + 1];
                sortPointArr[j + 1] = tempPoint;
            }
        }
        List<PointF> sortedPoint = new ArrayList<>();
        for (int i = 0; i < sortPointArr.length; i++) {
            sortedPoint.add(copyPoint(sortPointArr[i]));
        }
        return sortedPoint;
    }

    /**
     * x坐标从小到大
     *
     * @param sourePoint
     * @return
     */
    public static List<PointF> sortByX(List<PointF> sourePoint) {
        PointF tempPoint;
        PointF[] sortPointArr = sourePoint.toArray(new PointF[0]);
        for (int i = 0; i < sortPointArr.length - 1; i++) {
            for (int j = 0; j < sortPointArr.length - i - 1; j++) {
                // The strict > keeps points with equal x in their input order, and y plays no part
                // in the order.
                if (sortPointArr[j].x > sortPointArr[j + 1].x) {
                    tempPoint = sortPointArr[j];
                    sortPointArr[j] = sortPointArr[j + 1];
                    sortPointArr[j + 1] = tempPoint;
                }
            }
        }
        List<PointF> sortedPoint = new ArrayList<>();
        for (int i = 0; i < sortPointArr.length; i++) {
            sortedPoint.add(copyPoint(sortPointArr[i]));
        }
        return sortedPoint;
    }

    /**
     * 转换为多边形
     * @param pointList
     * @return
     */
    public static Path toPath(List<PointF> pointList) {
        // The first point starts the contour and each later point adds a straight edge. close()
        // joins the last point back to the first, and an empty list gives an empty path.
        Path path = new Path();
        PointF pointF;
        for (int i = 0; i < pointList.size(); i++) {
            pointF = pointList.get(i);
            if (i == 0) {
                path.moveTo(pointF.x, pointF.y);
            } else {
                path.lineTo(pointF.x, pointF.y);
            }
        }
        path.close();
        return path;
    }

    /**
     * Builds the same closed polygon as toPath.
     */
    public static Path toPolygonPath(List<PointF> pointList) {
        Path path = new Path();
        PointF pointF;
        for (int i = 0; i < pointList.size(); i++) {
            pointF = pointList.get(i);
            if (i == 0) {
                path.moveTo(pointF.x, pointF.y);
            } else {
                path.lineTo(pointF.x, pointF.y);
            }
        }
        path.close();
        return path;
    }

    /**
     * 获取凸包点
     * @param pointsToParse
     * @return
     */
    public static List<PointF> concaveHull(List<PointF> pointsToParse) {
        long now = System.currentTimeMillis();
        Logger.log("concavePoints  start", LogLevel.DEBUG);
        int count = pointsToParse.size();
        // PolygonHull reorders its array in place, so working on copies keeps the caller's list
        // and points as they were.
        PointF[] data = new PointF[pointsToParse.size()];
        for (int i = 0; i < pointsToParse.size(); i++) {
            PointF point = pointsToParse.get(i);
            data[i] = GeometryUtils.copyPoint(point);
        }
        // The 0.5 radius is used only by PolygonHull.printPerimeter. computeHull needs at least
        // three points.
        PolygonHull polygonHull = new PolygonHull(data, count, 0.5f);
        polygonHull.computeHull();
        PointF[] hull = polygonHull.hull;
        List<PointF> list = new ArrayList<>();
        for (int i = 0; i < hull.length; i++) {
            // hull is sized to the input count, so slots that were never written stay null and are
            // skipped here.
            if (hull[i] != null) {
                list.add(hull[i]);
            }
        }
        Logger.log("concavePoints  end  cost time : " + (System.currentTimeMillis() - now), LogLevel.DEBUG);
        return list;
    }

    public static PointF copyPoint(PointF point) {
        return new PointF(point.x, point.y);
    }

    /**
     * 生成一份完完全全相同的副本
     * @param points
     * @return
     */
    public static List<PointF> copyPoints(List<PointF> points) {
        // A null input yields an empty list rather than null.
        List<PointF> result = new ArrayList<>();
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                result.add(copyPoint(points.get(i)));
            }
        }
        return result;
    }

    /**
     * 根据point List 返回分割的左右两半
     * @param shortSide
     * @param longSide
     * @return
     */
    public static List<PointF>[] partitionPoints(List<PointF> shortSide, List<PointF> longSide) {
        // shortSide needs at least four points for horizontalMidLine. Each longSide point goes
        // into exactly one list, and points lying on the midline count as right because
        // isOnRightSide accepts a zero cross product. The lists hold the caller's PointF objects,
        // not copies.
        List<PointF> rightside = new ArrayList<>();
        List<PointF> leftside = new ArrayList<>();
        PointF point;
        Line midLine = horizontalMidLine(shortSide);
        for (int i = 0; i < longSide.size(); i++) {
            point = longSide.get(i);
            if (isOnRightSide(midLine, point)) {
                rightside.add(point);
            } else {
                leftside.add(point);
            }
        }
        // Index 0 holds the right side and index 1 holds the left side.
        List[] tt=new List[]{rightside, leftside};
        return tt;
    }

    /**
     * 去掉与前一个点距离不小于10的点
     * @param pointList
     */
    public static void removeClosePoints(List<PointF> pointList) {
        // Each point is compared with its current successor. When the two are 10 or more apart the
        // successor is removed and i steps back, so the same point is compared with its new
        // successor. For x = 0, 5, 20, 22 on one line: 5 is kept, then 20 and 22 are each removed
        // against 5, leaving 0 and 5.
        for (int i = 0; i < pointList.size() - 1; i++) {
            PointF start = pointList.get(i);
            PointF end = pointList.get(i + 1);
            float distance = pointDistance(start, end);
            if (Math.abs(distance) >= 10) {
                pointList.remove(i + 1);
                i--;
            }
        }
    }

    public static Line horizontalMidLine(List<PointF> shortSide) {
        // Joins the midpoint of edge 0-1 with the midpoint of edge 2-3. In rectCorners order this
        // runs from the middle of the left edge to the middle of the right edge.
        PointF mid1 = midpoint(shortSide.get(0), shortSide.get(1));
        PointF mid2 = midpoint(shortSide.get(2), shortSide.get(3));
        return new Line(mid1, mid2);
    }

    public static Line verticalMidLine(List<PointF> shortSide) {
        // Joins the midpoints of edges 0-3 and 1-2. In rectCorners order this runs from the middle
        // of the bottom edge to the middle of the top edge.
        PointF mid1 = midpoint(shortSide.get(0), shortSide.get(3));
        PointF mid2 = midpoint(shortSide.get(1), shortSide.get(2));
        return new Line(mid1, mid2);
    }

    public static double angleAt(PointF startPoint, PointF tipPoint, PointF endPoint) {
        // a is the side opposite startPoint, so the law of cosines below gives the angle at
        // startPoint between tipPoint and endPoint.
        float a = pointDistance(tipPoint, endPoint);
        float b = pointDistance(startPoint, endPoint);
        float c = pointDistance(startPoint, tipPoint);
        // When tipPoint and endPoint coincide the angle is 0.
        if (a == 0) {
            return 0;
        }
        // For start (0,0), tip (1,0) and end (0,1): (1 + 1 - 2) / 2 = 0, so the result is 90
        // degrees.
        double temp = (Math.pow(b, 2) + Math.pow(c, 2) - Math.pow(a, 2)) / (2 * b * c);
        // Float rounding can push the ratio just outside [-1, 1], where acos returns NaN, so the
        // ratio is clamped.
        if (temp < -1) {
            temp = -1;
        }
        if (temp > 1) {
            temp = 1;
        }
        double radiam = Math.acos(temp);
        // Converts radians to degrees; the factor is 180 / pi.
        double angle = radiam * 57.29577951308232D;
        return angle;
    }


    /**
     * 点到线段的距离
     *
     * @param point
     * @param line
     * @return
     */
    public static float pointToSegmentDistance(PointF point, Line line) {
        float x0 = point.x;
        float y0 = point.y;
        float x1 = line.start.x;
        float y1 = line.start.y;
        float x2 = line.end.x;
        float y2 = line.end.y;
        float d1, d2, r;
        double EP = 1e-6;
        float dis = 0;
        // a, b and c are the three sides of the triangle formed by the segment and the point.
        float a = coordDistance(x1, y1, x2, y2);//线段长度
        float b = coordDistance(x1, y1, x0, y0);//到起点的距离
        float c = coordDistance(x2, y2, x0, y0);//到终点的距离
        // A point on either endpoint is at distance 0. A segment shorter than 1e-6 is treated as
        // the single point start.
        if (c <= EP || b <= EP) {
            return 0;
        }
        if (a <= EP) {
            return b;
        }
        // d1, d2 and r hold b², a² and c². If c² >= a² + b², the angle at start is right or obtuse
        // and start is the nearest point, giving b. If b² >= a² + c², the end is nearest, giving
        // c.
        d1 = b * b;
        d2 = a * a;
        r = c * c;
        //钝角的时候
        if (r >= d2 + d1) {
            return b;
        }
        //钝角的时候
        if (d1 >= d2 + r) {
            return c;
        }

        // Otherwise the foot of the perpendicular lies on the segment. Heron's formula gives the
        // area s, and the height over base a is 2s / a. For segment (0,0)-(4,0) and point (2,3): b
        // = c ≈ 3.606, p ≈ 5.606, s = 6, so the distance is 12 / 4 = 3.
        float p = (a + b + c) / 2;
        float s = (float) Math.sqrt(p * (p - a) * (p - b) * (p - c));
        dis = 2 * s / a;

        return dis;
    }

    /**
     * Measured through Line.length on a temporary Line.
     */
    private static float coordDistance(float x1, float y1, float x2, float y2) {
        return new Line(new PointF(x1, y1), new PointF(x2, y2)).length();
    }

    private static float pointDistance(PointF start, PointF end) {
        return new Line(start, end).length();
    }

    public static float distanceBetween(PointF start, PointF end) {
        return new Line(start, end).length();
    }

    /**
     * 最近的一对点
     * 左右两个区域，都是距离midline最近的point
     *
     * @param midLineSide
     * @param longSide
     * @return
     */
    public static Line nearestPointPair(List<PointF> midLineSide, List<PointF> longSide) {
        // The horizontal midline is what distances are measured to. The vertical midline only
        // decides which side each point is on.
        Line midLine = horizontalMidLine(midLineSide);
        Line divideLine = verticalMidLine(midLineSide);
        // -1 marks a side that has no candidate yet. Distances are never negative, so it cannot
        // clash with a real value.
        float minLeft = -1f, minRight = -1f;
        int nearestRightIndex = 0, nearestLeftIndex = 0;
        float curDis;
        for (int i = 0; i < longSide.size(); i++) {
            if (isOnRightSide(divideLine, longSide.get(i))) {
                curDis = GeometryUtils.pointToSegmentDistance(longSide.get(i), midLine);
                // Because of <=, a tie moves the choice to the later point.
                if (minRight == -1f || curDis <= minRight) {
                    minRight = curDis;
                    nearestRightIndex = i;
                }
            } else {
                curDis = GeometryUtils.pointToSegmentDistance(longSide.get(i), midLine);
                if (minLeft == -1f || curDis <= minLeft) {
                    minLeft = curDis;
                    nearestLeftIndex = i;
                }
            }
        }
        // The right-side point becomes the line's start and the left-side point its end. If a side
        // had no points, its index stays 0 and that end is longSide.get(0).
        PointF p1 = longSide.get(nearestRightIndex);
        PointF p2 = longSide.get(nearestLeftIndex);
        return new Line(p1, p2);
    }

    public static PointF midpoint(PointF p1, PointF p2) {
        float midX = (p1.x + p2.x) / 2;
        float midY = (p1.y + p2.y) / 2;
        return new PointF(midX, midY);
    }

    /**
     * Expects "x,y", and only the first two comma-separated parts are read. Fewer than two parts
     * throws ArrayIndexOutOfBoundsException.
     */
    public static PointF parsePoint(String pointData) {
        String[] subs = pointData.split(",");
        float x = NumberFormatUtils.parseFloatSafe(subs[0]);
        float y = NumberFormatUtils.parseFloatSafe(subs[1]);
        return new PointF(x, y);
    }

    /**
     * Corners come out as left-bottom, left-top, right-top, right-bottom, the order
     * horizontalMidLine and verticalMidLine rely on.
     */
    public static List<PointF> rectCorners(RectF boundingHorizontalRect) {
        float left = boundingHorizontalRect.left;
        float top = boundingHorizontalRect.top;
        float right = boundingHorizontalRect.right;
        float bottom = boundingHorizontalRect.bottom;
        List<PointF> rectVertexList = new ArrayList<>();
        //左下
        rectVertexList.add(new PointF(left, bottom));
        //左上
        rectVertexList.add(new PointF(left, top));
        //右上
        rectVertexList.add(new PointF(right, top));
        //右下
        rectVertexList.add(new PointF(right, bottom));
        return rectVertexList;
    }

    /**
     * Produces one PointF per entry, in the same order, each parsed by parsePoint.
     */
    public static List<PointF> parsePoints(String[] apexData) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < apexData.length; i++) {
            points.add(parsePoint(apexData[i]));
        }
        return points;
    }

    /**
     * 点包裹矩形
     * @param points
     * @return
     */
    public static RectF boundingRect(List<PointF> points) {
        PointF f;
        // An empty list leaves all four edges at 0 and returns an empty rectangle at the origin.
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        for (int i = 0; i < points.size(); i++) {
            f = points.get(i);
            // The first point seeds all four edges, so the box includes the origin only if some
            // point is there.
            if (i == 0) {
                left = f.x;
                top = f.y;
                right = f.x;
                bottom = f.y;
            } else {
                if (f.x <= left) {
                    left = f.x;
                }
                if (f.x >= right) {
                    right = f.x;
                }
                if (f.y <= top) {
                    top = f.y;
                }
                if (f.y >= bottom) {
                    bottom = f.y;
                }
            }
        }
        return new RectF(left, top, right, bottom);
    }

    public static boolean isOnRightSide(Line divideLine, PointF point) {
        PointF start = divideLine.start;
        PointF end = divideLine.end;
        // Cross product of the vectors from point to start and from point to end. For line
        // (0,0)-(0,10) and point (5,5): (-5)(5) - (-5)(-5) = -50, so the point is on the right.
        float cross = (start.x - point.x) * (end.y - point.y) - (start.y - point.y) * (end.x - point.x);
        // A point exactly on the line gives 0, so it counts as right here and also as left in
        // isOnLeftSide.
        if (cross <= 0) {
            return true;
        }
        return false;
    }

    public static boolean isOnLeftSide(Line divideLine, PointF point) {
        PointF start = divideLine.start;
        PointF end = divideLine.end;
        float cross = (start.x - point.x) * (end.y - point.y) - (start.y - point.y) * (end.x - point.x);
        if (cross >= 0) {
            return true;
        }
        return false;
    }






    /**
     * Scales about the origin first and then adds the translation: (2, 3) with scale 2 and
     * translation (1, 1) gives (5, 7). Unlike translatePoint, the offsets are added here.
     */
    public static PointF transformPoint(PointF source, float scale,
                                        float translationX, float translationY) {
        PointF translatedPoint = new PointF();
        translatedPoint.x = source.x * scale + translationX;
        translatedPoint.y = source.y * scale + translationY;
        return translatedPoint;
    }

    /**
     * 点的移动
     * @param sourcePoints
     * @param translationX
     * @param translationY
     * @return
     */
    public static List<PointF> translatePoints(List<PointF> sourcePoints,
                                               float translationX, float translationY) {
        // Each point goes through translatePoint, so the offsets are subtracted.
        List<PointF> translatedPoints = new ArrayList<>();
        for (int i = 0; i < sourcePoints.size(); i++) {
            translatedPoints.add(translatePoint(sourcePoints.get(i), translationX, translationY));
        }
        return translatedPoints;
    }

    public static List<PointF> transformPoints(List<PointF> sourcePoints,
                                               float scale, float translationX, float translationY) {
        // Applies transformPoint to each point (scale first, then translation) into a new list.
        List<PointF> transformedPoints = new ArrayList<>();
        for (int i = 0; i < sourcePoints.size(); i++) {
            PointF source = sourcePoints.get(i);
            transformedPoints.add(transformPoint(source, scale, translationX, translationY));
        }
        return transformedPoints;
    }

    /**
     * 按index旋转
     * @param source
     * @param index
     * @param isAntiClockwise
     */
    public static void rotateList(List<PointF> source, int index, boolean isAntiClockwise) {
        // Index 0 leaves the list unchanged, and so does the last index when anticlockwise.
        if (index <= 0 || index >= source.size() - (isAntiClockwise ? 1 : 0)) {
            return;
        }
        // Anticlockwise moves the first index + 1 elements to the back, so the element after index
        // becomes first: A,B,C,D with index 1 gives C,D,A,B.
        if (isAntiClockwise) {
            for (int i = 0; i <= index; i++) {
                source.add(source.remove(0));
            }
        } else {
            // Clockwise lifts the tail from index onward and reinserts it at the front in order,
            // so the element at index becomes first: A,B,C,D with index 2 gives C,D,A,B.
            List<PointF> points = new ArrayList<>();
            // There is no increment because each remove shifts the next element down to index. The
            // loop ends when the list has shrunk to index elements.
            for (int i = index; i < source.size(); ) {
                points.add(source.remove(i));
            }
            // Inserting at 0 from the last lifted element backwards keeps the lifted elements in
            // their original order.
            for (int i = points.size() - 1; i >= 0; i--) {
                source.add(0, points.get(i));
            }
        }
    }
}
