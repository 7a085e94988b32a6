package com.android.commonbase.Utils.Utils.anim;

import android.animation.ValueAnimator;

import com.android.commonbase.callback.SuccessCallback;

public class AnimatorUtils {

    /**
     * Starts an animator from 0 to 1 after startDelay ms, lasting duration ms and repeated
     * repeatCount more times; each frame's value goes to callback.
     */
    public static ValueAnimator createFloatAnimator(long startDelay, long duration, int repeatCount, final SuccessCallback<Float> callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                callback.onSuccess((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        return animator;
    }
}
