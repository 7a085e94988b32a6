/*
 * Models a line segment between two points, keeps the coefficients of its general line equation,
 * and finds where two segments cross. intersect works from slopes, treating a vertical segment as
 * having slope Float.MAX_VALUE, then uses isBetween to reject crossings outside either segment.
 */
package com.syrerex.anjounail.UI.AI.geometry;

import android.graphics.PointF;

public class Line {
	public PointF start;
	public PointF end;
	public float coefficientA;
	public float coefficientB;
	public float coefficientC;

	public Line(PointF start, PointF end) {
		this.start = start;
		this.end = end;
		// These satisfy A*x + B*y + C = 0 at both endpoints; for (0,0)-(2,2) they are A=2, B=-2,
		// C=0.
		coefficientA = end.y - start.y;
		coefficientB = start.x - end.x;
		coefficientC = end.x * start.y - start.x * end.y;
	}

	public PointF intersect(Line other) {
		float interx;
		float intery;
		float x1 = start.x;
		float y1 = start.y;
		float x2 = end.x;
		float y2 = end.y;
		float x3 = other.start.x;
		float y3 = other.start.y;
		float x4 = other.end.x;
		float y4 = other.end.y;
		boolean isVerticalThis = x1 - x2 == 0;
		boolean isVerticalOther = x3 - x4 == 0;
		float kThis = isVerticalThis ? Float.MAX_VALUE : (y1 - y2) / (x1 - x2);
		float kOther = isVerticalOther ? Float.MAX_VALUE : (y3 - y4) / (x3 - x4);
		// Equal slopes mean parallel or collinear segments, and this includes two vertical ones
		// that both get Float.MAX_VALUE, so no single point is returned.
		if (kThis == kOther) {
			return null;
		} else if (isVerticalThis) {
			if (isVerticalOther) {
				return null;
			} else if (kOther != 0) {
				interx = x1;
				intery = y4 + kOther * (x1 - x4);
			} else {
				interx = x1;
				intery = y3;
			}
		} else if (isVerticalOther) {
			if (kThis == 0) {
				intery = y1;
			} else {
				intery = y2 + kThis * (x3 - x2);
			}
			interx = x3;
		} else if (kThis == 0) {
			interx = (y1 - y4) / kOther + x4;
			intery = y1;
		} else if (kOther != 0) {
			// General case: for (0,0)-(2,2) and (0,2)-(2,0), kThis=1 and kOther=-1 give
			// interx=(2+2+0-2)/2=1 and intery=1, so the point is (1,1).
			interx = (kThis * x2 - kOther * x4 + y4 - y2) / (kThis - kOther);
			intery = kThis * (interx - x2) + y2;
		} else {
			interx = (y3 - y2) / kThis + x2;
			intery = y3;
		}
		// The point lies on both infinite lines and is kept only if it also falls within both
		// segments' x and y ranges, within the 0.01 tolerance.
		if (!(isBetween(x1, x2, interx) && isBetween(y1, y2, intery) && isBetween(x3, x4, interx) && isBetween(y3, y4, intery))) {
			return null;
		}
		PointF result = new PointF();
		result.x = interx;
		result.y = intery;
		// Touching at this segment's own start or end counts as no crossing.
		if (result.equals(start) || result.equals(end))
			return null;
		return result;
	}

	// whether c lies between a and b, with a small tolerance
	private boolean isBetween(float a, float b, float c) {
		final double eps = 0.01;
		return c >= (a - eps) && c <= (b + eps) || c <= (a + eps) && c >= (b - eps);
	}

	public float length() {
		return (float) Math.sqrt(Math.pow(Math.abs(start.x - end.x), 2) +
				Math.pow(Math.abs(start.y - end.y), 2));
	}
}
