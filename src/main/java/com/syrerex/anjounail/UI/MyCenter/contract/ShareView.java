package com.syrerex.anjounail.UI.MyCenter.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * View contract that takes a share title, a share URL and a BaseActivity.FinishCallback to show a
 * share dialog.
 */
public interface ShareView extends IBaseView {
    void showShareDialog(String shareTitle, String shareUrl,BaseActivity.FinishCallback finishCallback);
}
