/*
 * Builds one tag for TagContainerLayout. It is a single-line, centred TextView with padding and
 * sizes given in dp and sp and a light grey rounded background made in code. Clicks are wired by
 * the container, not here.
 */
package com.syrerex.anjounail.Utils.tabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One rounded tag of a TagContainerLayout.
 */
public class TagView extends TextView {

    /**
     * viewId is the id of the TagContainerLayout the tag belongs to, so one listener can serve
     * several containers.
     */
    public interface OnTagClickListener {
        void onTagClick(int viewId, int position, String text);

        void onTagLongClick(int viewId, int position, String text);

        /**
         * Reports only the position, not the text.
         */
        void onTagCrossClick(int viewId, int position);
    }

    public TagView(Context context, String text) {
        super(context);
        // Sizes are given in dp and turned into pixels: at density 3, the padding becomes 36 px on
        // the sides and 18 px on top and bottom.
        float density = context.getResources().getDisplayMetrics().density;
        int h = (int) (12 * density);
        int v = (int) (6 * density);
        setPadding(h, v, h, v);
        setGravity(Gravity.CENTER);
        // Keeps a long tag name on one line, so every tag in a row has the same height.
        setSingleLine(true);
        // Sized in sp, so the text follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F3F3F3"));
        // A 15 dp radius gives rounded corners; for tags up to about 30 dp tall, the ends are
        // fully round.
        background.setCornerRadius(15 * density);
        setBackground(background);
        setText(text);
    }
}
