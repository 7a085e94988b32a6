/*
 * Runs a combined search whose keyword and search type arrive as intent extras under "searchKey"
 * and "searchType". init builds a SearchTabView from them and attaches an AlbumSearchPresenter.
 * When a new intent reaches this existing instance, onNewIntent refreshes that same view with the
 * new values instead of building another one.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.SearchTabView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

/**
 * 综合搜索
 */

public class AnjouSearchActivity extends BaseNormalActivity {
    public static void start(Context context, String key, int searchType) {
        Intent intent = new Intent(context, AnjouSearchActivity.class);
        intent.putExtra("searchKey", key);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String searchKey = getString("searchKey");
        int searchType = getInt("searchType");
        mImpl = new SearchTabView<>(this, searchKey, searchType);
        mPresenter = new AlbumSearchPresenter<>((SearchTabView) mImpl);
        mImpl.init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent from now on. Without it, the activity
        // would keep the intent it was first launched with.
        setIntent(intent);
        String searchKey = getString("searchKey");
        int searchType = getInt("searchType");
        // The view built in init is reused here, so init must have run before any new intent
        // arrives.
        SearchTabView tabView = (SearchTabView) mImpl;
        tabView.refresh(searchKey, searchType);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_anjou_search;
    }
}
