/*
 * Right-button handler of the call-shop confirmation dialog: it closes the dialog, then asks the
 * page for the call permission with a callback that dials the shop once granted.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.R;

class CallPhoneListener implements CommonDialog.DialogButtonListener {
    final NearShopImpl page;
    final ShopInfo info;

    CallPhoneListener(NearShopImpl nearShopImpl, ShopInfo shopInfo) {
        this.page = nearShopImpl;
        this.info = shopInfo;
    }

    public void onClickListener(int which, CommonDialog dialog) {
        dialog.dismiss();
        String storeName = this.page.getContext().getResources().getString(R.string.common_store);
        // The tip shown on denial is the no-permission text formatted with the store label.
        String deniedTip = this.page.getContext().getResources().getString(R.string.common_nopermission, storeName);
        this.page.requestPermission("android.permission.CALL_PHONE", deniedTip, new CallPermissionCallback(this));
    }
}
