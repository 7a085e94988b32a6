/*
 * Protobuf lite getters of colour settings, shared by message and builder: three modes, four
 * switches and a sequence number.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ColorSettingsOrBuilder extends MessageLiteOrBuilder {

    int getColorManagementMode();

    boolean getEnableColorManagement();

    boolean getEnableGammaUncorrect();

    boolean getEnableMoveToTop();

    boolean getEnableToneCorrect();

    int getHalftoneMode();

    int getPassMode();

    int getSeq();
}
