/*
 * An edit screen for one image file. start launches it for a result with request code 100 and the
 * file name under "imageFile". init builds DiyEditView from that file with false as its third
 * argument and pairs it with PortraitPresenter. Back presses go to the view first.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Activity;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.DiyEditView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.presenter.PortraitPresenter;

public class ImageDIYActivity extends BaseNormalActivity {

    // param > 预览图文件名
    public static void start(Activity context, String temp) {
        Intent intent = new Intent(context, ImageDIYActivity.class);

        intent.putExtra("imageFile", temp);

        context.startActivityForResult(intent, 100);
    }

    @Override
    public void init() {

        String file = getIntent().getStringExtra("imageFile");

        mImpl = new DiyEditView(this, file, false);
        mPresenter = new PortraitPresenter(mImpl);
        mImpl.init();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_diy;
    }
    /**
     * The activity closes on back only when DiyEditView.handleBack returns true. When it returns
     * false, the press is consumed and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (((DiyEditView)mImpl).handleBack()) {
            super.onBackPressed();
        }
    }
}
