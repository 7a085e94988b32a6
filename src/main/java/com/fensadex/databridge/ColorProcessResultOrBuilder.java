/*
 * Protobuf lite getters of a colour processing result, with the same flags and modes as
 * ColorSettingsOrBuilder plus an error code and time cost.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ColorProcessResultOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    int getErrorCode();

    int getTimeCost();

    boolean getEnableColorManagement();

    boolean getEnableToneCorrect();

    boolean getEnableGammaUncorrect();

    boolean getEnableMoveToTop();

    int getPassMode();

    int getHalftoneMode();

    int getColorManagementMode();
}
