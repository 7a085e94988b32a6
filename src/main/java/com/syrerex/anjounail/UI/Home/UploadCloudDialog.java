/*
 * Asks the user to agree in a full-screen dialog. The checkbox image flips the agreed flag and its
 * icon. The right button saves the flag under the preference key "diy_agree", closes the dialog
 * and passes the flag to the AgreeCallback; the left button only closes it.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

public class UploadCloudDialog extends Dialog {
    /**
     * Starts false for each new dialog, so confirming without touching the checkbox stores and
     * reports false.
     */
    private boolean agreed;

    /**
     * Must be non-null, since the right button calls it without a check.
     */
    private AgreeCallback previewDialog;

     public interface AgreeCallback {
        void onConfirm(boolean isAgree);
    }
    public UploadCloudDialog(@NonNull Context context, AgreeCallback previewDialog) {
        super(context, R.style.MyFullDialog);
        setContentView(R.layout.dialog_upload_cloud);
        this.previewDialog = previewDialog;
        initListeners();
    }

    public void initListeners() {
        findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before dismiss and the callback, so a callback that
                // reads "diy_agree" sees the new value.
                AppApplication.getInstance().getPreferenceManager().putBoolean("diy_agree", agreed);
                dismiss();
                previewDialog.onConfirm(agreed);
            }
        });
        findViewById(R.id.iv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                } else {
                    agreed = true;
                }
                ((ImageView) findViewById(R.id.iv_agree))
                        .setImageResource(agreed ? R.drawable.nav_btn_selected_pre : R.drawable.nav_btn_unselected_nor);

            }
        });
    }
}
