package com.syrerex.anjounail.Utils.Views.guideview;

import android.view.View;

/**
 * Collects the settings of a Guide: the view to highlight, the mask's darkness, the padding of the
 * highlight and whether a tap closes it.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int highTargetPadding;
    boolean autoDismiss = true;
    OnVisibilityChangedListener visibilityChangedListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /**
     * Darkness of the mask, 0 (clear) to 255 (opaque black).
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
