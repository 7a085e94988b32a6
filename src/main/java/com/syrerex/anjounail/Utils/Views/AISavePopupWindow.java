package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.View;

import com.syrerex.anjounail.R;

/**
 * Save popup of the AI try-on: favorites and save to phone only, without the community row.
 */
public class AISavePopupWindow extends DiySavePopupWindow {

    public interface ICallback extends DiySavePopupWindow.ICallback {
        @Override
        default void submitCommunity() {
        }
    }

    public AISavePopupWindow(Activity context, ICallback callback) {
        super(context, callback);
        contentView.findViewById(R.id.communityTv).setVisibility(View.GONE);
    }
}
