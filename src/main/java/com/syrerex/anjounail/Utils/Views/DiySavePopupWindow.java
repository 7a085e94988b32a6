package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup with the ways to keep an edited picture: add to favorites, share to the community
 * or save to the phone. A choice dismisses the popup and then calls the callback.
 */
public class DiySavePopupWindow extends BasePopWindow implements View.OnClickListener {

    public interface ICallback {
        void favorite();

        void submitCommunity();

        void save();
    }

    private final ICallback callback;
    protected final View contentView;

    public DiySavePopupWindow(Activity context, ICallback callback) {
        super(context);
        this.callback = callback;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_save, null);
        contentView.findViewById(R.id.favoriteTv).setOnClickListener(this);
        contentView.findViewById(R.id.communityTv).setOnClickListener(this);
        contentView.findViewById(R.id.saveTv).setOnClickListener(this);
        contentView.findViewById(R.id.cancelTv).setOnClickListener(this);
        setPopWindow(contentView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) return;
        int id = v.getId();
        if (id == R.id.favoriteTv) {
            callback.favorite();
        } else if (id == R.id.communityTv) {
            callback.submitCommunity();
        } else if (id == R.id.saveTv) {
            callback.save();
        }
    }
}
