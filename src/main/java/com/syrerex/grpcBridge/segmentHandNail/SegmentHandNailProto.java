/*
 * Holds the extension hook for this proto; registerAllExtensions adds nothing to the registry.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ExtensionRegistryLite;

public final class SegmentHandNailProto  {
  private SegmentHandNailProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
