/*
 * Region picker. newInstance stores the finish callback statically and puts the current region
 * into the intent. init builds a RegionPicker with a ProfilePresenter and passes both extras and
 * the callback to showShareOptions.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.RegionPicker;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.ProfilePresenter;

public class RegionActivity extends BaseNormalActivity {
    /**
     * Static and shared, so the most recent newInstance caller's callback is the one the picker
     * receives.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String region, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, RegionActivity.class);
        intent.putExtra("region", region);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new RegionPicker(this, this, false);
        mPresenter = new ProfilePresenter((RegionPicker) mImpl);

        String regionId = getIntent().getStringExtra("regionId");
        // Read under the "region" key that newInstance writes.
        String region = getIntent().getStringExtra("region");
        ((RegionPicker)mImpl).showShareOptions(regionId, region, callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_region;
    }
}
