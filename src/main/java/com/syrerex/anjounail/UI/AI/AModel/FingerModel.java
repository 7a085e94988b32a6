/*
 * Keeps a nail outline and computes its bounding box once, in the constructor. The centre and
 * corner points are built from that stored box on each call.
 */
package com.syrerex.anjounail.UI.AI.AModel;

import android.graphics.PointF;
import android.graphics.RectF;

import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.UI.AI.geometry2.GeometryUtils;

import java.util.List;

/**
 * Nail shape template: an outline whose box, centre and box corners are derived from its points.
 */
public class FingerModel extends BaseBean {
    private List<PointF> pointList;
    private RectF rectF;

    public FingerModel(List<PointF> pointList) {
        this.pointList = pointList;
        // Computed only here, so later changes to the passed list do not move the box, centre or
        // corners.
        this.rectF = GeometryUtils.boundingRect(pointList);
    }

    public RectF getRectF() {
        return rectF;
    }

    /**
     * A new PointF on each call; for a box (0,0)-(10,20) it is (5,10).
     */
    public PointF getCenterPoint() {
        return new PointF(rectF.centerX(), rectF.centerY());
    }

    public List<PointF> getPointCornerList() {
        return GeometryUtils.rectCorners(rectF);
    }

    public List<PointF> getPointList() {
        return GeometryUtils.copyPoints(pointList);
    }
}
