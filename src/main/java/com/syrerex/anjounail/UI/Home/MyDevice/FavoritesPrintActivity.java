/*
 * Favorites screen built on a FavoritesImpl, which receives the activity twice and a true flag,
 * with a FavoriteRemovePresenter over that impl.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.FavoritesImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.FavoriteRemovePresenter;

public class FavoritesPrintActivity extends BaseNormalActivity {

    /**
     * Overriding without calling super keeps the base class from writing anything into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved.
    }

    @Override
    public void init() {
        FavoritesImpl favoritesImpl = new FavoritesImpl<>(this, this, true);
        mImpl = favoritesImpl;
        mPresenter = new FavoriteRemovePresenter<>(favoritesImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_favorites;
    }
}
