package com.fensadex.grpcBridge;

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

public final class stm32Request extends
        GeneratedMessageLite<stm32Request, stm32Request.Stm32RequestBuilder> implements
        PrinterCommandReqOrBuilder {
    private stm32Request() {
        tag_ = "";
        aTCMDReq_ = ByteString.EMPTY;
    }

    @Override
    public int getSeq() {
        return seq_;
    }

    /**
     * @param value The seq to set.
     */
    private void setSeq(int value) {

        seq_ = value;
    }

    private void clearSeq() {

        seq_ = 0;
    }

    @Override
    public String getTag() {
        return tag_;
    }

    @Override
    public ByteString getTagBytes() {
        return ByteString.copyFromUtf8(tag_);
    }

    /**
     * @param value The tag to set.
     */
    private void setTag(
            String value) {
        value.getClass();

        tag_ = value;
    }

    private void clearTag() {

        tag_ = getDefaultInstance().getTag();
    }

    /**
     * @param value The bytes for tag to set.
     */
    private void setTagBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        tag_ = value.toStringUtf8();

    }

    @Override
    public ByteString getATCMDReq() {
        return aTCMDReq_;
    }

    /**
     * @param value The aTCMDReq to set.
     */
    private void setATCMDReq(ByteString value) {
        value.getClass();

        aTCMDReq_ = value;
    }

    private void clearATCMDReq() {

        aTCMDReq_ = getDefaultInstance().getATCMDReq();
    }

    @Override
    public int getPrintZoneStartX() {
        return printZoneStartX_;
    }

    /**
     * @param value The printZoneStartX to set.
     */
    private void setPrintZoneStartX(int value) {
        printZoneStartX_ = value;
    }

    private void clearPrintZoneStartX() {
        printZoneStartX_ = 0;
    }

    @Override
    public int getPrintZoneStartY() {
        return printZoneStartY_;
    }

    /**
     * @param value The printZoneStartY to set.
     */
    private void setPrintZoneStartY(int value) {
        printZoneStartY_ = value;
    }

    private void clearPrintZoneStartY() {
        printZoneStartY_ = 0;
    }

    @Override
    public int getPassMode() {
        return passMode_;
    }

    /**
     * @param value The passMode to set.
     */
    private void setPassMode(int value) {
        passMode_ = value;
    }

    private void clearPassMode() {
        passMode_ = 0;
    }

    @Override
    public int getMoveToTopPix() {
        return moveToTopPix_;
    }

    /**
     * @param value The moveToTopPix to set.
     */
    private void setMoveToTopPix(int value) {
        moveToTopPix_ = value;
    }

    private void clearMoveToTopPix() {
        moveToTopPix_ = 0;
    }

    @Override
    public int getChangePrintZoneStartX() {
        return changePrintZoneStartX_;
    }

    /**
     * @param value The changePrintZoneStartX to set.
     */
    private void setChangePrintZoneStartX(int value) {
        changePrintZoneStartX_ = value;
    }

    private void clearChangePrintZoneStartX() {
        changePrintZoneStartX_ = 0;
    }

    @Override
    public int getChangePrintZoneStartY() {
        return changePrintZoneStartY_;
    }

    /**
     * @param value The changePrintZoneStartY to set.
     */
    private void setChangePrintZoneStartY(int value) {
        changePrintZoneStartY_ = value;
    }

    private void clearChangePrintZoneStartY() {
        changePrintZoneStartY_ = 0;
    }

    @Override
    public int getChangePassMode() {
        return changePassMode_;
    }

    /**
     * @param value The changePassMode to set.
     */
    private void setChangePassMode(int value) {

        changePassMode_ = value;
    }

    private void clearChangePassMode() {

        changePassMode_ = 0;
    }

    @Override
    public int getChangeMoveToTopPix() {
        return changeMoveToTopPix_;
    }

    /**
     * @param value The changeMoveToTopPix to set.
     */
    private void setChangeMoveToTopPix(int value) {

        changeMoveToTopPix_ = value;
    }

    private void clearChangeMoveToTopPix() {

        changeMoveToTopPix_ = 0;
    }

    public static stm32Request parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static stm32Request parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static stm32Request parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static stm32Request parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static stm32Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static stm32Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static stm32Request parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static stm32Request parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static stm32Request parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static stm32Request parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static stm32Request parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static stm32Request parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<stm32Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final stm32Request DEFAULT_INSTANCE;

    static {
        stm32Request defaultInstance = new stm32Request();

        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(
                stm32Request.class, defaultInstance);
    }

    private static volatile Parser<stm32Request> PARSER;

    public static final class Stm32RequestBuilder extends GeneratedMessageLite.Builder<
            stm32Request, stm32Request.Stm32RequestBuilder> implements PrinterCommandReqOrBuilder {
        private Stm32RequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getSeq() {
            return instance.getSeq();
        }

        /**
         * @param value The seq to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setSeq(int value) {
            copyOnWrite();
            instance.setSeq(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearSeq() {
            copyOnWrite();
            instance.clearSeq();
            return this;
        }

        @Override
        public String getTag() {
            return instance.getTag();
        }

        @Override
        public ByteString getTagBytes() {
            return instance.getTagBytes();
        }

        /**
         * @param value The tag to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setTag(
                String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }

        /**
         * @param value The bytes for tag to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setTagBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
            return this;
        }

        @Override
        public ByteString getATCMDReq() {
            return instance.getATCMDReq();
        }

        /**
         * @param value The aTCMDReq to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setATCMDReq(ByteString value) {
            copyOnWrite();
            instance.setATCMDReq(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearATCMDReq() {
            copyOnWrite();
            instance.clearATCMDReq();
            return this;
        }

        @Override
        public int getPrintZoneStartX() {
            return instance.getPrintZoneStartX();
        }

        /**
         * @param value The printZoneStartX to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setPrintZoneStartX(int value) {
            copyOnWrite();
            instance.setPrintZoneStartX(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearPrintZoneStartX() {
            copyOnWrite();
            instance.clearPrintZoneStartX();
            return this;
        }

        @Override
        public int getPrintZoneStartY() {
            return instance.getPrintZoneStartY();
        }

        /**
         * @param value The printZoneStartY to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setPrintZoneStartY(int value) {
            copyOnWrite();
            instance.setPrintZoneStartY(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearPrintZoneStartY() {
            copyOnWrite();
            instance.clearPrintZoneStartY();
            return this;
        }

        @Override
        public int getPassMode() {
            return instance.getPassMode();
        }

        /**
         * @param value The passMode to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setPassMode(int value) {
            copyOnWrite();
            instance.setPassMode(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearPassMode() {
            copyOnWrite();
            instance.clearPassMode();
            return this;
        }

        @Override
        public int getMoveToTopPix() {
            return instance.getMoveToTopPix();
        }

        /**
         * @param value The moveToTopPix to set.
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder setMoveToTopPix(int value) {
            copyOnWrite();
            instance.setMoveToTopPix(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Stm32RequestBuilder clearMoveToTopPix() {
            copyOnWrite();
            instance.clearMoveToTopPix();
            return this;
        }

        @Override
        public int getChangePrintZoneStartX() {
            return instance.getChangePrintZoneStartX();
        }

        public Stm32RequestBuilder setChangePrintZoneStartX(int value) {
            copyOnWrite();
            instance.setChangePrintZoneStartX(value);
            return this;
        }

        public Stm32RequestBuilder clearChangePrintZoneStartX() {
            copyOnWrite();
            instance.clearChangePrintZoneStartX();
            return this;
        }

        @Override
        public int getChangePrintZoneStartY() {
            return instance.getChangePrintZoneStartY();
        }

        public Stm32RequestBuilder setChangePrintZoneStartY(int value) {
            copyOnWrite();
            instance.setChangePrintZoneStartY(value);
            return this;
        }

        public Stm32RequestBuilder clearChangePrintZoneStartY() {
            copyOnWrite();
            instance.clearChangePrintZoneStartY();
            return this;
        }

        @Override
        public int getChangePassMode() {
            return instance.getChangePassMode();
        }

        public Stm32RequestBuilder setChangePassMode(int value) {
            copyOnWrite();
            instance.setChangePassMode(value);
            return this;
        }

        public Stm32RequestBuilder clearChangePassMode() {
            copyOnWrite();
            instance.clearChangePassMode();
            return this;
        }

        @Override
        public int getChangeMoveToTopPix() {
            return instance.getChangeMoveToTopPix();
        }

        public Stm32RequestBuilder setChangeMoveToTopPix(int value) {
            copyOnWrite();
            instance.setChangeMoveToTopPix(value);
            return this;
        }

        public Stm32RequestBuilder clearChangeMoveToTopPix() {
            copyOnWrite();
            instance.clearChangeMoveToTopPix();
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
                return new stm32Request();
            }
            case NEW_BUILDER: {
                return new Stm32RequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in the order the lite runtime's schema string lists them
                Object[] objects = new Object[]{
                        "seq_",
                        "tag_",
                        "aTCMDReq_",
                        "printZoneStartX_",
                        "printZoneStartY_",
                        "passMode_",
                        "moveToTopPix_",
                        "changePrintZoneStartX_",
                        "changePrintZoneStartY_",
                        "changePassMode_",
                        "changeMoveToTopPix_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001{\u000b\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                        "\u0003\n\u0014\u0004\u0015\u0004\u0016\u0004\u0017\u0004x\u0004y\u0004z\u0004{\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<stm32Request> parser = PARSER;
                if (parser == null) {
                    synchronized (stm32Request.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private int seq_;
    public static final int SEQ_FIELD_NUMBER = 1;

    private String tag_;
    public static final int TAG_FIELD_NUMBER = 2;

    private ByteString aTCMDReq_;
    public static final int ATCMD_REQ_FIELD_NUMBER = 3;

    private int printZoneStartX_;
    public static final int PRINTZONESTARTX_FIELD_NUMBER = 20;

    private int printZoneStartY_;
    public static final int PRINTZONESTARTY_FIELD_NUMBER = 21;

    private int passMode_;
    public static final int PASSMODE_FIELD_NUMBER = 22;

    private int moveToTopPix_;
    public static final int MOVETOTOPPIX_FIELD_NUMBER = 23;

    private int changePrintZoneStartX_;
    public static final int CHANGEPRINTZONESTARTX_FIELD_NUMBER = 120;

    private int changePrintZoneStartY_;
    public static final int CHANGEPRINTZONESTARTY_FIELD_NUMBER = 121;

    private int changePassMode_;
    public static final int CHANGEPASSMODE_FIELD_NUMBER = 122;

    private int changeMoveToTopPix_;
    public static final int CHANGEMOVETOTOPPIX_FIELD_NUMBER = 123;

    public static stm32Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Stm32RequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Stm32RequestBuilder newBuilder(stm32Request prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
