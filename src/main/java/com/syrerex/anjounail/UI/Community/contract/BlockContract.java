/*
 * One-method interface that shows a block bean and reports back through a finish callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.BlockBean;

public interface BlockContract {

    void showBlock(BlockBean event ,BaseActivity.FinishCallback finishCallback);
}
