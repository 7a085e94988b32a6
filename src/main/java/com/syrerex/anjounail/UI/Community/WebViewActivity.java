/*
 * Shows a web page with a title. start puts the title and the link into string extras under the
 * public keys, and init passes them to a CommunityWebImpl before calling its init.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.CommunityWebImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class WebViewActivity extends BaseNormalActivity {

  private static final String TAG = "WebViewActivity";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_LINK_URL = "linkUrl";

  public static void start(Context context, String title, String linkUrl) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_LINK_URL, linkUrl);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.common_webpage;
  }

  @Override
  public void init() {
    // No presenter is created here, unlike the other screens, and setTitleAndUrl is called before
    // the page's init.
    mImpl = new CommunityWebImpl<>(this, this);
    String title = getIntent().getStringExtra(EXTRA_TITLE);
    String linkUrl = getIntent().getStringExtra(EXTRA_LINK_URL);
    ((CommunityWebImpl) mImpl).setTitleAndUrl(title, linkUrl);
    mImpl.init();
  }


}
