/*
 * Draws a vertical column of the letters A to Z and reports which letter a touch is over.
 * onMeasure sets the first baseline, onDraw steps down from it by textHeight plus padding, and
 * onTouchEvent walks the same steps to map a touch Y to a letter, so all three must keep the same
 * spacing.
 */
package com.syrerex.anjounail.Utils.Views.ZimuBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.R;

public class ZimuBar extends View {

    private String[] zimus;
    private int textHeight;
    private int padding;
    private int mHeight;
    private int mWidth;
    /**
     * Optional listener; while it is null, touches are still consumed but nothing is reported.
     */
    private OnItemClick callback;
    /**
     * Baseline Y of the first letter, set in onMeasure and 0 until the first measure.
     */
    private float startY;
    private Paint paint;

    public interface OnItemClick {
        void onItemClick(String item, boolean isOverTouch);
    }

    public ZimuBar(Context context) {
        this(context, null);
    }

    public ZimuBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimuBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        zimus = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(2);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        paint.setColor(context.getResources().getColor(R.color.color_29DEB0));
        // Gap between letters; it also widens each letter's touch band by padding/2 above and
        // below.
        padding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        Rect rect = new Rect();
        paint.getTextBounds("A", 0, 1, rect);
        // Measured once from "A"; both touch rows and onDraw assume every letter has this height.
        textHeight = rect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        float yStart = startY;
        Rect rect = new Rect();
        for (String zimu : zimus) {
            paint.getTextBounds(zimu, 0, zimu.length(), rect);
            // Integer halves center each glyph by its own width, e.g. view width 60 and glyph
            // width 10 give x = 25.
            canvas.drawText(zimu, mWidth / 2 - rect.width() / 2, yStart, paint);
            yStart += textHeight + padding;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        // Example for startY below: height 1200, textHeight 20 and padding 10 give (1200 - (520 +
        // 270)) / 2 = 205 in int arithmetic; a column taller than the view gives a negative start.
        mHeight = getMeasuredHeight();
        // Center the letter column vertically
        startY = (mHeight - (zimus.length * textHeight + (zimus.length + 1) * padding)) / 2;
        Logger.log("ZimuBar width :" + mWidth + "   height:" + mHeight, LogLevel.DEBUG);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log("ZimuBar action  :" + event.getAction(), LogLevel.DEBUG);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                float y = event.getY();
                float yStart = startY;
                for (int i = 0; i < zimus.length; i++) {
                    // With startY 205, textHeight 20 and padding 10, the first band is 180 to 210
                    // and the second 210 to 240; the break gives a shared edge to the upper
                    // letter.
                    float yTop = yStart - textHeight - padding / 2;
                    float yBottom = yStart + padding / 2;
                    if (y >= yTop && y <= yBottom && callback != null) {
                        callback.onItemClick(zimus[i], false);
                        break;
                    }
                    yStart += textHeight + padding;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Any finger lift, primary or secondary, sends an empty item with isOverTouch
                // true.
                if (callback != null) {
                    callback.onItemClick("", true);
                }
                break;
        }
        // Returning true for every action keeps the move events coming to this view after the
        // down.
        return true;
    }

    public void setOnItemClick(OnItemClick callback) {
        this.callback = callback;
    }
}
