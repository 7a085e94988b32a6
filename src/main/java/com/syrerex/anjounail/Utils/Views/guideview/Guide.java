/*
 * Shows and removes a guide mask built from a GuideBuilder's settings. show creates a MaskView,
 * cuts the padded target area out of it and adds it over the activity's content view. dismiss
 * removes it again. Both calls do nothing when they would repeat the current state, and the
 * visibility listener hears only real changes.
 */
package com.syrerex.anjounail.Utils.Views.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dark mask over the activity's content with a clear window around the target view. The mask
 * takes every touch; with auto-dismiss a tap closes it.
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // A second show while the mask is up is ignored, so only one mask is ever added.
        if (maskView != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        maskView = new MaskView(activity);
        maskView.setMaskAlpha(builder.alpha);
        if (builder.targetView != null) {
            int[] location = new int[2];
            // The content view's position in the window is passed along with the target to build
            // the highlight rectangle.
            content.getLocationInWindow(location);
            Rect rect = Common.getViewAbsRect(builder.targetView, location[0], location[1]);
            // A negative inset grows the rectangle on every side: with padding 10, left 100 and
            // right 200 become 90 and 210.
            rect.inset(-builder.highTargetPadding, -builder.highTargetPadding);
            maskView.setTargetRect(rect);
        }
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (builder.autoDismiss && event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                // Every touch is consumed, even inside the clear window, so views under the mask
                // get no input while it is shown.
                return true;
            }
        });
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.visibilityChangedListener != null) {
            builder.visibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) return;
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Clearing the field lets a later show build a fresh mask.
        maskView = null;
        if (builder.visibilityChangedListener != null) {
            builder.visibilityChangedListener.onDismiss();
        }
    }
}
