/*
 * Stores the presenter's data callback in the inherited mPresenterCallBack so business code can
 * report results through it.
 */
package com.syrerex.anjounail.Utils.Base;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.model.biz.BaseBiz;

public class MBaseBiz extends BaseBiz {
    @Override
    public void setPresenterCallBack(AdapterListeners.BizDataCallback callBack) {
        this.mPresenterCallBack = callBack;
    }
}
