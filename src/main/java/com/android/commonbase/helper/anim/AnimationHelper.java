package com.android.commonbase.helper.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for panels: show slides the view up from below its own bottom edge, hide slides
 * it back down. Duration 300 ms unless the caller sets another.
 */
public class AnimationHelper {
    private static final long DURATION = 300L;

    public interface AnimationCallback extends Animation.AnimationListener {
        /**
         * Called after onAnimationEnd.
         */
        void onAnimationFinish();
    }

    /**
     * @param callback may be null
     */
    public static TranslateAnimation createShowAnimation(AnimationCallback callback) {
        return create(1.0f, 0.0f, callback);
    }

    /**
     * @param callback may be null
     */
    public static TranslateAnimation createHideAnimation(AnimationCallback callback) {
        return create(0.0f, 1.0f, callback);
    }

    private static TranslateAnimation create(float fromY, float toY, final AnimationCallback callback) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        if (callback != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                    callback.onAnimationStart(a);
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    callback.onAnimationEnd(a);
                    callback.onAnimationFinish();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                    callback.onAnimationRepeat(a);
                }
            });
        }
        return animation;
    }
}
