/*
 * Static holder that cannot be instantiated. registerAllExtensions has an empty body, so the
 * registry passed in stays unchanged.
 */
package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.ExtensionRegistryLite;

public final class PrintBaseImageClasifyProto {
    private PrintBaseImageClasifyProto() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
