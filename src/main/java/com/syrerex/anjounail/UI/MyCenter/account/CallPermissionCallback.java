/*
 * Permission callback that dials the shop's phone number, taken from the owning CallPhoneListener,
 * once the call permission is granted.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;

class CallPermissionCallback extends BasePermissionActivity.PermissionCallbackAdapter {
    final CallPhoneListener listener;

    CallPermissionCallback(CallPhoneListener callPhoneListener) {
        this.listener = callPhoneListener;
    }

    /**
     * Other permission callbacks keep the adapter's behaviour.
     */
    public void onAgree(String permission) {
        DeviceInfoUtils.callPhone(this.listener.info.tel, this.listener.page.getContext());
    }
}
