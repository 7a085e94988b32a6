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
 * Reply of PrintGenPA.
 */
public final class GenPAResponse extends GeneratedMessageLite<GenPAResponse, GenPAResponse.Builder> implements CheckResultOrBuilder {
    private GenPAResponse() {
        pa_ = ByteString.EMPTY;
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

    public static final int ERRORCODE_FIELD_NUMBER = 2;
    private int errorCode_;

    @Override
    public int getErrorCode() {
        return errorCode_;
    }

    private void setErrorCode(int value) {
        errorCode_ = value;
    }

    private void clearErrorCode() {
        errorCode_ = 0;
    }

    public static final int TIMECOST_FIELD_NUMBER = 3;
    private int timeCost_;

    @Override
    public int getTimeCost() {
        return timeCost_;
    }

    private void setTimeCost(int value) {
        timeCost_ = value;
    }

    private void clearTimeCost() {
        timeCost_ = 0;
    }

    public static final int PA_FIELD_NUMBER = 4;
    private ByteString pa_;

    @Override
    public ByteString getPa() {
        return pa_;
    }

    private void setPa(ByteString value) {
        value.getClass();
        pa_ = value;
    }

    private void clearPa() {
        pa_ = getDefaultInstance().getPa();
    }

    public static final int WIDTHREALIMG_FIELD_NUMBER = 5;
    private int widthRealImg_;

    @Override
    public int getWidthRealImg() {
        return widthRealImg_;
    }

    private void setWidthRealImg(int value) {
        widthRealImg_ = value;
    }

    private void clearWidthRealImg() {
        widthRealImg_ = 0;
    }

    public static final int HEIGHTREALIMG_FIELD_NUMBER = 6;
    private int heightRealImg_;

    @Override
    public int getHeightRealImg() {
        return heightRealImg_;
    }

    private void setHeightRealImg(int value) {
        heightRealImg_ = value;
    }

    private void clearHeightRealImg() {
        heightRealImg_ = 0;
    }

    public static final int CCOUNT_FIELD_NUMBER = 7;
    private int cCount_;

    @Override
    public int getCCount() {
        return cCount_;
    }

    private void setCCount(int value) {
        cCount_ = value;
    }

    private void clearCCount() {
        cCount_ = 0;
    }

    public static final int MCOUNT_FIELD_NUMBER = 8;
    private int mCount_;

    @Override
    public int getMCount() {
        return mCount_;
    }

    private void setMCount(int value) {
        mCount_ = value;
    }

    private void clearMCount() {
        mCount_ = 0;
    }

    public static final int YCOUNT_FIELD_NUMBER = 9;
    private int yCount_;

    @Override
    public int getYCount() {
        return yCount_;
    }

    private void setYCount(int value) {
        yCount_ = value;
    }

    private void clearYCount() {
        yCount_ = 0;
    }

    public static final int KCOUNT_FIELD_NUMBER = 10;
    private int kCount_;

    @Override
    public int getKCount() {
        return kCount_;
    }

    private void setKCount(int value) {
        kCount_ = value;
    }

    private void clearKCount() {
        kCount_ = 0;
    }

    public static final int XFIRSTDROP_FIELD_NUMBER = 11;
    private int xFirstDrop_;

    @Override
    public int getXFirstDrop() {
        return xFirstDrop_;
    }

    private void setXFirstDrop(int value) {
        xFirstDrop_ = value;
    }

    private void clearXFirstDrop() {
        xFirstDrop_ = 0;
    }

    public static final int YFIRSTDROP_FIELD_NUMBER = 12;
    private int yFirstDrop_;

    @Override
    public int getYFirstDrop() {
        return yFirstDrop_;
    }

    private void setYFirstDrop(int value) {
        yFirstDrop_ = value;
    }

    private void clearYFirstDrop() {
        yFirstDrop_ = 0;
    }

    public static GenPAResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GenPAResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GenPAResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GenPAResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GenPAResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GenPAResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GenPAResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GenPAResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GenPAResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GenPAResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GenPAResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GenPAResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GenPAResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type GenPAResponse
     */
    public static final class Builder extends GeneratedMessageLite.Builder<
            GenPAResponse, Builder> implements CheckResultOrBuilder {
        // Construct using GenPAResponse.newBuilder()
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
        public int getErrorCode() {
            return instance.getErrorCode();
        }

        public Builder setErrorCode(int value) {
            copyOnWrite();
            instance.setErrorCode(value);
            return this;
        }

        public Builder clearErrorCode() {
            copyOnWrite();
            instance.clearErrorCode();
            return this;
        }

        @Override
        public int getTimeCost() {
            return instance.getTimeCost();
        }

        public Builder setTimeCost(int value) {
            copyOnWrite();
            instance.setTimeCost(value);
            return this;
        }

        public Builder clearTimeCost() {
            copyOnWrite();
            instance.clearTimeCost();
            return this;
        }

        @Override
        public ByteString getPa() {
            return instance.getPa();
        }

        public Builder setPa(ByteString value) {
            copyOnWrite();
            instance.setPa(value);
            return this;
        }

        public Builder clearPa() {
            copyOnWrite();
            instance.clearPa();
            return this;
        }

        @Override
        public int getWidthRealImg() {
            return instance.getWidthRealImg();
        }

        public Builder setWidthRealImg(int value) {
            copyOnWrite();
            instance.setWidthRealImg(value);
            return this;
        }

        public Builder clearWidthRealImg() {
            copyOnWrite();
            instance.clearWidthRealImg();
            return this;
        }

        @Override
        public int getHeightRealImg() {
            return instance.getHeightRealImg();
        }

        public Builder setHeightRealImg(int value) {
            copyOnWrite();
            instance.setHeightRealImg(value);
            return this;
        }

        public Builder clearHeightRealImg() {
            copyOnWrite();
            instance.clearHeightRealImg();
            return this;
        }

        @Override
        public int getCCount() {
            return instance.getCCount();
        }

        public Builder setCCount(int value) {
            copyOnWrite();
            instance.setCCount(value);
            return this;
        }

        public Builder clearCCount() {
            copyOnWrite();
            instance.clearCCount();
            return this;
        }

        @Override
        public int getMCount() {
            return instance.getMCount();
        }

        public Builder setMCount(int value) {
            copyOnWrite();
            instance.setMCount(value);
            return this;
        }

        public Builder clearMCount() {
            copyOnWrite();
            instance.clearMCount();
            return this;
        }

        @Override
        public int getYCount() {
            return instance.getYCount();
        }

        public Builder setYCount(int value) {
            copyOnWrite();
            instance.setYCount(value);
            return this;
        }

        public Builder clearYCount() {
            copyOnWrite();
            instance.clearYCount();
            return this;
        }

        @Override
        public int getKCount() {
            return instance.getKCount();
        }

        public Builder setKCount(int value) {
            copyOnWrite();
            instance.setKCount(value);
            return this;
        }

        public Builder clearKCount() {
            copyOnWrite();
            instance.clearKCount();
            return this;
        }

        @Override
        public int getXFirstDrop() {
            return instance.getXFirstDrop();
        }

        public Builder setXFirstDrop(int value) {
            copyOnWrite();
            instance.setXFirstDrop(value);
            return this;
        }

        public Builder clearXFirstDrop() {
            copyOnWrite();
            instance.clearXFirstDrop();
            return this;
        }

        @Override
        public int getYFirstDrop() {
            return instance.getYFirstDrop();
        }

        public Builder setYFirstDrop(int value) {
            copyOnWrite();
            instance.setYFirstDrop(value);
            return this;
        }

        public Builder clearYFirstDrop() {
            copyOnWrite();
            instance.clearYFirstDrop();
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
                return new GenPAResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "errorCode_",
                        "timeCost_",
                        "pa_",
                        "widthRealImg_",
                        "heightRealImg_",
                        "cCount_",
                        "mCount_",
                        "yCount_",
                        "kCount_",
                        "xFirstDrop_",
                        "yFirstDrop_"
                };
                String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\n\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GenPAResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GenPAResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GenPAResponse>(DEFAULT_INSTANCE);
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

    private static final GenPAResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GenPAResponse();
        GeneratedMessageLite.registerDefaultInstance(
                GenPAResponse.class, DEFAULT_INSTANCE);
    }

    public static GenPAResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GenPAResponse> PARSER;

    public static Parser<GenPAResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
