/*
 * Popup base whose show methods dim the host activity's window and restore it on dismiss.
 * setPopWindow sets up a subclass's content view as a full-width, wrap-height, focusable popup
 * using the animation from getPopWindowAnim. Each show call installs its own dismiss listener,
 * replacing any set earlier.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syrerex.anjounail.R;

public class BasePopWindow extends PopupWindow {
    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;

    }

    //设置背景的透明度
    public void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity or this cast fails. An alpha of exactly 1 clears the dim
        // flag; any other value adds it before the attributes are applied.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    protected void setPopWindow(View contentView) {
        //設置contentView
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(getPopWindowAnim());
        // A background drawable together with outside touch lets taps outside the popup dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOutsideTouchable(true);
        update();

    }

    /**
     * Subclasses override this to use another animation style; setPopWindow reads it once.
     */
    protected int getPopWindowAnim() {
        return R.style.PopupAnimation;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dims to 0.7 after showing; the dismiss listener set next returns the window to full
        // alpha.
        backgroundAlpha(0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Same as showAtLocation but with a caller-chosen dim value; passing 1 leaves the window
     * undimmed.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, float bgalpha) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(bgalpha);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

}
