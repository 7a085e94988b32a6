/*
 * One-method interface that fetches text for given content and reports through a callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;

public interface TextContract {

    void fetchText(String content,BaseActivity.FinishCallback finishCallback);

}
