package com.syrerex.grpcBridge.printBaseImageClasify;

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
import java.util.Objects;

public final class PrintBaseImageClasifyResponse extends
        GeneratedMessageLite<PrintBaseImageClasifyResponse,
                PrintBaseImageClasifyResponse.Builder> implements
        PrintBaseImageClasifyResponseOrBuilder {
    private PrintBaseImageClasifyResponse() {
        stateMsg_ = "";
        classify_ = "";
        algorithmVersion_ = "";
    }

    public static final int SEQ_FIELD_NUMBER = 110;
    private int seq_;

    @SuppressWarnings("unused")
    @Override
    public int getSeq() {
        return seq_;
    }

    @SuppressWarnings("unused")
    private void setSeq(int value) {

        seq_ = value;
    }

    @SuppressWarnings("unused")
    private void clearSeq() {

        seq_ = 0;
    }

    public static final int TIMECOSTMS_FIELD_NUMBER = 111;
    private double timeCostMs_;

    @SuppressWarnings("unused")
    @Override
    public double getTimeCostMs() {
        return timeCostMs_;
    }

    @SuppressWarnings("unused")
    private void setTimeCostMs(double value) {

        timeCostMs_ = value;
    }

    @SuppressWarnings("unused")
    private void clearTimeCostMs() {

        timeCostMs_ = 0D;
    }

    public static final int STATECODE_FIELD_NUMBER = 112;
    private int stateCode_;

    @SuppressWarnings("unused")
    @Override
    public int getStateCode() {
        return stateCode_;
    }

    @SuppressWarnings("unused")
    private void setStateCode(int value) {

        stateCode_ = value;
    }

    @SuppressWarnings("unused")
    private void clearStateCode() {

        stateCode_ = 0;
    }

    public static final int STATEMSG_FIELD_NUMBER = 113;
    private String stateMsg_;

    @SuppressWarnings("unused")
    @Override
    public String getStateMsg() {
        return stateMsg_;
    }

    @SuppressWarnings("unused")
    @Override
    public ByteString
    getStateMsgBytes() {
        return ByteString.copyFromUtf8(stateMsg_);
    }

    @SuppressWarnings("unused")
    private void setStateMsg(
            String value) {
        Objects.requireNonNull(value);

        stateMsg_ = value;
    }

    @SuppressWarnings("unused")
    private void clearStateMsg() {

        stateMsg_ = getDefaultInstance().getStateMsg();
    }

    @SuppressWarnings("unused")
    private void setStateMsgBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        stateMsg_ = value.toStringUtf8();

    }

    public static final int ACCURACYLEVEL_FIELD_NUMBER = 115;
    private int accuracyLevel_;

    @SuppressWarnings("unused")
    @Override
    public int getAccuracyLevel() {
        return accuracyLevel_;
    }

    @SuppressWarnings("unused")
    private void setAccuracyLevel(int value) {

        accuracyLevel_ = value;
    }

    @SuppressWarnings("unused")
    private void clearAccuracyLevel() {

        accuracyLevel_ = 0;
    }

    public static final int ALGORITHMVERSION_FIELD_NUMBER = 116;
    private String algorithmVersion_;

    @SuppressWarnings("unused")
    @Override
    public String getAlgorithmVersion() {
        return algorithmVersion_;
    }

    @SuppressWarnings("unused")
    @Override
    public ByteString
    getAlgorithmVersionBytes() {
        return ByteString.copyFromUtf8(algorithmVersion_);
    }

    @SuppressWarnings("unused")
    private void setAlgorithmVersion(
            String value) {
        Objects.requireNonNull(value);

        algorithmVersion_ = value;
    }

    @SuppressWarnings("unused")
    private void clearAlgorithmVersion() {

        algorithmVersion_ = getDefaultInstance().getAlgorithmVersion();
    }

    @SuppressWarnings("unused")
    private void setAlgorithmVersionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        algorithmVersion_ = value.toStringUtf8();

    }

    public static final int CLASSIFY_FIELD_NUMBER = 114;
    private String classify_;

    @SuppressWarnings("unused")
    @Override
    public String getClassify() {
        return classify_;
    }

    @SuppressWarnings("unused")
    @Override
    public ByteString
    getClassifyBytes() {
        return ByteString.copyFromUtf8(classify_);
    }

    @SuppressWarnings("unused")
    private void setClassify(
            String value) {
        Objects.requireNonNull(value);

        classify_ = value;
    }

    @SuppressWarnings("unused")
    private void clearClassify() {

        classify_ = getDefaultInstance().getClassify();
    }

    @SuppressWarnings("unused")
    private void setClassifyBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        classify_ = value.toStringUtf8();

    }

    public static PrintBaseImageClasifyResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrintBaseImageClasifyResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PrintBaseImageClasifyResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PrintBaseImageClasifyResponse, Builder> implements
            PrintBaseImageClasifyResponseOrBuilder {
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
        public double getTimeCostMs() {
            return instance.getTimeCostMs();
        }

        public Builder setTimeCostMs(double value) {
            copyOnWrite();
            instance.setTimeCostMs(value);
            return this;
        }

        public Builder clearTimeCostMs() {

            copyOnWrite();
            instance.clearTimeCostMs();
            return this;
        }

        @Override
        public int getStateCode() {
            return instance.getStateCode();
        }

        public Builder setStateCode(int value) {
            copyOnWrite();
            instance.setStateCode(value);
            return this;
        }

        public Builder clearStateCode() {

            copyOnWrite();
            instance.clearStateCode();
            return this;
        }

        @Override
        public String getStateMsg() {
            return instance.getStateMsg();
        }

        @Override
        public ByteString
        getStateMsgBytes() {
            return instance.getStateMsgBytes();
        }

        public Builder setStateMsg(
                String value) {
            copyOnWrite();
            instance.setStateMsg(value);
            return this;
        }

        public Builder clearStateMsg() {
            copyOnWrite();
            instance.clearStateMsg();
            return this;
        }

        public Builder setStateMsgBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStateMsgBytes(value);
            return this;
        }

        @Override
        public int getAccuracyLevel() {
            return instance.getAccuracyLevel();
        }

        public Builder setAccuracyLevel(int value) {
            copyOnWrite();
            instance.setAccuracyLevel(value);
            return this;
        }

        public Builder clearAccuracyLevel() {

            copyOnWrite();
            instance.clearAccuracyLevel();
            return this;
        }

        @Override
        public String getAlgorithmVersion() {
            return instance.getAlgorithmVersion();
        }

        @Override
        public ByteString
        getAlgorithmVersionBytes() {
            return instance.getAlgorithmVersionBytes();
        }

        public Builder setAlgorithmVersion(
                String value) {
            copyOnWrite();
            instance.setAlgorithmVersion(value);
            return this;
        }

        public Builder clearAlgorithmVersion() {
            copyOnWrite();
            instance.clearAlgorithmVersion();
            return this;
        }

        public Builder setAlgorithmVersionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAlgorithmVersionBytes(value);
            return this;
        }

        @Override
        public String getClassify() {
            return instance.getClassify();
        }

        @Override
        public ByteString
        getClassifyBytes() {
            return instance.getClassifyBytes();
        }

        public Builder setClassify(
                String value) {
            copyOnWrite();
            instance.setClassify(value);
            return this;
        }

        public Builder clearClassify() {
            copyOnWrite();
            instance.clearClassify();
            return this;
        }

        public Builder setClassifyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setClassifyBytes(value);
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
                return new PrintBaseImageClasifyResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "timeCostMs_",
                        "stateCode_",
                        "stateMsg_",
                        "classify_",
                        "accuracyLevel_",
                        "algorithmVersion_",
                };
                // Field table for the lite runtime; the names above are matched in order
                String info =
                        "\u0000\u0007\u0000\u0000\u006e\u0074\u0007\u0000\u0000\u0000\u006e\u0004\u006f" +
                                "\u0000\u0070\u0004\u0071\u0208\u0072\u0208\u0073\u0004\u0074\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PrintBaseImageClasifyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PrintBaseImageClasifyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final PrintBaseImageClasifyResponse DEFAULT_INSTANCE;
    static {
        // New instances are implicitly initialized to their default values, so
        // we don't need to take any action here.
        DEFAULT_INSTANCE = new PrintBaseImageClasifyResponse();
        GeneratedMessageLite.registerDefaultInstance(
                PrintBaseImageClasifyResponse.class, DEFAULT_INSTANCE);
    }

    public static PrintBaseImageClasifyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PrintBaseImageClasifyResponse> PARSER;

    public static Parser<PrintBaseImageClasifyResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
