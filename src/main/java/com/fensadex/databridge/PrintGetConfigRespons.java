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

public final class PrintGetConfigRespons extends
    GeneratedMessageLite<PrintGetConfigRespons, PrintGetConfigRespons.Builder> implements
    ColorProcessResultOrBuilder {

  private static final PrintGetConfigRespons DEFAULT_INSTANCE;

  private PrintGetConfigRespons() {}

  public static final int SEQ_FIELD_NUMBER = 1;
  public int getSeq() {
    return this.seq_;
  }

  public static final int ERRORCODE_FIELD_NUMBER = 2;
  public int getErrorCode() {
    return this.errorCode_;
  }

  public static final int TIMECOST_FIELD_NUMBER = 3;
  public int getTimeCost() {
    return this.timeCost_;
  }

  public static final int ENABLECOLORMANAGEMENT_FIELD_NUMBER = 4;
  public boolean getEnableColorManagement() {
    return this.enableColorManagement_;
  }

  public static final int ENABLETONECORRECT_FIELD_NUMBER = 5;
  public boolean getEnableToneCorrect() {
    return this.enableToneCorrect_;
  }

  public static final int ENABLEGAMMAUNCORRECT_FIELD_NUMBER = 6;
  public boolean getEnableGammaUncorrect() {
    return this.enableGammaUncorrect_;
  }

  public static final int ENABLEMOVETOTOP_FIELD_NUMBER = 7;
  public boolean getEnableMoveToTop() {
    return this.enableMoveToTop_;
  }

  public static final int PASSMODE_FIELD_NUMBER = 8;
  public int getPassMode() {
    return this.passMode_;
  }

  public static final int HALFTONEMODE_FIELD_NUMBER = 9;
  public int getHalftoneMode() {
    return this.halftoneMode_;
  }

  public static final int COLORMANAGEMENTMODE_FIELD_NUMBER = 10;
  public int getColorManagementMode() {
    return this.colorManagementMode_;
  }

  private int seq_;

  private void clearSeq() {
    this.seq_ = 0;
  }

  private void setSeq(int value) {
    this.seq_ = value;
  }
  private int errorCode_;

  private void clearErrorCode() {
    this.errorCode_ = 0;
  }

  private void setErrorCode(int value) {
    this.errorCode_ = value;
  }
  private int timeCost_;

  private void clearTimeCost() {
    this.timeCost_ = 0;
  }

  private void setTimeCost(int value) {
    this.timeCost_ = value;
  }
  private boolean enableColorManagement_;

  private void clearEnableColorManagement() {
    this.enableColorManagement_ = false;
  }

  private void setEnableColorManagement(boolean value) {
    this.enableColorManagement_ = value;
  }
  private boolean enableToneCorrect_;

  private void clearEnableToneCorrect() {
    this.enableToneCorrect_ = false;
  }

  private void setEnableToneCorrect(boolean value) {
    this.enableToneCorrect_ = value;
  }
  private boolean enableGammaUncorrect_;

  private void clearEnableGammaUncorrect() {
    this.enableGammaUncorrect_ = false;
  }

  private void setEnableGammaUncorrect(boolean value) {
    this.enableGammaUncorrect_ = value;
  }
  private boolean enableMoveToTop_;

  private void clearEnableMoveToTop() {
    this.enableMoveToTop_ = false;
  }

  private void setEnableMoveToTop(boolean value) {
    this.enableMoveToTop_ = value;
  }
  private int passMode_;

  private void clearPassMode() {
    this.passMode_ = 0;
  }

  private void setPassMode(int value) {
    this.passMode_ = value;
  }
  private int halftoneMode_;

  private void clearHalftoneMode() {
    this.halftoneMode_ = 0;
  }

  private void setHalftoneMode(int value) {
    this.halftoneMode_ = value;
  }
  private int colorManagementMode_;

  private void clearColorManagementMode() {
    this.colorManagementMode_ = 0;
  }

  private void setColorManagementMode(int value) {
    this.colorManagementMode_ = value;
  }

  public static PrintGetConfigRespons parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PrintGetConfigRespons parseFrom(ByteBuffer data,
                                                ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PrintGetConfigRespons parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PrintGetConfigRespons parseFrom(ByteString data,
                                                ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PrintGetConfigRespons parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PrintGetConfigRespons parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PrintGetConfigRespons parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PrintGetConfigRespons parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PrintGetConfigRespons parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PrintGetConfigRespons parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PrintGetConfigRespons parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PrintGetConfigRespons parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(PrintGetConfigRespons prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<PrintGetConfigRespons, Builder> implements
      ColorProcessResultOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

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

    public boolean getEnableColorManagement() {
      return instance.getEnableColorManagement();
    }

    public Builder setEnableColorManagement(boolean value) {
      copyOnWrite();
      instance.setEnableColorManagement(value);
      return this;
    }

    public Builder clearEnableColorManagement() {
      copyOnWrite();
      instance.clearEnableColorManagement();
      return this;
    }

    public boolean getEnableToneCorrect() {
      return instance.getEnableToneCorrect();
    }

    public Builder setEnableToneCorrect(boolean value) {
      copyOnWrite();
      instance.setEnableToneCorrect(value);
      return this;
    }

    public Builder clearEnableToneCorrect() {
      copyOnWrite();
      instance.clearEnableToneCorrect();
      return this;
    }

    public boolean getEnableGammaUncorrect() {
      return instance.getEnableGammaUncorrect();
    }

    public Builder setEnableGammaUncorrect(boolean value) {
      copyOnWrite();
      instance.setEnableGammaUncorrect(value);
      return this;
    }

    public Builder clearEnableGammaUncorrect() {
      copyOnWrite();
      instance.clearEnableGammaUncorrect();
      return this;
    }

    public boolean getEnableMoveToTop() {
      return instance.getEnableMoveToTop();
    }

    public Builder setEnableMoveToTop(boolean value) {
      copyOnWrite();
      instance.setEnableMoveToTop(value);
      return this;
    }

    public Builder clearEnableMoveToTop() {
      copyOnWrite();
      instance.clearEnableMoveToTop();
      return this;
    }

    public int getPassMode() {
      return instance.getPassMode();
    }

    public Builder setPassMode(int value) {
      copyOnWrite();
      instance.setPassMode(value);
      return this;
    }

    public Builder clearPassMode() {
      copyOnWrite();
      instance.clearPassMode();
      return this;
    }

    public int getHalftoneMode() {
      return instance.getHalftoneMode();
    }

    public Builder setHalftoneMode(int value) {
      copyOnWrite();
      instance.setHalftoneMode(value);
      return this;
    }

    public Builder clearHalftoneMode() {
      copyOnWrite();
      instance.clearHalftoneMode();
      return this;
    }

    public int getColorManagementMode() {
      return instance.getColorManagementMode();
    }

    public Builder setColorManagementMode(int value) {
      copyOnWrite();
      instance.setColorManagementMode(value);
      return this;
    }

    public Builder clearColorManagementMode() {
      copyOnWrite();
      instance.clearColorManagementMode();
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
        return new PrintGetConfigRespons();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[]{
          "seq_",
          "errorCode_",
          "timeCost_",
          "enableColorManagement_",
          "enableToneCorrect_",
          "enableGammaUncorrect_",
          "enableMoveToTop_",
          "passMode_",
          "halftoneMode_",
          "colorManagementMode_",
        };
        String info =
          "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004"
            + "\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0004\t\u0004\n\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PrintGetConfigRespons> parser = PARSER;
        if (parser == null) {
          synchronized (PrintGetConfigRespons.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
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

  static {
    PrintGetConfigRespons defaultInstance = new PrintGetConfigRespons();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PrintGetConfigRespons.class, defaultInstance);
  }

  public static PrintGetConfigRespons getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private volatile static com.google.protobuf.Parser<PrintGetConfigRespons> PARSER;

  public static Parser<PrintGetConfigRespons> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
