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

public final class PrinterRequest extends GeneratedMessageLite<PrinterRequest, PrinterRequest.Builder> implements CommandOrBuilder2 {
  public static final int CHANGECALIBRATIONRECT_FIELD_NUMBER = 9;
  public static final int CHANGEHRBMODE_FIELD_NUMBER = 8;
  public static final int CHANGENAILRECOGNIZE_FIELD_NUMBER = 5;
  public static final int CHANGENOZZLECHECK_FIELD_NUMBER = 6;
  public static final int CHANGEPREVIEW_FIELD_NUMBER = 4;
  public static final int CHANGEPRINT_FIELD_NUMBER = 3;
  public static final int CHANGEUPGRADE_FIELD_NUMBER = 7;
  public static final int CHANGEWORKSPACE_FIELD_NUMBER = 10;
  /**
   * <code>int32 doCalibrationRecognize = 24;</code>
   */
  public static final int DOCALIBRATIONRECOGNIZE_FIELD_NUMBER = 24;
  /**
   * <code>int32 doNailRecognize = 23;</code>
   */
  public static final int DONAILRECOGNIZE_FIELD_NUMBER = 23;
  /**
   * <code>int32 doNozzleCheck = 25;</code>
   */
  public static final int DONOZZLECHECK_FIELD_NUMBER = 25;
  /**
   * <code>int32 doPreview = 22;</code>
   */
  public static final int DOPREVIEW_FIELD_NUMBER = 22;
  /**
   * <code>int32 doPrint = 20;</code>
   */
  public static final int DOPRINT_FIELD_NUMBER = 20;
  /**
   * <code>int32 doUpgrade = 26;</code>
   */
  public static final int DOUPGRADE_FIELD_NUMBER = 26;
  public static final int GETINFO_FIELD_NUMBER = 2;
  /**
   * <code>int32 hrbMode = 27;</code>
   */
  public static final int HRBMODE_FIELD_NUMBER = 27;
  /**
   * <code>bytes imgPreview = 32;</code>
   */
  public static final int IMGPREVIEW_FIELD_NUMBER = 32;
  private static volatile Parser<PrinterRequest> PARSER;
  /**
   * <code>repeated int32 pointsNail = 31;</code>
   */
  public static final int POINTSNAIL_FIELD_NUMBER = 31;
  public static final int RECTCALIBRATION_FIELD_NUMBER = 30;
  public static final int SEQ_FIELD_NUMBER = 1;
  /**
   * <code>string workSpace = 28;</code>
   */
  public static final int WORKSPACE_FIELD_NUMBER = 28;
  private static final PrinterRequest DEFAULT_INSTANCE;
  private int changeCalibrationRect_;
  private int changeHrbMode_;
  private int changeNailRecognize_;
  private int changeNozzleCheck_;
  private int changePreview_;
  /**
   * <code>int32 changePrint = 3;</code>
   */
  private int changePrint_;
  /**
   * <code>int32 changeUpgrade = 7;</code>
   */
  private int changeUpgrade_;
  /**
   * <code>int32 changeWorkSpace = 10;</code>
   */
  private int changeWorkSpace_;
  /**
   * <code>int32 doCalibrationRecognize = 24;</code>
   */
  private int doCalibrationRecognize_;
  /**
   * <code>int32 doNailRecognize = 23;</code>
   */
  private int doNailRecognize_;
  /**
   * <code>int32 doNozzleCheck = 25;</code>
   */
  private int doNozzleCheck_;
  /**
   * <code>int32 doPreview = 22;</code>
   */
  private int doPreview_;
  /**
   * <code>int32 doPrint = 20;</code>
   */
  private int doPrint_;
  /**
   * <code>int32 doUpgrade = 26;</code>
   */
  private int doUpgrade_;
  private int getInfo_;
  /**
   * <code>int32 hrbMode = 27;</code>
   */
  private int hrbMode_;
  /**
   * <code>bytes imgPreview = 32;</code>
   */
  private ByteString imgPreview_;
  private int pointsNailMemoizedSerializedSize;
  /**
   * <code>repeated int32 pointsNail = 31;</code>
   */
  private Internal.IntList pointsNail_;
  private Rect rectCalibration_;
  private int seq_;
  /**
   * <code>string workSpace = 28;</code>
   */
  private String workSpace_;

  static {
    PrinterRequest printerRequest = new PrinterRequest();
    DEFAULT_INSTANCE = printerRequest;
    GeneratedMessageLite.registerDefaultInstance(PrinterRequest.class, printerRequest);
  }

