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

public final class DeviceInfo extends
        GeneratedMessageLite<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements
        DeviceInfoOrBuilder {
    public static final int CONNECTBY_FIELD_NUMBER = 7;
    public static final int CURRENTACTION_FIELD_NUMBER = 9;
    private static final DeviceInfo DEFAULT_INSTANCE;
    public static final int DEVIP_FIELD_NUMBER = 4;
    public static final int FREEROOM_FIELD_NUMBER = 8;
    public static final int HOSTSSID_FIELD_NUMBER = 12;
    public static final int HRBMODE_FIELD_NUMBER = 10;
    public static final int MAC_FIELD_NUMBER = 2;
    public static final int MCUVERSION_FIELD_NUMBER = 6;
    public static final int MT7628VERSION_FIELD_NUMBER = 5;
    private static volatile Parser<DeviceInfo> PARSER = null;
    public static final int SN_FIELD_NUMBER = 3;
    public static final int STM32TEMPRATURE_FIELD_NUMBER = 11;
    private int currentAction_;
    private float freeRoom_;
    private int hrbMode_;
    private int mcuVersion_;
    private int mt7628Version_;
    private int stm32Temprature_;
    private String mac_ = "";
    private String sn_ = "";
    private String devIP_ = "";
    private String connectBy_ = "";
    private String hostSsid_ = "";

    private DeviceInfo() {
    }

    private void clearConnectBy() {
        this.connectBy_ = getDefaultInstance().getConnectBy();
    }

    private void clearCurrentAction() {
        this.currentAction_ = 0;
    }

    private void clearDevIP() {
        this.devIP_ = getDefaultInstance().getDevIP();
    }

    private void clearFreeRoom() {
        this.freeRoom_ = 0.0f;
    }

    private void clearHostSsid() {
        this.hostSsid_ = getDefaultInstance().getHostSsid();
    }

    private void clearHrbMode() {
        this.hrbMode_ = 0;
    }

    private void clearMac() {
        this.mac_ = getDefaultInstance().getMac();
    }

    private void clearMcuVersion() {
        this.mcuVersion_ = 0;
    }

    private void clearMt7628Version() {
        this.mt7628Version_ = 0;
    }

    private void clearSn() {
        this.sn_ = getDefaultInstance().getSn();
    }

    private void clearStm32Temprature() {
        this.stm32Temprature_ = 0;
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) ((DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (DeviceInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<DeviceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConnectBy(String value) {
        value.getClass();
        this.connectBy_ = value;
    }

    private void setConnectByBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.connectBy_ = value.toStringUtf8();
    }

    private void setCurrentAction(int value) {
        this.currentAction_ = value;
    }

    private void setDevIP(String value) {
        value.getClass();
        this.devIP_ = value;
    }

    private void setDevIPBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.devIP_ = value.toStringUtf8();
    }

    private void setFreeRoom(float value) {
        this.freeRoom_ = value;
    }

    private void setHostSsid(String value) {
        value.getClass();
        this.hostSsid_ = value;
    }

    private void setHostSsidBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.hostSsid_ = value.toStringUtf8();
    }

    private void setHrbMode(int value) {
        this.hrbMode_ = value;
    }

    private void setMac(String value) {
        value.getClass();
        this.mac_ = value;
    }

    private void setMacBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.mac_ = value.toStringUtf8();
    }

    private void setMcuVersion(int value) {
        this.mcuVersion_ = value;
    }

    private void setMt7628Version(int value) {
        this.mt7628Version_ = value;
    }

    private void setSn(String value) {
        value.getClass();
        this.sn_ = value;
    }

    private void setSnBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sn_ = value.toStringUtf8();
    }

    private void setStm32Temprature(int value) {
        this.stm32Temprature_ = value;
    }

    public static DeviceInfoBuilder newBuilder(DeviceInfo prototype) {
        return (DeviceInfoBuilder) ((DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream input) throws IOException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(CodedInputStream input) throws IOException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new DeviceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0002\f\u000b\u0000\u0000\u0000\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0004\u0006\u0004\u0007Ȉ\b\u0001\t\u0004\n\u0004\u000b\u0004\fȈ", new Object[]{"mac_", "sn_", "devIP_", "mt7628Version_", "mcuVersion_", "connectBy_", "freeRoom_", "currentAction_", "hrbMode_", "stm32Temprature_", "hostSsid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceInfo> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (DeviceInfo.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class DeviceInfoBuilder extends
            GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements
            DeviceInfoOrBuilder {
        public DeviceInfoBuilder setStm32Temprature(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setStm32Temprature(value);
            return this;
        }

        public DeviceInfoBuilder clearConnectBy() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearConnectBy();
            return this;
        }

        public DeviceInfoBuilder clearCurrentAction() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearCurrentAction();
            return this;
        }

        public DeviceInfoBuilder clearDevIP() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearDevIP();
            return this;
        }

        public DeviceInfoBuilder clearFreeRoom() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearFreeRoom();
            return this;
        }

        public DeviceInfoBuilder clearHostSsid() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearHostSsid();
            return this;
        }

        public DeviceInfoBuilder clearHrbMode() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearHrbMode();
            return this;
        }

        public DeviceInfoBuilder clearMac() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearMac();
            return this;
        }

        @Override
        public String getConnectBy() {
            return ((DeviceInfo) this.instance).getConnectBy();
        }

        @Override
        public ByteString getConnectByBytes() {
            return ((DeviceInfo) this.instance).getConnectByBytes();
        }

        @Override
        public int getCurrentAction() {
            return ((DeviceInfo) this.instance).getCurrentAction();
        }

        @Override
        public String getDevIP() {
            return ((DeviceInfo) this.instance).getDevIP();
        }

        @Override
        public ByteString getDevIPBytes() {
            return ((DeviceInfo) this.instance).getDevIPBytes();
        }

        @Override
        public float getFreeRoom() {
            return ((DeviceInfo) this.instance).getFreeRoom();
        }

        @Override
        public String getHostSsid() {
            return ((DeviceInfo) this.instance).getHostSsid();
        }

        @Override
        public ByteString getHostSsidBytes() {
            return ((DeviceInfo) this.instance).getHostSsidBytes();
        }

        @Override
        public int getHrbMode() {
            return ((DeviceInfo) this.instance).getHrbMode();
        }

        @Override
        public String getMac() {
            return ((DeviceInfo) this.instance).getMac();
        }

        @Override
        public ByteString getMacBytes() {
            return ((DeviceInfo) this.instance).getMacBytes();
        }

        @Override
        public int getMcuVersion() {
            return ((DeviceInfo) this.instance).getMcuVersion();
        }

        @Override
        public int getMt7628Version() {
            return ((DeviceInfo) this.instance).getMt7628Version();
        }

        @Override
        public String getSn() {
            return ((DeviceInfo) this.instance).getSn();
        }

        @Override
        public ByteString getSnBytes() {
            return ((DeviceInfo) this.instance).getSnBytes();
        }

        @Override
        public int getStm32Temprature() {
            return ((DeviceInfo) this.instance).getStm32Temprature();
        }

        public DeviceInfoBuilder clearMcuVersion() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearMcuVersion();
            return this;
        }

        public DeviceInfoBuilder clearMt7628Version() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearMt7628Version();
            return this;
        }

        public DeviceInfoBuilder clearSn() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearSn();
            return this;
        }

        public DeviceInfoBuilder clearStm32Temprature() {
            copyOnWrite();
            ((DeviceInfo) this.instance).clearStm32Temprature();
            return this;
        }

        public DeviceInfoBuilder setConnectBy(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setConnectBy(value);
            return this;
        }

        public DeviceInfoBuilder setConnectByBytes(ByteString value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setConnectByBytes(value);
            return this;
        }

        public DeviceInfoBuilder setCurrentAction(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setCurrentAction(value);
            return this;
        }

        public DeviceInfoBuilder setDevIP(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDevIP(value);
            return this;
        }

        public DeviceInfoBuilder setDevIPBytes(ByteString value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDevIPBytes(value);
            return this;
        }

        public DeviceInfoBuilder setFreeRoom(float value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setFreeRoom(value);
            return this;
        }

        public DeviceInfoBuilder setHostSsid(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setHostSsid(value);
            return this;
        }

        public DeviceInfoBuilder setHostSsidBytes(ByteString value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setHostSsidBytes(value);
            return this;
        }

        public DeviceInfoBuilder setHrbMode(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setHrbMode(value);
            return this;
        }

        public DeviceInfoBuilder setMac(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setMac(value);
            return this;
        }

        public DeviceInfoBuilder setMacBytes(ByteString value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setMacBytes(value);
            return this;
        }

        public DeviceInfoBuilder setMcuVersion(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setMcuVersion(value);
            return this;
        }

        public DeviceInfoBuilder setMt7628Version(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setMt7628Version(value);
            return this;
        }

        public DeviceInfoBuilder setSn(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setSn(value);
            return this;
        }

        public DeviceInfoBuilder setSnBytes(ByteString value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setSnBytes(value);
            return this;
        }

        private DeviceInfoBuilder() {
            super(DeviceInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, defaultInstance);
    }

    @Override
    public String getMac() {
        return this.mac_;
    }

    @Override
    public ByteString getMacBytes() {
        return ByteString.copyFromUtf8(this.mac_);
    }

    @Override
    public String getSn() {
        return this.sn_;
    }

    @Override
    public ByteString getSnBytes() {
        return ByteString.copyFromUtf8(this.sn_);
    }

    @Override
    public String getDevIP() {
        return this.devIP_;
    }

    @Override
    public ByteString getDevIPBytes() {
        return ByteString.copyFromUtf8(this.devIP_);
    }

    @Override
    public int getMt7628Version() {
        return this.mt7628Version_;
    }

    @Override
    public int getMcuVersion() {
        return this.mcuVersion_;
    }

    @Override
    public String getConnectBy() {
        return this.connectBy_;
    }

    @Override
    public ByteString getConnectByBytes() {
        return ByteString.copyFromUtf8(this.connectBy_);
    }

    @Override
    public float getFreeRoom() {
        return this.freeRoom_;
    }

    @Override
    public int getCurrentAction() {
        return this.currentAction_;
    }

    @Override
    public int getHrbMode() {
        return this.hrbMode_;
    }

    @Override
    public int getStm32Temprature() {
        return this.stm32Temprature_;
    }

    @Override
    public String getHostSsid() {
        return this.hostSsid_;
    }

    @Override
    public ByteString getHostSsidBytes() {
        return ByteString.copyFromUtf8(this.hostSsid_);
    }
}
