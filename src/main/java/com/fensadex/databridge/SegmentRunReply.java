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

public final class SegmentRunReply extends GeneratedMessageLite<SegmentRunReply, SegmentRunReply.Builder> implements RecognizeResultOrBuilder {
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    public static final int LABEL_IMG_FIELD_NUMBER = 32;
    public static final int POINTS_FIELD_NUMBER = 4;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int TIMECOST_FIELD_NUMBER = 3;
    private static final SegmentRunReply DEFAULT_INSTANCE = new SegmentRunReply();
    private static volatile Parser<SegmentRunReply> PARSER = null;
    private int errorCode_;
    private ByteString labelImg_ = ByteString.EMPTY;
    private Internal.ProtobufList<Point> points_ = emptyProtobufList();
    private int seq_;
    private int timeCost_;

    private SegmentRunReply() {
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public int getErrorCode() {
        return this.errorCode_;
    }

    private void setErrorCode(int i) {
        this.errorCode_ = i;
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public int getTimeCost() {
        return this.timeCost_;
    }

    private void setTimeCost(int i) {
        this.timeCost_ = i;
    }

    private void clearTimeCost() {
        this.timeCost_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public List<Point> getPointsList() {
        return this.points_;
    }

    public List<? extends PointOrBuilder> getPointsOrBuilderList() {
        return this.points_;
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public int getPointsCount() {
        return this.points_.size();
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public Point getPoints(int i) {
        return this.points_.get(i);
    }

    public PointOrBuilder getPointsOrBuilder(int i) {
        return this.points_.get(i);
    }

    private void ensurePointsIsMutable() {
        Internal.ProtobufList<Point> protobufList = this.points_;
        if (!protobufList.isModifiable()) {
            this.points_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setPoints(int i, Point point) {
        point.getClass();
        ensurePointsIsMutable();
        this.points_.set(i, point);
    }

    private void addPoints(Point point) {
        point.getClass();
        ensurePointsIsMutable();
        this.points_.add(point);
    }

    private void addPoints(int i, Point point) {
        point.getClass();
        ensurePointsIsMutable();
        this.points_.add(i, point);
    }

    private void addAllPoints(Iterable<? extends Point> iterable) {
        ensurePointsIsMutable();
        AbstractMessageLite.addAll(iterable, this.points_);
    }

    private void removePoints(int i) {
        ensurePointsIsMutable();
        this.points_.remove(i);
    }

    private void clearPoints() {
        this.points_ = emptyProtobufList();
    }

    @Override // com.fensadex.databridge.RecognizeResultOrBuilder
    public ByteString getLabelImg() {
        return this.labelImg_;
    }

    private void setLabelImg(ByteString byteString) {
        byteString.getClass();
        this.labelImg_ = byteString;
    }

    private void clearLabelImg() {
        this.labelImg_ = getDefaultInstance().getLabelImg();
    }

    public static SegmentRunReply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SegmentRunReply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SegmentRunReply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SegmentRunReply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SegmentRunReply parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SegmentRunReply parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SegmentRunReply parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SegmentRunReply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SegmentRunReply parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SegmentRunReply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SegmentRunReply parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SegmentRunReply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SegmentRunReply segmentRunReply) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(segmentRunReply);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SegmentRunReply, Builder> implements RecognizeResultOrBuilder {
        private Builder() {
            super(SegmentRunReply.DEFAULT_INSTANCE);
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public int getSeq() {
            return ((SegmentRunReply) this.instance).getSeq();
        }

        public Builder setSeq(int i) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setSeq(i);
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((SegmentRunReply) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public int getErrorCode() {
            return ((SegmentRunReply) this.instance).getErrorCode();
        }

        public Builder setErrorCode(int i) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setErrorCode(i);
            return this;
        }

        public Builder clearErrorCode() {
            copyOnWrite();
            ((SegmentRunReply) this.instance).clearErrorCode();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public int getTimeCost() {
            return ((SegmentRunReply) this.instance).getTimeCost();
        }

        public Builder setTimeCost(int i) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setTimeCost(i);
            return this;
        }

        public Builder clearTimeCost() {
            copyOnWrite();
            ((SegmentRunReply) this.instance).clearTimeCost();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public List<Point> getPointsList() {
            return Collections.unmodifiableList(((SegmentRunReply) this.instance).getPointsList());
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public int getPointsCount() {
            return ((SegmentRunReply) this.instance).getPointsCount();
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public Point getPoints(int i) {
            return ((SegmentRunReply) this.instance).getPoints(i);
        }

        public Builder setPoints(int i, Point point) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setPoints(i, point);
            return this;
        }

        public Builder setPoints(int i, Point.Builder builder) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setPoints(i, builder.build());
            return this;
        }

        public Builder addPoints(Point point) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).addPoints(point);
            return this;
        }

        public Builder addPoints(Point.Builder builder) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).addPoints(builder.build());
            return this;
        }

        public Builder addPoints(int i, Point point) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).addPoints(i, point);
            return this;
        }

        public Builder addPoints(int i, Point.Builder builder) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).addPoints(i, builder.build());
            return this;
        }

        public Builder addAllPoints(Iterable<? extends Point> iterable) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).addAllPoints(iterable);
            return this;
        }

        public Builder clearPoints() {
            copyOnWrite();
            ((SegmentRunReply) this.instance).clearPoints();
            return this;
        }

        public Builder removePoints(int i) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).removePoints(i);
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeResultOrBuilder
        public ByteString getLabelImg() {
            return ((SegmentRunReply) this.instance).getLabelImg();
        }

        public Builder setLabelImg(ByteString byteString) {
            copyOnWrite();
            ((SegmentRunReply) this.instance).setLabelImg(byteString);
            return this;
        }

        public Builder clearLabelImg() {
            copyOnWrite();
            ((SegmentRunReply) this.instance).clearLabelImg();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0, java.lang.Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SegmentRunReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in declaration order, followed by the encoded message schema
                java.lang.Object[] objects = {"seq_", "errorCode_", "timeCost_", "points_", Point.class, "labelImg_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001 \u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u001b \n",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SegmentRunReply> parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentRunReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SegmentRunReply>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SegmentRunReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SegmentRunReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SegmentRunReply.class, DEFAULT_INSTANCE);
    }
}
