package com.syrerex.anjounail.UI.MyCenter.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * View contract that takes a share title, a share URL and a BaseActivity.FinishCallback to show
 * share options.
 */
public interface ShareCallView extends IBaseView {
    void showShareOptions(String shareTitle, String shareUrl,BaseActivity.FinishCallback finishCallback);
}
