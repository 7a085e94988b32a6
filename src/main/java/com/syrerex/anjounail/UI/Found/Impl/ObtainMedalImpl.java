/*
 * Shows a "medal obtained" prompt built from a serialized Custom passed in the hosting activity's
 * intent under the key "Custom". initView looks up the views, then fills the formatted title and
 * loads the medal image. setListener, which depends on those views, routes both clickable views to
 * onClick. "Look" opens the medal wall page in Html5Activity and closes the prompt; "later" only
 * closes it.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Body.Custom;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Html5Activity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

/**
 * Describe:获得勋章
 */
public class ObtainMedalImpl<T extends MBasePresenter> extends MBaseImpl<T>{

    private TextView medalTitleTv;
    private ImageView medalIv;

    private Button lookMedalBtn;
    private TextView laterMedalTv;


    /**
     * Read once in initView and kept for the screen's lifetime; it can be null when the intent
     * carries no "Custom" extra.
     */
    private Custom mCustom;

    public ObtainMedalImpl(Activity ac, Context context, boolean isBind) {
        super(ac, context, isBind);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // A translucent status bar lets the prompt's layout draw up behind the status bar.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        medalTitleTv = (TextView) findViewById(R.id.medalTitleTv);
        medalIv = (ImageView) findViewById(R.id.medalIv);
        lookMedalBtn = (Button) findViewById(R.id.lookMedalBtn);
        laterMedalTv = (TextView) findViewById(R.id.laterMedalTv);
        // 获取数据
        mCustom = (Custom)  getActivity().getIntent().getSerializableExtra("Custom");
        // Without the extra, the title and image keep whatever the layout gives them, and nothing
        // else depends on mCustom, so the screen still works.
        if(mCustom != null){
            medalTitleTv.setText(getContext().getString(R.string.found_obtain_medal_title,mCustom.medalName));
            ImageLoader.load(getContext(),mCustom.infoImageUrl,medalIv);
        }
    }

    @Override
    public void setListener() {
        lookMedalBtn.setOnClickListener(this);
        laterMedalTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lookMedalBtn: // 查看勋章
                // The web page gets its title from a string resource and its address from the
                // fixed medal wall URL.
                WebViewModel mWebViewModel = new WebViewModel();
                mWebViewModel.title = getString(R.string.found_medal_wall);
                mWebViewModel.url = Html5Url.FOUND_MEDALWALL_URL;
                Html5Activity.newInstance(getContext(),mWebViewModel);
                // The prompt is closed once the medal wall has been started, so it is not left
                // behind it.
                finish();
                break;
            case R.id.laterMedalTv:
                finish();
                break;
        }
    }
}
