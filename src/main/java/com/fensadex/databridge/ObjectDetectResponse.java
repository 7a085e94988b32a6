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

public final class ObjectDetectResponse extends GeneratedMessageLite<ObjectDetectResponse, ObjectDetectResponse.Builder> implements
        ObjectDetectResponseOrBuilder {
    private ObjectDetectResponse() {
    }
    
    public static final int SEQ_FIELD_NUMBER = 110;
    private int seq_;
    @Override
    public int getSeq() {
        return seq_;
    }
    /**
     * <pre>
     *序列号
     * </pre>
     *
     * <code>int32 seq = 110;</code>
     * @param value The seq to set.
     */
    private void setSeq(int value) {
        
        seq_ = value;
    }
    /**
     * <pre>
     *序列号
     * </pre>
     *
     * <code>int32 seq = 110;</code>
     */
    private void clearSeq() {
        
        seq_ = 0;
    }
    
    public static final int TIMECOSTMS_FIELD_NUMBER = 111;
    private double timeCostMs_;
    @Override
    public double getTimeCostMs() {
        return timeCostMs_;
    }
    /**
     * <pre>
     *耗时
     * </pre>
     *
     * <code>double timeCostMs = 111;</code>
     * @param value The timeCostMs to set.
     */
    private void setTimeCostMs(double value) {
        
        timeCostMs_ = value;
    }
    /**
     * <pre>
     *耗时
     * </pre>
     *
     * <code>double timeCostMs = 111;</code>
     */
    private void clearTimeCostMs() {
        
        timeCostMs_ = 0D;
    }
    
    public static final int STATECODE_FIELD_NUMBER = 112;
    private int stateCode_;
    @Override
    public int getStateCode() {
        return stateCode_;
    }
    /**
     * <pre>
     *状态码
     * </pre>
     *
     * <code>int32 stateCode = 112;</code>
     * @param value The stateCode to set.
     */
    private void setStateCode(int value) {
        
        stateCode_ = value;
    }
    /**
     * <pre>
     *状态码
     * </pre>
     *
     * <code>int32 stateCode = 112;</code>
     */
    private void clearStateCode() {
        
        stateCode_ = 0;
    }
    
    public static final int STATEMSG_FIELD_NUMBER = 113;
    private String stateMsg_ = "";
    @Override
    public String getStateMsg() {
        return stateMsg_;
    }
    @Override
    public ByteString
    getStateMsgBytes() {
        return ByteString.copyFromUtf8(stateMsg_);
    }
    /**
     * <pre>
     *信息
     * </pre>
     *
     * <code>string stateMsg = 113;</code>
     * @param value The stateMsg to set.
     */
    private void setStateMsg(
            String value) {
        value.getClass();
        
        stateMsg_ = value;
    }
    /**
     * <pre>
     *信息
     * </pre>
     *
     * <code>string stateMsg = 113;</code>
     */
    private void clearStateMsg() {
        
        stateMsg_ = getDefaultInstance().getStateMsg();
    }
    /**
     * <pre>
     *信息
     * </pre>
     *
     * <code>string stateMsg = 113;</code>
     * @param value The bytes for stateMsg to set.
     */
    private void setStateMsgBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        stateMsg_ = value.toStringUtf8();
        
    }
    
    public static final int OBJECT_FIELD_NUMBER = 114;
    private Internal.ProtobufList<DetectObject> object_ = emptyProtobufList();
    
    @Override
    public List<DetectObject> getObjectList() {
        return object_;
    }
    public List<? extends ClassifiedBoxOrBuilder>
    getObjectOrBuilderList() {
        return object_;
    }
    @Override
    public int getObjectCount() {
        return object_.size();
    }
    @Override
    public DetectObject getObject(int index) {
        return object_.get(index);
    }
    
    public ClassifiedBoxOrBuilder getObjectOrBuilder(
            int index) {
        return object_.get(index);
    }
    private void ensureObjectIsMutable() {
        Internal.ProtobufList<DetectObject> tmp = object_;
        if (!tmp.isModifiable()) {
            object_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void setObject(
            int index, DetectObject value) {
        value.getClass();
        ensureObjectIsMutable();
        object_.set(index, value);
    }
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void addObject(int index, DetectObject value) {
        value.getClass();
        ensureObjectIsMutable();
        object_.add(index, value);
    }
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void addObject(DetectObject value) {
        value.getClass();
        ensureObjectIsMutable();
        object_.add(value);
    }
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void addAllObject(
            Iterable<? extends DetectObject> values) {
        ensureObjectIsMutable();
        AbstractMessageLite.
                addAll(values, object_);
    }
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void clearObject() {
        object_ = emptyProtobufList();
    }
    /**
     * <pre>
     *识别对象
     * </pre>
     */
    private void removeObject(int index) {
        ensureObjectIsMutable();
        object_.remove(index);
    }
    
    public static final int ACCURACYLEVEL_FIELD_NUMBER = 115;
    private int accuracyLevel_;
    @Override
    public int getAccuracyLevel() {
        return accuracyLevel_;
    }
    /**
     * <code>int32 accuracyLevel = 115;</code>
     * @param value The accuracyLevel to set.
     */
    private void setAccuracyLevel(int value) {
        
        accuracyLevel_ = value;
    }
    /**
     * <code>int32 accuracyLevel = 115;</code>
     */
    private void clearAccuracyLevel() {
        
        accuracyLevel_ = 0;
    }
    
    public static final int ALGORITHMVERSION_FIELD_NUMBER = 116;
    private String algorithmVersion_ = "";
    @Override
    public String getAlgorithmVersion() {
        return algorithmVersion_;
    }
    @Override
    public ByteString
    getAlgorithmVersionBytes() {
        return ByteString.copyFromUtf8(algorithmVersion_);
    }
    /**
     * <code>string algorithmVersion = 116;</code>
     * @param value The algorithmVersion to set.
     */
    private void setAlgorithmVersion(
            String value) {
        value.getClass();
        
        algorithmVersion_ = value;
    }
    /**
     * <code>string algorithmVersion = 116;</code>
     */
    private void clearAlgorithmVersion() {
        
        algorithmVersion_ = getDefaultInstance().getAlgorithmVersion();
    }
    /**
     * <code>string algorithmVersion = 116;</code>
     * @param value The bytes for algorithmVersion to set.
     */
    private void setAlgorithmVersionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        algorithmVersion_ = value.toStringUtf8();
        
    }
    
    public static final int ERRORCODE_FIELD_NUMBER = 117;
    private int errorCode_;
    @Override
    public int getErrorCode() {
        return errorCode_;
    }
    /**
     * <code>int32 errorCode = 117;</code>
     * @param value The errorCode to set.
     */
    private void setErrorCode(int value) {
        
        errorCode_ = value;
    }
    /**
     * <code>int32 errorCode = 117;</code>
     */
    private void clearErrorCode() {
        
        errorCode_ = 0;
    }
    
    public static ObjectDetectResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectDetectResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static ObjectDetectResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectDetectResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ObjectDetectResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectDetectResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ObjectDetectResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectDetectResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ObjectDetectResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectDetectResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ObjectDetectResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectDetectResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ObjectDetectResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    /**
     * <pre>
     *识别结果
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ObjectDetectResponse, Builder> implements
            ObjectDetectResponseOrBuilder {
        // Construct using com.fensadex.databridge.ObjectDetectResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        
        
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public List<DetectObject> getObjectList() {
            return Collections.unmodifiableList(
                    ((ObjectDetectResponse) instance).getObjectList());
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public int getObjectCount() {
            return ((ObjectDetectResponse) instance).getObjectCount();
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public DetectObject getObject(int index) {
            return ((ObjectDetectResponse) instance).getObject(index);
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder setObject(
                int index, DetectObject value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setObject(index, value);
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder setObject(
                int index, DetectObject.Builder builderForValue) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setObject(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder addObject(DetectObject value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).addObject(value);
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder addObject(
                int index, DetectObject value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).addObject(index, value);
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder addObject(
                DetectObject.Builder builderForValue) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).addObject(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder addObject(
                int index, DetectObject.Builder builderForValue) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).addObject(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder addAllObject(
                Iterable<? extends DetectObject> values) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).addAllObject(values);
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder clearObject() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearObject();
            return this;
        }
        /**
         * <pre>
         *识别对象
         * </pre>
         */
        public Builder removeObject(int index) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).removeObject(index);
            return this;
        }
        
        public int getSeq() {
            return ((ObjectDetectResponse) instance).getSeq();
        }
        public Builder setSeq(int value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setSeq(value);
            return this;
        }
        public Builder clearSeq() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearSeq();
            return this;
        }
        
        public double getTimeCostMs() {
            return ((ObjectDetectResponse) instance).getTimeCostMs();
        }
        public Builder setTimeCostMs(double value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setTimeCostMs(value);
            return this;
        }
        public Builder clearTimeCostMs() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearTimeCostMs();
            return this;
        }
        
        public int getStateCode() {
            return ((ObjectDetectResponse) instance).getStateCode();
        }
        public Builder setStateCode(int value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setStateCode(value);
            return this;
        }
        public Builder clearStateCode() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearStateCode();
            return this;
        }
        
        public String getStateMsg() {
            return ((ObjectDetectResponse) instance).getStateMsg();
        }
        public ByteString
        getStateMsgBytes() {
            return ((ObjectDetectResponse) instance).getStateMsgBytes();
        }
        public Builder setStateMsg(
                String value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setStateMsg(value);
            return this;
        }
        public Builder clearStateMsg() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearStateMsg();
            return this;
        }
        public Builder setStateMsgBytes(
                ByteString value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setStateMsgBytes(value);
            return this;
        }
        
        public int getAccuracyLevel() {
            return ((ObjectDetectResponse) instance).getAccuracyLevel();
        }
        public Builder setAccuracyLevel(int value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setAccuracyLevel(value);
            return this;
        }
        public Builder clearAccuracyLevel() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearAccuracyLevel();
            return this;
        }
        
        public String getAlgorithmVersion() {
            return ((ObjectDetectResponse) instance).getAlgorithmVersion();
        }
        public ByteString
        getAlgorithmVersionBytes() {
            return ((ObjectDetectResponse) instance).getAlgorithmVersionBytes();
        }
        public Builder setAlgorithmVersion(
                String value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setAlgorithmVersion(value);
            return this;
        }
        public Builder clearAlgorithmVersion() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearAlgorithmVersion();
            return this;
        }
        public Builder setAlgorithmVersionBytes(
                ByteString value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setAlgorithmVersionBytes(value);
            return this;
        }
        
        public int getErrorCode() {
            return ((ObjectDetectResponse) instance).getErrorCode();
        }
        public Builder setErrorCode(int value) {
            copyOnWrite();
            ((ObjectDetectResponse) instance).setErrorCode(value);
            return this;
        }
        public Builder clearErrorCode() {
            copyOnWrite();
            ((ObjectDetectResponse) instance).clearErrorCode();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ObjectDetectResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "seq_",
                        "timeCostMs_",
                        "stateCode_",
                        "stateMsg_",
                        "object_",
                        DetectObject.class,
                        "accuracyLevel_",
                        "algorithmVersion_",
                        "errorCode_",
                };
                String info =
                        "\u0000\b\u0000\u0000nu\b\u0000\u0001\u0000n\u0004o\u0000p" +
                                "\u0004q\u0208r\u001bs\u0004t\u0208u\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ObjectDetectResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectDetectResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    
    private static final ObjectDetectResponse DEFAULT_INSTANCE;
    static {
        ObjectDetectResponse defaultInstance = new ObjectDetectResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.
                registerDefaultInstance(ObjectDetectResponse.class, defaultInstance);
    }
    
    public static ObjectDetectResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    private static volatile Parser<ObjectDetectResponse> PARSER;
    
    public static Parser<ObjectDetectResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
