/*
 * Empty subclass that takes all of its behaviour from the Umeng WeChat callback activity.
 */
package com.syrerex.anjounail.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
