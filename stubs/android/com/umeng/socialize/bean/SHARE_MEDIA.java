/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA, FACEBOOK, TWITTER
}
