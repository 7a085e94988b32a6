/*
 * One-method interface: start showing an article bean, then report through a finish callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;

public interface ArticleContract {

    void startInit(ArticleBean event ,BaseActivity.FinishCallback finishCallback);

}
