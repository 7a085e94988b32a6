/*
 * One-method interface that shows a more-video bean and reports back through the given finish
 * callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.MoreVideoBean;

public interface MoreVideoContract {

    void showMoreVideo(MoreVideoBean event , BaseActivity.FinishCallback finishCallback);



}
