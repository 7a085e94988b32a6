package com.syrerex.anjounail.Utils.Camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera sizes for a wanted aspect ratio.
 */
public class CameraParamUtil {
    private static CameraParamUtil instance;

    private CameraParamUtil() {
    }

    public static synchronized CameraParamUtil getInstance() {
        if (instance == null) {
            instance = new CameraParamUtil();
        }
        return instance;
    }

    /**
     * The smallest size at least minWidth wide whose width/height is within 0.2 of rate; when none
     * qualifies, the size whose ratio comes closest.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int minWidth, float rate) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(a.width, b.width);
            }
        });
        Camera.Size closest = null;
        float closestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sorted) {
            float diff = Math.abs((float) size.width / size.height - rate);
            if (size.width >= minWidth && diff <= 0.2f) {
                return size;
            }
            if (diff < closestDiff) {
                closestDiff = diff;
                closest = size;
            }
        }
        return closest;
    }
}
