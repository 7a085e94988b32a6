package com.syrerex.anjounail.UI.MyCenter.contract;

import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * onActivityResult3 mirrors Activity.onActivityResult's parameters, so implementers can forward
 * them unchanged.
 */
public interface IntentResultView extends IBaseView {
    void requestLogin(String func,BaseActivity.FinishCallback finishCallback);

    void onActivityResult3(int requestCode, int resultCode, Intent data);
}
