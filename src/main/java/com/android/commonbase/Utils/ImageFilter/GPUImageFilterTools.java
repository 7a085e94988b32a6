/*
 * Builds each filter at its neutral setting, then lets ProgressAdjuster move a single setting. The
 * adjuster picks the setter by the filter's runtime class and maps the slider linearly onto that
 * setting's range.
 */
package com.android.commonbase.Utils.ImageFilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The photo adjustments of the DIY editor as GPUImage filters, each driven by a 0-100 slider.
 * A slider at 50 leaves the photo unchanged, except the shadow slider, which is neutral at 0.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        EXPOSURE, CONTRAST, SHARPEN, WHITE_BALANCE, HIGHLIGHT_SHADOW
    }

    /**
     * Each starting value equals what adjust gives at the neutral slider, e.g. contrast range(50,
     * 0.5, 1.5) = 1.0 and temperature range(50, 4000, 6000) = 5000. So a fresh filter and one set
     * to 50 look the same.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case EXPOSURE:
                return new GPUImageExposureFilter(0.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.0f);
            case SHARPEN:
                return new GPUImageSharpenFilter(0.0f);
            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case HIGHLIGHT_SHADOW:
                // Highlights starts at 1.0 and is never changed by adjust, which moves only
                // shadows.
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            default:
                // Not reached for any of the five values; a null type throws NullPointerException
                // at the switch instead.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Maps a 0-100 slider value onto the setting of the filter it was made for.
     */
    public static class ProgressAdjuster {
        private final GPUImageFilter filter;

        public ProgressAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * A filter of any other class is left as it is. Values outside 0-100 are not clamped, so
         * 150 on exposure gives 2.0.
         */
        public void adjust(int percentage) {
            if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.5f, 1.5f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -2.0f, 2.0f));
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percentage, 4000.0f, 6000.0f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                ((GPUImageHighlightShadowFilter) filter).setShadows(range(percentage, 0.0f, 1.0f));
            }
        }

        private static float range(int percentage, float start, float end) {
            // Linear from start at 0 to end at 100, e.g. range(25, 4000, 6000) = 2000 * 25 / 100 +
            // 4000 = 4500.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
