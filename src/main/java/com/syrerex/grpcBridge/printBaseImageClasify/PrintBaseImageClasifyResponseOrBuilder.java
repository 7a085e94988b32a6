package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read-only view is shared by the response message and its builder. Each string field has two
 * getters, one returning the String and one returning its UTF-8 bytes as a ByteString.
 */
public interface PrintBaseImageClasifyResponseOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * @return The seq.
   */
  int getSeq();

  /**
   * @return The accuracyLevel.
   */
  int getAccuracyLevel();

  /**
   * @return The classify.
   */
  String getClassify();
  /**
   * @return The bytes for classify.
   */
  ByteString
      getClassifyBytes();

  /**
   * @return The stateCode.
   */
  int getStateCode();

  /**
   * @return The stateMsg.
   */
  String getStateMsg();
  /**
   * @return The bytes for stateMsg.
   */
  ByteString
      getStateMsgBytes();

  /**
   * @return The algorithmVersion.
   */
  String getAlgorithmVersion();
  /**
   * @return The bytes for algorithmVersion.
   */
  ByteString
      getAlgorithmVersionBytes();

  /**
   * @return The timeCostMs.
   */
  double getTimeCostMs();
}
