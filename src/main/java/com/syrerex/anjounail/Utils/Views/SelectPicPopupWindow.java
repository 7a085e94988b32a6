/*
 * Builds a bottom popup with two photo-source buttons and a cancel button. Both photo buttons
 * report to one caller-supplied listener, while cancel only dismisses. The two setters can relabel
 * the buttons after construction.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup offering "take photo" (btn_take_photo) and "pick from album" (btn_pick_photo).
 * Both go to the given listener; cancel only dismisses.
 */
public class SelectPicPopupWindow extends BasePopWindow {
    /**
     * Kept as fields so the text setters below can reach the buttons after the constructor has
     * run.
     */
    private TextView takePhotoBtn;
    private TextView pickPhotoBtn;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        takePhotoBtn = contentView.findViewById(R.id.btn_take_photo);
        pickPhotoBtn = contentView.findViewById(R.id.btn_pick_photo);
        // Both buttons share one listener, so it must tell them apart by the clicked view's id.
        takePhotoBtn.setOnClickListener(itemsOnClick);
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setPopWindow(contentView);
    }

    /**
     * Replaces the take-photo label with a string resource, for screens that need different
     * wording.
     */
    public void setTakePhoneText(int resId) {
        takePhotoBtn.setText(resId);
    }

    /**
     * Replaces the pick-from-album label in the same way.
     */
    public void setPickPhoneText(int resId) {
        pickPhotoBtn.setText(resId);
    }
}