  private PrinterRequest() {
    pointsNailMemoizedSerializedSize = -1;
    workSpace_ = "";
    pointsNail_ = GeneratedMessageLite.emptyIntList();
    imgPreview_ = ByteString.EMPTY;
  }

  private void addAllPointsNail(Iterable<? extends Integer> iterable) {
    ensurePointsNailIsMutable();
    AbstractMessageLite.addAll(iterable, pointsNail_);
  }

  private void addPointsNail(int i) {
    ensurePointsNailIsMutable();
    pointsNail_.addInt(i);
  }

  private void clearChangeCalibrationRect() {
    changeCalibrationRect_ = 0;
  }

  private void clearChangeHrbMode() {
    changeHrbMode_ = 0;
  }

  private void clearChangeNailRecognize() {
    changeNailRecognize_ = 0;
  }

  private void clearChangeNozzleCheck() {
    changeNozzleCheck_ = 0;
  }

  private void clearChangePreview() {
    changePreview_ = 0;
  }

  private void clearChangePrint() {
    changePrint_ = 0;
  }

  private void clearChangeUpgrade() {
    changeUpgrade_ = 0;
  }

  private void clearChangeWorkSpace() {
    changeWorkSpace_ = 0;
  }

  private void clearDoCalibrationRecognize() {
    doCalibrationRecognize_ = 0;
  }

  private void clearDoNailRecognize() {
    doNailRecognize_ = 0;
  }

  private void clearDoNozzleCheck() {
    doNozzleCheck_ = 0;
  }

  private void clearDoPreview() {
    doPreview_ = 0;
  }

  private void clearDoPrint() {
    doPrint_ = 0;
  }

  private void clearDoUpgrade() {
    doUpgrade_ = 0;
  }

  private void clearGetInfo() {
    getInfo_ = 0;
  }

  private void clearHrbMode() {
    hrbMode_ = 0;
  }

  private void clearImgPreview() {
    imgPreview_ = getDefaultInstance().getImgPreview();
  }

  private void clearPointsNail() {
    pointsNail_ = GeneratedMessageLite.emptyIntList();
  }

  private void clearRectCalibration() {
    rectCalibration_ = null;
  }

  private void clearSeq() {
    seq_ = 0;
  }

  private void clearWorkSpace() {
    workSpace_ = getDefaultInstance().getWorkSpace();
  }

  private void ensurePointsNailIsMutable() {
    Internal.IntList intList = pointsNail_;
    if (intList.isModifiable()) {
      return;
    }
    pointsNail_ = GeneratedMessageLite.mutableCopy(intList);
  }

