/*
 * Read-only view of a response that carries three repeated integer series and an optional
 * stm32Response; each series has its own sequence number.
 */
package com.fensadex.grpcBridge;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GrpcDataRespOrBuilder extends
        MessageLiteOrBuilder {

    int getXPWMDutySeq();

    /**
     * The List, Count and indexed getters all read one repeated field; valid indexes run from 0 to
     * Count minus 1.
     */
    List<Integer> getXPWMDutyList();

    int getXPWMDutyCount();

    int getXPWMDuty(int index);

    int getVelocityProfileSeq();

    List<Integer> getVelocityProfileList();

    int getVelocityProfileCount();

    int getVelocityProfile(int index);

    int getVelocityMeasuredSeq();

    List<Integer> getVelocityMeasuredList();

    int getVelocityMeasuredCount();

    int getVelocityMeasured(int index);

    /**
     * Returns false when no stm32Response is present; the getter then yields a default instance.
     */
    boolean hasStm32Resp();

    stm32Response getStm32Resp();
}
