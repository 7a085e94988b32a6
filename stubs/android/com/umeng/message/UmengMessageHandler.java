/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
