/*
 * Turns accelerometer readings into one of four screen orientation constants and reports each
 * change to a listener. Each event's tilt within the screen plane becomes a degree from 0 to 359,
 * which is bucketed; readings that are too flat, or that land exactly on a bucket boundary, give
 * no result. The last reported orientation is kept so only changes are reported, and because it
 * starts as portrait, a first portrait reading is not reported.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

public class OrientationListener implements SensorEventListener {

	public static final int ORIENTATION_UNKNOWN = -1;//未知方向
	private OnOrientationChangeListener mListener;
	private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	public OrientationListener(OnOrientationChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		// values[0]:X轴 ，值>0，方向倾斜向左，值<0，方向倾向右
		// values[1]:Y轴 ，值>0，方向倾斜向下，值<0，方向倾斜向上
		// values[2]:Z轴
		float[] values = event.values;

		if (sensorType != Sensor.TYPE_ACCELEROMETER) {
			return;
		}

		int orientation = ORIENTATION_UNKNOWN;
		int degree = ORIENTATION_UNKNOWN;
		float x = -values[0], y = -values[1], z = -values[2];
		String strOrientation = "unknow";

		// 一定要满足y轴控制4 * (x * x + y * y) >= z * z 的精度
		if (4 * (x * x + y * y) >= z * z) {
			// atan2(y， x)函数：返回坐标（x， y）的反正切值
			// 由于atan2函数返回正负pi的范围，所以该角度范围在180到-180度之间
			// Math.round()函数：返回四舍五入后最接近的整数值
			float altitude = (float) Math.atan2(-y, x);
			// 57.29578 converts radians to degrees. Example: upright and tilted slightly, raw
			// values[0]=1 and values[1]=9.8 give atan2(9.8, -1) ≈ 96°, so degree is -6, normalized
			// to 354, which is portrait.
			degree = 90 - Math.round(altitude * 57.29578F);

			// 确保0 <= degree < 360
			while (degree >= 360) {
				degree -= 360;
			}
			while (degree < 0) {
				degree += 360;
			}

			if (45 < degree && degree < 135) {
				strOrientation = "横屏翻转";
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			} else if (135 < degree && degree < 225) {
				strOrientation = "竖屏翻转";
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			} else if (225 < degree && degree < 315) {
				strOrientation = "横屏";
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else if ((315 < degree && degree < 360) || (0 < degree && degree < 45)) {
				strOrientation = "竖屏";
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
		}

		// The orientation is stored only after the listener has run, so a repeated reading of the
		// same orientation is not reported twice.
		if (orientation != ORIENTATION_UNKNOWN && !strOrientation.equals("unknow") && mOrientation != orientation) {
			Logger.log("onSensorChanged x:" + values[0] + "   y:" + values[1] + "   z:" + values[2], LogLevel.DEFAULT);
			Logger.log("orientation  " + degree + "   " + strOrientation, LogLevel.DEFAULT);
			if (mListener != null) {
				mListener.orientationChanged(orientation);
			}
			mOrientation = orientation;
		}

	}

	public interface OnOrientationChangeListener {
		void orientationChanged(int orientation);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int newAccuracy) {

	}

}
