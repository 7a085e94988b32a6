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

public final class DeviceIpList extends GeneratedMessageLite<DeviceIpList, DeviceIpList.DeviceIpListBuilder> implements StringListOrBuilder {
  private DeviceIpList() {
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

  public static final int LIST_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> list_ = GeneratedMessageLite.emptyProtobufList();

  @Override
  public List<String> getListList() {
    return list_;
  }

  @Override
  public int getListCount() {
    return list_.size();
  }

  @Override
  public String getList(int index) {
    return list_.get(index);
  }

  @Override
  public ByteString getListBytes(int index) {
    return ByteString.copyFromUtf8(list_.get(index));
  }

  private void ensureListIsMutable() {
    Internal.ProtobufList<String> tmp = list_;
    if (!tmp.isModifiable()) {
      list_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setList(
      int index, String value) {
    value.getClass();
    ensureListIsMutable();
    list_.set(index, value);
  }

  private void addList(String value) {
    value.getClass();
    ensureListIsMutable();
    list_.add(value);
  }

  private void addAllList(
      Iterable<String> values) {
    ensureListIsMutable();
    AbstractMessageLite.addAll(
        values, list_);
  }

  private void clearList() {
    list_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void addListBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureListIsMutable();
    list_.add(value.toStringUtf8());
  }

  public static DeviceIpList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIpList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIpList parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIpList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIpList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIpList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIpList parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static DeviceIpList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceIpList parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceIpList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceIpList parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceIpList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceIpListBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static DeviceIpListBuilder newBuilder(DeviceIpList prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class DeviceIpListBuilder extends
      GeneratedMessageLite.Builder<
        DeviceIpList, DeviceIpListBuilder>
      implements
      StringListOrBuilder {
    // Construct using DeviceIpList.newBuilder()
    private DeviceIpListBuilder() {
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
    public DeviceIpListBuilder setSeq(int value) {
      copyOnWrite();
      instance.setSeq(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder clearSeq() {
      copyOnWrite();
      instance.clearSeq();
      return this;
    }


    /**
     * @return A list containing the list.
     */
    @Override
    public List<String>
        getListList() {
      return Collections.unmodifiableList(
          instance.getListList());
    }
    /**
     * @return The count of list.
     */
    @Override
    public int getListCount() {
      return instance.getListCount();
    }
    /**
     * @param index The index of the element to return.
     * @return The list at the given index.
     */
    @Override
    public String getList(int index) {
      return instance.getList(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the list at the given index.
     */
    @Override
    public ByteString
        getListBytes(int index) {
      return instance.getListBytes(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder setList(
        int index, String value) {
      copyOnWrite();
      instance.setList(index, value);
      return this;
    }
    /**
     * @param value The list to add.
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder addList(
        String value) {
      copyOnWrite();
      instance.addList(value);
      return this;
    }
    /**
     * @param values The list to add.
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder addAllList(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllList(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder clearList() {
      copyOnWrite();
      instance.clearList();
      return this;
    }
    /**
     * @param value The bytes of the list to add.
     * @return This builder for chaining.
     */
    public DeviceIpListBuilder addListBytes(
        ByteString value) {
      copyOnWrite();
      instance.addListBytes(value);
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
        return new DeviceIpList();
      }
      case NEW_BUILDER: {
        return new DeviceIpListBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "seq_",
            "list_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002"
              + "\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceIpList> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceIpList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeviceIpList>(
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
   * Returns the default instance for DeviceIpList
   */
  public static DeviceIpList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DeviceIpList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final DeviceIpList DEFAULT_INSTANCE;
  static {
    DeviceIpList defaultInstance = new DeviceIpList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DeviceIpList.class, defaultInstance);
  }
  private static volatile Parser<DeviceIpList> PARSER;

}
