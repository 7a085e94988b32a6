/*
 * Lets scripts in a BridgeWebView report analytics events to Umeng through a JsBridge handler
 * named "statistics". The handler reads type, actionKey and keyword from the JSON payload and maps
 * type 1 to a click event, 2 to a page start and 3 to a page end, each tagged with the source
 * "H5". registerHandler must be called before the page sends any messages.
 */
package com.syrerex.anjounail.UI.Found.Impl.ViewControl;

import android.content.Context;
import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.JsonUtils;
import com.android.commonbase.share.UmengStatistics;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class WebViewJsCallback {
    private BridgeWebView bridgeWebView;
    private Context context;

    public WebViewJsCallback(Context context, BridgeWebView bridgeWebView) {
        this.context = context;
        this.bridgeWebView = bridgeWebView;
    }

    /**
     * 注册统计回调
     */
    public void registerHandler() {

        bridgeWebView.registerHandler("statistics", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //友盟统计
                try {
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    int type = JsonUtils.getInt2(data, "type");
                    String actionKey = JsonUtils.getString(data, "actionKey");
                    String keyword = JsonUtils.getString(data, "keyword");
                    // A missing keyword becomes an empty string so the concatenated page name does
                    // not contain "null".
                    if (TextUtils.isEmpty(keyword)) {
                        keyword = "";
                    }

                    // A branch runs only when actionKey is non-empty. Page names join actionKey
                    // and keyword, so "list" and "shoes" give "listshoes". Any other type does
                    // nothing.
                    if (type == 1 && !TextUtils.isEmpty(actionKey)) {//click

                        UmengStatistics.onEventFrom(context, actionKey, "H5");

                    } else if (type == 2 && !TextUtils.isEmpty(actionKey)) {//onPageStart

                        UmengStatistics.onPageStartFrom(actionKey + keyword, "H5");

                    } else if (type == 3 && !TextUtils.isEmpty(actionKey)) {//onPageEnd

                        UmengStatistics.onPageEndFrom(actionKey + keyword, "H5");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
