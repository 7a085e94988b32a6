/*
 * Contract for a piece placed beside a guide target, with shape, anchor side and fit constants.
 */
package com.syrerex.anjounail.Utils.Views.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ROUNDRECT = 0;
    int CIRCLE = 1;
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    /**
     * Fit values 16, 32 and 48 lie above the anchor values 1 to 5, so the two sets never overlap.
     */
    int FIT_START = 1 << 4;
    int FIT_CENTER = 1 << 5;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
