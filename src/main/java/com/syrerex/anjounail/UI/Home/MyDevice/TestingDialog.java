/*
 * Full-screen dialog whose progress bar fills on a timer each time it is shown; the dialog
 * dismisses itself once the bar is full.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrerex.anjounail.R;

public class TestingDialog extends Dialog {

    private ProgressBar progressBar;

    private Handler handler = new Handler();

    public TestingDialog(@NonNull Context context, String message) {
        super(context, R.style.MyFullDialog);
        setContentView(R.layout.dialog_testing);
        initViews();
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            TextView messageTv = (TextView) findViewById(R.id.tv_dialog_message);
            messageTv.setText(message);
        }

    }

    private void animateProgress(int progress) {
        setProgress(progress);
        // The bar moves in steps of 5 every 500 ms: progress reaches 100 after 20 steps, at 10 s,
        // and the dialog closes 500 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progress >= 100) {
                    dismiss();
                } else {
                    animateProgress(progress + 5);
                }
            }
        }, 500);
    }

    public void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.process_pb);
        progressBar.setEnabled(false);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void show() {
        super.show();
        // Clears any timer left from an earlier show, so two timers never advance the same bar;
        // each show restarts from 0.
        handler.removeCallbacksAndMessages(null);
        animateProgress(0);
    }
}