  public static PrinterRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeRectCalibration(Rect rect) {
    rect.getClass();
    Rect rect2 = rectCalibration_;
    Rect rect3;
    if (rect2 != null && rect2 != Rect.getDefaultInstance()) {
      rect3 = Rect.newBuilder(rectCalibration_).mergeFrom(rect).buildPartial();
    } else {
      rect3 = rect;
    }
    rectCalibration_ = rect3;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static PrinterRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static PrinterRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<PrinterRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setChangeCalibrationRect(int i) {
    changeCalibrationRect_ = i;
  }

  private void setChangeHrbMode(int i) {
    changeHrbMode_ = i;
  }

  private void setChangeNailRecognize(int i) {
    changeNailRecognize_ = i;
  }

  private void setChangeNozzleCheck(int i) {
    changeNozzleCheck_ = i;
  }

  private void setChangePreview(int i) {
    changePreview_ = i;
  }

  private void setChangePrint(int i) {
    changePrint_ = i;
  }

  private void setChangeUpgrade(int i) {
    changeUpgrade_ = i;
  }

  private void setChangeWorkSpace(int i) {
    changeWorkSpace_ = i;
  }

  private void setDoCalibrationRecognize(int i) {
    doCalibrationRecognize_ = i;
  }

  private void setDoNailRecognize(int i) {
    doNailRecognize_ = i;
  }

  private void setDoNozzleCheck(int i) {
    doNozzleCheck_ = i;
  }

  private void setDoPreview(int i) {
    doPreview_ = i;
  }

  private void setDoPrint(int i) {
    doPrint_ = i;
  }

  private void setDoUpgrade(int i) {
    doUpgrade_ = i;
  }

  private void setGetInfo(int i) {
    getInfo_ = i;
  }

  private void setHrbMode(int i) {
    hrbMode_ = i;
  }

  private void setImgPreview(ByteString byteString) {
    byteString.getClass();
    imgPreview_ = byteString;
  }

  private void setPointsNail(int i, int i2) {
    ensurePointsNailIsMutable();
    pointsNail_.setInt(i, i2);
  }

  private void setRectCalibration(Rect rect) {
    rect.getClass();
    rectCalibration_ = rect;
  }

  private void setSeq(int i) {
    seq_ = i;
  }

  private void setWorkSpace(String string) {
    string.getClass();
    workSpace_ = string;
  }

  private void setWorkSpaceBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    workSpace_ = byteString.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new PrinterRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0015\u0000\u0000\u0001 \u0015\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u0014\u0004\u0016\u0004\u0017\u0004\u0018\u0004\u0019\u0004\u001a\u0004\u001b\u0004\u001c\u0208\u001e\t\u001f'\u0020\n", new Object[]{"seq_", "getInfo_", "changePrint_", "changePreview_", "changeNailRecognize_", "changeNozzleCheck_", "changeUpgrade_", "changeHrbMode_", "changeCalibrationRect_", "changeWorkSpace_", "doPrint_", "doPreview_", "doNailRecognize_", "doCalibrationRecognize_", "doNozzleCheck_", "doUpgrade_", "hrbMode_", "workSpace_", "rectCalibration_", "pointsNail_", "imgPreview_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<PrinterRequest> parser = PARSER;
        if (parser == null) {
          synchronized (PrinterRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  @Override
  public int getChangeCalibrationRect() {
    return changeCalibrationRect_;
  }

  @Override
  public int getChangeHrbMode() {
    return changeHrbMode_;
  }

  @Override
  public int getChangeNailRecognize() {
    return changeNailRecognize_;
  }

  @Override
  public int getChangeNozzleCheck() {
    return changeNozzleCheck_;
  }

  @Override
  public int getChangePreview() {
    return changePreview_;
  }

  @Override
  public int getChangePrint() {
    return changePrint_;
  }

  @Override
  public int getChangeUpgrade() {
    return changeUpgrade_;
  }

  @Override
  public int getChangeWorkSpace() {
    return changeWorkSpace_;
  }

  @Override
  public int getDoCalibrationRecognize() {
    return doCalibrationRecognize_;
  }

  @Override
  public int getDoNailRecognize() {
    return doNailRecognize_;
  }

  @Override
  public int getDoNozzleCheck() {
    return doNozzleCheck_;
  }

  @Override
  public int getDoPreview() {
    return doPreview_;
  }

  @Override
  public int getDoPrint() {
    return doPrint_;
  }

  @Override
  public int getDoUpgrade() {
    return doUpgrade_;
  }

  @Override
  public int getGetInfo() {
    return getInfo_;
  }

  @Override
  public int getHrbMode() {
    return hrbMode_;
  }

  @Override
  public ByteString getImgPreview() {
    return imgPreview_;
  }

  @Override
  public int getPointsNail(int i) {
    return pointsNail_.getInt(i);
  }

  @Override
  public int getPointsNailCount() {
    return pointsNail_.size();
  }

  @Override
  public List<Integer> getPointsNailList() {
    return pointsNail_;
  }

  @Override
  public Rect getRectCalibration() {
    Rect rect = rectCalibration_;
    return rect == null ? Rect.getDefaultInstance() : rect;
  }

  @Override
  public int getSeq() {
    return seq_;
  }

  @Override
  public String getWorkSpace() {
    return workSpace_;
  }

  @Override
  public ByteString getWorkSpaceBytes() {
    return ByteString.copyFromUtf8(workSpace_);
  }

  @Override
  public boolean hasRectCalibration() {
    return rectCalibration_ != null;
  }

  public static Builder newBuilder(PrinterRequest printerRequest) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(printerRequest);
  }

  public static PrinterRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static PrinterRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static PrinterRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static PrinterRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static PrinterRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static PrinterRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static PrinterRequest parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static PrinterRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static PrinterRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static PrinterRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<PrinterRequest, PrinterRequest.Builder> implements CommandOrBuilder2 {
    public PrinterRequest.Builder setChangeNailRecognize(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeNailRecognize(i);
      return this;
    }

    public PrinterRequest.Builder setChangeNozzleCheck(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeNozzleCheck(i);
      return this;
    }

    public PrinterRequest.Builder setChangePreview(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangePreview(i);
      return this;
    }

    public PrinterRequest.Builder setChangePrint(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangePrint(i);
      return this;
    }

    public PrinterRequest.Builder setChangeUpgrade(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeUpgrade(i);
      return this;
    }

    public PrinterRequest.Builder setChangeWorkSpace(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeWorkSpace(i);
      return this;
    }

    public PrinterRequest.Builder setDoCalibrationRecognize(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoCalibrationRecognize(i);
      return this;
    }

    public PrinterRequest.Builder setDoNailRecognize(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoNailRecognize(i);
      return this;
    }

    public PrinterRequest.Builder setDoNozzleCheck(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoNozzleCheck(i);
      return this;
    }

    public PrinterRequest.Builder setDoPreview(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoPreview(i);
      return this;
    }

    public PrinterRequest.Builder setDoPrint(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoPrint(i);
      return this;
    }

    public PrinterRequest.Builder setDoUpgrade(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setDoUpgrade(i);
      return this;
    }

    public PrinterRequest.Builder setGetInfo(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setGetInfo(i);
      return this;
    }

    public PrinterRequest.Builder setHrbMode(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setHrbMode(i);
      return this;
    }

    public PrinterRequest.Builder setImgPreview(ByteString byteString) {
      copyOnWrite();
      ((PrinterRequest) instance).setImgPreview(byteString);
      return this;
    }

    public PrinterRequest.Builder setPointsNail(int i, int i2) {
      copyOnWrite();
      ((PrinterRequest) instance).setPointsNail(i, i2);
      return this;
    }

    public PrinterRequest.Builder setRectCalibration(Rect.Builder builder) {
      copyOnWrite();
      ((PrinterRequest) instance).setRectCalibration(builder.build());
      return this;
    }

    public PrinterRequest.Builder setRectCalibration(Rect rect) {
      copyOnWrite();
      ((PrinterRequest) instance).setRectCalibration(rect);
      return this;
    }

    public PrinterRequest.Builder setSeq(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setSeq(i);
      return this;
    }

    public PrinterRequest.Builder setWorkSpace(String string) {
      copyOnWrite();
      ((PrinterRequest) instance).setWorkSpace(string);
      return this;
    }

    public PrinterRequest.Builder setWorkSpaceBytes(ByteString byteString) {
      copyOnWrite();
      ((PrinterRequest) instance).setWorkSpaceBytes(byteString);
      return this;
    }

    public PrinterRequest.Builder addAllPointsNail(Iterable<? extends Integer> iterable) {
      copyOnWrite();
      ((PrinterRequest) instance).addAllPointsNail(iterable);
      return this;
    }

    public PrinterRequest.Builder addPointsNail(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).addPointsNail(i);
      return this;
    }

    public PrinterRequest.Builder clearChangeCalibrationRect() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeCalibrationRect();
      return this;
    }

    public PrinterRequest.Builder clearChangeHrbMode() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeHrbMode();
      return this;
    }

