package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Path of the print algorithm library, sent to and returned by Get/SetHrbLibPath.
 */
public final class HrbLibPath extends GeneratedMessageLite<HrbLibPath, HrbLibPath.Builder> implements PathResultOrBuilder {
    private HrbLibPath() {
        path_ = "";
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

    public static final int PATH_FIELD_NUMBER = 2;
    private String path_;

    @Override
    public String getPath() {
        return path_;
    }

    @Override
    public ByteString getPathBytes() {
        return ByteString.copyFromUtf8(path_);
    }

    private void setPath(String value) {
        value.getClass();
        path_ = value;
    }

    private void clearPath() {
        path_ = getDefaultInstance().getPath();
    }

    private void setPathBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        path_ = value.toStringUtf8();
    }

    public static final int RESULT_FIELD_NUMBER = 3;
    private int result_;

    @Override
    public int getResult() {
        return result_;
    }

    private void setResult(int value) {
        result_ = value;
    }

    private void clearResult() {
        result_ = 0;
    }

    public static HrbLibPath parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HrbLibPath parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HrbLibPath parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HrbLibPath parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HrbLibPath parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HrbLibPath parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HrbLibPath parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HrbLibPath parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HrbLibPath parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HrbLibPath parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HrbLibPath parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HrbLibPath parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HrbLibPath prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type HrbLibPath
     */
    public static final class Builder extends GeneratedMessageLite.Builder<
            HrbLibPath, Builder> implements PathResultOrBuilder {
        // Construct using HrbLibPath.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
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

        @Override
        public String getPath() {
            return instance.getPath();
        }

        @Override
        public ByteString getPathBytes() {
            return instance.getPathBytes();
        }

        public Builder setPath(String value) {
            copyOnWrite();
            instance.setPath(value);
            return this;
        }

        public Builder setPathBytes(ByteString value) {
            copyOnWrite();
            instance.setPathBytes(value);
            return this;
        }

        public Builder clearPath() {
            copyOnWrite();
            instance.clearPath();
            return this;
        }

        @Override
        public int getResult() {
            return instance.getResult();
        }

        public Builder setResult(int value) {
            copyOnWrite();
            instance.setResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            instance.clearResult();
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
                return new HrbLibPath();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "path_",
                        "result_"
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HrbLibPath> parser = PARSER;
                if (parser == null) {
                    synchronized (HrbLibPath.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HrbLibPath>(DEFAULT_INSTANCE);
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

    private static final HrbLibPath DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new HrbLibPath();
        GeneratedMessageLite.registerDefaultInstance(
                HrbLibPath.class, DEFAULT_INSTANCE);
    }

    public static HrbLibPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HrbLibPath> PARSER;

    public static Parser<HrbLibPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
