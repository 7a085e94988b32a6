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

public final class imgForPrintReply
        extends GeneratedMessageLite<imgForPrintReply, imgForPrintReply.ReplyBuilder>
        implements ImageListOrBuilder {
    private static final imgForPrintReply DEFAULT_INSTANCE;

    public static final int IMG_FIELD_NUMBER = 2;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static volatile Parser<imgForPrintReply> PARSER;
    private Internal.ProtobufList<ByteString> img_;
    private int seq_;

    private imgForPrintReply() {
        this.img_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllImg(Iterable<? extends ByteString> values) {
        ensureImgIsMutable();
        AbstractMessageLite.addAll(values, this.img_);
    }

    private void addImg(ByteString value) {
        value.getClass();
        ensureImgIsMutable();
        this.img_.add(value);
    }

    private void clearImg() {
        this.img_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void ensureImgIsMutable() {
        Internal.ProtobufList<ByteString> tmp = this.img_;
        if (!tmp.isModifiable())
            this.img_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    public static imgForPrintReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReplyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static imgForPrintReply parseDelimitedFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<imgForPrintReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setImg(int index, ByteString value) {
        value.getClass();
        ensureImgIsMutable();
        this.img_.set(index, value);
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new imgForPrintReply();
            case NEW_BUILDER:
                return new ReplyBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001c", new Object[]{"seq_", "img_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<imgForPrintReply> parser = PARSER;
                if (parser == null) {
                    synchronized (imgForPrintReply.class) {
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
    public ByteString getImg(int index) {
        return this.img_.get(index);
    }

    @Override
    public int getImgCount() {
        return this.img_.size();
    }

    @Override
    public List<ByteString> getImgList() {
        return this.img_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    static {
        imgForPrintReply defaultInstance = new imgForPrintReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(imgForPrintReply.class, defaultInstance);
    }

    public static ReplyBuilder newBuilder(imgForPrintReply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static imgForPrintReply parseDelimitedFrom(InputStream in,
                                                      ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static imgForPrintReply parseFrom(ByteBuffer data,
                                             ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static imgForPrintReply parseFrom(ByteString data,
                                             ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static imgForPrintReply parseFrom(byte[] data,
                                             ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static imgForPrintReply parseFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintReply parseFrom(InputStream in,
                                             ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static imgForPrintReply parseFrom(CodedInputStream in) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    public static imgForPrintReply parseFrom(CodedInputStream in,
                                             ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, registry);
    }

    public static final class ReplyBuilder
            extends GeneratedMessageLite.Builder<imgForPrintReply, ReplyBuilder>
            implements ImageListOrBuilder {
        public ReplyBuilder addAllImg(Iterable<? extends ByteString> values) {
            copyOnWrite();
            ((imgForPrintReply) instance).addAllImg(values);
            return this;
        }

        public ReplyBuilder addImg(ByteString value) {
            copyOnWrite();
            ((imgForPrintReply) instance).addImg(value);
            return this;
        }

        public ReplyBuilder clearImg() {
            copyOnWrite();
            ((imgForPrintReply) instance).clearImg();
            return this;
        }

        public ReplyBuilder clearSeq() {
            copyOnWrite();
            ((imgForPrintReply) instance).clearSeq();
            return this;
        }

        @Override
        public ByteString getImg(int index) {
            return ((imgForPrintReply) instance).getImg(index);
        }

        @Override
        public int getImgCount() {
            return ((imgForPrintReply) instance).getImgCount();
        }

        @Override
        public List<ByteString> getImgList() {
            return Collections.unmodifiableList(((imgForPrintReply) instance).getImgList());
        }

        @Override
        public int getSeq() {
            return ((imgForPrintReply) instance).getSeq();
        }

        public ReplyBuilder setImg(int index, ByteString value) {
            copyOnWrite();
            ((imgForPrintReply) instance).setImg(index, value);
            return this;
        }

        public ReplyBuilder setSeq(int value) {
            copyOnWrite();
            ((imgForPrintReply) instance).setSeq(value);
            return this;
        }

        private ReplyBuilder() {
            super(imgForPrintReply.DEFAULT_INSTANCE);
        }
    }
}
