/*
 * Nearby-shop screen on the camera base class: init builds a NearShopImpl and a ShopPresenter over
 * it, then runs the impl's own init.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.NearShopImpl;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.presenter3.ShopPresenter;

public class NearShopActivity extends BaseCameraActivity {

    @Override
    public void init() {
        mImpl = new NearShopImpl(this, this, false);
        mPresenter = new ShopPresenter((NearShopImpl) mImpl);

        // Called after the presenter is attached, so the impl's setup can already reach it.
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_near_shop;
    }
}
