package com.android.commonbase.Utils.SnackBar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Message bar that drops in at the top of a window (below the status bar) and removes itself after
 * its duration. Built with make(), styled with the chained setters, shown with show().
 */
public class TSnackbar {
    /**
     * Used when the duration given to make() is not a positive number of milliseconds.
     */
    private static final int DEFAULT_DURATION = 2000;

    private final ViewGroup parent;
    private final TextView messageView;
    private final int duration;

    private TSnackbar(ViewGroup parent, String message, int duration) {
        this.parent = parent;
        this.duration = duration > 0 ? duration : DEFAULT_DURATION;
        messageView = new TextView(parent.getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, StatusBarUtils.getStatusBarHeight(parent.getContext()) + padding, padding, padding);
        messageView.setTextColor(Color.WHITE);
    }

    /**
     * @param view            any view of the window; the bar is added to its root
     * @param duration        milliseconds; zero or negative means the default of 2 s
     * @param appearDirection only 0 (drop in from the top) is used by this app
     */
    public static TSnackbar make(View view, String message, int duration, int appearDirection) {
        ViewGroup parent = (ViewGroup) view.getRootView();
        return new TSnackbar(parent, message, duration);
    }

    public TSnackbar setPrompt(Prompt prompt) {
        messageView.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public TSnackbar setMessageTextColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public TSnackbar setMinHeight(int minHeight) {
        messageView.setMinHeight(minHeight);
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parent.addView(messageView, params);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(messageView);
            }
        }, duration);
    }
}
