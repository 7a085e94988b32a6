package com.syrerex.grpcBridge.segmentHandNail;

import java.nio.ByteBuffer;

public final class Finger extends
        com.google.protobuf.GeneratedMessageLite<
                Finger, Finger.Builder> implements
        FingerOrBuilder {
  private Finger() {
  }
  public static final int FINGERID_FIELD_NUMBER = 10;
  private int fingerId_;
  /**
   * <pre>
   * 编号
   * </pre>
   *
   * <code>int32 fingerID = 10;</code>
   * @return The fingerId.
   */
  @Override
  public int getFingerId() {
    return fingerId_;
  }
  /**
   * <pre>
   * 编号
   * </pre>
   *
   * <code>int32 fingerID = 10;</code>
   * @param value The fingerId to set.
   */
  private void setFingerId(int value) {

    fingerId_ = value;
  }
  /**
   * <pre>
   * 编号
   * </pre>
   *
   * <code>int32 fingerID = 10;</code>
   */
  private void clearFingerId() {

    fingerId_ = 0;
  }

  public static final int CORNERS_FIELD_NUMBER = 11;
  private String corners_ = "";
  /**
   * <pre>
   * 甲片中的点坐标
   * </pre>
   *
   * <code>string corners = 11;</code>
   * @return The corners.
   */
  @Override
  public String getCorners() {
    return corners_;
  }
  /**
   * <pre>
   * 甲片中的点坐标
   * </pre>
   *
   * <code>string corners = 11;</code>
   * @return The bytes for corners.
   */
  @Override
  public com.google.protobuf.ByteString
      getCornersBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(corners_);
  }
  /**
   * <pre>
   * 甲片中的点坐标
   * </pre>
   *
   * <code>string corners = 11;</code>
   * @param value The corners to set.
   */
  private void setCorners(
          String value) {
    value.getClass();
    corners_ = value;
  }
  /**
   * <pre>
   * 甲片中的点坐标
   * </pre>
   *
   * <code>string corners = 11;</code>
   */
  private void clearCorners() {

    corners_ = getDefaultInstance().getCorners();
  }
  /**
   * <pre>
   * 甲片中的点坐标
   * </pre>
   *
   * <code>string corners = 11;</code>
   * @param value The bytes for corners to set.
   */
  private void setCornersBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    corners_ = value.toStringUtf8();
  }

  public static final int PTS_FIELD_NUMBER = 12;
  private String pts_ = "";
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string pts = 12;</code>
   * @return The pts.
   */
  @Override
  public String getPts() {
    return pts_;
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string pts = 12;</code>
   * @return The bytes for pts.
   */
  @Override
  public com.google.protobuf.ByteString
      getPtsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pts_);
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string pts = 12;</code>
   * @param value The pts to set.
   */
  private void setPts(
          String value) {
    value.getClass();
    pts_ = value;
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string pts = 12;</code>
   */
  private void clearPts() {

    pts_ = getDefaultInstance().getPts();
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string pts = 12;</code>
   * @param value The bytes for pts to set.
   */
  private void setPtsBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pts_ = value.toStringUtf8();
  }

  public static final int WIDTH_FIELD_NUMBER = 13;
  private int width_;
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * <code>int32 width = 13;</code>
   * @return The width.
   */
  @Override
  public int getWidth() {
    return width_;
  }
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * <code>int32 width = 13;</code>
   * @param value The width to set.
   */
  private void setWidth(int value) {

    width_ = value;
  }
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * <code>int32 width = 13;</code>
   */
  private void clearWidth() {

    width_ = 0;
  }

  public static final int HEIGHT_FIELD_NUMBER = 14;
  private int height_;
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * <code>int32 height = 14;</code>
   * @return The height.
   */
  @Override
  public int getHeight() {
    return height_;
  }
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * <code>int32 height = 14;</code>
   * @param value The height to set.
   */
  private void setHeight(int value) {

    height_ = value;
  }
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * <code>int32 height = 14;</code>
   */
  private void clearHeight() {

    height_ = 0;
  }

  public static final int ANGLE_FIELD_NUMBER = 15;
  private double angle_;
  /**
   * <pre>
   * 角度
   * </pre>
   *
   * <code>double angle = 15;</code>
   * @return The angle.
   */
  @Override
  public double getAngle() {
    return angle_;
  }
  /**
   * <pre>
   * 角度
   * </pre>
   *
   * <code>double angle = 15;</code>
   * @param value The angle to set.
   */
  private void setAngle(double value) {

    angle_ = value;
  }
  /**
   * <pre>
   * 角度
   * </pre>
   *
   * <code>double angle = 15;</code>
   */
  private void clearAngle() {

    angle_ = 0D;
  }

  public static final int EDGEPTS_FIELD_NUMBER = 16;
  private String edgePts_ = "";
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string edgePts = 16;</code>
   * @return The edgePts.
   */
  @Override
  public String getEdgePts() {
    return edgePts_;
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string edgePts = 16;</code>
   * @return The bytes for edgePts.
   */
  @Override
  public com.google.protobuf.ByteString
      getEdgePtsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(edgePts_);
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string edgePts = 16;</code>
   * @param value The edgePts to set.
   */
  private void setEdgePts(
          String value) {
    value.getClass();
    edgePts_ = value;
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string edgePts = 16;</code>
   */
  private void clearEdgePts() {

    edgePts_ = getDefaultInstance().getEdgePts();
  }
  /**
   * <pre>
   * 甲片中的关键点坐标
   * </pre>
   *
   * <code>string edgePts = 16;</code>
   * @param value The bytes for edgePts to set.
   */
  private void setEdgePtsBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    edgePts_ = value.toStringUtf8();
  }

  public static Finger parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Finger parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Finger parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Finger parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Finger parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Finger parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Finger parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Finger parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Finger parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Finger parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Finger parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Finger parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Finger prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  Finger, Builder> implements
          FingerOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 编号
     * </pre>
     *
     * <code>int32 fingerID = 10;</code>
     * @return The fingerId.
     */
    @Override
    public int getFingerId() {
      return instance.getFingerId();
    }
    /**
     * <pre>
     * 编号
     * </pre>
     *
     * <code>int32 fingerID = 10;</code>
     * @param value The fingerId to set.
     * @return This builder for chaining.
     */
    public Builder setFingerId(int value) {
      copyOnWrite();
      instance.setFingerId(value);
      return this;
    }
    /**
     * <pre>
     * 编号
     * </pre>
     *
     * <code>int32 fingerID = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearFingerId() {
      copyOnWrite();
      instance.clearFingerId();
      return this;
    }

    /**
     * <pre>
     * 甲片中的点坐标
     * </pre>
     *
     * <code>string corners = 11;</code>
     * @return The corners.
     */
    @Override
    public String getCorners() {
      return instance.getCorners();
    }
    /**
     * <pre>
     * 甲片中的点坐标
     * </pre>
     *
     * <code>string corners = 11;</code>
     * @return The bytes for corners.
     */
    @Override
    public com.google.protobuf.ByteString
    getCornersBytes() {
      return instance.getCornersBytes();
    }
    /**
     * <pre>
     * 甲片中的点坐标
     * </pre>
     *
     * <code>string corners = 11;</code>
     * @param value The corners to set.
     * @return This builder for chaining.
     */
    public Builder setCorners(
            String value) {
      copyOnWrite();
      instance.setCorners(value);
      return this;
    }
    /**
     * <pre>
     * 甲片中的点坐标
     * </pre>
     *
     * <code>string corners = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearCorners() {
      copyOnWrite();
      instance.clearCorners();
      return this;
    }
    /**
     * <pre>
     * 甲片中的点坐标
     * </pre>
     *
     * <code>string corners = 11;</code>
     * @param value The bytes for corners to set.
     * @return This builder for chaining.
     */
    public Builder setCornersBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCornersBytes(value);
      return this;
    }

    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string pts = 12;</code>
     * @return The pts.
     */
    @Override
    public String getPts() {
      return instance.getPts();
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string pts = 12;</code>
     * @return The bytes for pts.
     */
    @Override
    public com.google.protobuf.ByteString
    getPtsBytes() {
      return instance.getPtsBytes();
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string pts = 12;</code>
     * @param value The pts to set.
     * @return This builder for chaining.
     */
    public Builder setPts(
            String value) {
      copyOnWrite();
      instance.setPts(value);
      return this;
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string pts = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearPts() {
      copyOnWrite();
      instance.clearPts();
      return this;
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string pts = 12;</code>
     * @param value The bytes for pts to set.
     * @return This builder for chaining.
     */
    public Builder setPtsBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPtsBytes(value);
      return this;
    }

    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * <code>int32 width = 13;</code>
     * @return The width.
     */
    @Override
    public int getWidth() {
      return instance.getWidth();
    }
    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * <code>int32 width = 13;</code>
     * @param value The width to set.
     * @return This builder for chaining.
     */
    public Builder setWidth(int value) {
      copyOnWrite();
      instance.setWidth(value);
      return this;
    }
    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * <code>int32 width = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearWidth() {
      copyOnWrite();
      instance.clearWidth();
      return this;
    }

    /**
     * <pre>
     * 高度
     * </pre>
     *
     * <code>int32 height = 14;</code>
     * @return The height.
     */
    @Override
    public int getHeight() {
      return instance.getHeight();
    }
    /**
     * <pre>
     * 高度
     * </pre>
     *
     * <code>int32 height = 14;</code>
     * @param value The height to set.
     * @return This builder for chaining.
     */
    public Builder setHeight(int value) {
      copyOnWrite();
      instance.setHeight(value);
      return this;
    }
    /**
     * <pre>
     * 高度
     * </pre>
     *
     * <code>int32 height = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeight() {
      copyOnWrite();
      instance.clearHeight();
      return this;
    }

    /**
     * <pre>
     * 角度
     * </pre>
     *
     * <code>double angle = 15;</code>
     * @return The angle.
     */
    @Override
    public double getAngle() {
      return instance.getAngle();
    }
    /**
     * <pre>
     * 角度
     * </pre>
     *
     * <code>double angle = 15;</code>
     * @param value The angle to set.
     * @return This builder for chaining.
     */
    public Builder setAngle(double value) {
      copyOnWrite();
      instance.setAngle(value);
      return this;
    }
    /**
     * <pre>
     * 角度
     * </pre>
     *
     * <code>double angle = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearAngle() {
      copyOnWrite();
      instance.clearAngle();
      return this;
    }

    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string edgePts = 16;</code>
     * @return The edgePts.
     */
    @Override
    public String getEdgePts() {
      return instance.getEdgePts();
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string edgePts = 16;</code>
     * @return The bytes for edgePts.
     */
    @Override
    public com.google.protobuf.ByteString
    getEdgePtsBytes() {
      return instance.getEdgePtsBytes();
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string edgePts = 16;</code>
     * @param value The edgePts to set.
     * @return This builder for chaining.
     */
    public Builder setEdgePts(
            String value) {
      copyOnWrite();
      instance.setEdgePts(value);
      return this;
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string edgePts = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearEdgePts() {
      copyOnWrite();
      instance.clearEdgePts();
      return this;
    }
    /**
     * <pre>
     * 甲片中的关键点坐标
     * </pre>
     *
     * <code>string edgePts = 16;</code>
     * @param value The bytes for edgePts to set.
     * @return This builder for chaining.
     */
    public Builder setEdgePtsBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEdgePtsBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Finger();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "fingerId_",
                "corners_",
                "pts_",
                "width_",
                "height_",
                "angle_",
                "edgePts_",
        };
        String info =
                "\u0000\u0007\u0000\u0000\n\u0010\u0007\u0000\u0000\u0000\n" +
                        "\u0004\u000b\u0208\f\u0208\r\u0004\u000e\u0004\u000f\u0000\u0010" +
                        "\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Finger> parser = PARSER;
        if (parser == null) {
          synchronized (Finger.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                      parser =
                              new DefaultInstanceBasedParser<Finger>(
                                      DEFAULT_INSTANCE);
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


  private static final Finger DEFAULT_INSTANCE;
  static {
    Finger defaultInstance = new Finger();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            Finger.class, defaultInstance);
  }

  public static Finger getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Finger> PARSER;

  public static com.google.protobuf.Parser<Finger> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
