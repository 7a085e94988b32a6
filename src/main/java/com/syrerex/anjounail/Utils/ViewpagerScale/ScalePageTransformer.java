/*
 * Scales and fades pages by distance from the centre. The offset is clamped to [-1, 1] and mapped
 * linearly from MIN_SCALE one page away to MAX_SCALE at the centre; for example, offset 0.5 gives
 * 0.8 + 0.5 * 0.2 = 0.9. The same value becomes the alpha.
 */
package com.syrerex.anjounail.Utils.ViewpagerScale;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.8f;


    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale;
        if (position < 0) {
            tempScale = position + 1;
        } else {
            tempScale = 1 - position;
        }

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
        //调整透明度
        page.setAlpha(scaleValue < 0 ? 0 : scaleValue > 1 ? 1 : scaleValue);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            page.getParent().requestLayout();
    }
}
