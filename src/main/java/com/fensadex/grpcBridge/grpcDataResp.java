package com.fensadex.grpcBridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Protobuf type {@code grpcDataResp}
 */
public final class grpcDataResp extends
        GeneratedMessageLite<grpcDataResp, grpcDataResp.Builder> implements
        // @@protoc_insertion_point(message_implements:grpcDataResp)
        GrpcDataRespOrBuilder {
  private grpcDataResp() {
    velocityMeasured_ = emptyIntList();
    velocityProfile_ = emptyIntList();
    xPWMDuty_ = emptyIntList();
  }
  public static final int STM32RESP_FIELD_NUMBER = 202;
  private stm32Response stm32Resp_;
  /**
   * <code>.stm32Response stm32Resp = 202;</code>
   */
  @java.lang.Override
  public boolean hasStm32Resp() {
    return stm32Resp_ != null;
  }
  /**
   * <code>.stm32Response stm32Resp = 202;</code>
   */
  @java.lang.Override
  public stm32Response getStm32Resp() {
    return stm32Resp_ == null ? stm32Response.getDefaultInstance() : stm32Resp_;
  }
  /**
   * <code>.stm32Response stm32Resp = 202;</code>
   */
  private void setStm32Resp(stm32Response value) {
    value.getClass();
  stm32Resp_ = value;
  }
  /**
   * <code>.stm32Response stm32Resp = 202;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeStm32Resp(stm32Response value) {
    value.getClass();
  if (stm32Resp_ != null &&
        stm32Resp_ != stm32Response.getDefaultInstance()) {
      stm32Resp_ =
        stm32Response.newBuilder(stm32Resp_).mergeFrom(value).buildPartial();
    } else {
      stm32Resp_ = value;
    }
  }
  /**
   * <code>.stm32Response stm32Resp = 202;</code>
   */
  private void clearStm32Resp() {  stm32Resp_ = null;
  }

  public static final int VELOCITYPROFILE_FIELD_NUMBER = 194;
  private Internal.IntList velocityProfile_;
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getVelocityProfileList() {
    return velocityProfile_;
  }
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  @java.lang.Override
  public int getVelocityProfileCount() {
    return velocityProfile_.size();
  }
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  @java.lang.Override
  public int getVelocityProfile(int index) {
    return velocityProfile_.getInt(index);
  }
  private int velocityProfileMemoizedSerializedSize = -1;
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  private void ensureVelocityProfileIsMutable() {
    Internal.IntList tmp = velocityProfile_;
    if (!tmp.isModifiable()) {
      velocityProfile_ =
          GeneratedMessageLite.mutableCopy(tmp);
       }
    }

  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  private void setVelocityProfile(
      int index, int value) {
    ensureVelocityProfileIsMutable();
    velocityProfile_.setInt(index, value);
  }
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  private void addVelocityProfile(int value) {
    ensureVelocityProfileIsMutable();
    velocityProfile_.addInt(value);
  }
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  private void addAllVelocityProfile(
      Iterable<? extends java.lang.Integer> values) {
    ensureVelocityProfileIsMutable();
    AbstractMessageLite.addAll(
        values, velocityProfile_);
  }
  /**
   * <code>repeated int32 velocityProfile = 194;</code>
   */
  private void clearVelocityProfile() {
    velocityProfile_ = emptyIntList();
  }

  public static final int XPWMDUTY_FIELD_NUMBER = 195;
  private Internal.IntList xPWMDuty_;
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getXPWMDutyList() {
    return xPWMDuty_;
  }
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  @java.lang.Override
  public int getXPWMDutyCount() {
    return xPWMDuty_.size();
  }
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  @java.lang.Override
  public int getXPWMDuty(int index) {
    return xPWMDuty_.getInt(index);
  }
  private int xPWMDutyMemoizedSerializedSize = -1;
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  private void ensureXPWMDutyIsMutable() {
    Internal.IntList tmp = xPWMDuty_;
    if (!tmp.isModifiable()) {
      xPWMDuty_ =
          GeneratedMessageLite.mutableCopy(tmp);
       }
    }

  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  private void setXPWMDuty(
      int index, int value) {
    ensureXPWMDutyIsMutable();
    xPWMDuty_.setInt(index, value);
  }
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  private void addXPWMDuty(int value) {
    ensureXPWMDutyIsMutable();
    xPWMDuty_.addInt(value);
  }
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  private void addAllXPWMDuty(
      Iterable<? extends java.lang.Integer> values) {
    ensureXPWMDutyIsMutable();
    AbstractMessageLite.addAll(
        values, xPWMDuty_);
  }
  /**
   * <code>repeated int32 xPWMDuty = 195;</code>
   */
  private void clearXPWMDuty() {
    xPWMDuty_ = emptyIntList();
  }

  public static final int VELOCITYMEASURED_FIELD_NUMBER = 193;
  private Internal.IntList velocityMeasured_;
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getVelocityMeasuredList() {
    return velocityMeasured_;
  }
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  @java.lang.Override
  public int getVelocityMeasuredCount() {
    return velocityMeasured_.size();
  }
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  @java.lang.Override
  public int getVelocityMeasured(int index) {
    return velocityMeasured_.getInt(index);
  }
  private int velocityMeasuredMemoizedSerializedSize = -1;
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  private void ensureVelocityMeasuredIsMutable() {
    Internal.IntList tmp = velocityMeasured_;
    if (!tmp.isModifiable()) {
      velocityMeasured_ =
          GeneratedMessageLite.mutableCopy(tmp);
       }
    }

  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  private void setVelocityMeasured(
      int index, int value) {
    ensureVelocityMeasuredIsMutable();
    velocityMeasured_.setInt(index, value);
  }
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  private void addVelocityMeasured(int value) {
    ensureVelocityMeasuredIsMutable();
    velocityMeasured_.addInt(value);
  }
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  private void addAllVelocityMeasured(
      Iterable<? extends java.lang.Integer> values) {
    ensureVelocityMeasuredIsMutable();
    AbstractMessageLite.addAll(
        values, velocityMeasured_);
  }
  /**
   * <code>repeated int32 velocityMeasured = 193;</code>
   */
  private void clearVelocityMeasured() {
    velocityMeasured_ = emptyIntList();
  }

  public static final int VELOCITYMEASURED_SEQ_FIELD_NUMBER = 191;
  private int velocityMeasuredSeq_;
  /**
   * <code>int32 velocityMeasuredSeq = 191;</code>
   * @return The velocityMeasuredSeq.
   */
  @java.lang.Override
  public int getVelocityMeasuredSeq() {
    return velocityMeasuredSeq_;
  }
  /**
   * <code>int32 velocityMeasuredSeq = 191;</code>
   * @param value The velocityMeasuredSeq to set.
   */
  private void setVelocityMeasuredSeq(int value) {
    
    velocityMeasuredSeq_ = value;
  }
  /**
   * <code>int32 velocityMeasuredSeq = 191;</code>
   */
  private void clearVelocityMeasuredSeq() {
    
    velocityMeasuredSeq_ = 0;
  }

  public static final int VELOCITYPROFILE_SEQ_FIELD_NUMBER = 190;
  private int velocityProfileSeq_;
  /**
   * <code>int32 velocityProfileSeq = 190;</code>
   * @return The velocityProfileSeq.
   */
  @java.lang.Override
  public int getVelocityProfileSeq() {
    return velocityProfileSeq_;
  }
  /**
   * <code>int32 velocityProfileSeq = 190;</code>
   * @param value The velocityProfileSeq to set.
   */
  private void setVelocityProfileSeq(int value) {
    
    velocityProfileSeq_ = value;
  }
  /**
   * <code>int32 velocityProfileSeq = 190;</code>
   */
  private void clearVelocityProfileSeq() {
    
    velocityProfileSeq_ = 0;
  }

  public static final int XPWMDUTY_SEQ_FIELD_NUMBER = 192;
  private int xPWMDutySeq_;
  /**
   * <code>int32 xPWMDutySeq = 192;</code>
   * @return The xPWMDutySeq.
   */
  @java.lang.Override
  public int getXPWMDutySeq() {
    return xPWMDutySeq_;
  }
  /**
   * <code>int32 xPWMDutySeq = 192;</code>
   * @param value The xPWMDutySeq to set.
   */
  private void setXPWMDutySeq(int value) {
    
    xPWMDutySeq_ = value;
  }
  /**
   * <code>int32 xPWMDutySeq = 192;</code>
   */
  private void clearXPWMDutySeq() {
    
    xPWMDutySeq_ = 0;
  }

  public static grpcDataResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static grpcDataResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static grpcDataResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static grpcDataResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static grpcDataResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static grpcDataResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static grpcDataResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static grpcDataResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static grpcDataResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static grpcDataResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static grpcDataResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static grpcDataResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(grpcDataResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code grpcDataResp}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        grpcDataResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:grpcDataResp)
      GrpcDataRespOrBuilder {
    // Construct using grpcDataResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    @java.lang.Override
    public boolean hasStm32Resp() {
      return instance.hasStm32Resp();
    }
    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    @java.lang.Override
    public stm32Response getStm32Resp() {
      return instance.getStm32Resp();
    }
    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    public Builder setStm32Resp(stm32Response value) {
      copyOnWrite();
      instance.setStm32Resp(value);
      return this;
      }
    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    public Builder setStm32Resp(
        stm32Response.Stm32ResponseBuilder builderForValue) {
      copyOnWrite();
      instance.setStm32Resp(builderForValue.build());
      return this;
    }
    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    public Builder mergeStm32Resp(stm32Response value) {
      copyOnWrite();
      instance.mergeStm32Resp(value);
      return this;
    }
    /**
     * <code>.stm32Response stm32Resp = 202;</code>
     */
    public Builder clearStm32Resp() {  copyOnWrite();
      instance.clearStm32Resp();
      return this;
    }

    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getVelocityProfileList() {
      return java.util.Collections.unmodifiableList(
          instance.getVelocityProfileList());
    }
    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    @java.lang.Override
    public int getVelocityProfileCount() {
      return instance.getVelocityProfileCount();
    }    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    @java.lang.Override
    public int getVelocityProfile(int index) {
      return instance.getVelocityProfile(index);
    }
    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    public Builder setVelocityProfile(
        int index, int value) {
      copyOnWrite();
      instance.setVelocityProfile(index, value);
      return this;
    }
    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    public Builder addVelocityProfile(int value) {
      copyOnWrite();
      instance.addVelocityProfile(value);
      return this;
    }
    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    public Builder addAllVelocityProfile(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllVelocityProfile(values);
      return this;
    }
    /**
     * <code>repeated int32 velocityProfile = 194;</code>
     */
    public Builder clearVelocityProfile() {
      copyOnWrite();
      instance.clearVelocityProfile();
      return this;
    }

    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getXPWMDutyList() {
      return java.util.Collections.unmodifiableList(
          instance.getXPWMDutyList());
    }
    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    @java.lang.Override
    public int getXPWMDutyCount() {
      return instance.getXPWMDutyCount();
    }    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    @java.lang.Override
    public int getXPWMDuty(int index) {
      return instance.getXPWMDuty(index);
    }
    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    public Builder setXPWMDuty(
        int index, int value) {
      copyOnWrite();
      instance.setXPWMDuty(index, value);
      return this;
    }
    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    public Builder addXPWMDuty(int value) {
      copyOnWrite();
      instance.addXPWMDuty(value);
      return this;
    }
    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    public Builder addAllXPWMDuty(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllXPWMDuty(values);
      return this;
    }
    /**
     * <code>repeated int32 xPWMDuty = 195;</code>
     */
    public Builder clearXPWMDuty() {
      copyOnWrite();
      instance.clearXPWMDuty();
      return this;
    }

    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getVelocityMeasuredList() {
      return java.util.Collections.unmodifiableList(
          instance.getVelocityMeasuredList());
    }
    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    @java.lang.Override
    public int getVelocityMeasuredCount() {
      return instance.getVelocityMeasuredCount();
    }    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    @java.lang.Override
    public int getVelocityMeasured(int index) {
      return instance.getVelocityMeasured(index);
    }
    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    public Builder setVelocityMeasured(
        int index, int value) {
      copyOnWrite();
      instance.setVelocityMeasured(index, value);
      return this;
    }
    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    public Builder addVelocityMeasured(int value) {
      copyOnWrite();
      instance.addVelocityMeasured(value);
      return this;
    }
    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    public Builder addAllVelocityMeasured(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllVelocityMeasured(values);
      return this;
    }
    /**
     * <code>repeated int32 velocityMeasured = 193;</code>
     */
    public Builder clearVelocityMeasured() {
      copyOnWrite();
      instance.clearVelocityMeasured();
      return this;
    }

    /**
     * <code>int32 velocityMeasuredSeq = 191;</code>
     * @return The velocityMeasuredSeq.
     */
    @java.lang.Override
    public int getVelocityMeasuredSeq() {
      return instance.getVelocityMeasuredSeq();
    }
    /**
     * <code>int32 velocityMeasuredSeq = 191;</code>
     * @param value The velocityMeasuredSeq to set.
     * @return This builder for chaining.
     */
    public Builder setVelocityMeasuredSeq(int value) {
      copyOnWrite();
      instance.setVelocityMeasuredSeq(value);
      return this;
    }
    /**
     * <code>int32 velocityMeasuredSeq = 191;</code>
     * @return This builder for chaining.
     */
    public Builder clearVelocityMeasuredSeq() {
      copyOnWrite();
      instance.clearVelocityMeasuredSeq();
      return this;
    }

    /**
     * <code>int32 velocityProfileSeq = 190;</code>
     * @return The velocityProfileSeq.
     */
    @java.lang.Override
    public int getVelocityProfileSeq() {
      return instance.getVelocityProfileSeq();
    }
    /**
     * <code>int32 velocityProfileSeq = 190;</code>
     * @param value The velocityProfileSeq to set.
     * @return This builder for chaining.
     */
    public Builder setVelocityProfileSeq(int value) {
      copyOnWrite();
      instance.setVelocityProfileSeq(value);
      return this;
    }
    /**
     * <code>int32 velocityProfileSeq = 190;</code>
     * @return This builder for chaining.
     */
    public Builder clearVelocityProfileSeq() {
      copyOnWrite();
      instance.clearVelocityProfileSeq();
      return this;
    }

    /**
     * <code>int32 xPWMDutySeq = 192;</code>
     * @return The xPWMDutySeq.
     */
    @java.lang.Override
    public int getXPWMDutySeq() {
      return instance.getXPWMDutySeq();
    }
    /**
     * <code>int32 xPWMDutySeq = 192;</code>
     * @param value The xPWMDutySeq to set.
     * @return This builder for chaining.
     */
    public Builder setXPWMDutySeq(int value) {
      copyOnWrite();
      instance.setXPWMDutySeq(value);
      return this;
    }
    /**
     * <code>int32 xPWMDutySeq = 192;</code>
     * @return This builder for chaining.
     */
    public Builder clearXPWMDutySeq() {
      copyOnWrite();
      instance.clearXPWMDutySeq();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:grpcDataResp)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new grpcDataResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "velocityProfileSeq_",
            "velocityMeasuredSeq_",
            "xPWMDutySeq_",
            "velocityMeasured_",
            "velocityProfile_",
            "xPWMDuty_",
            "stm32Resp_",
          };
          java.lang.String info =
              "\0\u0007\0\0\u00be\u00ca\u0007\0\u0003\0\u00be\u0004\u00bf\u0004\u00c0\u0004\u00c1'\u00c2'\u00c3'\u00ca\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<grpcDataResp> parser = PARSER;
        if (parser == null) {
          synchronized (grpcDataResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<grpcDataResp>(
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


  // @@protoc_insertion_point(class_scope:grpcDataResp)
  private static final grpcDataResp DEFAULT_INSTANCE;
  static {
    grpcDataResp defaultInstance = new grpcDataResp();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      grpcDataResp.class, defaultInstance);
  }

  public static grpcDataResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<grpcDataResp> PARSER;

  public static com.google.protobuf.Parser<grpcDataResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
