/*
 * Holder class for the grpcBridge proto definitions; it cannot be instantiated and declares no
 * extensions.
 */
package com.fensadex.grpcBridge;

import com.google.protobuf.ExtensionRegistryLite;

public final class GrpcBridgeOuterClass {
    private GrpcBridgeOuterClass() {
    }
    /**
     * The body is empty, so this call leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
