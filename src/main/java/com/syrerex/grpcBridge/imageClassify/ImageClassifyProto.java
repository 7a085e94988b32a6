/*
 * Holds an extension-registration hook that registers nothing for these messages.
 */
package com.syrerex.grpcBridge.imageClassify;

public final class ImageClassifyProto {
    private ImageClassifyProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
