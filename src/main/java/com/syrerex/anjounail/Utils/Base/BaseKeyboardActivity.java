/*
 * Watches the window's layout passes to tell registered code when the soft keyboard appears or
 * disappears. onCreate records the screen height and registers the activity as a global layout
 * listener, and onDestroy unregisters it. Each layout pass compares the visible frame with the
 * screen height before calling the listener set through setOnCYGlobalLayoutListener.
 */
package com.syrerex.anjounail.Utils.Base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.android.commonbase.Utils.Utils.DeviceInfoUtils;

public abstract class BaseKeyboardActivity extends BaseNormalActivity implements
        ViewTreeObserver.OnGlobalLayoutListener {
    private Handler mHandle;
    /**
     * Read once in onCreate; this value, not the one read in onGlobalLayout, is what
     * onKeyboardShowedNow receives.
     */
    public int screenHight = 0;
    private BaseKeyboardActivity.OnCYGlobalLayoutListener onCYGlobalLayoutListener;
    public BaseKeyboardActivity() {
        super();
        mHandle = new Handler();
    }
    /**
     * Callbacks fire on every layout pass, so the same state can be reported many times in a row.
     */
    public interface OnCYGlobalLayoutListener {
        void onKeyboardShowedNow(int i, Rect rect);
        void onKeyboardHideNow();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHight = DeviceInfoUtils.getScreenHeight(getApplicationContext());
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // Example: with a screen height of 2000 and a keyboard covering the lower 800 pixels,
        // r.bottom is 1200, below 2000, so the keyboard counts as shown.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = DeviceInfoUtils.getScreenHeight(getApplicationContext());
        // The visible frame ends above the screen bottom while the soft keyboard is shown
        boolean keyboardShown = r.bottom < screenHeight;
        if (onCYGlobalLayoutListener == null) return;
        if (keyboardShown)
            onCYGlobalLayoutListener.onKeyboardShowedNow(screenHight, r);
        else
            onCYGlobalLayoutListener.onKeyboardHideNow();
    }

    public void setOnCYGlobalLayoutListener(BaseKeyboardActivity.OnCYGlobalLayoutListener onCYGlobalLayoutListener) {
        this.onCYGlobalLayoutListener = onCYGlobalLayoutListener;
    }
}
