/*
 * One-method interface that shows a play-video bean and reports back through the given finish
 * callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.PlayVideoBean;

public interface PlayVideoContract {

    void showPlayVideo(PlayVideoBean event ,BaseActivity.FinishCallback finishCallback);


}
