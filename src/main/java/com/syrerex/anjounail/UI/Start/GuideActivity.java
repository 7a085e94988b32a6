/*
 * Guide screen that hands its setup to a GuidePageImpl, built with this activity passed as both
 * arguments. Swipe-back is turned off only after that implementation has initialized.
 */
package com.syrerex.anjounail.UI.Start;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Start.impl.GuidePageImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

/**
 * Description: 引导页
 */
public class GuideActivity extends BaseNormalActivity {
    @Override
    public void init() {

        mImpl = new GuidePageImpl<>(this,this);
        mImpl.init();
        setSwipeBackEnable(false);
    }

    @Override public int getContentLayoutId() {
        return R.layout.activity_guide;
    }
}
