/*
 * Shows album search results for one keyword passed in the launching intent. start stores the
 * keyword under "searchKey", and init reads it back under the same key. init then gives it to a
 * GalleySearchResultFragment, wraps that view in an AlbumSearchPresenter and initializes it.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.GalleySearchResultFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

/**
 * 搜索
 */

public class AnjouGalleySearchActivity extends BaseNormalActivity {
    public static void start(Context context, String searchKey) {
        Intent intent = new Intent(context, AnjouGalleySearchActivity.class);
        intent.putExtra("searchKey", searchKey);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String searchKey = getString("searchKey");
        // The keyword is set before the presenter is made and before init is called, so the view
        // already holds it when it initializes.
        mImpl = new GalleySearchResultFragment<>(this);
        ((GalleySearchResultFragment) mImpl).setKeyword(searchKey);
        mPresenter = new AlbumSearchPresenter<>(mImpl);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_anjou_galley_search;
    }
}
