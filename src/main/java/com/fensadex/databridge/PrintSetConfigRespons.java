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

public final class PrintSetConfigRespons extends GeneratedMessageLite<PrintSetConfigRespons, PrintSetConfigRespons.PrintSetConfigResponsBuilder> implements ErrorResultOrBuilder {
    private static final PrintSetConfigRespons DEFAULT_INSTANCE = new PrintSetConfigRespons();
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    private static volatile Parser<PrintSetConfigRespons> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int TIMECOST_FIELD_NUMBER = 3;
    private int errorCode_;
    private int seq_;
    private int timeCost_;

    private PrintSetConfigRespons() {
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void clearTimeCost() {
        this.timeCost_ = 0;
    }

    public static PrintSetConfigRespons getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrintSetConfigResponsBuilder newBuilder() {
        return (PrintSetConfigResponsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrintSetConfigRespons parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrintSetConfigRespons parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PrintSetConfigRespons> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setErrorCode(int i) {
        this.errorCode_ = i;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    private void setTimeCost(int i) {
        this.timeCost_ = i;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PrintSetConfigRespons();
            case NEW_BUILDER:
                return new PrintSetConfigResponsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"seq_", "errorCode_", "timeCost_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrintSetConfigRespons> parser = PARSER;
                if (parser == null) {
                    synchronized (PrintSetConfigRespons.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.fensadex.databridge.ErrorResultOrBuilder
    public int getErrorCode() {
        return this.errorCode_;
    }

    @Override // com.fensadex.databridge.ErrorResultOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    @Override // com.fensadex.databridge.ErrorResultOrBuilder
    public int getTimeCost() {
        return this.timeCost_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PrintSetConfigRespons.class, DEFAULT_INSTANCE);
    }

    public static PrintSetConfigResponsBuilder newBuilder(PrintSetConfigRespons printSetConfigRespons) {
        return (PrintSetConfigResponsBuilder) DEFAULT_INSTANCE.createBuilder(printSetConfigRespons);
    }

    public static PrintSetConfigRespons parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrintSetConfigRespons parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PrintSetConfigRespons parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PrintSetConfigRespons parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PrintSetConfigRespons parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PrintSetConfigRespons parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PrintSetConfigRespons parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrintSetConfigRespons parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrintSetConfigRespons parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PrintSetConfigRespons parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class PrintSetConfigResponsBuilder extends GeneratedMessageLite.Builder<PrintSetConfigRespons, PrintSetConfigResponsBuilder> implements ErrorResultOrBuilder {
        public PrintSetConfigResponsBuilder clearErrorCode() {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).clearErrorCode();
            return this;
        }

        public PrintSetConfigResponsBuilder clearSeq() {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).clearSeq();
            return this;
        }

        public PrintSetConfigResponsBuilder clearTimeCost() {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).clearTimeCost();
            return this;
        }

        public PrintSetConfigResponsBuilder setErrorCode(int i) {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).setErrorCode(i);
            return this;
        }

        public PrintSetConfigResponsBuilder setSeq(int i) {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).setSeq(i);
            return this;
        }

        public PrintSetConfigResponsBuilder setTimeCost(int i) {
            copyOnWrite();
            ((PrintSetConfigRespons) this.instance).setTimeCost(i);
            return this;
        }

        @Override // com.fensadex.databridge.ErrorResultOrBuilder
        public int getErrorCode() {
            return this.instance.getErrorCode();
        }

        @Override // com.fensadex.databridge.ErrorResultOrBuilder
        public int getSeq() {
            return this.instance.getSeq();
        }

        @Override // com.fensadex.databridge.ErrorResultOrBuilder
        public int getTimeCost() {
            return this.instance.getTimeCost();
        }

        private PrintSetConfigResponsBuilder() {
            super(PrintSetConfigRespons.DEFAULT_INSTANCE);
        }
    }
}
