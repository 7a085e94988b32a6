package btserver;

import com.google.protobuf.ByteString;

public final class Btserver {
  private Btserver() {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum UpgradeType
      implements com.google.protobuf.Internal.EnumLite {
    TARGET_ALL(0),
    TARGET_WIFI_MODULE(1),
    TARGET_PRINT_MODULE(2),
    TARGET_BT_IPK(3),
    UNRECOGNIZED(-1),
    ;

    public static final int TARGET_ALL_VALUE = 0;
    public static final int TARGET_WIFI_MODULE_VALUE = 1;
    public static final int TARGET_PRINT_MODULE_VALUE = 2;
    public static final int TARGET_BT_IPK_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static UpgradeType valueOf(int value) {
      return forNumber(value);
    }

    public static UpgradeType forNumber(int value) {
      switch (value) {
        case 0: return TARGET_ALL;
        case 1: return TARGET_WIFI_MODULE;
        case 2: return TARGET_PRINT_MODULE;
        case 3: return TARGET_BT_IPK;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UpgradeType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UpgradeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UpgradeType>() {
            public UpgradeType findValueByNumber(int number) {
              return UpgradeType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return UpgradeTypeVerifier.INSTANCE;
    }

    private static final class UpgradeTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new UpgradeTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return UpgradeType.forNumber(number) != null;
            }
          };

    private final int value;

    private UpgradeType(int value) {
      this.value = value;
    }
  }

  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    GET_INFO(0),
    START_UPGRADE(1),
    STOP_UPGRADE(2),
    START_PINT(3),
    STOP_PRINT(4),
    START_PREVIE(5),
    STOP_PREVIEW(6),
    UNRECOGNIZED(-1),
    ;

    public static final int GET_INFO_VALUE = 0;
    public static final int START_UPGRADE_VALUE = 1;
    public static final int STOP_UPGRADE_VALUE = 2;
    public static final int START_PINT_VALUE = 3;
    public static final int STOP_PRINT_VALUE = 4;
    public static final int START_PREVIE_VALUE = 5;
    public static final int STOP_PREVIEW_VALUE = 6;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActionType valueOf(int value) {
      return forNumber(value);
    }

    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return GET_INFO;
        case 1: return START_UPGRADE;
        case 2: return STOP_UPGRADE;
        case 3: return START_PINT;
        case 4: return STOP_PRINT;
        case 5: return START_PREVIE;
        case 6: return STOP_PREVIEW;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ActionTypeVerifier.INSTANCE;
    }

    private static final class ActionTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ActionTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ActionType.forNumber(number) != null;
            }
          };

    private final int value;

    private ActionType(int value) {
      this.value = value;
    }
  }

  public enum CallbackType
      implements com.google.protobuf.Internal.EnumLite {
    ERROR(0),
    PRINT_PROGRESS(1),
    UPGRADE_PROGRESS(2),
    HEARBEAT(3),
    UNRECOGNIZED(-1),
    ;

    public static final int ERROR_VALUE = 0;
    public static final int PRINT_PROGRESS_VALUE = 1;
    public static final int UPGRADE_PROGRESS_VALUE = 2;
    public static final int HEARBEAT_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CallbackType valueOf(int value) {
      return forNumber(value);
    }

    public static CallbackType forNumber(int value) {
      switch (value) {
        case 0: return ERROR;
        case 1: return PRINT_PROGRESS;
        case 2: return UPGRADE_PROGRESS;
        case 3: return HEARBEAT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CallbackType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CallbackType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CallbackType>() {
            public CallbackType findValueByNumber(int number) {
              return CallbackType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CallbackTypeVerifier.INSTANCE;
    }

    private static final class CallbackTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CallbackTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return CallbackType.forNumber(number) != null;
            }
          };

    private final int value;

    private CallbackType(int value) {
      this.value = value;
    }
  }

  public enum DeviceStat
      implements com.google.protobuf.Internal.EnumLite {
    STATE_IDLE(0),
    STATE_PRINTING(1),
    STATE_UPGRADE(2),
    UNRECOGNIZED(-1),
    ;

    public static final int STATE_IDLE_VALUE = 0;
    public static final int STATE_PRINTING_VALUE = 1;
    public static final int STATE_UPGRADE_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DeviceStat valueOf(int value) {
      return forNumber(value);
    }

    public static DeviceStat forNumber(int value) {
      switch (value) {
        case 0: return STATE_IDLE;
        case 1: return STATE_PRINTING;
        case 2: return STATE_UPGRADE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DeviceStat>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DeviceStat> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DeviceStat>() {
            public DeviceStat findValueByNumber(int number) {
              return DeviceStat.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DeviceStatVerifier.INSTANCE;
    }

    private static final class DeviceStatVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DeviceStatVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return DeviceStat.forNumber(number) != null;
            }
          };

    private final int value;

    private DeviceStat(int value) {
      this.value = value;
    }
  }

  public interface UpgradeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>UpgradeType target = 1;</code>
     * @return The enum numeric value on the wire for target.
     */
    int getTargetValue();
    /**
     * <code>UpgradeType target = 1;</code>
     * @return The target.
     */
    UpgradeType getTarget();

    /**
     * <code>string md5 = 2;</code>
     * @return The md5.
     */
    java.lang.String getMd5();
    /**
     * <code>string md5 = 2;</code>
     * @return The bytes for md5.
     */
    com.google.protobuf.ByteString
        getMd5Bytes();

    /**
     * <code>int32 version = 3;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>bytes fileData = 4;</code>
     * @return The fileData.
     */
    com.google.protobuf.ByteString getFileData();
  }
  /**
   * Protobuf type {@code Upgrade}
   */
  public static final class Upgrade extends
      com.google.protobuf.GeneratedMessageLite<
          Upgrade, Upgrade.Builder> implements
      UpgradeOrBuilder {
    private Upgrade() {
      md5_ = "";
      fileData_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int TARGET_FIELD_NUMBER = 1;
    private int target_;
    /**
     * <code>UpgradeType target = 1;</code>
     * @return The enum numeric value on the wire for target.
     */
    @java.lang.Override
    public int getTargetValue() {
      return target_;
    }
    /**
     * <code>UpgradeType target = 1;</code>
     * @return The target.
     */
    @java.lang.Override
    public UpgradeType getTarget() {
      UpgradeType result = UpgradeType.forNumber(target_);
      return result == null ? UpgradeType.UNRECOGNIZED : result;
    }
    /**
     * <code>UpgradeType target = 1;</code>
     * @param value The enum numeric value on the wire for target to set.
     */
    private void setTargetValue(int value) {
        target_ = value;
    }
    /**
     * <code>UpgradeType target = 1;</code>
     * @param value The target to set.
     */
    private void setTarget(UpgradeType value) {
      target_ = value.getNumber();

    }
    /**
     * <code>UpgradeType target = 1;</code>
     */
    private void clearTarget() {

      target_ = 0;
    }

    public static final int MD5_FIELD_NUMBER = 2;
    private java.lang.String md5_;
    /**
     * <code>string md5 = 2;</code>
     * @return The md5.
     */
    @java.lang.Override
    public java.lang.String getMd5() {
      return md5_;
    }
    /**
     * <code>string md5 = 2;</code>
     * @return The bytes for md5.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMd5Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(md5_);
    }
    /**
     * <code>string md5 = 2;</code>
     * @param value The md5 to set.
     */
    private void setMd5(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      md5_ = value;
    }
    /**
     * <code>string md5 = 2;</code>
     */
    private void clearMd5() {

      md5_ = getDefaultInstance().getMd5();
    }
    /**
     * <code>string md5 = 2;</code>
     * @param value The bytes for md5 to set.
     */
    private void setMd5Bytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      md5_ = value.toStringUtf8();

    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * <code>int32 version = 3;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>int32 version = 3;</code>
     * @param value The version to set.
     */
    private void setVersion(int value) {
      
      version_ = value;
    }
    /**
     * <code>int32 version = 3;</code>
     */
    private void clearVersion() {
      
      version_ = 0;
    }

    public static final int FILEDATA_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString fileData_;
    /**
     * <code>bytes fileData = 4;</code>
     * @return The fileData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFileData() {
      return fileData_;
    }
    /**
     * <code>bytes fileData = 4;</code>
     * @param value The fileData to set.
     */
    private void setFileData(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
    
      fileData_ = value;
    }
    /**
     * <code>bytes fileData = 4;</code>
     */
    private void clearFileData() {

      fileData_ = getDefaultInstance().getFileData();
    }

    public static Upgrade parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Upgrade parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Upgrade parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Upgrade parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Upgrade parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Upgrade parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Upgrade parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Upgrade parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Upgrade parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Upgrade parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Upgrade parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Upgrade parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Upgrade prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Upgrade}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Upgrade, Builder> implements
        UpgradeOrBuilder {
      // Construct using Btserver.Upgrade.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>UpgradeType target = 1;</code>
       * @return The enum numeric value on the wire for target.
       */
      @java.lang.Override
      public int getTargetValue() {
        return instance.getTargetValue();
      }
      /**
       * <code>UpgradeType target = 1;</code>
       * @param value The enum numeric value on the wire for target to set.
       * @return This builder for chaining.
       */
      public Builder setTargetValue(int value) {
        copyOnWrite();
        instance.setTargetValue(value);
        return this;
      }
      /**
       * <code>UpgradeType target = 1;</code>
       * @return The target.
       */
      @java.lang.Override
      public UpgradeType getTarget() {
        return instance.getTarget();
      }
      /**
       * <code>UpgradeType target = 1;</code>
       * @param value The target to set.
       * @return This builder for chaining.
       */
      public Builder setTarget(UpgradeType value) {
        copyOnWrite();
        instance.setTarget(value);
        return this;
      }
      /**
       * <code>UpgradeType target = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTarget() {
        copyOnWrite();
        instance.clearTarget();
        return this;
      }

      /**
       * <code>string md5 = 2;</code>
       * @return The md5.
       */
      @java.lang.Override
      public java.lang.String getMd5() {
        return instance.getMd5();
      }
      /**
       * <code>string md5 = 2;</code>
       * @return The bytes for md5.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMd5Bytes() {
        return instance.getMd5Bytes();
      }
      /**
       * <code>string md5 = 2;</code>
       * @param value The md5 to set.
       * @return This builder for chaining.
       */
      public Builder setMd5(
          java.lang.String value) {
        copyOnWrite();
        instance.setMd5(value);
        return this;
      }
      /**
       * <code>string md5 = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMd5() {
        copyOnWrite();
        instance.clearMd5();
        return this;
      }
      /**
       * <code>string md5 = 2;</code>
       * @param value The bytes for md5 to set.
       * @return This builder for chaining.
       */
      public Builder setMd5Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMd5Bytes(value);
        return this;
      }

      /**
       * <code>int32 version = 3;</code>
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int32 version = 3;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int32 version = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>bytes fileData = 4;</code>
       * @return The fileData.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getFileData() {
        return instance.getFileData();
      }
      /**
       * <code>bytes fileData = 4;</code>
       * @param value The fileData to set.
       * @return This builder for chaining.
       */
      public Builder setFileData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileData(value);
        return this;
      }
      /**
       * <code>bytes fileData = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileData() {
        copyOnWrite();
        instance.clearFileData();
        return this;
      }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Upgrade();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "target_",
              "md5_",
              "version_",
              "fileData_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                "\u0003\u0004\u0004\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Upgrade> parser = PARSER;
          if (parser == null) {
            synchronized (Upgrade.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Upgrade>(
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


    private static final Upgrade DEFAULT_INSTANCE;
    static {
      Upgrade defaultInstance = new Upgrade();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Upgrade.class, defaultInstance);
    }

    public static Upgrade getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Upgrade> PARSER;

    public static com.google.protobuf.Parser<Upgrade> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ImageInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 yAdjustStep = 2;</code>
     * @return The yAdjustStep.
     */
    int getYAdjustStep();

    /**
     * <code>int32 swathCount = 3;</code>
     * @return The swathCount.
     */
    int getSwathCount();

    /**
     * <code>int32 printMode = 4;</code>
     * @return The printMode.
     */
    int getPrintMode();

    /**
     * <code>bytes paZip = 5;</code>
     * @return The paZip.
     */
    com.google.protobuf.ByteString getPaZip();
  }
  /**
   * Protobuf type {@code ImageInfo}
   */
  public static final class ImageInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ImageInfo, ImageInfo.Builder> implements
      ImageInfoOrBuilder {
    private ImageInfo() {
      paZip_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int YADJUSTSTEP_FIELD_NUMBER = 2;
    private int yAdjustStep_;
    /**
     * <code>int32 yAdjustStep = 2;</code>
     * @return The yAdjustStep.
     */
    @java.lang.Override
    public int getYAdjustStep() {
      return yAdjustStep_;
    }
    /**
     * <code>int32 yAdjustStep = 2;</code>
     * @param value The yAdjustStep to set.
     */
    private void setYAdjustStep(int value) {
      
      yAdjustStep_ = value;
    }
    /**
     * <code>int32 yAdjustStep = 2;</code>
     */
    private void clearYAdjustStep() {
      
      yAdjustStep_ = 0;
    }

    public static final int SWATHCOUNT_FIELD_NUMBER = 3;
    private int swathCount_;
    /**
     * <code>int32 swathCount = 3;</code>
     * @return The swathCount.
     */
    @java.lang.Override
    public int getSwathCount() {
      return swathCount_;
    }
    /**
     * <code>int32 swathCount = 3;</code>
     * @param value The swathCount to set.
     */
    private void setSwathCount(int value) {
      
      swathCount_ = value;
    }
    /**
     * <code>int32 swathCount = 3;</code>
     */
    private void clearSwathCount() {
      
      swathCount_ = 0;
    }

    public static final int PRINTMODE_FIELD_NUMBER = 4;
    private int printMode_;
    /**
     * <code>int32 printMode = 4;</code>
     * @return The printMode.
     */
    @java.lang.Override
    public int getPrintMode() {
      return printMode_;
    }
    /**
     * <code>int32 printMode = 4;</code>
     * @param value The printMode to set.
     */
    private void setPrintMode(int value) {
      
      printMode_ = value;
    }
    /**
     * <code>int32 printMode = 4;</code>
     */
    private void clearPrintMode() {
      
      printMode_ = 0;
    }

    public static final int PAZIP_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString paZip_;
    /**
     * <code>bytes paZip = 5;</code>
     * @return The paZip.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPaZip() {
      return paZip_;
    }
    /**
     * <code>bytes paZip = 5;</code>
     * @param value The paZip to set.
     */
    private void setPaZip(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
    
      paZip_ = value;
    }
    /**
     * <code>bytes paZip = 5;</code>
     */
    private void clearPaZip() {

      paZip_ = getDefaultInstance().getPaZip();
    }

    public static ImageInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ImageInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ImageInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ImageInfo, Builder> implements
        ImageInfoOrBuilder {
      // Construct using Btserver.ImageInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 yAdjustStep = 2;</code>
       * @return The yAdjustStep.
       */
      @java.lang.Override
      public int getYAdjustStep() {
        return instance.getYAdjustStep();
      }
      /**
       * <code>int32 yAdjustStep = 2;</code>
       * @param value The yAdjustStep to set.
       * @return This builder for chaining.
       */
      public Builder setYAdjustStep(int value) {
        copyOnWrite();
        instance.setYAdjustStep(value);
        return this;
      }
      /**
       * <code>int32 yAdjustStep = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearYAdjustStep() {
        copyOnWrite();
        instance.clearYAdjustStep();
        return this;
      }

      /**
       * <code>int32 swathCount = 3;</code>
       * @return The swathCount.
       */
      @java.lang.Override
      public int getSwathCount() {
        return instance.getSwathCount();
      }
      /**
       * <code>int32 swathCount = 3;</code>
       * @param value The swathCount to set.
       * @return This builder for chaining.
       */
      public Builder setSwathCount(int value) {
        copyOnWrite();
        instance.setSwathCount(value);
        return this;
      }
      /**
       * <code>int32 swathCount = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSwathCount() {
        copyOnWrite();
        instance.clearSwathCount();
        return this;
      }

      /**
       * <code>int32 printMode = 4;</code>
       * @return The printMode.
       */
      @java.lang.Override
      public int getPrintMode() {
        return instance.getPrintMode();
      }
      /**
       * <code>int32 printMode = 4;</code>
       * @param value The printMode to set.
       * @return This builder for chaining.
       */
      public Builder setPrintMode(int value) {
        copyOnWrite();
        instance.setPrintMode(value);
        return this;
      }
      /**
       * <code>int32 printMode = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrintMode() {
        copyOnWrite();
        instance.clearPrintMode();
        return this;
      }

      /**
       * <code>bytes paZip = 5;</code>
       * @return The paZip.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getPaZip() {
        return instance.getPaZip();
      }
      /**
       * <code>bytes paZip = 5;</code>
       * @param value The paZip to set.
       * @return This builder for chaining.
       */
      public Builder setPaZip(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPaZip(value);
        return this;
      }
      /**
       * <code>bytes paZip = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPaZip() {
        copyOnWrite();
        instance.clearPaZip();
        return this;
      }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ImageInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "yAdjustStep_",
              "swathCount_",
              "printMode_",
              "paZip_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u0004\u0003\u0004" +
                "\u0004\u0004\u0005\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ImageInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ImageInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ImageInfo>(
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


    private static final ImageInfo DEFAULT_INSTANCE;
    static {
      ImageInfo defaultInstance = new ImageInfo();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ImageInfo.class, defaultInstance);
    }

    public static ImageInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ImageInfo> PARSER;

    public static com.google.protobuf.Parser<ImageInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BtReqestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    int getSeq();

    /**
     * <code>ActionType action = 2;</code>
     * @return The enum numeric value on the wire for action.
     */
    int getActionValue();
    /**
     * <code>ActionType action = 2;</code>
     * @return The action.
     */
    ActionType getAction();

    /**
     * <code>Upgrade update = 11;</code>
     * @return Whether the update field is set.
     */
    boolean hasUpdate();
    /**
     * <code>Upgrade update = 11;</code>
     * @return The update.
     */
    Upgrade getUpdate();

    /**
     * <code>ImageInfo imgInfo = 13;</code>
     * @return Whether the imgInfo field is set.
     */
    boolean hasImgInfo();
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     * @return The imgInfo.
     */
    ImageInfo getImgInfo();
  }
  /**
   * Protobuf type {@code BtReqest}
   */
  public static final class BtReqest extends
      com.google.protobuf.GeneratedMessageLite<
          BtReqest, BtReqest.Builder> implements
      BtReqestOrBuilder {
    private BtReqest() {
    }
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    @java.lang.Override
    public int getSeq() {
      return seq_;
    }
    /**
     * <code>int32 seq = 1;</code>
     * @param value The seq to set.
     */
    private void setSeq(int value) {
      
      seq_ = value;
    }
    /**
     * <code>int32 seq = 1;</code>
     */
    private void clearSeq() {
      
      seq_ = 0;
    }

    public static final int ACTION_FIELD_NUMBER = 2;
    private int action_;
    /**
     * <code>ActionType action = 2;</code>
     * @return The enum numeric value on the wire for action.
     */
    @java.lang.Override
    public int getActionValue() {
      return action_;
    }
    /**
     * <code>ActionType action = 2;</code>
     * @return The action.
     */
    @java.lang.Override
    public ActionType getAction() {
      ActionType result = ActionType.forNumber(action_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <code>ActionType action = 2;</code>
     * @param value The enum numeric value on the wire for action to set.
     */
    private void setActionValue(int value) {
        action_ = value;
    }
    /**
     * <code>ActionType action = 2;</code>
     * @param value The action to set.
     */
    private void setAction(ActionType value) {
      action_ = value.getNumber();

    }
    /**
     * <code>ActionType action = 2;</code>
     */
    private void clearAction() {

      action_ = 0;
    }

    public static final int UPDATE_FIELD_NUMBER = 11;
    private Upgrade update_;
    /**
     * <code>Upgrade update = 11;</code>
     * @return Whether the update field is set.
     */
    @java.lang.Override
    public boolean hasUpdate() {
      return update_ != null;
    }
    /**
     * <code>Upgrade update = 11;</code>
     * @return The update.
     */
    @java.lang.Override
    public Upgrade getUpdate() {
      return update_ == null ? Upgrade.getDefaultInstance() : update_;
    }
    /**
     * <code>Upgrade update = 11;</code>
     * @param value The update to set.
     */
    private void setUpdate(Upgrade value) {
      value.getClass();  // minimal bytecode null check
  update_ = value;

    }
    /**
     * <code>Upgrade update = 11;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeUpdate(Upgrade value) {
      value.getClass();  // minimal bytecode null check
      if (update_ != null &&
          update_ != Upgrade.getDefaultInstance()) {
        update_ =
          Upgrade.newBuilder(update_).mergeFrom(value)
              .buildPartial();
      } else {
        update_ = value;
      }

    }
    /**
     * <code>Upgrade update = 11;</code>
     */
    private void clearUpdate() {  update_ = null;

    }

    public static final int IMGINFO_FIELD_NUMBER = 13;
    private ImageInfo imgInfo_;
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     * @return Whether the imgInfo field is set.
     */
    @java.lang.Override
    public boolean hasImgInfo() {
      return imgInfo_ != null;
    }
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     * @return The imgInfo.
     */
    @java.lang.Override
    public ImageInfo getImgInfo() {
      return imgInfo_ == null ? ImageInfo.getDefaultInstance() : imgInfo_;
    }
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     * @param value The imgInfo to set.
     */
    private void setImgInfo(ImageInfo value) {
      value.getClass();  // minimal bytecode null check
  imgInfo_ = value;

    }
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeImgInfo(ImageInfo value) {
      value.getClass();  // minimal bytecode null check
      if (imgInfo_ != null &&
          imgInfo_ != ImageInfo.getDefaultInstance()) {
        imgInfo_ =
          ImageInfo.newBuilder(imgInfo_).mergeFrom(value)
              .buildPartial();
      } else {
        imgInfo_ = value;
      }

    }
    /**
     * <code>ImageInfo imgInfo = 13;</code>
     */
    private void clearImgInfo() {  imgInfo_ = null;

    }

    public static BtReqest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtReqest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtReqest parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtReqest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtReqest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtReqest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtReqest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtReqest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtReqest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BtReqest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtReqest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtReqest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BtReqest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BtReqest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BtReqest, Builder> implements
        BtReqestOrBuilder {
      // Construct using Btserver.BtReqest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 seq = 1;</code>
       * @return The seq.
       */
      @java.lang.Override
      public int getSeq() {
        return instance.getSeq();
      }
      /**
       * <code>int32 seq = 1;</code>
       * @param value The seq to set.
       * @return This builder for chaining.
       */
      public Builder setSeq(int value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <code>int32 seq = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }

      /**
       * <code>ActionType action = 2;</code>
       * @return The enum numeric value on the wire for action.
       */
      @java.lang.Override
      public int getActionValue() {
        return instance.getActionValue();
      }
      /**
       * <code>ActionType action = 2;</code>
       * @param value The enum numeric value on the wire for action to set.
       * @return This builder for chaining.
       */
      public Builder setActionValue(int value) {
        copyOnWrite();
        instance.setActionValue(value);
        return this;
      }
      /**
       * <code>ActionType action = 2;</code>
       * @return The action.
       */
      @java.lang.Override
      public ActionType getAction() {
        return instance.getAction();
      }
      /**
       * <code>ActionType action = 2;</code>
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(ActionType value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      /**
       * <code>ActionType action = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

      /**
       * <code>Upgrade update = 11;</code>
       * @return Whether the update field is set.
       */
      @java.lang.Override
      public boolean hasUpdate() {
        return instance.hasUpdate();
      }
      /**
       * <code>Upgrade update = 11;</code>
       * @return The update.
       */
      @java.lang.Override
      public Upgrade getUpdate() {
        return instance.getUpdate();
      }
      /**
       * <code>Upgrade update = 11;</code>
       * @param value The update to set.
       * @return This builder for chaining.
       */
      public Builder setUpdate(Upgrade value) {
        copyOnWrite();
        instance.setUpdate(value);
        return this;
        }
      /**
       * <code>Upgrade update = 11;</code>
       * @param builderForValue The builder to set.
       * @return This builder for chaining.
       */
      public Builder setUpdate(Upgrade.Builder builderForValue) {
        copyOnWrite();
        instance.setUpdate(builderForValue.build());
        return this;
      }
      /**
       * <code>Upgrade update = 11;</code>
       * @param value The update to set.
       * @return This builder for chaining.
       */
      public Builder mergeUpdate(Upgrade value) {
        copyOnWrite();
        instance.mergeUpdate(value);
        return this;
      }
      /**
       * <code>Upgrade update = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpdate() {  copyOnWrite();
        instance.clearUpdate();
        return this;
      }

      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @return Whether the imgInfo field is set.
       */
      @java.lang.Override
      public boolean hasImgInfo() {
        return instance.hasImgInfo();
      }
      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @return The imgInfo.
       */
      @java.lang.Override
      public ImageInfo getImgInfo() {
        return instance.getImgInfo();
      }
      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @param value The imgInfo to set.
       * @return This builder for chaining.
       */
      public Builder setImgInfo(ImageInfo value) {
        copyOnWrite();
        instance.setImgInfo(value);
        return this;
        }
      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @param builderForValue The builder to set.
       * @return This builder for chaining.
       */
      public Builder setImgInfo(ImageInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setImgInfo(builderForValue.build());
        return this;
      }
      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @param value The imgInfo to set.
       * @return This builder for chaining.
       */
      public Builder mergeImgInfo(ImageInfo value) {
        copyOnWrite();
        instance.mergeImgInfo(value);
        return this;
      }
      /**
       * <code>ImageInfo imgInfo = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearImgInfo() {  copyOnWrite();
        instance.clearImgInfo();
        return this;
      }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BtReqest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "seq_",
              "action_",
              "update_",
              "imgInfo_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\r\u0004\u0000\u0000\u0000\u0001\u0004\u0002\f\u000b\t\r" +
                "\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<BtReqest> parser = PARSER;
          if (parser == null) {
            synchronized (BtReqest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BtReqest>(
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


    private static final BtReqest DEFAULT_INSTANCE;
    static {
      BtReqest defaultInstance = new BtReqest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        BtReqest.class, defaultInstance);
    }

    public static BtReqest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BtReqest> PARSER;

    public static com.google.protobuf.Parser<BtReqest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BtInfoResponeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    int getSeq();

    /**
     * <code>int32 error = 2;</code>
     * @return The error.
     */
    int getError();

    /**
     * <code>string sn = 3;</code>
     * @return The sn.
     */
    java.lang.String getSn();
    /**
     * <code>string sn = 3;</code>
     * @return The bytes for sn.
     */
    com.google.protobuf.ByteString
        getSnBytes();

    /**
     * <code>string devIP = 4;</code>
     * @return The devIP.
     */
    java.lang.String getDevIP();
    /**
     * <code>string devIP = 4;</code>
     * @return The bytes for devIP.
     */
    com.google.protobuf.ByteString
        getDevIPBytes();

    /**
     * <code>int32 mt7628Version = 5;</code>
     * @return The mt7628Version.
     */
    int getMt7628Version();

    /**
     * <code>int32 mcuVersion = 6;</code>
     * @return The mcuVersion.
     */
    int getMcuVersion();

    /**
     * <code>string connectBy = 7;</code>
     * @return The connectBy.
     */
    java.lang.String getConnectBy();
    /**
     * <code>string connectBy = 7;</code>
     * @return The bytes for connectBy.
     */
    com.google.protobuf.ByteString
        getConnectByBytes();

    /**
     * <code>float freeRoom = 8;</code>
     * @return The freeRoom.
     */
    float getFreeRoom();

    /**
     * <code>string inkjetId = 9;</code>
     * @return The inkjetId.
     */
    java.lang.String getInkjetId();
    /**
     * <code>string inkjetId = 9;</code>
     * @return The bytes for inkjetId.
     */
    com.google.protobuf.ByteString
        getInkjetIdBytes();

    /**
     * <code>int32 btConnected = 10;</code>
     * @return The btConnected.
     */
    int getBtConnected();

    /**
     * <code>string errorMsg = 11;</code>
     * @return The errorMsg.
     */
    java.lang.String getErrorMsg();
    /**
     * <code>string errorMsg = 11;</code>
     * @return The bytes for errorMsg.
     */
    com.google.protobuf.ByteString
        getErrorMsgBytes();

    /**
     * <code>string errorLine = 12;</code>
     * @return The errorLine.
     */
    java.lang.String getErrorLine();
    /**
     * <code>string errorLine = 12;</code>
     * @return The bytes for errorLine.
     */
    com.google.protobuf.ByteString
        getErrorLineBytes();

    /**
     * <code>string mac = 13;</code>
     * @return The mac.
     */
    java.lang.String getMac();
    /**
     * <code>string mac = 13;</code>
     * @return The bytes for mac.
     */
    com.google.protobuf.ByteString
        getMacBytes();

    /**
     * <code>int32 state = 14;</code>
     * @return The state.
     */
    int getState();

    /**
     * <code>int32 stm32Temprature = 15;</code>
     * @return The stm32Temprature.
     */
    int getStm32Temprature();

    /**
     * <code>int32 inkjetHV = 16;</code>
     * @return The inkjetHV.
     */
    int getInkjetHV();

    /**
     * <code>int32 inkjetLV = 17;</code>
     * @return The inkjetLV.
     */
    int getInkjetLV();

    /**
     * <code>string hostSsid = 20;</code>
     * @return The hostSsid.
     */
    java.lang.String getHostSsid();
    /**
     * <code>string hostSsid = 20;</code>
     * @return The bytes for hostSsid.
     */
    com.google.protobuf.ByteString
        getHostSsidBytes();

    /**
     * <code>string usbHub = 130;</code>
     * @return The usbHub.
     */
    java.lang.String getUsbHub();
    /**
     * <code>string usbHub = 130;</code>
     * @return The bytes for usbHub.
     */
    com.google.protobuf.ByteString
        getUsbHubBytes();

    /**
     * <code>string cameraFile = 131;</code>
     * @return The cameraFile.
     */
    java.lang.String getCameraFile();
    /**
     * <code>string cameraFile = 131;</code>
     * @return The bytes for cameraFile.
     */
    com.google.protobuf.ByteString
        getCameraFileBytes();

    /**
     * <code>string stm32UsbFile = 132;</code>
     * @return The stm32UsbFile.
     */
    java.lang.String getStm32UsbFile();
    /**
     * <code>string stm32UsbFile = 132;</code>
     * @return The bytes for stm32UsbFile.
     */
    com.google.protobuf.ByteString
        getStm32UsbFileBytes();
  }
  /**
   * Protobuf type {@code BtInfoRespone}
   */
  public static final class BtInfoRespone extends
      com.google.protobuf.GeneratedMessageLite<
          BtInfoRespone, BtInfoRespone.Builder> implements
      BtInfoResponeOrBuilder {
    private BtInfoRespone() {
      sn_ = "";
      devIP_ = "";
      connectBy_ = "";
      inkjetId_ = "";
      errorMsg_ = "";
      errorLine_ = "";
      mac_ = "";
      hostSsid_ = "";
      usbHub_ = "";
      cameraFile_ = "";
      stm32UsbFile_ = "";
    }
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    @java.lang.Override
    public int getSeq() {
      return seq_;
    }
    /**
     * <code>int32 seq = 1;</code>
     * @param value The seq to set.
     */
    private void setSeq(int value) {
      
      seq_ = value;
    }
    /**
     * <code>int32 seq = 1;</code>
     */
    private void clearSeq() {
      
      seq_ = 0;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private int error_;
    /**
     * <code>int32 error = 2;</code>
     * @return The error.
     */
    @java.lang.Override
    public int getError() {
      return error_;
    }
    /**
     * <code>int32 error = 2;</code>
     * @param value The error to set.
     */
    private void setError(int value) {
      
      error_ = value;
    }
    /**
     * <code>int32 error = 2;</code>
     */
    private void clearError() {
      
      error_ = 0;
    }

    public static final int SN_FIELD_NUMBER = 3;
    private java.lang.String sn_;
    /**
     * <code>string sn = 3;</code>
     * @return The sn.
     */
    @java.lang.Override
    public java.lang.String getSn() {
      return sn_;
    }
    /**
     * <code>string sn = 3;</code>
     * @return The bytes for sn.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSnBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sn_);
    }
    /**
     * <code>string sn = 3;</code>
     * @param value The sn to set.
     */
    private void setSn(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      sn_ = value;
    }
    /**
     * <code>string sn = 3;</code>
     */
    private void clearSn() {

      sn_ = getDefaultInstance().getSn();
    }
    /**
     * <code>string sn = 3;</code>
     * @param value The bytes for sn to set.
     */
    private void setSnBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sn_ = value.toStringUtf8();

    }

    public static final int DEVIP_FIELD_NUMBER = 4;
    private java.lang.String devIP_;
    /**
     * <code>string devIP = 4;</code>
     * @return The devIP.
     */
    @java.lang.Override
    public java.lang.String getDevIP() {
      return devIP_;
    }
    /**
     * <code>string devIP = 4;</code>
     * @return The bytes for devIP.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDevIPBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(devIP_);
    }
    /**
     * <code>string devIP = 4;</code>
     * @param value The devIP to set.
     */
    private void setDevIP(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      devIP_ = value;
    }
    /**
     * <code>string devIP = 4;</code>
     */
    private void clearDevIP() {

      devIP_ = getDefaultInstance().getDevIP();
    }
    /**
     * <code>string devIP = 4;</code>
     * @param value The bytes for devIP to set.
     */
    private void setDevIPBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      devIP_ = value.toStringUtf8();

    }

    public static final int MT7628VERSION_FIELD_NUMBER = 5;
    private int mt7628Version_;
    /**
     * <code>int32 mt7628Version = 5;</code>
     * @return The mt7628Version.
     */
    @java.lang.Override
    public int getMt7628Version() {
      return mt7628Version_;
    }
    /**
     * <code>int32 mt7628Version = 5;</code>
     * @param value The mt7628Version to set.
     */
    private void setMt7628Version(int value) {
      
      mt7628Version_ = value;
    }
    /**
     * <code>int32 mt7628Version = 5;</code>
     */
    private void clearMt7628Version() {
      
      mt7628Version_ = 0;
    }

    public static final int MCUVERSION_FIELD_NUMBER = 6;
    private int mcuVersion_;
    /**
     * <code>int32 mcuVersion = 6;</code>
     * @return The mcuVersion.
     */
    @java.lang.Override
    public int getMcuVersion() {
      return mcuVersion_;
    }
    /**
     * <code>int32 mcuVersion = 6;</code>
     * @param value The mcuVersion to set.
     */
    private void setMcuVersion(int value) {
      
      mcuVersion_ = value;
    }
    /**
     * <code>int32 mcuVersion = 6;</code>
     */
    private void clearMcuVersion() {
      
      mcuVersion_ = 0;
    }

    public static final int CONNECTBY_FIELD_NUMBER = 7;
    private java.lang.String connectBy_;
    /**
     * <code>string connectBy = 7;</code>
     * @return The connectBy.
     */
    @java.lang.Override
    public java.lang.String getConnectBy() {
      return connectBy_;
    }
    /**
     * <code>string connectBy = 7;</code>
     * @return The bytes for connectBy.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getConnectByBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(connectBy_);
    }
    /**
     * <code>string connectBy = 7;</code>
     * @param value The connectBy to set.
     */
    private void setConnectBy(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      connectBy_ = value;
    }
    /**
     * <code>string connectBy = 7;</code>
     */
    private void clearConnectBy() {

      connectBy_ = getDefaultInstance().getConnectBy();
    }
    /**
     * <code>string connectBy = 7;</code>
     * @param value The bytes for connectBy to set.
     */
    private void setConnectByBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      connectBy_ = value.toStringUtf8();

    }

    public static final int FREEROOM_FIELD_NUMBER = 8;
    private float freeRoom_;
    /**
     * <code>float freeRoom = 8;</code>
     * @return The freeRoom.
     */
    @java.lang.Override
    public float getFreeRoom() {
      return freeRoom_;
    }
    /**
     * <code>float freeRoom = 8;</code>
     * @param value The freeRoom to set.
     */
    private void setFreeRoom(float value) {
      
      freeRoom_ = value;
    }
    /**
     * <code>float freeRoom = 8;</code>
     */
    private void clearFreeRoom() {
      
      freeRoom_ = 0F;
    }

    public static final int INKJETID_FIELD_NUMBER = 9;
    private java.lang.String inkjetId_;
    /**
     * <code>string inkjetId = 9;</code>
     * @return The inkjetId.
     */
    @java.lang.Override
    public java.lang.String getInkjetId() {
      return inkjetId_;
    }
    /**
     * <code>string inkjetId = 9;</code>
     * @return The bytes for inkjetId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInkjetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(inkjetId_);
    }
    /**
     * <code>string inkjetId = 9;</code>
     * @param value The inkjetId to set.
     */
    private void setInkjetId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      inkjetId_ = value;
    }
    /**
     * <code>string inkjetId = 9;</code>
     */
    private void clearInkjetId() {

      inkjetId_ = getDefaultInstance().getInkjetId();
    }
    /**
     * <code>string inkjetId = 9;</code>
     * @param value The bytes for inkjetId to set.
     */
    private void setInkjetIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      inkjetId_ = value.toStringUtf8();

    }

    public static final int BTCONNECTED_FIELD_NUMBER = 10;
    private int btConnected_;
    /**
     * <code>int32 btConnected = 10;</code>
     * @return The btConnected.
     */
    @java.lang.Override
    public int getBtConnected() {
      return btConnected_;
    }
    /**
     * <code>int32 btConnected = 10;</code>
     * @param value The btConnected to set.
     */
    private void setBtConnected(int value) {
      
      btConnected_ = value;
    }
    /**
     * <code>int32 btConnected = 10;</code>
     */
    private void clearBtConnected() {
      
      btConnected_ = 0;
    }

    public static final int ERRORMSG_FIELD_NUMBER = 11;
    private java.lang.String errorMsg_;
    /**
     * <code>string errorMsg = 11;</code>
     * @return The errorMsg.
     */
    @java.lang.Override
    public java.lang.String getErrorMsg() {
      return errorMsg_;
    }
    /**
     * <code>string errorMsg = 11;</code>
     * @return The bytes for errorMsg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getErrorMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorMsg_);
    }
    /**
     * <code>string errorMsg = 11;</code>
     * @param value The errorMsg to set.
     */
    private void setErrorMsg(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      errorMsg_ = value;
    }
    /**
     * <code>string errorMsg = 11;</code>
     */
    private void clearErrorMsg() {

      errorMsg_ = getDefaultInstance().getErrorMsg();
    }
    /**
     * <code>string errorMsg = 11;</code>
     * @param value The bytes for errorMsg to set.
     */
    private void setErrorMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorMsg_ = value.toStringUtf8();

    }

    public static final int ERRORLINE_FIELD_NUMBER = 12;
    private java.lang.String errorLine_;
    /**
     * <code>string errorLine = 12;</code>
     * @return The errorLine.
     */
    @java.lang.Override
    public java.lang.String getErrorLine() {
      return errorLine_;
    }
    /**
     * <code>string errorLine = 12;</code>
     * @return The bytes for errorLine.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getErrorLineBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorLine_);
    }
    /**
     * <code>string errorLine = 12;</code>
     * @param value The errorLine to set.
     */
    private void setErrorLine(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      errorLine_ = value;
    }
    /**
     * <code>string errorLine = 12;</code>
     */
    private void clearErrorLine() {

      errorLine_ = getDefaultInstance().getErrorLine();
    }
    /**
     * <code>string errorLine = 12;</code>
     * @param value The bytes for errorLine to set.
     */
    private void setErrorLineBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorLine_ = value.toStringUtf8();

    }

    public static final int MAC_FIELD_NUMBER = 13;
    private java.lang.String mac_;
    /**
     * <code>string mac = 13;</code>
     * @return The mac.
     */
    @java.lang.Override
    public java.lang.String getMac() {
      return mac_;
    }
    /**
     * <code>string mac = 13;</code>
     * @return The bytes for mac.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMacBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mac_);
    }
    /**
     * <code>string mac = 13;</code>
     * @param value The mac to set.
     */
    private void setMac(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      mac_ = value;
    }
    /**
     * <code>string mac = 13;</code>
     */
    private void clearMac() {

      mac_ = getDefaultInstance().getMac();
    }
    /**
     * <code>string mac = 13;</code>
     * @param value The bytes for mac to set.
     */
    private void setMacBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      mac_ = value.toStringUtf8();

    }

    public static final int STATE_FIELD_NUMBER = 14;
    private int state_;
    /**
     * <code>int32 state = 14;</code>
     * @return The state.
     */
    @java.lang.Override
    public int getState() {
      return state_;
    }
    /**
     * <code>int32 state = 14;</code>
     * @param value The state to set.
     */
    private void setState(int value) {
      
      state_ = value;
    }
    /**
     * <code>int32 state = 14;</code>
     */
    private void clearState() {
      
      state_ = 0;
    }

    public static final int STM32TEMPRATURE_FIELD_NUMBER = 15;
    private int stm32Temprature_;
    /**
     * <code>int32 stm32Temprature = 15;</code>
     * @return The stm32Temprature.
     */
    @java.lang.Override
    public int getStm32Temprature() {
      return stm32Temprature_;
    }
    /**
     * <code>int32 stm32Temprature = 15;</code>
     * @param value The stm32Temprature to set.
     */
    private void setStm32Temprature(int value) {
      
      stm32Temprature_ = value;
    }
    /**
     * <code>int32 stm32Temprature = 15;</code>
     */
    private void clearStm32Temprature() {
      
      stm32Temprature_ = 0;
    }

    public static final int INKJETHV_FIELD_NUMBER = 16;
    private int inkjetHV_;
    /**
     * <code>int32 inkjetHV = 16;</code>
     * @return The inkjetHV.
     */
    @java.lang.Override
    public int getInkjetHV() {
      return inkjetHV_;
    }
    /**
     * <code>int32 inkjetHV = 16;</code>
     * @param value The inkjetHV to set.
     */
    private void setInkjetHV(int value) {
      
      inkjetHV_ = value;
    }
    /**
     * <code>int32 inkjetHV = 16;</code>
     */
    private void clearInkjetHV() {
      
      inkjetHV_ = 0;
    }

    public static final int INKJETLV_FIELD_NUMBER = 17;
    private int inkjetLV_;
    /**
     * <code>int32 inkjetLV = 17;</code>
     * @return The inkjetLV.
     */
    @java.lang.Override
    public int getInkjetLV() {
      return inkjetLV_;
    }
    /**
     * <code>int32 inkjetLV = 17;</code>
     * @param value The inkjetLV to set.
     */
    private void setInkjetLV(int value) {
      
      inkjetLV_ = value;
    }
    /**
     * <code>int32 inkjetLV = 17;</code>
     */
    private void clearInkjetLV() {
      
      inkjetLV_ = 0;
    }

    public static final int HOSTSSID_FIELD_NUMBER = 20;
    private java.lang.String hostSsid_;
    /**
     * <code>string hostSsid = 20;</code>
     * @return The hostSsid.
     */
    @java.lang.Override
    public java.lang.String getHostSsid() {
      return hostSsid_;
    }
    /**
     * <code>string hostSsid = 20;</code>
     * @return The bytes for hostSsid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHostSsidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hostSsid_);
    }
    /**
     * <code>string hostSsid = 20;</code>
     * @param value The hostSsid to set.
     */
    private void setHostSsid(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      hostSsid_ = value;
    }
    /**
     * <code>string hostSsid = 20;</code>
     */
    private void clearHostSsid() {

      hostSsid_ = getDefaultInstance().getHostSsid();
    }
    /**
     * <code>string hostSsid = 20;</code>
     * @param value The bytes for hostSsid to set.
     */
    private void setHostSsidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hostSsid_ = value.toStringUtf8();

    }

    public static final int USBHUB_FIELD_NUMBER = 130;
    private java.lang.String usbHub_;
    /**
     * <code>string usbHub = 130;</code>
     * @return The usbHub.
     */
    @java.lang.Override
    public java.lang.String getUsbHub() {
      return usbHub_;
    }
    /**
     * <code>string usbHub = 130;</code>
     * @return The bytes for usbHub.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsbHubBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(usbHub_);
    }
    /**
     * <code>string usbHub = 130;</code>
     * @param value The usbHub to set.
     */
    private void setUsbHub(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      usbHub_ = value;
    }
    /**
     * <code>string usbHub = 130;</code>
     */
    private void clearUsbHub() {

      usbHub_ = getDefaultInstance().getUsbHub();
    }
    /**
     * <code>string usbHub = 130;</code>
     * @param value The bytes for usbHub to set.
     */
    private void setUsbHubBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      usbHub_ = value.toStringUtf8();

    }

    public static final int CAMERAFILE_FIELD_NUMBER = 131;
    private java.lang.String cameraFile_;
    /**
     * <code>string cameraFile = 131;</code>
     * @return The cameraFile.
     */
    @java.lang.Override
    public java.lang.String getCameraFile() {
      return cameraFile_;
    }
    /**
     * <code>string cameraFile = 131;</code>
     * @return The bytes for cameraFile.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCameraFileBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cameraFile_);
    }
    /**
     * <code>string cameraFile = 131;</code>
     * @param value The cameraFile to set.
     */
    private void setCameraFile(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      cameraFile_ = value;
    }
    /**
     * <code>string cameraFile = 131;</code>
     */
    private void clearCameraFile() {

      cameraFile_ = getDefaultInstance().getCameraFile();
    }
    /**
     * <code>string cameraFile = 131;</code>
     * @param value The bytes for cameraFile to set.
     */
    private void setCameraFileBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cameraFile_ = value.toStringUtf8();

    }

    public static final int STM32USBFILE_FIELD_NUMBER = 132;
    private java.lang.String stm32UsbFile_;
    /**
     * <code>string stm32UsbFile = 132;</code>
     * @return The stm32UsbFile.
     */
    @java.lang.Override
    public java.lang.String getStm32UsbFile() {
      return stm32UsbFile_;
    }
    /**
     * <code>string stm32UsbFile = 132;</code>
     * @return The bytes for stm32UsbFile.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getStm32UsbFileBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(stm32UsbFile_);
    }
    /**
     * <code>string stm32UsbFile = 132;</code>
     * @param value The stm32UsbFile to set.
     */
    private void setStm32UsbFile(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      stm32UsbFile_ = value;
    }
    /**
     * <code>string stm32UsbFile = 132;</code>
     */
    private void clearStm32UsbFile() {

      stm32UsbFile_ = getDefaultInstance().getStm32UsbFile();
    }
    /**
     * <code>string stm32UsbFile = 132;</code>
     * @param value The bytes for stm32UsbFile to set.
     */
    private void setStm32UsbFileBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      stm32UsbFile_ = value.toStringUtf8();

    }

    public static BtInfoRespone parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtInfoRespone parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtInfoRespone parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtInfoRespone parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtInfoRespone parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtInfoRespone parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtInfoRespone parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtInfoRespone parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtInfoRespone parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BtInfoRespone parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtInfoRespone parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtInfoRespone parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BtInfoRespone prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BtInfoRespone}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BtInfoRespone, Builder> implements
        BtInfoResponeOrBuilder {
      // Construct using Btserver.BtInfoRespone.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 seq = 1;</code>
       * @return The seq.
       */
      @java.lang.Override
      public int getSeq() {
        return instance.getSeq();
      }
      /**
       * <code>int32 seq = 1;</code>
       * @param value The seq to set.
       * @return This builder for chaining.
       */
      public Builder setSeq(int value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <code>int32 seq = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }

      /**
       * <code>int32 error = 2;</code>
       * @return The error.
       */
      @java.lang.Override
      public int getError() {
        return instance.getError();
      }
      /**
       * <code>int32 error = 2;</code>
       * @param value The error to set.
       * @return This builder for chaining.
       */
      public Builder setError(int value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>int32 error = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }

      /**
       * <code>string sn = 3;</code>
       * @return The sn.
       */
      @java.lang.Override
      public java.lang.String getSn() {
        return instance.getSn();
      }
      /**
       * <code>string sn = 3;</code>
       * @return The bytes for sn.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSnBytes() {
        return instance.getSnBytes();
      }
      /**
       * <code>string sn = 3;</code>
       * @param value The sn to set.
       * @return This builder for chaining.
       */
      public Builder setSn(
          java.lang.String value) {
        copyOnWrite();
        instance.setSn(value);
        return this;
      }
      /**
       * <code>string sn = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSn() {
        copyOnWrite();
        instance.clearSn();
        return this;
      }
      /**
       * <code>string sn = 3;</code>
       * @param value The bytes for sn to set.
       * @return This builder for chaining.
       */
      public Builder setSnBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSnBytes(value);
        return this;
      }

      /**
       * <code>string devIP = 4;</code>
       * @return The devIP.
       */
      @java.lang.Override
      public java.lang.String getDevIP() {
        return instance.getDevIP();
      }
      /**
       * <code>string devIP = 4;</code>
       * @return The bytes for devIP.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDevIPBytes() {
        return instance.getDevIPBytes();
      }
      /**
       * <code>string devIP = 4;</code>
       * @param value The devIP to set.
       * @return This builder for chaining.
       */
      public Builder setDevIP(
          java.lang.String value) {
        copyOnWrite();
        instance.setDevIP(value);
        return this;
      }
      /**
       * <code>string devIP = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDevIP() {
        copyOnWrite();
        instance.clearDevIP();
        return this;
      }
      /**
       * <code>string devIP = 4;</code>
       * @param value The bytes for devIP to set.
       * @return This builder for chaining.
       */
      public Builder setDevIPBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDevIPBytes(value);
        return this;
      }

      /**
       * <code>int32 mt7628Version = 5;</code>
       * @return The mt7628Version.
       */
      @java.lang.Override
      public int getMt7628Version() {
        return instance.getMt7628Version();
      }
      /**
       * <code>int32 mt7628Version = 5;</code>
       * @param value The mt7628Version to set.
       * @return This builder for chaining.
       */
      public Builder setMt7628Version(int value) {
        copyOnWrite();
        instance.setMt7628Version(value);
        return this;
      }
      /**
       * <code>int32 mt7628Version = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearMt7628Version() {
        copyOnWrite();
        instance.clearMt7628Version();
        return this;
      }

      /**
       * <code>int32 mcuVersion = 6;</code>
       * @return The mcuVersion.
       */
      @java.lang.Override
      public int getMcuVersion() {
        return instance.getMcuVersion();
      }
      /**
       * <code>int32 mcuVersion = 6;</code>
       * @param value The mcuVersion to set.
       * @return This builder for chaining.
       */
      public Builder setMcuVersion(int value) {
        copyOnWrite();
        instance.setMcuVersion(value);
        return this;
      }
      /**
       * <code>int32 mcuVersion = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearMcuVersion() {
        copyOnWrite();
        instance.clearMcuVersion();
        return this;
      }

      /**
       * <code>string connectBy = 7;</code>
       * @return The connectBy.
       */
      @java.lang.Override
      public java.lang.String getConnectBy() {
        return instance.getConnectBy();
      }
      /**
       * <code>string connectBy = 7;</code>
       * @return The bytes for connectBy.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getConnectByBytes() {
        return instance.getConnectByBytes();
      }
      /**
       * <code>string connectBy = 7;</code>
       * @param value The connectBy to set.
       * @return This builder for chaining.
       */
      public Builder setConnectBy(
          java.lang.String value) {
        copyOnWrite();
        instance.setConnectBy(value);
        return this;
      }
      /**
       * <code>string connectBy = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearConnectBy() {
        copyOnWrite();
        instance.clearConnectBy();
        return this;
      }
      /**
       * <code>string connectBy = 7;</code>
       * @param value The bytes for connectBy to set.
       * @return This builder for chaining.
       */
      public Builder setConnectByBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setConnectByBytes(value);
        return this;
      }

      /**
       * <code>float freeRoom = 8;</code>
       * @return The freeRoom.
       */
      @java.lang.Override
      public float getFreeRoom() {
        return instance.getFreeRoom();
      }
      /**
       * <code>float freeRoom = 8;</code>
       * @param value The freeRoom to set.
       * @return This builder for chaining.
       */
      public Builder setFreeRoom(float value) {
        copyOnWrite();
        instance.setFreeRoom(value);
        return this;
      }
      /**
       * <code>float freeRoom = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFreeRoom() {
        copyOnWrite();
        instance.clearFreeRoom();
        return this;
      }

      /**
       * <code>string inkjetId = 9;</code>
       * @return The inkjetId.
       */
      @java.lang.Override
      public java.lang.String getInkjetId() {
        return instance.getInkjetId();
      }
      /**
       * <code>string inkjetId = 9;</code>
       * @return The bytes for inkjetId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInkjetIdBytes() {
        return instance.getInkjetIdBytes();
      }
      /**
       * <code>string inkjetId = 9;</code>
       * @param value The inkjetId to set.
       * @return This builder for chaining.
       */
      public Builder setInkjetId(
          java.lang.String value) {
        copyOnWrite();
        instance.setInkjetId(value);
        return this;
      }
      /**
       * <code>string inkjetId = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearInkjetId() {
        copyOnWrite();
        instance.clearInkjetId();
        return this;
      }
      /**
       * <code>string inkjetId = 9;</code>
       * @param value The bytes for inkjetId to set.
       * @return This builder for chaining.
       */
      public Builder setInkjetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInkjetIdBytes(value);
        return this;
      }

      /**
       * <code>int32 btConnected = 10;</code>
       * @return The btConnected.
       */
      @java.lang.Override
      public int getBtConnected() {
        return instance.getBtConnected();
      }
      /**
       * <code>int32 btConnected = 10;</code>
       * @param value The btConnected to set.
       * @return This builder for chaining.
       */
      public Builder setBtConnected(int value) {
        copyOnWrite();
        instance.setBtConnected(value);
        return this;
      }
      /**
       * <code>int32 btConnected = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearBtConnected() {
        copyOnWrite();
        instance.clearBtConnected();
        return this;
      }

      /**
       * <code>string errorMsg = 11;</code>
       * @return The errorMsg.
       */
      @java.lang.Override
      public java.lang.String getErrorMsg() {
        return instance.getErrorMsg();
      }
      /**
       * <code>string errorMsg = 11;</code>
       * @return The bytes for errorMsg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorMsgBytes() {
        return instance.getErrorMsgBytes();
      }
      /**
       * <code>string errorMsg = 11;</code>
       * @param value The errorMsg to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorMsg(value);
        return this;
      }
      /**
       * <code>string errorMsg = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorMsg() {
        copyOnWrite();
        instance.clearErrorMsg();
        return this;
      }
      /**
       * <code>string errorMsg = 11;</code>
       * @param value The bytes for errorMsg to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorMsgBytes(value);
        return this;
      }

      /**
       * <code>string errorLine = 12;</code>
       * @return The errorLine.
       */
      @java.lang.Override
      public java.lang.String getErrorLine() {
        return instance.getErrorLine();
      }
      /**
       * <code>string errorLine = 12;</code>
       * @return The bytes for errorLine.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorLineBytes() {
        return instance.getErrorLineBytes();
      }
      /**
       * <code>string errorLine = 12;</code>
       * @param value The errorLine to set.
       * @return This builder for chaining.
       */
      public Builder setErrorLine(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorLine(value);
        return this;
      }
      /**
       * <code>string errorLine = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorLine() {
        copyOnWrite();
        instance.clearErrorLine();
        return this;
      }
      /**
       * <code>string errorLine = 12;</code>
       * @param value The bytes for errorLine to set.
       * @return This builder for chaining.
       */
      public Builder setErrorLineBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorLineBytes(value);
        return this;
      }

      /**
       * <code>string mac = 13;</code>
       * @return The mac.
       */
      @java.lang.Override
      public java.lang.String getMac() {
        return instance.getMac();
      }
      /**
       * <code>string mac = 13;</code>
       * @return The bytes for mac.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMacBytes() {
        return instance.getMacBytes();
      }
      /**
       * <code>string mac = 13;</code>
       * @param value The mac to set.
       * @return This builder for chaining.
       */
      public Builder setMac(
          java.lang.String value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * <code>string mac = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }
      /**
       * <code>string mac = 13;</code>
       * @param value The bytes for mac to set.
       * @return This builder for chaining.
       */
      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMacBytes(value);
        return this;
      }

      /**
       * <code>int32 state = 14;</code>
       * @return The state.
       */
      @java.lang.Override
      public int getState() {
        return instance.getState();
      }
      /**
       * <code>int32 state = 14;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * <code>int32 state = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }

      /**
       * <code>int32 stm32Temprature = 15;</code>
       * @return The stm32Temprature.
       */
      @java.lang.Override
      public int getStm32Temprature() {
        return instance.getStm32Temprature();
      }
      /**
       * <code>int32 stm32Temprature = 15;</code>
       * @param value The stm32Temprature to set.
       * @return This builder for chaining.
       */
      public Builder setStm32Temprature(int value) {
        copyOnWrite();
        instance.setStm32Temprature(value);
        return this;
      }
      /**
       * <code>int32 stm32Temprature = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearStm32Temprature() {
        copyOnWrite();
        instance.clearStm32Temprature();
        return this;
      }

      /**
       * <code>int32 inkjetHV = 16;</code>
       * @return The inkjetHV.
       */
      @java.lang.Override
      public int getInkjetHV() {
        return instance.getInkjetHV();
      }
      /**
       * <code>int32 inkjetHV = 16;</code>
       * @param value The inkjetHV to set.
       * @return This builder for chaining.
       */
      public Builder setInkjetHV(int value) {
        copyOnWrite();
        instance.setInkjetHV(value);
        return this;
      }
      /**
       * <code>int32 inkjetHV = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearInkjetHV() {
        copyOnWrite();
        instance.clearInkjetHV();
        return this;
      }

      /**
       * <code>int32 inkjetLV = 17;</code>
       * @return The inkjetLV.
       */
      @java.lang.Override
      public int getInkjetLV() {
        return instance.getInkjetLV();
      }
      /**
       * <code>int32 inkjetLV = 17;</code>
       * @param value The inkjetLV to set.
       * @return This builder for chaining.
       */
      public Builder setInkjetLV(int value) {
        copyOnWrite();
        instance.setInkjetLV(value);
        return this;
      }
      /**
       * <code>int32 inkjetLV = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearInkjetLV() {
        copyOnWrite();
        instance.clearInkjetLV();
        return this;
      }

      /**
       * <code>string hostSsid = 20;</code>
       * @return The hostSsid.
       */
      @java.lang.Override
      public java.lang.String getHostSsid() {
        return instance.getHostSsid();
      }
      /**
       * <code>string hostSsid = 20;</code>
       * @return The bytes for hostSsid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHostSsidBytes() {
        return instance.getHostSsidBytes();
      }
      /**
       * <code>string hostSsid = 20;</code>
       * @param value The hostSsid to set.
       * @return This builder for chaining.
       */
      public Builder setHostSsid(
          java.lang.String value) {
        copyOnWrite();
        instance.setHostSsid(value);
        return this;
      }
      /**
       * <code>string hostSsid = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearHostSsid() {
        copyOnWrite();
        instance.clearHostSsid();
        return this;
      }
      /**
       * <code>string hostSsid = 20;</code>
       * @param value The bytes for hostSsid to set.
       * @return This builder for chaining.
       */
      public Builder setHostSsidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHostSsidBytes(value);
        return this;
      }

      /**
       * <code>string usbHub = 130;</code>
       * @return The usbHub.
       */
      @java.lang.Override
      public java.lang.String getUsbHub() {
        return instance.getUsbHub();
      }
      /**
       * <code>string usbHub = 130;</code>
       * @return The bytes for usbHub.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUsbHubBytes() {
        return instance.getUsbHubBytes();
      }
      /**
       * <code>string usbHub = 130;</code>
       * @param value The usbHub to set.
       * @return This builder for chaining.
       */
      public Builder setUsbHub(
          java.lang.String value) {
        copyOnWrite();
        instance.setUsbHub(value);
        return this;
      }
      /**
       * <code>string usbHub = 130;</code>
       * @return This builder for chaining.
       */
      public Builder clearUsbHub() {
        copyOnWrite();
        instance.clearUsbHub();
        return this;
      }
      /**
       * <code>string usbHub = 130;</code>
       * @param value The bytes for usbHub to set.
       * @return This builder for chaining.
       */
      public Builder setUsbHubBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUsbHubBytes(value);
        return this;
      }

      /**
       * <code>string cameraFile = 131;</code>
       * @return The cameraFile.
       */
      @java.lang.Override
      public java.lang.String getCameraFile() {
        return instance.getCameraFile();
      }
      /**
       * <code>string cameraFile = 131;</code>
       * @return The bytes for cameraFile.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCameraFileBytes() {
        return instance.getCameraFileBytes();
      }
      /**
       * <code>string cameraFile = 131;</code>
       * @param value The cameraFile to set.
       * @return This builder for chaining.
       */
      public Builder setCameraFile(
          java.lang.String value) {
        copyOnWrite();
        instance.setCameraFile(value);
        return this;
      }
      /**
       * <code>string cameraFile = 131;</code>
       * @return This builder for chaining.
       */
      public Builder clearCameraFile() {
        copyOnWrite();
        instance.clearCameraFile();
        return this;
      }
      /**
       * <code>string cameraFile = 131;</code>
       * @param value The bytes for cameraFile to set.
       * @return This builder for chaining.
       */
      public Builder setCameraFileBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCameraFileBytes(value);
        return this;
      }

      /**
       * <code>string stm32UsbFile = 132;</code>
       * @return The stm32UsbFile.
       */
      @java.lang.Override
      public java.lang.String getStm32UsbFile() {
        return instance.getStm32UsbFile();
      }
      /**
       * <code>string stm32UsbFile = 132;</code>
       * @return The bytes for stm32UsbFile.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getStm32UsbFileBytes() {
        return instance.getStm32UsbFileBytes();
      }
      /**
       * <code>string stm32UsbFile = 132;</code>
       * @param value The stm32UsbFile to set.
       * @return This builder for chaining.
       */
      public Builder setStm32UsbFile(
          java.lang.String value) {
        copyOnWrite();
        instance.setStm32UsbFile(value);
        return this;
      }
      /**
       * <code>string stm32UsbFile = 132;</code>
       * @return This builder for chaining.
       */
      public Builder clearStm32UsbFile() {
        copyOnWrite();
        instance.clearStm32UsbFile();
        return this;
      }
      /**
       * <code>string stm32UsbFile = 132;</code>
       * @param value The bytes for stm32UsbFile to set.
       * @return This builder for chaining.
       */
      public Builder setStm32UsbFileBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStm32UsbFileBytes(value);
        return this;
      }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BtInfoRespone();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "seq_",
              "error_",
              "sn_",
              "devIP_",
              "mt7628Version_",
              "mcuVersion_",
              "connectBy_",
              "freeRoom_",
              "inkjetId_",
              "btConnected_",
              "errorMsg_",
              "errorLine_",
              "mac_",
              "state_",
              "stm32Temprature_",
              "inkjetHV_",
              "inkjetLV_",
              "hostSsid_",
              "usbHub_",
              "cameraFile_",
              "stm32UsbFile_",
            };
            java.lang.String info =
                "\u0000\u0015\u0000\u0000\u0001\u0084\u0015\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                "\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0208\b\u0001\t\u0208\n\u0004" +
                "\u000b\u0208\f\u0208\r\u0208\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0004\u0014" +
                "\u0208\u0082\u0208\u0083\u0208\u0084\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<BtInfoRespone> parser = PARSER;
          if (parser == null) {
            synchronized (BtInfoRespone.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BtInfoRespone>(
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


    private static final BtInfoRespone DEFAULT_INSTANCE;
    static {
      BtInfoRespone defaultInstance = new BtInfoRespone();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        BtInfoRespone.class, defaultInstance);
    }

    public static BtInfoRespone getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BtInfoRespone> PARSER;

    public static com.google.protobuf.Parser<BtInfoRespone> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BtCallbackOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    int getSeq();

    /**
     * <code>CallbackType callback = 2;</code>
     * @return The enum numeric value on the wire for callback.
     */
    int getCallbackValue();
    /**
     * <code>CallbackType callback = 2;</code>
     * @return The callback.
     */
    CallbackType getCallback();

    /**
     * <code>int32 printProgress = 10;</code>
     * @return The printProgress.
     */
    int getPrintProgress();

    /**
     * <code>int32 upgradeProgress = 11;</code>
     * @return The upgradeProgress.
     */
    int getUpgradeProgress();

    /**
     * <code>int32 cmdResult = 12;</code>
     * @return The cmdResult.
     */
    int getCmdResult();

    /**
     * <code>int32 errorNum = 13;</code>
     * @return The errorNum.
     */
    int getErrorNum();

    /**
     * <code>string errorMsg = 14;</code>
     * @return The errorMsg.
     */
    java.lang.String getErrorMsg();
    /**
     * <code>string errorMsg = 14;</code>
     * @return The bytes for errorMsg.
     */
    com.google.protobuf.ByteString
        getErrorMsgBytes();

    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     * @return Whether the heartbeat field is set.
     */
    boolean hasHeartbeat();
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     * @return The heartbeat.
     */
    BtInfoRespone getHeartbeat();
  }
  /**
   * Protobuf type {@code BtCallback}
   */
  public static final class BtCallback extends
      com.google.protobuf.GeneratedMessageLite<
          BtCallback, BtCallback.Builder> implements
      BtCallbackOrBuilder {
    private BtCallback() {
      errorMsg_ = "";
    }
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    @java.lang.Override
    public int getSeq() {
      return seq_;
    }
    /**
     * <code>int32 seq = 1;</code>
     * @param value The seq to set.
     */
    private void setSeq(int value) {
      
      seq_ = value;
    }
    /**
     * <code>int32 seq = 1;</code>
     */
    private void clearSeq() {
      
      seq_ = 0;
    }

    public static final int CALLBACK_FIELD_NUMBER = 2;
    private int callback_;
    /**
     * <code>CallbackType callback = 2;</code>
     * @return The enum numeric value on the wire for callback.
     */
    @java.lang.Override
    public int getCallbackValue() {
      return callback_;
    }
    /**
     * <code>CallbackType callback = 2;</code>
     * @return The callback.
     */
    @java.lang.Override
    public CallbackType getCallback() {
      CallbackType result = CallbackType.forNumber(callback_);
      return result == null ? CallbackType.UNRECOGNIZED : result;
    }
    /**
     * <code>CallbackType callback = 2;</code>
     * @param value The enum numeric value on the wire for callback to set.
     */
    private void setCallbackValue(int value) {
        callback_ = value;
    }
    /**
     * <code>CallbackType callback = 2;</code>
     * @param value The callback to set.
     */
    private void setCallback(CallbackType value) {
      callback_ = value.getNumber();

    }
    /**
     * <code>CallbackType callback = 2;</code>
     */
    private void clearCallback() {

      callback_ = 0;
    }

    public static final int PRINTPROGRESS_FIELD_NUMBER = 10;
    private int printProgress_;
    /**
     * <code>int32 printProgress = 10;</code>
     * @return The printProgress.
     */
    @java.lang.Override
    public int getPrintProgress() {
      return printProgress_;
    }
    /**
     * <code>int32 printProgress = 10;</code>
     * @param value The printProgress to set.
     */
    private void setPrintProgress(int value) {
      
      printProgress_ = value;
    }
    /**
     * <code>int32 printProgress = 10;</code>
     */
    private void clearPrintProgress() {
      
      printProgress_ = 0;
    }

    public static final int UPGRADEPROGRESS_FIELD_NUMBER = 11;
    private int upgradeProgress_;
    /**
     * <code>int32 upgradeProgress = 11;</code>
     * @return The upgradeProgress.
     */
    @java.lang.Override
    public int getUpgradeProgress() {
      return upgradeProgress_;
    }
    /**
     * <code>int32 upgradeProgress = 11;</code>
     * @param value The upgradeProgress to set.
     */
    private void setUpgradeProgress(int value) {
      
      upgradeProgress_ = value;
    }
    /**
     * <code>int32 upgradeProgress = 11;</code>
     */
    private void clearUpgradeProgress() {
      
      upgradeProgress_ = 0;
    }

    public static final int CMDRESULT_FIELD_NUMBER = 12;
    private int cmdResult_;
    /**
     * <code>int32 cmdResult = 12;</code>
     * @return The cmdResult.
     */
    @java.lang.Override
    public int getCmdResult() {
      return cmdResult_;
    }
    /**
     * <code>int32 cmdResult = 12;</code>
     * @param value The cmdResult to set.
     */
    private void setCmdResult(int value) {
      
      cmdResult_ = value;
    }
    /**
     * <code>int32 cmdResult = 12;</code>
     */
    private void clearCmdResult() {
      
      cmdResult_ = 0;
    }

    public static final int ERRORNUM_FIELD_NUMBER = 13;
    private int errorNum_;
    /**
     * <code>int32 errorNum = 13;</code>
     * @return The errorNum.
     */
    @java.lang.Override
    public int getErrorNum() {
      return errorNum_;
    }
    /**
     * <code>int32 errorNum = 13;</code>
     * @param value The errorNum to set.
     */
    private void setErrorNum(int value) {
      
      errorNum_ = value;
    }
    /**
     * <code>int32 errorNum = 13;</code>
     */
    private void clearErrorNum() {
      
      errorNum_ = 0;
    }

    public static final int ERRORMSG_FIELD_NUMBER = 14;
    private java.lang.String errorMsg_;
    /**
     * <code>string errorMsg = 14;</code>
     * @return The errorMsg.
     */
    @java.lang.Override
    public java.lang.String getErrorMsg() {
      return errorMsg_;
    }
    /**
     * <code>string errorMsg = 14;</code>
     * @return The bytes for errorMsg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getErrorMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorMsg_);
    }
    /**
     * <code>string errorMsg = 14;</code>
     * @param value The errorMsg to set.
     */
    private void setErrorMsg(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      errorMsg_ = value;
    }
    /**
     * <code>string errorMsg = 14;</code>
     */
    private void clearErrorMsg() {

      errorMsg_ = getDefaultInstance().getErrorMsg();
    }
    /**
     * <code>string errorMsg = 14;</code>
     * @param value The bytes for errorMsg to set.
     */
    private void setErrorMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorMsg_ = value.toStringUtf8();

    }

    public static final int HEARTBEAT_FIELD_NUMBER = 15;
    private BtInfoRespone heartbeat_;
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     * @return Whether the heartbeat field is set.
     */
    @java.lang.Override
    public boolean hasHeartbeat() {
      return heartbeat_ != null;
    }
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     * @return The heartbeat.
     */
    @java.lang.Override
    public BtInfoRespone getHeartbeat() {
      return heartbeat_ == null ? BtInfoRespone.getDefaultInstance() : heartbeat_;
    }
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     * @param value The heartbeat to set.
     */
    private void setHeartbeat(BtInfoRespone value) {
      value.getClass();  // minimal bytecode null check
  heartbeat_ = value;

    }
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeHeartbeat(BtInfoRespone value) {
      value.getClass();  // minimal bytecode null check
      if (heartbeat_ != null &&
          heartbeat_ != BtInfoRespone.getDefaultInstance()) {
        heartbeat_ =
          BtInfoRespone.newBuilder(heartbeat_).mergeFrom(value)
              .buildPartial();
      } else {
        heartbeat_ = value;
      }

    }
    /**
     * <code>BtInfoRespone heartbeat = 15;</code>
     */
    private void clearHeartbeat() {  heartbeat_ = null;

    }

    public static BtCallback parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtCallback parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtCallback parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtCallback parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtCallback parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BtCallback parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BtCallback parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtCallback parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtCallback parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BtCallback parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BtCallback parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BtCallback parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BtCallback prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BtCallback}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BtCallback, Builder> implements
        BtCallbackOrBuilder {
      // Construct using Btserver.BtCallback.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 seq = 1;</code>
       * @return The seq.
       */
      @java.lang.Override
      public int getSeq() {
        return instance.getSeq();
      }
      /**
       * <code>int32 seq = 1;</code>
       * @param value The seq to set.
       * @return This builder for chaining.
       */
      public Builder setSeq(int value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <code>int32 seq = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }

      /**
       * <code>CallbackType callback = 2;</code>
       * @return The enum numeric value on the wire for callback.
       */
      @java.lang.Override
      public int getCallbackValue() {
        return instance.getCallbackValue();
      }
      /**
       * <code>CallbackType callback = 2;</code>
       * @param value The enum numeric value on the wire for callback to set.
       * @return This builder for chaining.
       */
      public Builder setCallbackValue(int value) {
        copyOnWrite();
        instance.setCallbackValue(value);
        return this;
      }
      /**
       * <code>CallbackType callback = 2;</code>
       * @return The callback.
       */
      @java.lang.Override
      public CallbackType getCallback() {
        return instance.getCallback();
      }
      /**
       * <code>CallbackType callback = 2;</code>
       * @param value The callback to set.
       * @return This builder for chaining.
       */
      public Builder setCallback(CallbackType value) {
        copyOnWrite();
        instance.setCallback(value);
        return this;
      }
      /**
       * <code>CallbackType callback = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCallback() {
        copyOnWrite();
        instance.clearCallback();
        return this;
      }

      /**
       * <code>int32 printProgress = 10;</code>
       * @return The printProgress.
       */
      @java.lang.Override
      public int getPrintProgress() {
        return instance.getPrintProgress();
      }
      /**
       * <code>int32 printProgress = 10;</code>
       * @param value The printProgress to set.
       * @return This builder for chaining.
       */
      public Builder setPrintProgress(int value) {
        copyOnWrite();
        instance.setPrintProgress(value);
        return this;
      }
      /**
       * <code>int32 printProgress = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrintProgress() {
        copyOnWrite();
        instance.clearPrintProgress();
        return this;
      }

      /**
       * <code>int32 upgradeProgress = 11;</code>
       * @return The upgradeProgress.
       */
      @java.lang.Override
      public int getUpgradeProgress() {
        return instance.getUpgradeProgress();
      }
      /**
       * <code>int32 upgradeProgress = 11;</code>
       * @param value The upgradeProgress to set.
       * @return This builder for chaining.
       */
      public Builder setUpgradeProgress(int value) {
        copyOnWrite();
        instance.setUpgradeProgress(value);
        return this;
      }
      /**
       * <code>int32 upgradeProgress = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpgradeProgress() {
        copyOnWrite();
        instance.clearUpgradeProgress();
        return this;
      }

      /**
       * <code>int32 cmdResult = 12;</code>
       * @return The cmdResult.
       */
      @java.lang.Override
      public int getCmdResult() {
        return instance.getCmdResult();
      }
      /**
       * <code>int32 cmdResult = 12;</code>
       * @param value The cmdResult to set.
       * @return This builder for chaining.
       */
      public Builder setCmdResult(int value) {
        copyOnWrite();
        instance.setCmdResult(value);
        return this;
      }
      /**
       * <code>int32 cmdResult = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearCmdResult() {
        copyOnWrite();
        instance.clearCmdResult();
        return this;
      }

      /**
       * <code>int32 errorNum = 13;</code>
       * @return The errorNum.
       */
      @java.lang.Override
      public int getErrorNum() {
        return instance.getErrorNum();
      }
      /**
       * <code>int32 errorNum = 13;</code>
       * @param value The errorNum to set.
       * @return This builder for chaining.
       */
      public Builder setErrorNum(int value) {
        copyOnWrite();
        instance.setErrorNum(value);
        return this;
      }
      /**
       * <code>int32 errorNum = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorNum() {
        copyOnWrite();
        instance.clearErrorNum();
        return this;
      }

      /**
       * <code>string errorMsg = 14;</code>
       * @return The errorMsg.
       */
      @java.lang.Override
      public java.lang.String getErrorMsg() {
        return instance.getErrorMsg();
      }
      /**
       * <code>string errorMsg = 14;</code>
       * @return The bytes for errorMsg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorMsgBytes() {
        return instance.getErrorMsgBytes();
      }
      /**
       * <code>string errorMsg = 14;</code>
       * @param value The errorMsg to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorMsg(value);
        return this;
      }
      /**
       * <code>string errorMsg = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorMsg() {
        copyOnWrite();
        instance.clearErrorMsg();
        return this;
      }
      /**
       * <code>string errorMsg = 14;</code>
       * @param value The bytes for errorMsg to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorMsgBytes(value);
        return this;
      }

      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @return Whether the heartbeat field is set.
       */
      @java.lang.Override
      public boolean hasHeartbeat() {
        return instance.hasHeartbeat();
      }
      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @return The heartbeat.
       */
      @java.lang.Override
      public BtInfoRespone getHeartbeat() {
        return instance.getHeartbeat();
      }
      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @param value The heartbeat to set.
       * @return This builder for chaining.
       */
      public Builder setHeartbeat(BtInfoRespone value) {
        copyOnWrite();
        instance.setHeartbeat(value);
        return this;
        }
      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @param builderForValue The builder to set.
       * @return This builder for chaining.
       */
      public Builder setHeartbeat(BtInfoRespone.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartbeat(builderForValue.build());
        return this;
      }
      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @param value The heartbeat to set.
       * @return This builder for chaining.
       */
      public Builder mergeHeartbeat(BtInfoRespone value) {
        copyOnWrite();
        instance.mergeHeartbeat(value);
        return this;
      }
      /**
       * <code>BtInfoRespone heartbeat = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeartbeat() {  copyOnWrite();
        instance.clearHeartbeat();
        return this;
      }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BtCallback();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "seq_",
              "callback_",
              "printProgress_",
              "upgradeProgress_",
              "cmdResult_",
              "errorNum_",
              "errorMsg_",
              "heartbeat_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\u000f\b\u0000\u0000\u0000\u0001\u0004\u0002\f\n\u0004\u000b" +
                "\u0004\f\u0004\r\u0004\u000e\u0208\u000f\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<BtCallback> parser = PARSER;
          if (parser == null) {
            synchronized (BtCallback.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BtCallback>(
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


    private static final BtCallback DEFAULT_INSTANCE;
    static {
      BtCallback defaultInstance = new BtCallback();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        BtCallback.class, defaultInstance);
    }

    public static BtCallback getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BtCallback> PARSER;

    public static com.google.protobuf.Parser<BtCallback> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
