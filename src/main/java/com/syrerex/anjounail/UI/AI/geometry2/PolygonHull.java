/*
 * Computes a convex hull of a point array with a Graham scan and reorders that array in place.
 * computeHull picks a pivot, sorts the other points around it, then keeps a stack in hull and
 * records hullSize. printPerimeter sums the hull edges and adds a circle of the given radius.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.graphics.PointF;

public class PolygonHull {
	PointF[] points;
	PointF[] hull;
	int pointCount;
	int hullSize = 0;
	float radius;

	public PolygonHull(PointF[] points, int pointCount,float radius) {
		this.points = points;
		this.pointCount = pointCount;
		this.hull = new PointF[pointCount];
		this.radius=radius;
	}

	/**
	 * 生成凸包的点集
	 * @return 凸包点数
	 */
	public int computeHull() {
		int m = 0;
		// The pivot is the point with the smallest y, with ties going to the smaller x.
		for (int i = 1; i < pointCount; i++) {
			if (points[i].y < points[m].y || points[i].y == points[m].y
					&& points[i].x < points[m].x)
				m = i;
		}
		PointF temppoint = points[0];
		points[0] = points[m];
		points[m] = temppoint;
		// Selection sort by the sign of cross around points[0], with nearer points first when
		// collinear.
		for (int i = 1; i < pointCount - 1; i++) {
			int k = i;
			for (int j = i + 1; j < pointCount; j++) {
				if (cross(points[j], points[k], points[0]) > 0
						|| (cross(points[j], points[k], points[0]) == 0)
						&& distance(points[0], points[j]) < distance(
						points[0], points[k])) {
					k = j;
				}
			}
			temppoint = points[i];
			points[i] = points[k];
			points[k] = temppoint;
		}

		int top = 2;
		hull[0] = points[0];
		hull[1] = points[1];
		hull[2] = points[2];
		for (int i = 3; i < pointCount; i++) {
			// Pops while the new point makes no strict turn, so collinear points are dropped.
			// pointCount must be at least 3.
			while (top > 0
					&& cross(points[i], hull[top], hull[top - 1]) >= 0) {
				top--;
			}
			hull[++top] = points[i];
		}
		this.hullSize = top + 1;
		return this.hullSize;
	}

	/**
	 * 求凸包的周长（加上半径对应的圆周）并输出
	 */
	public void printPerimeter() {
		double totalPerimeter = 0;
		for (int i = 0; i < hullSize - 1; i++) {
			totalPerimeter += distance(hull[i], hull[i + 1]);
		}
		if(hullSize>1){
			totalPerimeter += distance(hull[hullSize-1], hull[0]);
		}
		// Adds the full circumference, 2·π·radius.
		totalPerimeter+=radius*2.0f*Math.PI;
		System.out.println(Math.round(totalPerimeter));
	}

	/**
	 * 计算2个点之间的距离
	 */
	public double distance(PointF a, PointF b) {
		return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y)
				* (a.y - b.y));
	}

	public double cross(PointF p0, PointF p1, PointF p2) {
		return (p0.x - p2.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p0.y - p2.y);
	}

	public static void main(String[] args) {

	}
}
