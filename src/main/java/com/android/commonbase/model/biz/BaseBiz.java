package com.android.commonbase.model.biz;

import com.android.commonbase.adapter.AdapterListeners;

/**
 * Data source of a presenter; results go back through mPresenterCallBack.
 */
public abstract class BaseBiz {
    protected AdapterListeners.BizDataCallback mPresenterCallBack;

    public abstract void setPresenterCallBack(AdapterListeners.BizDataCallback callBack);
}
