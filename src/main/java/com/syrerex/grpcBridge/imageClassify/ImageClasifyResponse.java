package com.syrerex.grpcBridge.imageClassify;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageClasifyResponse extends
        GeneratedMessageLite<ImageClasifyResponse,
                ImageClasifyResponse.Builder> implements
        ImageClassifyResponseOrBuilder {
  private ImageClasifyResponse() {
    stateMsg_ = "";
    classify_ = "";
    algorithmVersion_ = "";
  }
  public static final int SEQ_FIELD_NUMBER = 110;
  private int seq_;
  @java.lang.Override
  public int getSeq() {
    return seq_;
  }
  private void setSeq(int value) {
    
    seq_ = value;
  }
  private void clearSeq() {
    
    seq_ = 0;
  }

  public static final int TIMECOSTMS_FIELD_NUMBER = 111;
  private double timeCostMs_;
  @java.lang.Override
  public double getTimeCostMs() {
    return timeCostMs_;
  }
  private void setTimeCostMs(double value) {
    
    timeCostMs_ = value;
  }
  private void clearTimeCostMs() {
    
    timeCostMs_ = 0D;
  }

  public static final int STATECODE_FIELD_NUMBER = 112;
  private int stateCode_;
  @java.lang.Override
  public int getStateCode() {
    return stateCode_;
  }
  private void setStateCode(int value) {
    
    stateCode_ = value;
  }
  private void clearStateCode() {
    
    stateCode_ = 0;
  }

  public static final int STATEMSG_FIELD_NUMBER = 113;
  private String stateMsg_;
  @java.lang.Override
  public String getStateMsg() {
    return stateMsg_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getStateMsgBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(stateMsg_);
  }
  private void setStateMsg(
      String value) {
    value.getClass();
  
    stateMsg_ = value;
  }
  private void clearStateMsg() {
    
    stateMsg_ = getDefaultInstance().getStateMsg();
  }
  private void setStateMsgBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    stateMsg_ = value.toStringUtf8();
  }

  public static final int CLASSIFY_FIELD_NUMBER = 114;
  private String classify_;
  @java.lang.Override
  public String getClassify() {
    return classify_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getClassifyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(classify_);
  }
  private void setClassify(
      String value) {
    value.getClass();
  
    classify_ = value;
  }
  private void clearClassify() {
    
    classify_ = getDefaultInstance().getClassify();
  }
  private void setClassifyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    classify_ = value.toStringUtf8();
  }

  public static final int ACCURACYLEVEL_FIELD_NUMBER = 115;
  private int accuracyLevel_;
  @java.lang.Override
  public int getAccuracyLevel() {
    return accuracyLevel_;
  }
  private void setAccuracyLevel(int value) {
    
    accuracyLevel_ = value;
  }
  private void clearAccuracyLevel() {
    
    accuracyLevel_ = 0;
  }

  public static final int ALGORITHMVERSION_FIELD_NUMBER = 116;
  private String algorithmVersion_;
  @java.lang.Override
  public String getAlgorithmVersion() {
    return algorithmVersion_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAlgorithmVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(algorithmVersion_);
  }
  private void setAlgorithmVersion(
      String value) {
    value.getClass();
  
    algorithmVersion_ = value;
  }
  private void clearAlgorithmVersion() {
    
    algorithmVersion_ = getDefaultInstance().getAlgorithmVersion();
  }
  private void setAlgorithmVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    algorithmVersion_ = value.toStringUtf8();
  }

  public static ImageClasifyResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ImageClasifyResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageClasifyResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ImageClasifyResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ImageClasifyResponse, Builder> implements
      ImageClassifyResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getSeq() {
      return instance.getSeq();
    }
    public Builder setSeq(int value) {
      copyOnWrite();
      instance.setSeq(value);
      return this;
    }
    public Builder clearSeq() {
      copyOnWrite();
      instance.clearSeq();
      return this;
    }

    @java.lang.Override
    public double getTimeCostMs() {
      return instance.getTimeCostMs();
    }
    public Builder setTimeCostMs(double value) {
      copyOnWrite();
      instance.setTimeCostMs(value);
      return this;
    }
    public Builder clearTimeCostMs() {
      copyOnWrite();
      instance.clearTimeCostMs();
      return this;
    }

    @java.lang.Override
    public int getStateCode() {
      return instance.getStateCode();
    }
    public Builder setStateCode(int value) {
      copyOnWrite();
      instance.setStateCode(value);
      return this;
    }
    public Builder clearStateCode() {
      copyOnWrite();
      instance.clearStateCode();
      return this;
    }

    @java.lang.Override
    public String getStateMsg() {
      return instance.getStateMsg();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getStateMsgBytes() {
      return instance.getStateMsgBytes();
    }
    public Builder setStateMsg(
        String value) {
      copyOnWrite();
      instance.setStateMsg(value);
      return this;
    }
    public Builder clearStateMsg() {
      copyOnWrite();
      instance.clearStateMsg();
      return this;
    }
    public Builder setStateMsgBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStateMsgBytes(value);
      return this;
    }

    @java.lang.Override
    public String getClassify() {
      return instance.getClassify();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClassifyBytes() {
      return instance.getClassifyBytes();
    }
    public Builder setClassify(
        String value) {
      copyOnWrite();
      instance.setClassify(value);
      return this;
    }
    public Builder clearClassify() {
      copyOnWrite();
      instance.clearClassify();
      return this;
    }
    public Builder setClassifyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setClassifyBytes(value);
      return this;
    }

    @java.lang.Override
    public int getAccuracyLevel() {
      return instance.getAccuracyLevel();
    }
    public Builder setAccuracyLevel(int value) {
      copyOnWrite();
      instance.setAccuracyLevel(value);
      return this;
    }
    public Builder clearAccuracyLevel() {
      copyOnWrite();
      instance.clearAccuracyLevel();
      return this;
    }

    @java.lang.Override
    public String getAlgorithmVersion() {
      return instance.getAlgorithmVersion();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAlgorithmVersionBytes() {
      return instance.getAlgorithmVersionBytes();
    }
    public Builder setAlgorithmVersion(
        String value) {
      copyOnWrite();
      instance.setAlgorithmVersion(value);
      return this;
    }
    public Builder clearAlgorithmVersion() {
      copyOnWrite();
      instance.clearAlgorithmVersion();
      return this;
    }
    public Builder setAlgorithmVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAlgorithmVersionBytes(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageClasifyResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "seq_",
            "timeCostMs_",
            "stateCode_",
            "stateMsg_",
            "classify_",
            "accuracyLevel_",
            "algorithmVersion_",
          };
          // Encoded field layout read by the protobuf lite runtime.
          java.lang.String info =
              "\u0000\u0007\u0000\u0000nt\u0007\u0000\u0000\u0000n\u0004o\u0000p\u0004q\u0208r\u0208s" +
              "\u0004t\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ImageClasifyResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ImageClasifyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ImageClasifyResponse>(
                        DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ImageClasifyResponse DEFAULT_INSTANCE;
  static {
    ImageClasifyResponse defaultInstance = new ImageClasifyResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ImageClasifyResponse.class, defaultInstance);
  }

  public static ImageClasifyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ImageClasifyResponse> PARSER;

  public static com.google.protobuf.Parser<ImageClasifyResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
