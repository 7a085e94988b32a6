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

public final class PrintSetConfigRequest extends
        GeneratedMessageLite<PrintSetConfigRequest, PrintSetConfigRequest.PrintSetConfigRequestBuilder> implements
        ColorSettingsOrBuilder {
    public static final int COLORMANAGEMENTMODE_FIELD_NUMBER = 8;
    public static final int ENABLECOLORMANAGEMENT_FIELD_NUMBER = 2;
    public static final int ENABLEGAMMAUNCORRECT_FIELD_NUMBER = 4;
    public static final int ENABLEMOVETOTOP_FIELD_NUMBER = 5;
    public static final int ENABLETONECORRECT_FIELD_NUMBER = 3;
    public static final int HALFTONEMODE_FIELD_NUMBER = 7;
    public static final int PASSMODE_FIELD_NUMBER = 6;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final PrintSetConfigRequest DEFAULT_INSTANCE;
    private static volatile Parser<PrintSetConfigRequest> PARSER;
    private int colorManagementMode_;
    private boolean enableColorManagement_;
    private boolean enableGammaUncorrect_;
    private boolean enableMoveToTop_;
    private boolean enableToneCorrect_;
    private int halftoneMode_;
    private int passMode_;
    private int seq_;

    private PrintSetConfigRequest() {
    }

    private void clearColorManagementMode() {
        this.colorManagementMode_ = 0;
    }

    private void clearEnableColorManagement() {
        this.enableColorManagement_ = false;
    }

    private void clearEnableGammaUncorrect() {
        this.enableGammaUncorrect_ = false;
    }

    private void clearEnableMoveToTop() {
        this.enableMoveToTop_ = false;
    }

    private void clearEnableToneCorrect() {
        this.enableToneCorrect_ = false;
    }

    private void clearHalftoneMode() {
        this.halftoneMode_ = 0;
    }

    private void clearPassMode() {
        this.passMode_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static PrintSetConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrintSetConfigRequestBuilder newBuilder() {
        return (PrintSetConfigRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrintSetConfigRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrintSetConfigRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PrintSetConfigRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setColorManagementMode(int i) {
        this.colorManagementMode_ = i;
    }

    private void setEnableColorManagement(boolean z) {
        this.enableColorManagement_ = z;
    }

    private void setEnableGammaUncorrect(boolean z) {
        this.enableGammaUncorrect_ = z;
    }

    private void setEnableMoveToTop(boolean z) {
        this.enableMoveToTop_ = z;
    }

    private void setEnableToneCorrect(boolean z) {
        this.enableToneCorrect_ = z;
    }

    private void setHalftoneMode(int i) {
        this.halftoneMode_ = i;
    }

    private void setPassMode(int i) {
        this.passMode_ = i;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PrintSetConfigRequest();
            case NEW_BUILDER:
                return new PrintSetConfigRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0004\u0007\u0004\b\u0004", new Object[]{"seq_", "enableColorManagement_", "enableToneCorrect_", "enableGammaUncorrect_", "enableMoveToTop_", "passMode_", "halftoneMode_", "colorManagementMode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrintSetConfigRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PrintSetConfigRequest.class) {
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

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public int getColorManagementMode() {
        return this.colorManagementMode_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public boolean getEnableColorManagement() {
        return this.enableColorManagement_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public boolean getEnableGammaUncorrect() {
        return this.enableGammaUncorrect_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public boolean getEnableMoveToTop() {
        return this.enableMoveToTop_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public boolean getEnableToneCorrect() {
        return this.enableToneCorrect_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public int getHalftoneMode() {
        return this.halftoneMode_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public int getPassMode() {
        return this.passMode_;
    }

    @Override // com.fensadex.databridge.ColorSettingsOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    static {
        PrintSetConfigRequest printSetConfigRequest = new PrintSetConfigRequest();
        DEFAULT_INSTANCE = printSetConfigRequest;
        GeneratedMessageLite.registerDefaultInstance(PrintSetConfigRequest.class, printSetConfigRequest);
    }

    public static PrintSetConfigRequestBuilder newBuilder(PrintSetConfigRequest printSetConfigRequest) {
        return (PrintSetConfigRequestBuilder) DEFAULT_INSTANCE.createBuilder(printSetConfigRequest);
    }

    public static PrintSetConfigRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrintSetConfigRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PrintSetConfigRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PrintSetConfigRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PrintSetConfigRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PrintSetConfigRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PrintSetConfigRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrintSetConfigRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrintSetConfigRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PrintSetConfigRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class PrintSetConfigRequestBuilder extends
            GeneratedMessageLite.Builder<PrintSetConfigRequest, PrintSetConfigRequestBuilder> implements
            ColorSettingsOrBuilder {
        public PrintSetConfigRequestBuilder clearColorManagementMode() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearColorManagementMode();
            return this;
        }

        public PrintSetConfigRequestBuilder clearEnableColorManagement() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearEnableColorManagement();
            return this;
        }

        public PrintSetConfigRequestBuilder clearEnableGammaUncorrect() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearEnableGammaUncorrect();
            return this;
        }

        public PrintSetConfigRequestBuilder clearEnableMoveToTop() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearEnableMoveToTop();
            return this;
        }

        public PrintSetConfigRequestBuilder clearEnableToneCorrect() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearEnableToneCorrect();
            return this;
        }

        public PrintSetConfigRequestBuilder clearHalftoneMode() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearHalftoneMode();
            return this;
        }

        public PrintSetConfigRequestBuilder clearPassMode() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearPassMode();
            return this;
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public int getColorManagementMode() {
            return this.instance.getColorManagementMode();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public boolean getEnableColorManagement() {
            return this.instance.getEnableColorManagement();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public boolean getEnableGammaUncorrect() {
            return this.instance.getEnableGammaUncorrect();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public boolean getEnableMoveToTop() {
            return this.instance.getEnableMoveToTop();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public boolean getEnableToneCorrect() {
            return this.instance.getEnableToneCorrect();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public int getHalftoneMode() {
            return this.instance.getHalftoneMode();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public int getPassMode() {
            return this.instance.getPassMode();
        }

        @Override // com.fensadex.databridge.ColorSettingsOrBuilder
        public int getSeq() {
            return this.instance.getSeq();
        }

        public PrintSetConfigRequestBuilder clearSeq() {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).clearSeq();
            return this;
        }

        public PrintSetConfigRequestBuilder setColorManagementMode(int i) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setColorManagementMode(i);
            return this;
        }

        public PrintSetConfigRequestBuilder setEnableColorManagement(boolean z) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setEnableColorManagement(z);
            return this;
        }

        public PrintSetConfigRequestBuilder setEnableGammaUncorrect(boolean z) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setEnableGammaUncorrect(z);
            return this;
        }

        public PrintSetConfigRequestBuilder setEnableMoveToTop(boolean z) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setEnableMoveToTop(z);
            return this;
        }

        public PrintSetConfigRequestBuilder setEnableToneCorrect(boolean z) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setEnableToneCorrect(z);
            return this;
        }

        public PrintSetConfigRequestBuilder setHalftoneMode(int i) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setHalftoneMode(i);
            return this;
        }

        public PrintSetConfigRequestBuilder setPassMode(int i) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setPassMode(i);
            return this;
        }

        public PrintSetConfigRequestBuilder setSeq(int i) {
            copyOnWrite();
            ((PrintSetConfigRequest) this.instance).setSeq(i);
            return this;
        }

        private PrintSetConfigRequestBuilder() {
            super(PrintSetConfigRequest.DEFAULT_INSTANCE);
        }
    }
}
