/*
 * Combines two FingerPoint regions into one spanning both: the outline takes corners 1 and 2 from
 * fp1 and corners 0 and 3 from fp2, the width comes from fp1 and the heights add up, and the
 * center is the midpoint of the new corner 0 and corner 2.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.graphics.PointF;

import com.syrerex.anjounail.UI.AI.AModel.FingerPoint;

import java.util.ArrayList;
import java.util.List;

public class FingerPointMerger {
    public static FingerPoint mergeFingerPoints(FingerPoint fp1,
                                                FingerPoint fp2,
                                                int flag) {

        FingerPoint fp = new FingerPoint();
        fp.rectWidth = fp1.rectWidth;
        fp.rectHeight = fp1.rectHeight + fp2.rectHeight;

        List<PointF> cornersPoints = new ArrayList<>();
        cornersPoints.add(fp2.cornersPoints.get(0));
        cornersPoints.add(fp1.cornersPoints.get(1));
        cornersPoints.add(fp1.cornersPoints.get(2));
        cornersPoints.add(fp2.cornersPoints.get(3));

        fp.cornersPoints = cornersPoints;
        fp.rectCenter = GeometryUtils.midpoint(
                cornersPoints.get(0),
                cornersPoints.get(2)
        );

        List<PointF> fingerPoints = new ArrayList<>();
        // Flag 1 keeps both finger point lists, 2 only fp1's and 3 only fp2's; any other value
        // leaves the list empty. fp1's list must be non-null for flags 1 and 2, while a null or
        // empty fp2 list is skipped.
        if (flag == 1 || flag == 2) {
            for (int i = 0; i < fp1.fingerPoints.size(); i++) {
                fingerPoints.add(fp1.fingerPoints.get(i));
            }
        }
        if (flag == 1 || flag == 3) {
            if (fp2.fingerPoints != null && fp2.fingerPoints.size() > 0) {
                for (int i = 0; i < fp2.fingerPoints.size(); i++) {
                    fingerPoints.add(fp2.fingerPoints.get(i));
                }
            }
        }
        fp.fingerPoints = fingerPoints;

        return fp;
    }
}
