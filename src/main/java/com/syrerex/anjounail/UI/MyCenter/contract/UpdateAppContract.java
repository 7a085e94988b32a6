package com.syrerex.anjounail.UI.MyCenter.contract;

import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;

/**
 * Contract for presenting an UpdateAppResponse, which is passed together with a
 * BaseActivity.FinishCallback for the implementer.
 */
public interface UpdateAppContract {
    void showUpdate(UpdateAppResponse response, BaseActivity.FinishCallback finishCallback);
}
