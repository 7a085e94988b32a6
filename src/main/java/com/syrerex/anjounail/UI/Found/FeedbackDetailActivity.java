/*
 * Opens a feedback detail screen for a question title and detail passed as extras. newInstance
 * stores the finish callback in a static field and then starts the activity. init hands that
 * callback to FeedbackDetailImpl, and a FeedbackPresenter then wraps the impl.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.FeedbackDetailImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter.FeedbackPresenter;

public class FeedbackDetailActivity extends BaseNormalActivity {

    private static final String TAG = "FeedbackDetailActivity";
    private static BaseActivity.FinishCallback mFinishListener;

    public static void newInstance(Context activity, String title, String detail, BaseActivity.FinishCallback finishCallback) {
        // Static, so it must be set before the activity starts, and a later newInstance call
        // overwrites it.
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, FeedbackDetailActivity.class);
        intent.putExtra("questionTitle", title);
        intent.putExtra("questionDetail", detail);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new FeedbackDetailImpl<>(this, mFinishListener);
        mPresenter = new FeedbackPresenter<>((FeedbackDetailImpl) mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feedback_detail;
    }
}
