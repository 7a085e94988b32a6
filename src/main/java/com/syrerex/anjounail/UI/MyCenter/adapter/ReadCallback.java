/*
 * Finishes a mark-read request from ReadClickListener. On success, whatever param it receives, it
 * sets the message's readStatus to "1" and redraws the captured row position.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import com.android.commonbase.callback.SuccessCallback;

class ReadCallback implements SuccessCallback {
    final ReadClickListener clickListener;

    ReadCallback(ReadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object param) {
        clickListener.message.readStatus = "1";
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }
}
