package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read-only view is shared by the request message and its builder. hasPic tells an unset pic
 * apart from a set one.
 */
public interface PrintBaseImageClasifyRequestOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * @return Whether the pic field is set.
   */
  boolean hasPic();
  /**
   * @return The pic.
   */
  Picture getPic();

  /**
   * @return The seq.
   */
  int getSeq();

  /**
   * @return The accuracyLevel.
   */
  int getAccuracyLevel();
}
