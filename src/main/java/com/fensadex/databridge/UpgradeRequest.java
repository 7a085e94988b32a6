package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpgradeRequest extends GeneratedMessageLite<UpgradeRequest, UpgradeRequest.Builder> implements UpgradeRequestOrBuilder {
    private static final UpgradeRequest DEFAULT_INSTANCE;
    public static final int MD5_FIELD_NUMBER = 3;
    private static volatile Parser<UpgradeRequest> PARSER;
    public static final int TARGET_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 4;
    private String md5_ = "";
    private int target_;
    private String url_ = "";
    private int version_;

    private UpgradeRequest() {
    }

    private void clearMd5() {
        this.md5_ = getDefaultInstance().getMd5();
    }

    private void clearTarget() {
        this.target_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static UpgradeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpgradeRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<UpgradeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMd5(String value) {
        value.getClass();
        this.md5_ = value;
    }

    private void setMd5Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.md5_ = value.toStringUtf8();
    }

    private void setTarget(int value) {
        this.target_ = value;
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002Ȉ\u0003Ȉ\u0004\u0004", new Object[]{"target_", "url_", "md5_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpgradeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpgradeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getMd5() {
        return this.md5_;
    }

    @Override
    public ByteString getMd5Bytes() {
        return ByteString.copyFromUtf8(this.md5_);
    }

    @Override
    public int getTarget() {
        return this.target_;
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    public static UpgradeRequest parseFrom(InputStream input) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeRequest parseFrom(CodedInputStream input) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(UpgradeRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UpgradeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        UpgradeRequest defaultInstance = new UpgradeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpgradeRequest.class, defaultInstance);
    }

    public static UpgradeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpgradeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpgradeRequest, Builder> implements UpgradeRequestOrBuilder {
        public Builder clearMd5() {
            copyOnWrite();
            ((UpgradeRequest) this.instance).clearMd5();
            return this;
        }

        public Builder clearTarget() {
            copyOnWrite();
            ((UpgradeRequest) this.instance).clearTarget();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((UpgradeRequest) this.instance).clearUrl();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((UpgradeRequest) this.instance).clearVersion();
            return this;
        }

        @Override
        public String getMd5() {
            return ((UpgradeRequest) this.instance).getMd5();
        }

        @Override
        public ByteString getMd5Bytes() {
            return ((UpgradeRequest) this.instance).getMd5Bytes();
        }

        @Override
        public int getTarget() {
            return ((UpgradeRequest) this.instance).getTarget();
        }

        @Override
        public String getUrl() {
            return ((UpgradeRequest) this.instance).getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return ((UpgradeRequest) this.instance).getUrlBytes();
        }

        @Override
        public int getVersion() {
            return ((UpgradeRequest) this.instance).getVersion();
        }

        public Builder setMd5(String value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setMd5(value);
            return this;
        }

        public Builder setMd5Bytes(ByteString value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setMd5Bytes(value);
            return this;
        }

        public Builder setTarget(int value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setTarget(value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setUrl(value);
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setUrlBytes(value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((UpgradeRequest) this.instance).setVersion(value);
            return this;
        }

        private Builder() {
            super(UpgradeRequest.DEFAULT_INSTANCE);
        }
    }
}
