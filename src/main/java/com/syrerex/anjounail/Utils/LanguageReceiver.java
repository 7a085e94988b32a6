/*
 * On any broadcast it receives, this calls ActivityStack's finishAll and then ends the process
 * with System.exit(0).
 */
package com.syrerex.anjounail.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.ActivityStack;

/**
 * 功能描述: 收到广播后关闭所有页面并退出应用
 */

public class LanguageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }
}
