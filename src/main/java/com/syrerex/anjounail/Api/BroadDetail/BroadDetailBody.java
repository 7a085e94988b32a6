package com.syrerex.anjounail.Api.BroadDetail;

/**
 * Key of the broadcast message.
 */
public class BroadDetailBody {
    private String key;

    public BroadDetailBody(String key) {
        this.key = key;
    }
}
