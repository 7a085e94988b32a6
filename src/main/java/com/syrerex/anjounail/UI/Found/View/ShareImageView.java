/*
 * An image view whose measured height follows the aspect ratio of the bitmap it holds, scaled to
 * the width it is offered. onMeasure gets that bitmap through getBitmap, which reads it from the
 * current drawable.
 */
package com.syrerex.anjounail.UI.Found.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ShareImageView extends AppCompatImageView {
    public ShareImageView(Context context) {
        super(context);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when there is no drawable or when the drawable is not a BitmapDrawable.
     */
    public Bitmap getBitmap(){
        Bitmap bm=null;
        try {
            Drawable d = getDrawable();
            if (d == null) return null;
            if (d instanceof BitmapDrawable) bm = ((BitmapDrawable) d).getBitmap();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's width size is used whatever the spec mode. With a bitmap, the height is the
        // bitmap height times width/bitmap width: a 1080 width and a 540x960 bitmap give a rate of
        // 2.0 and a height of 1920. Without a bitmap, the spec's height size is used unchanged.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int parentWidth = widthSize;
        int parentHeight = heightSize;

        Bitmap bm = getBitmap();
        if (bm!=null){
            float w_rate = parentWidth*1.0f/bm.getWidth();
            parentHeight=Math.round(bm.getHeight()*w_rate);
        }

        setMeasuredDimension(parentWidth,parentHeight);
    }


}
