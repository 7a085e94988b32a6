/*
 * Read-only view of a request that wraps one optional stm32Request; when it is unset, getStm32Req
 * returns the default instance.
 */
package com.fensadex.grpcBridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GrpcDataReqOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasStm32Req();

    stm32Request getStm32Req();
}
