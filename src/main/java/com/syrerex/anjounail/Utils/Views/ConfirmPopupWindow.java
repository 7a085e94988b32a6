package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup asking to confirm a deletion. Confirm dismisses the popup and then calls the
 * listener; cancel only dismisses it.
 */
public class ConfirmPopupWindow extends BasePopWindow {

    public ConfirmPopupWindow(Activity context, View.OnClickListener onConfirm) {
        this(context, null, onConfirm);
    }

    /**
     * A null or empty message keeps the default delete text of the layout.
     */
    public ConfirmPopupWindow(Activity context, String message, final View.OnClickListener onConfirm) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_confirm, null);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) contentView.findViewById(R.id.messageTv)).setText(message);
        }
        contentView.findViewById(R.id.confirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setPopWindow(contentView);
    }
}
