/*
 * Profession picker. newInstance stores the finish callback statically and puts the given id into
 * the intent. init builds a ProfessionPage with a ProfilePresenter3 and passes the two extras and
 * the callback to showShareDialog.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ProfessionPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.ProfilePresenter3;

public class ProfessionActivity extends BaseNormalActivity {
    /**
     * Static and shared, so whichever newInstance call ran last supplies the callback.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String professionId, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, ProfessionActivity.class);
        // The same professionId is stored under both "profession" and "professionId", so init
        // reads identical values for the two.
        intent.putExtra("profession", professionId);
        intent.putExtra("professionId", professionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new ProfessionPage(this, this, false);
        mPresenter = new ProfilePresenter3((ProfessionPage) mImpl);

        // Both values come from the intent written by newInstance.
        String professionId = getIntent().getStringExtra("professionId");
        String profession = getIntent().getStringExtra("profession");
        ((ProfessionPage)mImpl).showShareDialog(professionId, profession, callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_profession;
    }
}
