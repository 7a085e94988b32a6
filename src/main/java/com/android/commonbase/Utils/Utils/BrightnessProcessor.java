/*
 * Darkens a bitmap on the GPU by an amount derived from its average brightness, using one GPUImage
 * owned by a lazily created singleton. getInstance builds it on the first call, and
 * adjustBrightness filters the bitmap, recycles the input and returns a new bitmap, or null when
 * anything throws.
 */
package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessProcessor {
    private static BrightnessProcessor instance;
    private Context context;
    private GPUImage gpuImage;

    private BrightnessProcessor(Context context) {
        this.context = context;
        gpuImage = new GPUImage(context);
    }

    public static BrightnessProcessor getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, reduced to its application context; later
            // context arguments are ignored.
            instance = new BrightnessProcessor(context.getApplicationContext());
        }
        return instance;

    }

    public Bitmap adjustBrightness(Bitmap b) {
        try {
            // An average of 255 gives (1.01 - 1) * -0.2 = -0.002, and an average of 0 gives 1.01 *
            // -0.2 = -0.202, so darker sources get the larger reduction.
            float changeLight = (1.01f - BitmapUtils.getAverageBrightness(b) / 255.0f) * -0.2f;
            Logger.log("changeLight :" + changeLight, LogLevel.DEBUG);
            // 处理后的亮度不会超过原图亮度，只会降低亮度
            GPUImageBrightnessFilter stFilter = new GPUImageBrightnessFilter();
            stFilter.setBrightness(changeLight);
            gpuImage.setImage(b);
            gpuImage.setFilter(stFilter);
            Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.deleteImage();
            b.recycle();
            return resultBitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
