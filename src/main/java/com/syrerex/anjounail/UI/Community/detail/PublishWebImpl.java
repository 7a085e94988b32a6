/*
 * Community home page with a publish button. initData loads the HTML5 host's root route with the
 * access token and language. The publish image opens UserContributeActivity through the shared
 * onClick handler.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.UserContributeActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class PublishWebImpl<T extends MBasePresenter> extends CommunityWebImpl<T> {

    private ImageView publishButton;

    public PublishWebImpl(Activity activity, Context context) {
        // The options-menu flag is always passed as true for this screen.
        super(activity, context, true);
    }

    @Override
    public void initData() {
        super.initData();
        // The parameters start with ? because the root route has no query yet, giving
        // host#/?accessToken=…&lang=….
        String prefixUrl = "?accessToken=" + getToken() + "&lang=" + getLanguage();
        String community_url = Html5Url.getHtml5Host() + "#/" + prefixUrl;
        wv_community.loadUrl(community_url);
    }

    @Override
    public void initView() {
        super.initView();
        publishButton = (ImageView) $(R.id.iv_community_publish);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_community_publish:
                startActivity(UserContributeActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // publishButton is bound in initView and used here without a null check, so calling this
        // before initView would throw.
        publishButton.setOnClickListener(this);
    }


}
