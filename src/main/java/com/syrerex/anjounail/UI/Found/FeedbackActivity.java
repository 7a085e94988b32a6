/*
 * Shows the feedback layout and hands its behaviour to a FeedbackImpl created in init; no
 * presenter is set here.
 */
package com.syrerex.anjounail.UI.Found;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.FeedbackImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class FeedbackActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new FeedbackImpl<>(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feedback;
    }
}
