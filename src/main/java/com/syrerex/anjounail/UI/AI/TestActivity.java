/*
 * Bare activity that only supplies the activity_test layout; its init sets up no view
 * implementation or presenter.
 */
package com.syrerex.anjounail.UI.AI;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class TestActivity extends BaseNormalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void init() {
    }
}