    public PrinterRequest.Builder clearChangeNailRecognize() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeNailRecognize();
      return this;
    }

    public PrinterRequest.Builder clearChangeNozzleCheck() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeNozzleCheck();
      return this;
    }

    public PrinterRequest.Builder clearChangePreview() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangePreview();
      return this;
    }

    public PrinterRequest.Builder clearChangePrint() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangePrint();
      return this;
    }

    public PrinterRequest.Builder clearChangeUpgrade() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeUpgrade();
      return this;
    }

    public PrinterRequest.Builder clearChangeWorkSpace() {
      copyOnWrite();
      ((PrinterRequest) instance).clearChangeWorkSpace();
      return this;
    }

    public PrinterRequest.Builder clearDoCalibrationRecognize() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoCalibrationRecognize();
      return this;
    }

    public PrinterRequest.Builder clearDoNailRecognize() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoNailRecognize();
      return this;
    }

    public PrinterRequest.Builder clearDoNozzleCheck() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoNozzleCheck();
      return this;
    }

    public PrinterRequest.Builder clearDoPreview() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoPreview();
      return this;
    }

    public PrinterRequest.Builder clearDoPrint() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoPrint();
      return this;
    }

    public PrinterRequest.Builder clearDoUpgrade() {
      copyOnWrite();
      ((PrinterRequest) instance).clearDoUpgrade();
      return this;
    }

    public PrinterRequest.Builder clearGetInfo() {
      copyOnWrite();
      ((PrinterRequest) instance).clearGetInfo();
      return this;
    }

    public PrinterRequest.Builder clearHrbMode() {
      copyOnWrite();
      ((PrinterRequest) instance).clearHrbMode();
      return this;
    }

    public PrinterRequest.Builder clearImgPreview() {
      copyOnWrite();
      ((PrinterRequest) instance).clearImgPreview();
      return this;
    }

    public PrinterRequest.Builder clearPointsNail() {
      copyOnWrite();
      ((PrinterRequest) instance).clearPointsNail();
      return this;
    }

    public PrinterRequest.Builder clearRectCalibration() {
      copyOnWrite();
      ((PrinterRequest) instance).clearRectCalibration();
      return this;
    }

    public PrinterRequest.Builder clearSeq() {
      copyOnWrite();
      ((PrinterRequest) instance).clearSeq();
      return this;
    }

    public PrinterRequest.Builder clearWorkSpace() {
      copyOnWrite();
      ((PrinterRequest) instance).clearWorkSpace();
      return this;
    }

    public PrinterRequest.Builder mergeRectCalibration(Rect rect) {
      copyOnWrite();
      ((PrinterRequest) instance).mergeRectCalibration(rect);
      return this;
    }

    public PrinterRequest.Builder setChangeCalibrationRect(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeCalibrationRect(i);
      return this;
    }

    public PrinterRequest.Builder setChangeHrbMode(int i) {
      copyOnWrite();
      ((PrinterRequest) instance).setChangeHrbMode(i);
      return this;
    }

    @Override
    public int getChangeCalibrationRect() {
      return instance.getChangeCalibrationRect();
    }

    @Override
    public int getChangeHrbMode() {
      return instance.getChangeHrbMode();
    }

    @Override
    public int getChangeNailRecognize() {
      return instance.getChangeNailRecognize();
    }

    @Override
    public int getChangeNozzleCheck() {
      return instance.getChangeNozzleCheck();
    }

    @Override
    public int getChangePreview() {
      return instance.getChangePreview();
    }

    @Override
    public int getChangePrint() {
      return instance.getChangePrint();
    }

    @Override
    public int getChangeUpgrade() {
      return instance.getChangeUpgrade();
    }

    @Override
    public int getChangeWorkSpace() {
      return instance.getChangeWorkSpace();
    }

    /**
     * <code>int32 doCalibrationRecognize = 24;</code>
     */
    @Override
    public int getDoCalibrationRecognize() {
      return instance.getDoCalibrationRecognize();
    }

    /**
     * <code>int32 doNailRecognize = 23;</code>
     */
    @Override
    public int getDoNailRecognize() {
      return instance.getDoNailRecognize();
    }

    /**
     * <code>int32 doNozzleCheck = 25;</code>
     */
    @Override
    public int getDoNozzleCheck() {
      return instance.getDoNozzleCheck();
    }

    /**
     * <code>int32 doPreview = 22;</code>
     */
    @Override
    public int getDoPreview() {
      return instance.getDoPreview();
    }

    /**
     * <code>int32 doPrint = 20;</code>
     */
    @Override
    public int getDoPrint() {
      return instance.getDoPrint();
    }

    /**
     * <code>int32 doUpgrade = 26;</code>
     */
    @Override
    public int getDoUpgrade() {
      return instance.getDoUpgrade();
    }

    @Override
    public int getGetInfo() {
      return instance.getGetInfo();
    }

    /**
     * <code>int32 hrbMode = 27;</code>
     */
    @Override
    public int getHrbMode() {
      return instance.getHrbMode();
    }

    /**
     * <code>bytes imgPreview = 32;</code>
     */
    @Override
    public ByteString getImgPreview() {
      return instance.getImgPreview();
    }

    /**
     * <code>repeated int32 pointsNail = 31;</code>
     */
    @Override
    public int getPointsNail(int i) {
      return instance.getPointsNail(i);
    }

    /**
     * <code>repeated int32 pointsNail = 31;</code>
     */
    @Override
    public int getPointsNailCount() {
      return instance.getPointsNailCount();
    }

    /**
     * <code>repeated int32 pointsNail = 31;</code>
     */
    @Override
    public List<Integer> getPointsNailList() {
      return Collections.unmodifiableList(((PrinterRequest) instance).getPointsNailList());
    }

    @Override
    public Rect getRectCalibration() {
      return instance.getRectCalibration();
    }

    @Override
    public int getSeq() {
      return instance.getSeq();
    }

    /**
     * <code>string workSpace = 28;</code>
     */
    @Override
    public String getWorkSpace() {
      return instance.getWorkSpace();
    }

    /**
     * <code>string workSpace = 28;</code>
     */
    @Override
    public ByteString getWorkSpaceBytes() {
      return instance.getWorkSpaceBytes();
    }

    @Override
    public boolean hasRectCalibration() {
      return instance.hasRectCalibration();
    }

    private Builder() {
      super(PrinterRequest.DEFAULT_INSTANCE);
    }
  }
}
