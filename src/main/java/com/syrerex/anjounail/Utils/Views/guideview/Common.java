/*
 * Helpers for the guide overlay that turn a Component into a view carrying its placement, and that
 * find a target view's rectangle relative to the overlay.
 */
package com.syrerex.anjounail.Utils.Views.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class Common {
    static View componentToView(LayoutInflater inflater, Component component) {
        View view = component.getView(inflater);
        // Wrap-content params carry the component's anchor, fit position and offsets so MaskView
        // can place it next to the target.
        MaskView.LayoutParams params = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.offsetX = component.getXOffset();
        params.offsetY = component.getYOffset();
        params.targetAnchor = component.getAnchor();
        params.targetParentPosition = component.getFitPosition();
        view.setLayoutParams(params);
        return view;
    }

    static Rect getViewAbsRect(View v, int offsetX, int offsetY) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        Rect rect = new Rect();
        rect.set(location[0], location[1], location[0] + v.getMeasuredWidth(), location[1] + v.getMeasuredHeight());
        // Shifts window coordinates into the overlay's space, e.g. a view at (100, 300) sized
        // 50x40 with offsets (0, 75) gives (100, 225, 150, 265).
        rect.offset(-offsetX, -offsetY);
        return rect;
    }
}
