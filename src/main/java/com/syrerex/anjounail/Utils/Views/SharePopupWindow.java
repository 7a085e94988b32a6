package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup with the share targets (WeChat, Weibo, QQ), save to phone and a close button. Every
 * item goes to the given listener, which tells them apart by id.
 */
public class SharePopupWindow extends BasePopWindow {
    private final View saveView;

    public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        contentView.findViewById(R.id.weixinTv).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.weiboTv).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.qqTv).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.closeIv).setOnClickListener(itemsOnClick);
        saveView = contentView.findViewById(R.id.saveTv);
        saveView.setOnClickListener(itemsOnClick);
        setPopWindow(contentView);
    }

    /**
     * Shows or hides the save-to-phone item.
     */
    public void setSaveEnable(boolean enable) {
        saveView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }
}
