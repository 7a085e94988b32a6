/*
 * Models one detected nail as a rectangle (size, centre and corner list), an outline of finger
 * points, and a crop line derived from both. It can split itself along the rectangle's horizontal
 * mid line into two half-height nails, each keeping only the outline points on its side. It also
 * supports in-place translation, rotation about its centre and uniform scaling, which reassign the
 * point fields with the results of the GeometryUtils static helpers.
 */
package com.syrerex.anjounail.UI.AI.AModel;

import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.copyPoint;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.copyPoints;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.horizontalMidLine;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.isOnLeftSide;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.isOnRightSide;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.midpoint;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.nearestPointPair;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.rotateList;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.rotatePoints;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.scalePoint;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.scalePoints;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.scaleSegment;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.sortByAngle;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.translatePoint;
import static com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils.translatePoints;

import android.graphics.PointF;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.UI.AI.geometry.Line;

import java.util.ArrayList;
import java.util.List;

public class FingerPoint extends BaseBean {
    // 矩形
    public float rectWidth;
    /**
     * Halved in each half produced by midBottomPoints and midTopPoints, while rectWidth is kept.
     */
    public float rectHeight;
    public PointF rectCenter;
    /**
     * The split methods index this list from 0 to 3, so it needs at least four points: 0 and 3 go
     * to the bottom half, 1 and 2 to the top half.
     */
    public List<PointF> cornersPoints;

    // 裁剪线
    public Line cropLine;
    // 目标点
    public List<PointF> fingerPoints;

    // 构造函数
    public FingerPoint(float width, float height, PointF center,
                       List<PointF> corners, List<PointF> fingerPoints) {
        this.rectWidth = width;
        this.rectHeight = height;
        this.rectCenter = center;
        this.cornersPoints = corners;
        this.fingerPoints = fingerPoints;
        // cropLine depends on both lists, so they must be assigned before this line.
        this.cropLine = nearestPointPair(cornersPoints, this.fingerPoints);
    }

    /**
     * Leaves every field null or zero; copy() fills them all, and the other methods assume they
     * are set.
     */
    public FingerPoint(){

    }

    /**
     * 深拷贝
     */
    public FingerPoint copy() {
        // cropLine must be non-null here, since its ends are read directly.
        FingerPoint copy = new FingerPoint();
        copy.rectWidth = this.rectWidth;
        copy.rectHeight = this.rectHeight;
        copy.rectCenter = copyPoint(this.rectCenter);
        copy.cornersPoints = copyPoints(this.cornersPoints);
        copy.fingerPoints = copyPoints(this.fingerPoints);
        copy.cropLine = new Line(
                copyPoint(this.cropLine.start),
                copyPoint(this.cropLine.end)
        );
        return copy;
    }

    /**
     * 截取指甲下半部分
     * @return 截取部分指甲
     */
    public FingerPoint midBottomPoints(){
        Line heightLine = horizontalMidLine(cornersPoints);  // 用来分割矩阵
        // Used only to order the kept points: its midpoint is the angle origin and its start is
        // the reference direction.
        Line cropLine = nearestPointPair(cornersPoints, this.fingerPoints);
        List<PointF> leftPoints = new ArrayList<>();
        // Kept points stay in their original order here and are reordered only by the angle sort
        // below.
        for (int k = 0; k < this.fingerPoints.size(); k++){
            PointF point = fingerPoints.get(k);
            if (isOnLeftSide(heightLine, point)) {
                leftPoints.add(point);
            }
        }
        leftPoints = sortByAngle(midpoint(cropLine.start, cropLine.end), cropLine.start, leftPoints);
        List<PointF> corners = new ArrayList<>();
        corners.add(cornersPoints.get(0));
        corners.add(heightLine.start);
        corners.add(heightLine.end);
        corners.add(cornersPoints.get(3));
        // The centre is the midpoint of new corners 0 and 2, so corners (0,0) and (4,5) give
        // (2,2.5).
        PointF center = midpoint(corners.get(0), corners.get(2));
        FingerPoint fingerPoint = new FingerPoint(rectWidth, rectHeight/2, center, corners, leftPoints);
        // Replaces the cropLine the constructor computed from the half's own points with one
        // computed from the whole nail's corners and points.
        fingerPoint.cropLine = nearestPointPair(cornersPoints, this.fingerPoints);
        
        Logger.log("FingerPoint bottom width:" + this.rectWidth + "   cropLine : " + fingerPoint.cropLine.length(), LogLevel.DEBUG);
        return fingerPoint;
    }

