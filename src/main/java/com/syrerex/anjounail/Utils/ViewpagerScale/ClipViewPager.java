/*
 * A ViewPager that lets a tap on a partly visible neighbouring page switch to that page, while
 * swipes go to the normal paging logic. dispatchTouchEvent remembers where the finger went down.
 * On a release close to that point, it asks viewOfClickOnScreen which child lies under the screen
 * coordinates and reads that child's page index from its R.id.tag_first tag. Pages must carry that
 * tag for tap selection to work; untagged children can be found but never change the page.
 */
package com.syrerex.anjounail.Utils.ViewpagerScale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrerex.anjounail.R;

public class ClipViewPager extends ViewPager {

    // 限制拦截事件使用到变量
    private static final float DISTANCE = 10.0F;
    /**
     * Local coordinates of the last ACTION_DOWN, compared with the ACTION_UP position to tell a
     * tap from a swipe. A movement above DISTANCE, 10 pixels, on either axis counts as a swipe.
     */
    private float downX;
    private float downY;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 处理触摸事件逻辑
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always allows tap selection. Callers of the two-argument form can pass false to dispatch
        // the event without switching pages.
        return dispatchTouchEvent(ev, true);
    }
    /**
     * 处理触摸事件逻辑
     *
     * @param shouldSetItem 是否继续被选中的页卡
     */
    public boolean dispatchTouchEvent(MotionEvent ev, boolean shouldSetItem) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float upX = ev.getX();
            float upY = ev.getY();
            // 添加结束值与开始值的判断，避免手松开后只滑动一部分后回到原位不会全部滑过去
            if (Math.abs(upX - downX) > DISTANCE || Math.abs(upY - downY) > DISTANCE) {
                // For example, down at x=100 and up at x=115 is a 15 px move, above 10, so the
                // event goes straight to the superclass as a swipe with no page change.
                return super.dispatchTouchEvent(ev);
            }
            // 获取点击位置的图片
            View onClickView = viewOfClickOnScreen(ev);
            if (onClickView != null) {
                if (onClickView.getTag(R.id.tag_first) != null) {
                    // The tag holds the page index. Tapping the page that is already current, or
                    // passing shouldSetItem false, leaves the selection alone.
                    int currentView = (int) onClickView.getTag(R.id.tag_first);
                    if (getCurrentItem() != currentView && shouldSetItem) {
                        setCurrentItem(currentView);
                    }
                }
            }
        }
        // Down, move and tap-up events still reach the superclass, so normal dragging and child
        // clicks keep working after a tap switches the page.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击在屏幕上的位置，对应前一页的右阴影区域、前一页、当前页、后一页、后一页的左阴影区域
     *
     * 当前item左右两边还有部分阴影部分，修正点击坐标
     */
    public View viewOfClickOnScreen(MotionEvent ev) {
        // Children are checked in child order, and the first whose corrected rectangle contains
        // the raw screen point wins; null means the touch hit no child.
        int childCount = this.getChildCount();
        int currentItem = this.getCurrentItem();
        int[] location = new int[2];
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);

            if (childView.getTag(R.id.tag_first) != null) {
                int position = (int) childView.getTag(R.id.tag_first);
                childView.getLocationOnScreen(location);
                int leftTopX = location[0];
                int leftTopY = location[1];
                int rightBottomX = location[0] + childView.getWidth();
                int rightBottomY = location[1] + childView.getHeight();
                // 修正坐标
                if (position < currentItem) {
                    // Pages before the current one shift left by a tenth of their width; for
                    // example, a 500 px wide page moves 50 px. The Math.abs(0f) terms add zero, so
                    // the current page and later pages keep their real bounds.
                    rightBottomX -= (childView.getWidth() * 0.19999999f * 0.5 + childView.getWidth() * Math.abs(0f) * 0.5);
                    leftTopX -= (childView.getWidth() * 0.19999999f * 0.5 + childView.getWidth() * Math.abs(0f) * 0.5);
                } else if (position == currentItem) {
                    leftTopX += (childView.getWidth() * Math.abs(0f));
                } else if (position > currentItem) {
                    rightBottomX -= (childView.getWidth() * Math.abs(0f) * 0.5);
                    leftTopX -= (childView.getWidth() * Math.abs(0f) * 0.5);
                }
                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                if (rawX > leftTopX && rawX < rightBottomX && rawY > leftTopY && rawY < rightBottomY) {
                    return childView;
                }
            } else {
                // 无位置标记的View按自身横向范围与本控件的上下边界判断
                childView.getLocationOnScreen(location);
                int leftTopX = location[0];
                int rightBottomX = location[0] + childView.getWidth();
                // The vertical limits come from this pager rather than the child, so an untagged
                // child is hit anywhere within the pager's height inside the child's horizontal
                // span.
                this.getLocationOnScreen(location);
                int leftTopY = location[1];
                int rightBottomY = location[1] + this.getHeight();
                float x = ev.getRawX();
                float y = ev.getRawY();
                if (x > leftTopX && x < rightBottomX && y > leftTopY && y < rightBottomY) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * 判断点击在屏幕上的位置，对应前一页的右阴影区域、前一页、当前页、后一页、后一页的左阴影区域
     *
     * 当前item左右两边还有显示部分，修正点击坐标
     */
    public View viewOfClickOnScreen1(MotionEvent ev) {
        // Same search as viewOfClickOnScreen, but side pages are narrowed by a quarter of their
        // width at each edge. For example, a 400 px page starting at screen x 0 accepts taps only
        // between 100 and 300.
        int childCount = this.getChildCount();
        int currentItem = this.getCurrentItem();
        int[] location = new int[2];
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);

            if (childView.getTag(R.id.tag_first) != null) {
                int position = (int) childView.getTag(R.id.tag_first);
                childView.getLocationOnScreen(location);
                int leftTopX = location[0];
                int leftTopY = location[1];
                int rightBottomX = location[0] + childView.getWidth();
                int rightBottomY = location[1] + childView.getHeight();
                // 修正坐标
                if (position < currentItem) {
                    rightBottomX -= childView.getWidth() * 0.25;
                    leftTopX += childView.getWidth() * 0.25;
                } else if (position == currentItem) {
                    leftTopX += (childView.getWidth() * Math.abs(0f));
                } else if (position > currentItem) {
                    rightBottomX -= childView.getWidth() * 0.25;
                    leftTopX += childView.getWidth() * 0.25;
                }
                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                if (rawX > leftTopX && rawX < rightBottomX && rawY > leftTopY && rawY < rightBottomY) {
                    return childView;
                }
            } else {
                // 无位置标记的View按自身横向范围与本控件的上下边界判断
                childView.getLocationOnScreen(location);
                int leftTopX = location[0];
                int leftTopY = this.getTop();
                int rightBottomX = location[0] + childView.getWidth();
                int rightBottomY = this.getBottom();
                float x = ev.getX();
                float y = ev.getY();
                if (x > leftTopX && x < rightBottomX && y > leftTopY && y < rightBottomY) {
                    return childView;
                }
            }
        }
        return null;
    }
}
