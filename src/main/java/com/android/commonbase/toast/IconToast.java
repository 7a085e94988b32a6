/*
 * Builds a Toast whose custom view, inflated from success_dialog, shows an icon above or beside a
 * text line. The factories pick the icon: make and makeShort use the success icon, makeWithResult
 * chooses success or fail from a boolean, and makeWithIcon takes any drawable id. Every
 * constructor ends in init, which creates the Toast, so the chained setters always work on a ready
 * object before show. show centres the toast and, for durations above 1, schedules its own cancel.
 */
package com.android.commonbase.toast;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.commonbase.R;

/**
 * 带图标的自定义 Toast
 */

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public class IconToast {
    private Handler handler;
    private Toast toast;
    private ImageView icon;
    private int duration;

    // Delegates with result true, so toasts made this way always carry the success icon.
    private IconToast(Context context, CharSequence text, int duration) {
        this(context, text, duration, true);
        this.duration = duration;
    }

    private IconToast(Context context, CharSequence text, int duration, boolean result) {
        init(context, text, duration, result ?
                R.drawable.com_icon_success_nor : R.drawable.com_icon_fail_nor);
    }

    private IconToast(Context context, CharSequence text, int duration, int iconId) {
        init(context, text, duration, iconId);
    }

    private void init (Context context, CharSequence text, int duration, int iconId) {
        this.duration = duration;
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.success_dialog, null);

        icon = (ImageView) layout.findViewById(R.id.toast_iv);
        icon.setImageResource(iconId);
        TextView tv = (TextView) layout.findViewById(R.id.toast_tv);
        // Null or empty text hides the text view, leaving only the icon.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        }
        tv.setText(text);

        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
    }

    public static IconToast makeShort(Context context, CharSequence text) {
        return new IconToast(context, text, Toast.LENGTH_SHORT);
    }

    public static IconToast make(Context context, CharSequence text, int duration) {
        return new IconToast(context, text, duration);
    }

    public static IconToast makeWithIcon(Context context, CharSequence text, int duration, int iconId) {
        return new IconToast(context, text, duration, iconId);
    }

    public static IconToast makeWithResult(Context context, CharSequence text, int duration, boolean result) {
        return new IconToast(context, text, duration, result);
    }

    public IconToast setGravity(int gravity, int xoffset, int yoffset) {
        if (toast != null) {
            toast.setGravity(gravity, xoffset, yoffset);
        }
        return this;
    }

    public IconToast setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public IconToast show () {
        if (toast != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // 自定义时长（毫秒）时，到时自动关闭
            if (duration > 1) {
                // Toast.LENGTH_SHORT and LENGTH_LONG are 0 and 1, so only larger values are read
                // as milliseconds: make(ctx, text, 3000) cancels the toast 3000 ms after show. new
                // Handler() binds to the calling thread's Looper, so show must run on a thread
                // that has one.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, duration);
            }
        }
        return this;
    }

}
