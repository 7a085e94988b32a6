/*
 * Shows a detail page for the id passed to start. The id travels under "broadId". init builds a
 * CommunityDetailImpl, attaches a BroadDetailPresenter and then asks the view to load that id.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.CommunityDetailImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.BroadDetailPresenter;

public class BroadDetailActivity extends BaseNormalActivity {

    /**
     * The id is the only extra; a null id is stored as is and reaches loadBroadDetail as null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BroadDetailActivity.class);
        intent.putExtra("broadId", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new CommunityDetailImpl(this, this,false);
        // The presenter is created before loadBroadDetail runs.
        mPresenter = new BroadDetailPresenter((CommunityDetailImpl) mImpl);
        String broadId = getIntent().getStringExtra("broadId");
        ((CommunityDetailImpl) mImpl).loadBroadDetail(broadId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_broad_detail;
    }
}
