/*
 * Pairs a label and image with a GPUImage filter and keeps a progress value against a maximum,
 * turning each change into a whole percentage passed to a ProgressAdjuster for that filter.
 * initProgress records the default and applies it. Later calls to the one-argument setProgress
 * reuse the stored max. hasChangeData reports whether progress differs from the default.
 */
package com.syrerex.anjounail.Model.Main;

import com.android.commonbase.Utils.ImageFilter.GPUImageFilterTools;
import com.syrerex.anjounail.Bean.BaseBean;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageItem extends BaseBean {
    public String name;
    public int resImg;
    private GPUImageFilter filter;
    private int type;
    private float progress;
    private float max;
    private float defaultProgress;
    private GPUImageFilterTools.ProgressAdjuster adjuster;
    private boolean hasChangeProgress;

    public GPUImageItem(String name, int resImg, GPUImageFilter filter) {
        this.name = name;
        this.resImg = resImg;
        this.filter = filter;
        adjuster = new GPUImageFilterTools.ProgressAdjuster(filter);
    }

    public void initProgress(int defaultProgress, int max) {
        this.defaultProgress = defaultProgress;
        setProgress((float) defaultProgress, (float) max);
    }

    public boolean hasChangeData() {
        return defaultProgress != progress;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /**
     * Only the stored value changes here; the adjuster is not called.
     */
    public void reset() {
        this.progress = defaultProgress;
    }

    public void setProgress(float progress, float max) {
        this.progress = progress;
        this.max = max;
        // For types 4 and 5 the ratio is pulled toward 0.5. With type 4 (factor 0.05), progress
        // 100 of 100 gives 0.525 and adjust(52), and progress 0 gives adjust(47).
        float percent = progress / max;
        if (type == 4 || type == 5) {
            percent = 0.5f + (percent - 0.5f) * getOffsetPersent();
        }
        adjuster.adjust(((int) (percent * 100)));
    }

    private float getOffsetPersent() {
        if (type == 4) {
            return 1.0f / 20.0f;
        } else if (type == 5) {
            return 0.8f;
        }
        return 1.0f;
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setProgress(float offset) {
        this.progress = offset;
        // Relies on max set by an earlier initProgress or two-argument setProgress; while max is
        // still 0 the ratio is not finite.
        float percent = progress / max;
        if (type == 4 || type == 5) {
            percent = 0.5f + (percent - 0.5f) * getOffsetPersent();
        }
        adjuster.adjust(((int) (percent * 100)));
    }

}
