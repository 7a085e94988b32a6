/*
 * Gives a screen one handle on a title bar's views, each looked up by id once in a constructor.
 * The first constructor searches the activity for every view, including the content layout, whose
 * top padding it sets. The second finds the bar root in the activity but its children in a given
 * contentView, and leaves the content layout null. Most setters check that their view was found
 * and do nothing when it was not; the many short methods near the end only forward to these
 * setters under other names.
 */
package com.android.commonbase.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.R;

public class TitleBar {
    /**
     * Always looked up in the activity, even by the contentView constructor, and used without a
     * null check in setBarBackgroundColor.
     */
    View titleBarView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    /**
     * Set only by the first constructor; it stays null with the contentView constructor, so
     * padding and background are not applied to it there.
     */
    private LinearLayout contentLayout;
    private TextView titleText;
    private TextView leftText;
    private TextView rightText;
    public TitleBar(Activity activity, Context context){
        titleBarView = activity.findViewById(R.id.rl_title_bar);
        leftLayout = activity.findViewById(R.id.ll_title_left);
        rightLayout = activity.findViewById(R.id.ll_title_right);
        leftIcon = activity.findViewById(R.id.iv_title_left);
        rightIcon = activity.findViewById(R.id.iv_title_right);
        titleText = activity.findViewById(R.id.tv_title);
        leftText = activity.findViewById(R.id.tv_title_left);
        rightText = activity.findViewById(R.id.tv_title_right);
        contentLayout = activity.findViewById(R.id.rl_title_bar_content);

        if (contentLayout != null){
            // On API 23 and up the content gets a top padding from R.dimen.dp_20; getDimension
            // returns pixels as a float and the cast truncates, so 52.5 px becomes 52.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentLayout.setPadding(0, ((int)context.getResources().getDimension(R.dimen.dp_20)), 0, 0);
            }else {
                contentLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * contentView must be non-null; the children, unlike titleBarView, are looked up only inside
     * it.
     */
    public TitleBar(Activity activity, Context context, View contentView) {
        titleBarView = activity.findViewById(R.id.rl_title_bar);
        leftLayout = contentView.findViewById(R.id.ll_title_left);
        rightLayout = contentView.findViewById(R.id.ll_title_right);
        leftIcon = contentView.findViewById(R.id.iv_title_left);
        rightIcon = contentView.findViewById(R.id.iv_title_right);
        titleText = contentView.findViewById(R.id.tv_title);
        leftText = contentView.findViewById(R.id.tv_title_left);
        rightText = contentView.findViewById(R.id.tv_title_right);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setLeftIcon(Drawable icon) {
        if (leftIcon != null){
            leftIcon.setImageDrawable(icon);
        }
    }

    public void setLeftIconVisibility(int visibility) {
        if (leftIcon != null){
            leftIcon.setVisibility(visibility);
        }
    }

    public void setRightIcon(Drawable icon) {
        if (rightIcon != null){
            rightIcon.setImageDrawable(icon);
        }
    }

    public void setRightIconVisibility(int visibility) {
        if (rightIcon != null){
            rightIcon.setVisibility(visibility);
        }
    }

    /**
     * A null title is ignored, and the current text stays.
     */
    public void setTitle(String title) {
        if (title != null && titleText != null){
            titleText.setText(title);
        }
    }

    public void setTitleWithColor(String title, int color) {
        if (title != null && titleText != null){
            titleText.setText(title);
            titleText.setTextColor(color);
        }
    }

    public void setBarBackgroundColor(int color){
        titleBarView.setBackgroundColor(color);
        if (contentLayout != null){
            contentLayout.setBackgroundColor(color);
        }
    }

    /**
     * Unlike setTitle, this needs titleText to have been found, as there is no null check.
     */
    public void setTitleColor(int color){
        titleText.setTextColor(color);
    }

    public void setLeftText(String text) {
        if (leftText != null &&  text != null){
            leftText.setText(text);
        }
    }

    public void setLeftTextVisibility(int visibility) {
        if (leftText != null){
            leftText.setVisibility(visibility);
        }
    }

    /**
     * Needs rightText to have been found, as there is no null check here.
     */
    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }

    /**
     * Disabling also hides the whole right side with INVISIBLE, which keeps its space in the
     * layout; setRightVisible forwards here.
     */
    public void setRightEnabled(boolean enabled){
        if (rightLayout != null){
            rightLayout.setEnabled(enabled);
            rightLayout.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Setting a non-null text also makes the right text visible.
     */
    public void setRightText(String text) {
        if (rightText != null && text != null){
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextVisibility(int visibility) {
        if (rightText != null){
            rightText.setVisibility(visibility);
        }
    }

    /**
     * The listener is set on the left layout, not on the icon or text inside it.
     */
    public void setLeftListener(View.OnClickListener listener) {
        if (leftLayout != null)
            leftLayout.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        if (rightLayout != null)
            rightLayout.setOnClickListener(listener);
    }

    /**
     * Each of these forwarding methods takes the same input as its target and adds no behavior of
     * its own.
     */
    public void setLeftDrawable(Drawable icon) {
        setLeftIcon(icon);
    }

    public void setLeftImage(Drawable icon) {
        setLeftIcon(icon);
    }

    public void setBackIcon(Drawable icon) {
        setLeftIcon(icon);
    }

    public void setRightDrawable(Drawable icon) {
        setRightIcon(icon);
    }

    public void setRightImage(Drawable icon) {
        setRightIcon(icon);
    }

    public void setRightImageVisibility(int visibility) {
        setRightIconVisibility(visibility);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setBackgroundColor(int color) {
        setBarBackgroundColor(color);
    }

    public void setBarColor(int color) {
        setBarBackgroundColor(color);
    }

    public void setTitleBarColor(int color) {
        setBarBackgroundColor(color);
    }

    public void setRightVisible(boolean visible) {
        setRightEnabled(visible);
    }

    /**
     * Returns the right layout, the same view that setRightListener and setRightEnabled act on.
     */
    public View getRightView() {
        return rightLayout;
    }

    public void setLeftVisibility(int visibility) {
        if (leftLayout != null) {
            leftLayout.setVisibility(visibility);
        }
    }

    public void setRightVisibility(int visibility) {
        if (rightLayout != null) {
            rightLayout.setVisibility(visibility);
        }
    }
}
