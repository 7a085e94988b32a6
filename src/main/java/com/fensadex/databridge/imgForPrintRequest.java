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

public final class imgForPrintRequest
        extends GeneratedMessageLite<imgForPrintRequest, imgForPrintRequest.RequestBuilder>
        implements TaggedRequestOrBuilder {
    private static final imgForPrintRequest DEFAULT_INSTANCE;

    private static volatile Parser<imgForPrintRequest> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int TAG_FIELD_NUMBER = 2;
    private int seq_;
    private String tag_ = "";

    private imgForPrintRequest() {}

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void clearTag() {
        this.tag_ = getDefaultInstance().getTag();
    }

    public static imgForPrintRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static imgForPrintRequest parseDelimitedFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<imgForPrintRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void setTag(String value) {
        value.getClass();
        this.tag_ = value;
    }

    private void setTagBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.tag_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new imgForPrintRequest();
            case NEW_BUILDER:
                return new RequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[]{"seq_", "tag_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<imgForPrintRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (imgForPrintRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public String getTag() {
        return this.tag_;
    }

    @Override
    public ByteString getTagBytes() {
        return ByteString.copyFromUtf8(this.tag_);
    }

    static {
        imgForPrintRequest defaultInstance = new imgForPrintRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(imgForPrintRequest.class, defaultInstance);
    }

    public static RequestBuilder newBuilder(imgForPrintRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static imgForPrintRequest parseDelimitedFrom(InputStream in,
                                                        ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static imgForPrintRequest parseFrom(ByteBuffer data,
                                               ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static imgForPrintRequest parseFrom(ByteString data,
                                               ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static imgForPrintRequest parseFrom(byte[] data,
                                               ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintRequest parseFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintRequest parseFrom(InputStream in,
                                               ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static imgForPrintRequest parseFrom(CodedInputStream in) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintRequest parseFrom(CodedInputStream in,
                                               ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static final class RequestBuilder
            extends GeneratedMessageLite.Builder<imgForPrintRequest, RequestBuilder>
            implements TaggedRequestOrBuilder {
        public RequestBuilder clearSeq() {
            copyOnWrite();
            ((imgForPrintRequest) instance).clearSeq();
            return this;
        }

        public RequestBuilder clearTag() {
            copyOnWrite();
            ((imgForPrintRequest) instance).clearTag();
            return this;
        }

        @Override
        public int getSeq() {
            return ((imgForPrintRequest) instance).getSeq();
        }

        @Override
        public String getTag() {
            return ((imgForPrintRequest) instance).getTag();
        }

        @Override
        public ByteString getTagBytes() {
            return ((imgForPrintRequest) instance).getTagBytes();
        }

        public RequestBuilder setSeq(int value) {
            copyOnWrite();
            ((imgForPrintRequest) instance).setSeq(value);
            return this;
        }

        public RequestBuilder setTag(String value) {
            copyOnWrite();
            ((imgForPrintRequest) instance).setTag(value);
            return this;
        }

        public RequestBuilder setTagBytes(ByteString value) {
            copyOnWrite();
            ((imgForPrintRequest) instance).setTagBytes(value);
            return this;
        }

        private RequestBuilder() {
            super(imgForPrintRequest.DEFAULT_INSTANCE);
        }
    }
}
