/*
 * One-method interface that shows a training-video bean and reports back through the given finish
 * callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.TrainVideoBean;

public interface TrainVideoContract {

    void showTrainVideo(TrainVideoBean trainVideoBean,BaseActivity.FinishCallback finishCallback);
}
