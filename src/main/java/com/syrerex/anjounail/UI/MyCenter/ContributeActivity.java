/*
 * Opens the contribution page. init builds a ContributesPage with its last constructor argument
 * true and attaches a SettingPresenter, without calling the view's init here.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ContributesPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.SettingPresenter;

/*
 * 投稿
 */
public class ContributeActivity extends BaseNormalActivity {


    @Override
    public void init() {
        mImpl = new ContributesPage(this, this,true);
        mPresenter = new SettingPresenter((ContributesPage) mImpl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_contribute;
    }

    /**
     * Overridden with an empty body and no super call, so nothing is written to the bundle when
     * the activity saves its instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

}
