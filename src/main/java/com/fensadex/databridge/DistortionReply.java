package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DistortionReply extends GeneratedMessageLite<DistortionReply, DistortionReply.DistortionReplyBuilder> implements MeasureResultOrBuilder {
  private DistortionReply() {
  }

  public static final int SEQ_FIELD_NUMBER = 1;
  private int seq_;

  @Override
  public int getSeq() {
    return seq_;
  }

  private void setSeq(int value) {
    seq_ = value;
  }

  private void clearSeq() {
    seq_ = 0;
  }

  public static final int POINTS_FIELD_NUMBER = 102;
  private Internal.ProtobufList<Point> points_ = GeneratedMessageLite.emptyProtobufList();

  @Override
  public List<Point> getPointsList() {
    return points_;
  }
  public List<? extends PointOrBuilder>
      getPointsOrBuilderList() {
    return points_;
  }
  @Override
  public int getPointsCount() {
    return points_.size();
  }
  @Override
  public Point getPoints(int index) {
    return points_.get(index);
  }
  public PointOrBuilder getPointsOrBuilder(
      int index) {
    return points_.get(index);
  }
  private void ensurePointsIsMutable() {
    Internal.ProtobufList<Point> tmp = points_;
    if (!tmp.isModifiable()) {
      points_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setPoints(
      int index, Point value) {
    value.getClass();
    ensurePointsIsMutable();
    points_.set(index, value);
  }

  private void addPoints(Point value) {
    value.getClass();
    ensurePointsIsMutable();
    points_.add(value);
  }

  private void addPoints(
      int index, Point value) {
    value.getClass();
    ensurePointsIsMutable();
    points_.add(index, value);
  }

  private void addAllPoints(
      Iterable<? extends Point> values) {
    ensurePointsIsMutable();
    AbstractMessageLite.addAll(
        values, points_);
  }

  private void clearPoints() {
    points_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void removePoints(int index) {
    ensurePointsIsMutable();
    points_.remove(index);
  }

  public static final int DECODED_INFO_FIELD_NUMBER = 103;
  private String decodedInfo_ = "";

  @Override
  public String getDecodedInfo() {
    return decodedInfo_;
  }

  @Override
  public ByteString
      getDecodedInfoBytes() {
    return ByteString.copyFromUtf8(decodedInfo_);
  }

  private void setDecodedInfo(
      String value) {
    value.getClass();
    decodedInfo_ = value;
  }

  private void clearDecodedInfo() {
    decodedInfo_ = getDefaultInstance().getDecodedInfo();
  }

  private void setDecodedInfoBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    decodedInfo_ = value.toStringUtf8();
  }

  public static final int RECTLENGTH_FIELD_NUMBER = 104;
  private float rectLength_;

  @Override
  public float getRectLength() {
    return rectLength_;
  }

  private void setRectLength(float value) {
    rectLength_ = value;
  }

  private void clearRectLength() {
    rectLength_ = 0F;
  }

  public static final int RECTAREA_FIELD_NUMBER = 105;
  private float rectArea_;

  @Override
  public float getRectArea() {
    return rectArea_;
  }

  private void setRectArea(float value) {
    rectArea_ = value;
  }

  private void clearRectArea() {
    rectArea_ = 0F;
  }

  public static final int DISTANCE_FIELD_NUMBER = 106;
  private float distance_;

  @Override
  public float getDistance() {
    return distance_;
  }

  private void setDistance(float value) {
    distance_ = value;
  }

  private void clearDistance() {
    distance_ = 0F;
  }

  public static final int ANGLEVALUE_FIELD_NUMBER = 107;
  private float angleValue_;

  @Override
  public float getAngleValue() {
    return angleValue_;
  }

  private void setAngleValue(float value) {
    angleValue_ = value;
  }

  private void clearAngleValue() {
    angleValue_ = 0F;
  }

  public static final int DIFF_FIELD_NUMBER = 108;
  private float diff_;

  @Override
  public float getDiff() {
    return diff_;
  }

  private void setDiff(float value) {
    diff_ = value;
  }

  private void clearDiff() {
    diff_ = 0F;
  }

  public static DistortionReply parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DistortionReply parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DistortionReply parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DistortionReply parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DistortionReply parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DistortionReply parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DistortionReply parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static DistortionReply parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DistortionReply parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DistortionReply parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DistortionReply parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DistortionReply parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DistortionReplyBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static DistortionReplyBuilder newBuilder(DistortionReply prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class DistortionReplyBuilder extends
      GeneratedMessageLite.Builder<
        DistortionReply, DistortionReplyBuilder>
      implements
      MeasureResultOrBuilder {
    // Construct using DistortionReply.newBuilder()
    private DistortionReplyBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The seq.
     */
    @Override
    public int getSeq() {
      return instance.getSeq();
    }
    /**
     * @param value The seq to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setSeq(int value) {
      copyOnWrite();
      instance.setSeq(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearSeq() {
      copyOnWrite();
      instance.clearSeq();
      return this;
    }


    @Override
    public List<Point> getPointsList() {
      return Collections.unmodifiableList(
          instance.getPointsList());
    }
    @Override
    public int getPointsCount() {
      return instance.getPointsCount();
    }
    @Override
    public Point getPoints(int index) {
      return instance.getPoints(index);
    }
    public DistortionReplyBuilder setPoints(
        int index, Point value) {
      copyOnWrite();
      instance.setPoints(index, value);
      return this;
    }
    public DistortionReplyBuilder setPoints(
        int index, Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoints(index, builderForValue.build());
      return this;
    }
    public DistortionReplyBuilder addPoints(Point value) {
      copyOnWrite();
      instance.addPoints(value);
      return this;
    }
    public DistortionReplyBuilder addPoints(
        int index, Point value) {
      copyOnWrite();
      instance.addPoints(index, value);
      return this;
    }
    public DistortionReplyBuilder addPoints(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.addPoints(builderForValue.build());
      return this;
    }
    public DistortionReplyBuilder addPoints(
        int index, Point.Builder builderForValue) {
      copyOnWrite();
      instance.addPoints(index, builderForValue.build());
      return this;
    }
    public DistortionReplyBuilder addAllPoints(
        Iterable<? extends Point> values) {
      copyOnWrite();
      instance.addAllPoints(values);
      return this;
    }
    public DistortionReplyBuilder clearPoints() {
      copyOnWrite();
      instance.clearPoints();
      return this;
    }
    public DistortionReplyBuilder removePoints(int index) {
      copyOnWrite();
      instance.removePoints(index);
      return this;
    }


    /**
     * @return The decodedInfo.
     */
    @Override
    public String getDecodedInfo() {
      return instance.getDecodedInfo();
    }
    /**
     * @return The bytes for decodedInfo.
     */
    @Override
    public ByteString
        getDecodedInfoBytes() {
      return instance.getDecodedInfoBytes();
    }
    /**
     * @param value The decodedInfo to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setDecodedInfo(
        String value) {
      copyOnWrite();
      instance.setDecodedInfo(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearDecodedInfo() {
      copyOnWrite();
      instance.clearDecodedInfo();
      return this;
    }
    /**
     * @param value The bytes for decodedInfo to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setDecodedInfoBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDecodedInfoBytes(value);
      return this;
    }


    /**
     * @return The rectLength.
     */
    @Override
    public float getRectLength() {
      return instance.getRectLength();
    }
    /**
     * @param value The rectLength to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setRectLength(float value) {
      copyOnWrite();
      instance.setRectLength(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearRectLength() {
      copyOnWrite();
      instance.clearRectLength();
      return this;
    }


    /**
     * @return The rectArea.
     */
    @Override
    public float getRectArea() {
      return instance.getRectArea();
    }
    /**
     * @param value The rectArea to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setRectArea(float value) {
      copyOnWrite();
      instance.setRectArea(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearRectArea() {
      copyOnWrite();
      instance.clearRectArea();
      return this;
    }


    /**
     * @return The distance.
     */
    @Override
    public float getDistance() {
      return instance.getDistance();
    }
    /**
     * @param value The distance to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setDistance(float value) {
      copyOnWrite();
      instance.setDistance(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearDistance() {
      copyOnWrite();
      instance.clearDistance();
      return this;
    }


    /**
     * @return The angleValue.
     */
    @Override
    public float getAngleValue() {
      return instance.getAngleValue();
    }
    /**
     * @param value The angleValue to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setAngleValue(float value) {
      copyOnWrite();
      instance.setAngleValue(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearAngleValue() {
      copyOnWrite();
      instance.clearAngleValue();
      return this;
    }


    /**
     * @return The diff.
     */
    @Override
    public float getDiff() {
      return instance.getDiff();
    }
    /**
     * @param value The diff to set.
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder setDiff(float value) {
      copyOnWrite();
      instance.setDiff(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DistortionReplyBuilder clearDiff() {
      copyOnWrite();
      instance.clearDiff();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DistortionReply();
      }
      case NEW_BUILDER: {
        return new DistortionReplyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "seq_",
            "points_",
            Point.class,
            "decodedInfo_",
            "rectLength_",
            "rectArea_",
            "distance_",
            "angleValue_",
            "diff_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001l\b\u0000\u0001\u0000\u0001\u0004f\u001b"
              + "g\u0208h\u0001i\u0001j\u0001k\u0001l\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DistortionReply> parser = PARSER;
        if (parser == null) {
          synchronized (DistortionReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DistortionReply>(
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

  /**
   * Returns the default instance for DistortionReply
   */
  public static DistortionReply getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DistortionReply> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final DistortionReply DEFAULT_INSTANCE;
  static {
    DistortionReply defaultInstance = new DistortionReply();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DistortionReply.class, defaultInstance);
  }
  private static volatile Parser<DistortionReply> PARSER;

}
