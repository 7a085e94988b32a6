package com.syrerex.grpcBridge.imageClassify;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageClasifyRequest extends
        GeneratedMessageLite<ImageClasifyRequest,
                ImageClasifyRequest.Builder> implements
        ImageClassifyRequestOrBuilder {
  private ImageClasifyRequest() {
  }
  public static final int SEQ_FIELD_NUMBER = 100;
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

  public static final int PIC_FIELD_NUMBER = 101;
  private Picture pic_;
  @java.lang.Override
  public boolean hasPic() {
    return pic_ != null;
  }
  @java.lang.Override
  public Picture getPic() {
    return pic_ == null ? Picture.getDefaultInstance() : pic_;
  }
  private void setPic(Picture value) {
    value.getClass();
  pic_ = value;
        
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergePic(Picture value) {
    value.getClass();
  if (pic_ != null &&
        pic_ != Picture.getDefaultInstance()) {
      pic_ =
        Picture.newBuilder(pic_).mergeFrom(value).buildPartial();
    } else {
      pic_ = value;
    }
    
  }
  private void clearPic() {  pic_ = null;
    
  }

  public static final int ACCURACYLEVEL_FIELD_NUMBER = 102;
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

  public static ImageClasifyRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ImageClasifyRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageClasifyRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ImageClasifyRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageClasifyRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageClasifyRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ImageClasifyRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ImageClasifyRequest, Builder> implements
      ImageClassifyRequestOrBuilder {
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
    public boolean hasPic() {
      return instance.hasPic();
    }
    @java.lang.Override
    public Picture getPic() {
      return instance.getPic();
    }
    public Builder setPic(Picture value) {
      copyOnWrite();
      instance.setPic(value);
      return this;
      }
    public Builder setPicBuilder(
        Picture.Builder builderForValue) {
      copyOnWrite();
      instance.setPic(builderForValue.build());
      return this;
    }
    public Builder mergePic(Picture value) {
      copyOnWrite();
      instance.mergePic(value);
      return this;
    }
    public Builder clearPic() {  copyOnWrite();
      instance.clearPic();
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

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageClasifyRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "seq_",
            "pic_",
            "accuracyLevel_",
          };
          // Encoded field layout read by the protobuf lite runtime.
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0064f\u0003\u0000\u0000\u0000" +
              "d\u0004e\tf\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ImageClasifyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ImageClasifyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ImageClasifyRequest>(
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


  private static final ImageClasifyRequest DEFAULT_INSTANCE;
  static {
    ImageClasifyRequest defaultInstance = new ImageClasifyRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ImageClasifyRequest.class, defaultInstance);
  }

  public static ImageClasifyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ImageClasifyRequest> PARSER;

  public static com.google.protobuf.Parser<ImageClasifyRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
