/*
 * Measures as wide as the width spec offers and three quarters as tall, ignoring the height spec
 * and the image: 800 px wide gives 600 px, and 1001 px gives 750 after truncation.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = (int)(size * (3.0F / 4.0F));
        this.setMeasuredDimension(size, height);
    }
}