    /**
     * 截取指甲上半部分
     * @return 截取部分指甲
     */
    public FingerPoint midTopPoints(){
        Line heightLine = horizontalMidLine(cornersPoints);
        List<PointF> rightPoints = new ArrayList<>();
        // Ends as the position, in the full list, of the first point not on the right side, or -1
        // if every point is on the right; rotateList then uses it to reorder the kept points.
        int index = -1;
        for (int k = 0; k < this.fingerPoints.size(); k++){
            PointF point = fingerPoints.get(k);
            if (isOnRightSide(heightLine, point)) {
                rightPoints.add(point);
            } else if (index == -1){
                index = k;
            }
        }
        rotateList(rightPoints, index, false);
        List<PointF> corners = new ArrayList<>();
        corners.add(heightLine.start);
        corners.add(cornersPoints.get(1));
        corners.add(cornersPoints.get(2));
        corners.add(heightLine.end);
        // Same centre rule as the bottom half, with new corners 0 and 2 now taken from the mid
        // line start and original corner 2.
        PointF center = midpoint(corners.get(0), corners.get(2));
        FingerPoint fingerPoint = new FingerPoint(rectWidth, rectHeight/2, center, corners, rightPoints);
        // As in the bottom half, the crop line comes from the whole nail rather than from this
        // half.
        fingerPoint.cropLine = nearestPointPair(cornersPoints, this.fingerPoints);
        
        Logger.log("FingerPoint top width:" + this.rectWidth + "   cropLine : " + fingerPoint.cropLine.length(), LogLevel.DEBUG);
        return fingerPoint;
    }

    /**
     * 移动指甲
     * @param tx x 偏移量
     * @param ty y 偏移量
     */
    public void move(float tx, float ty){
        // The centre, corners, finger points and cropLine all move.
        rectCenter = translatePoint(rectCenter, tx, ty);
        cornersPoints = translatePoints(cornersPoints, tx, ty);
        fingerPoints = translatePoints(fingerPoints, tx, ty);
        // A null cropLine is tolerated here and in roate, unlike in copy and scale, which read it
        // directly.
        if (cropLine != null) {
            cropLine = new Line(translatePoint(cropLine.start, tx, ty), translatePoint(cropLine.end, tx, ty));
        }
    }

    /**
     * 旋转指甲
     * @param angle 旋转角度
     */
    public void roate(float angle){
        // Rotates about rectCenter. The centre and sizes stay as they are.
        cornersPoints = rotatePoints(cornersPoints, rectCenter, angle);
        fingerPoints = rotatePoints(fingerPoints, rectCenter, angle);
        if (cropLine != null) {
            // The two ends are packed into a list so that they pass through the same rotatePoints
            // call as the other points, then read back as start and end.
            List<PointF> cropPoints = new ArrayList<>();
            cropPoints.add(cropLine.start);
            cropPoints.add(cropLine.end);
            cropPoints = rotatePoints(cropPoints, rectCenter, angle);
            cropLine = new Line(cropPoints.get(0), cropPoints.get(1));
        }
    }

    /**
     * 缩放指甲
     * @param scaleRate  缩放倍率
     */
    public void scale(float scaleRate){
        // Unlike roate, this scales the centre too, so positions change along with sizes; a rate
        // of 2 doubles rectWidth and rectHeight and every coordinate passed to the helpers.
        rectWidth *= scaleRate;
        rectHeight *= scaleRate;
        rectCenter = scalePoint(rectCenter, scaleRate);
        cornersPoints = scalePoints(cornersPoints, scaleRate);
        fingerPoints = scalePoints(fingerPoints, scaleRate);
        // There is no null check here, so scale needs cropLine to be set.
        cropLine = scaleSegment(cropLine, scaleRate);
    }
}
