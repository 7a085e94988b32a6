package com.syrerex.anjounail.UI.MyCenter.contract;

/**
 * Single-method contract that takes an id string through loadBroadDetail.
 */
public interface ToastContract {
    void loadBroadDetail(String id);
}
