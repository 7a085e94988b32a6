/*
 * Holds one finger's nail data as received in string form and turns it into screen geometry. build
 * parses the semicolon-separated edgePts and corners, maps them by a scale and margins, orders the
 * outline points and measures the four-corner rectangle, then seeds the *Change fields that the
 * getters expose for drawing. setPullScale and setFingerModel rewrite those *Change fields, either
 * from the *Normal baseline or from a fitted template, and report the new size through the
 * IDataChange callback. build must run before the other geometry methods, since they read the
 * lists it fills.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.UI.AI.AModel.FingerModel;
import com.syrerex.anjounail.UI.AI.AModel.FingerPoint;
import com.syrerex.anjounail.UI.AI.AModel.IDataChange;
import com.syrerex.anjounail.UI.AI.geometry.Line;
import com.syrerex.anjounail.UI.AI.geometry2.FingerPointMerger;
import com.syrerex.anjounail.UI.AI.geometry2.FingerRectBuilder;
import com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FingerBean implements Serializable {
    public int fingerId;
    public String corners;
    public String edgePts;
    public String pts;
    /**
     * 指甲高度
     */
    public int  height;
    /**
     * 指甲宽度
     */
    public int  width;
    /**
     * Rotation applied to the template in setFingerModel, cast to float there.
     */
    public double angle;
    /**
     * Rectangle measured in build; setFingerModel uses it as the finger's own shape when fitting a
     * template.
     */
    private PointF rectCenter;
    private float rectWidth;
    private float rectHeight;

    private List<PointF> fingerPoints;//指甲上点坐标组
    private List<PointF> cornersPoints;//四角点坐标组
    private Path cornerPathChange;//四角矩形
    private Path fingerPathChange;//指甲渲染路径
    private List<PointF> cornersPointsChange;//长度改变点
    private List<PointF> fingerPointsChange;//长度改变点
    /**
     * The *Normal lists are the baseline that buildAddLengthPoint scales from, so successive pull
     * scales do not compound; setFingerModel replaces them with the fitted template.
     */
    private List<PointF> cornersPointsNormal;//四角点坐标组
    private List<PointF> fingerPointsNormal;//指甲上点坐标组
    private PointF rectCenterChange;
    private float rectWidthChange;
    private float rectHeightChange;
    private IDataChange dataChangeCallback;

    /**
     * edgePts and corners must be non-null, and corners must yield at least four points, or the
     * split or get(0..3) calls throw. Corners 1 to 2 give rectWidth and corners 0 to 1 give
     * rectHeight, so the corners are expected in order around the rectangle; the diagonals 0–2 and
     * 1–3 meet at the centre.
     */
    public void build(float fitScale, float mLeftMargin, float mTopMargin ) {
        List<PointF>    parsePoints = GeometryUtils.parsePoints(edgePts.split(";"));
        fingerPoints = GeometryUtils.transformPoints(parsePoints, fitScale, mLeftMargin, mTopMargin);
        cornersPoints = GeometryUtils.transformPoints(GeometryUtils.parsePoints(corners.split(";")), fitScale, mLeftMargin, mTopMargin);

        // Sorting uses the already transformed points and must precede copyToChangeData, so the
        // copies and the polygon path follow the ordered outline.
        sortPoints();


        // Example: corners (0,0), (0,10), (4,10), (4,0) give width 4 and height 10, and the
        // diagonals cross at (2,5).
        Line line1 = new Line(cornersPoints.get(1), cornersPoints.get(2));
        Line line2 = new Line(cornersPoints.get(0), cornersPoints.get(1));
        rectWidth = line1.length();
        rectHeight = line2.length();
        Line cross1 = new Line(cornersPoints.get(0), cornersPoints.get(2));
        Line cross2 = new Line(cornersPoints.get(1), cornersPoints.get(3));
        rectCenter = cross1.intersect(cross2);

        copyToChangeData();
    }

    /**
     * Splits the outline points into two sides with partitionPoints. Each side is sorted with
     * sortByAngle around the midpoint of the line from nearestPointPair, measured from that line's
     * start. The two sides are then joined into one list that serves as the outline order.
     */
    private void sortPoints() {
        long startTime = System.currentTimeMillis();
        Logger.log("sortPoints start", LogLevel.DEBUG);

        List<PointF>[] splitPoints = GeometryUtils.partitionPoints(cornersPoints, fingerPoints);
        List<PointF> leftPoints = splitPoints[0];
        List<PointF> rightPoints = splitPoints[1];

        Line shortestLine = GeometryUtils.nearestPointPair(cornersPoints, fingerPoints);//最短线对儿
        PointF center = GeometryUtils.midpoint(shortestLine.start, shortestLine.end);//最短线对中点

        List<PointF> leftSort = GeometryUtils.sortByAngle(center, shortestLine.start, leftPoints);
        List<PointF> rightSort = GeometryUtils.sortByAngle(center, shortestLine.start, rightPoints);

        List<PointF> fPoints = new ArrayList<>();
        fPoints.addAll(leftSort);
        // The right side is appended back to front so the two runs join end to end; for example,
        // left [a,b] and right [c,d] give a, b, d, c.
        for (int i = rightSort.size() - 1; i >= 0; i--) {
            fPoints.add(rightSort.get(i));
        }
        fingerPoints = fPoints;

        Logger.log("sortPoints end : " + (System.currentTimeMillis() - startTime), LogLevel.DEBUG);
    }

    /**
     * Resets the displayed state to the built geometry by filling the *Change and *Normal fields
     * from the built values and rebuilding both paths. When there are no outline points, including
     * before build has run, it returns and changes nothing.
     */
    public void copyToChangeData() {
        if (fingerPoints == null || fingerPoints.size() == 0) {
            return;
        }

        rectWidthChange = rectWidth;
        rectHeightChange = rectHeight;
        rectCenterChange = GeometryUtils.copyPoint(rectCenter);

        cornersPointsChange = GeometryUtils.copyPoints(cornersPoints);
        fingerPointsChange = GeometryUtils.copyPoints(fingerPoints);
        cornerPathChange = GeometryUtils.toPath(cornersPointsChange);
        fingerPathChange = GeometryUtils.toPolygonPath(fingerPointsChange);

        cornersPointsNormal = GeometryUtils.copyPoints(cornersPoints);
        fingerPointsNormal = GeometryUtils.copyPoints(fingerPoints);
    }


    public Path getCornerPath() {
        return cornerPathChange;
    }

    public List<PointF> getCornersPointsChange() {
        return cornersPointsChange;
    }

    public List<PointF> getFingerPointsChange() {
        return fingerPointsChange;
    }

    public Path getFingerPointsPath() {
        return fingerPathChange;
    }

    /**
     * Returns the last point of the current outline, or null when there is none.
     */
    public PointF getLastPoint() {
        PointF last = null;
        if (fingerPointsChange != null && fingerPointsChange.size() > 0) {
            last = fingerPointsChange.get(fingerPointsChange.size() - 1);
        }
        return last;
    }

    /**
     * Returns a path from the midpoint of corners 0–1 to the midpoint of corners 2–3 of the
     * current rectangle; for the example corners above, that is (0,5) to (4,5). It needs four
     * corner points, so it must be called after build.
     */
    public Path getMidleLine() {
        List<PointF> tempPointsChange = new ArrayList<>();

        PointF midpoint1 = GeometryUtils.midpoint(cornersPointsChange.get(0), cornersPointsChange.get(1));
        PointF midpoint2 = GeometryUtils.midpoint(cornersPointsChange.get(2), cornersPointsChange.get(3));
        tempPointsChange.add(midpoint1);
        tempPointsChange.add(midpoint2);

        return  GeometryUtils.toPath(tempPointsChange);
    }

    /**
     * 添加指定长度
     */
    private float pullScale = 1.0f;

    /**
     * Stores the scale and at once rebuilds the current shape from the baseline.
     */
    public void setPullScale(float mPullScale) {
        pullScale = mPullScale;

        buildAddLengthPoint();
    }

    public PointF getRectCenterChange() {
        return rectCenterChange;
    }

    public float getRectWidthChange() {
        return rectWidthChange;
    }

    public float getRectHeightChange() {
        return rectHeightChange;
    }

    /**
     * Rebuilds the *Change fields from the *Normal baseline scaled by pullScale through
     * FingerRectBuilder, so the result depends only on the baseline and the latest scale, not on
     * earlier ones. It does nothing before a baseline exists or when the builder returns null.
     */
    private void buildAddLengthPoint() {
        if (cornersPointsNormal == null || cornersPointsNormal.size() == 0) {
            return;
        }

        FingerPoint fingerPoint = FingerRectBuilder.buildFingerPoint(cornersPointsNormal, fingerPointsNormal, pullScale);
        if (fingerPoint == null) {
            return;
        }

        rectWidthChange = fingerPoint.rectWidth;
        rectHeightChange = fingerPoint.rectHeight;
        rectCenterChange = fingerPoint.rectCenter;
        cornersPointsChange = fingerPoint.cornersPoints;
        fingerPointsChange = fingerPoint.fingerPoints;

        cornerPathChange = GeometryUtils.toPath(cornersPointsChange);
        fingerPathChange = GeometryUtils.toPolygonPath(fingerPoint.fingerPoints);

        if (dataChangeCallback != null) {
            // The id is passed as a string and the sizes are truncated to int, so a width of 12.9
            // is reported as 12.
            dataChangeCallback.onSizeChange(fingerId + "", (int) rectWidthChange, (int) rectHeightChange);
        }
    }

    public void setDataChangeCallback(IDataChange callback) {
        this.dataChangeCallback = callback;
    }

    /**
     * 裁切边缘，生成使用指甲
     *
     * @param fingerModel
     */
    public void setFingerModel(FingerModel fingerModel, int handType) {

        if (fingerModel == null) {
            this.pullScale = 1;
            copyToChangeData();
            return;
        }



        //1，根据页面指甲框/模板比例，把模板大小转成页面指甲框大小
        Line widthLine = GeometryUtils.nearestPointPair(cornersPoints, fingerPoints);
        float fingerRatio = widthLine.length() / fingerModel.getRectF().width();

        FingerPoint useFingerPoint = new FingerPoint(fingerModel.getRectF().width(), fingerModel.getRectF().height(), fingerModel.getCenterPoint(), fingerModel.getPointCornerList(), fingerModel.getPointList());
        useFingerPoint.scale(fingerRatio);
        useFingerPoint.roate((float) this.angle);

        FingerPoint tempUseFinterPoint = useFingerPoint.midTopPoints();//模板中间指甲上点对儿
        FingerPoint hLineFinger = new FingerPoint(rectWidth, rectHeight, rectCenter, cornersPoints, fingerPoints);
        FingerPoint tempHLineFinger = hLineFinger.midBottomPoints();
        //2，对齐中心点对儿
        PointF fop = tempUseFinterPoint.cropLine.start;
        PointF fip = tempHLineFinger.cropLine.start;
        tempUseFinterPoint.move(fop.x - fip.x, fop.y - fip.y);

        //3，高度对齐
        FingerPoint fingerPoint =FingerPointMerger.mergeFingerPoints(tempUseFinterPoint, tempHLineFinger, handType);//合并指甲
        // Example: a finger rectHeight of 40 against a merged height of 32 gives a scale of 1.25,
        // which stretches the merged nail. A merged nail at least as tall is used as it is. Either
        // way, the result becomes both the *Change shape and the new *Normal baseline.
        if (rectHeight > fingerPoint.rectHeight) {
            float scale = rectHeight / fingerPoint.rectHeight;
            FingerPoint fPoint = FingerRectBuilder.buildFingerPoint(fingerPoint.cornersPoints, fingerPoint.fingerPoints, scale);

            rectWidthChange = fPoint.rectWidth;
            rectHeightChange = fPoint.rectHeight;
            rectCenterChange = fPoint.rectCenter;

            cornersPointsChange = fPoint.cornersPoints;
            fingerPointsChange = fPoint.fingerPoints;

            cornerPathChange = GeometryUtils.toPath(cornersPointsChange);
            fingerPathChange = GeometryUtils.toPolygonPath(fPoint.fingerPoints);


            cornersPointsNormal = GeometryUtils.copyPoints(cornersPointsChange);
            fingerPointsNormal = GeometryUtils.copyPoints(fingerPointsChange);

            // setPullScale rebuilds from the new baseline and reports the size itself when the
            // builder succeeds, so notifyRectSizeChanged is called only when no pull is applied.
            if (pullScale > 1) {
                setPullScale(pullScale);
            } else {
                notifyRectSizeChanged();
            }
        } else {
            rectWidthChange = fingerPoint.rectWidth;
            rectHeightChange = fingerPoint.rectHeight;
            rectCenterChange = fingerPoint.rectCenter;

            cornersPointsChange = fingerPoint.cornersPoints;
            fingerPointsChange = fingerPoint.fingerPoints;

            cornerPathChange = GeometryUtils.toPath(cornersPointsChange);
            fingerPathChange = GeometryUtils.toPolygonPath(fingerPointsChange);

            cornersPointsNormal = GeometryUtils.copyPoints(cornersPointsChange);
            fingerPointsNormal = GeometryUtils.copyPoints(fingerPointsChange);
            if (pullScale > 1) {
                setPullScale(pullScale);
            } else {
                notifyRectSizeChanged();
            }
        }

    }

    private void notifyRectSizeChanged() {
        if (dataChangeCallback != null) {
            dataChangeCallback.onSizeChange(fingerId + "", (int) rectWidthChange, (int) rectHeightChange);
        }
    }

    /**
     * Returns an axis-aligned box around the current centre, width and height, ignoring rotation.
     * For example, centre (2,5), width 4 and height 10 give left 0, top 0, right 4 and bottom 10.
     * It throws if no centre has been set yet.
     */
    public RectF getFingerRect() {
        RectF rectF = new RectF();
        rectF.left = getRectCenterChange().x - getRectWidthChange() / 2.0f;
        rectF.top = getRectCenterChange().y - getRectHeightChange() / 2.0f;
        rectF.right = getRectCenterChange().x + getRectWidthChange() / 2.0f;
        rectF.bottom = getRectCenterChange().y + getRectHeightChange() / 2.0f;
        return rectF;
    }
}
