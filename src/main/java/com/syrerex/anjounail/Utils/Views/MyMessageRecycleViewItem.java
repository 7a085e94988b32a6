package com.syrerex.anjounail.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that swipes left to reveal the buttons behind it. Its single child is a horizontal
 * layout whose first child (the row itself) is stretched to this view's width; the rest is the
 * revealed menu. On release the row snaps open when dragged past half the menu, else shut.
 */
public class MyMessageRecycleViewItem extends HorizontalScrollView {

    public interface IOnSwepeListener {
        void onOpened(MyMessageRecycleViewItem layout);

        void onClosed(MyMessageRecycleViewItem layout);
    }

    private IOnSwepeListener onSwepeCallback;
    private boolean opened;

    public MyMessageRecycleViewItem(Context context) {
        this(context, null);
    }

    public MyMessageRecycleViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnSwepeCallback(IOnSwepeListener callback) {
        onSwepeCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                content.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getMenuWidth() {
        return getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth()) : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            if (getScrollX() > getMenuWidth() / 2) {
                open();
            } else {
                apply();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        smoothScrollTo(getMenuWidth(), 0);
        if (!opened) {
            opened = true;
            if (onSwepeCallback != null) onSwepeCallback.onOpened(this);
        }
    }

    /**
     * Shuts the row, showing only the row itself.
     */
    public void apply() {
        smoothScrollTo(0, 0);
        if (opened) {
            opened = false;
            if (onSwepeCallback != null) onSwepeCallback.onClosed(this);
        }
    }
}
