package com.fensadex.databridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class CalibrationResult extends
		        GeneratedMessageLite<CalibrationResult, CalibrationResult.Builder> implements
		        CalibrationResultOrBuilder {
	/**
	 * <pre>
	 * 角度
	 * </pre>
	 *
	 * <code>float angle = 5;</code>
	 */
	public static final int ANGLE_FIELD_NUMBER = 5;
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public static final int AREAS_FIELD_NUMBER = 6;
	/**
	 * <pre>
	 * 水平差
	 * </pre>
	 *
	 * <code>float diffHorizontal = 4;</code>
	 */
	public static final int DIFFHORIZONTAL_FIELD_NUMBER = 4;
	/**
	 * <pre>
	 * 垂直差
	 * </pre>
	 *
	 * <code>float diffVertical = 3;</code>
	 */
	public static final int DIFFVERTICAL_FIELD_NUMBER = 3;
	/**
	 * <code>int32 errorCode = 1;</code>
	 */
	public static final int ERRORCODE_FIELD_NUMBER = 1;
	/**
	 * <pre>
	 * 像素/inch
	 * </pre>
	 *
	 * <code>float pixelPerInch = 7;</code>
	 */
	public static final int PIXELPERINCH_FIELD_NUMBER = 7;
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	public static final int RECT_FIELD_NUMBER = 2;
	private static final com.fensadex.databridge.CalibrationResult DEFAULT_INSTANCE;
	private static volatile com.google.protobuf.Parser<com.fensadex.databridge.CalibrationResult> PARSER;
	private float angle_;
	private com.google.protobuf.Internal.ProtobufList<com.fensadex.databridge.Rect> areas_ = emptyProtobufList();
	private float diffHorizontal_;
	private float diffVertical_;
	private int errorCode_;
	private float pixelPerInch_;
	private com.fensadex.databridge.Rect rect_;
	
	private CalibrationResult() {
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void addAllAreas(
		Iterable<? extends com.fensadex.databridge.Rect> values) {
		ensureAreasIsMutable();
		com.google.protobuf.AbstractMessageLite.addAll(values, areas_);
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void addAreas(com.fensadex.databridge.Rect value) {
		value.getClass();
		ensureAreasIsMutable();
		areas_.add(value);
	}
	
	/**
	 * <pre>
	 * 角度
	 * </pre>
	 *
	 * <code>float angle = 5;</code>
	 */
	private void clearAngle() {
		
		angle_ = 0F;
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void clearAreas() {
		areas_ = emptyProtobufList();
	}
	
	/**
	 * <pre>
	 * 水平差
	 * </pre>
	 *
	 * <code>float diffHorizontal = 4;</code>
	 */
	private void clearDiffHorizontal() {
		
		diffHorizontal_ = 0F;
	}
	
	/**
	 * <pre>
	 * 垂直差
	 * </pre>
	 *
	 * <code>float diffVertical = 3;</code>
	 */
	private void clearDiffVertical() {
		
		diffVertical_ = 0F;
	}
	
	/**
	 * <code>int32 errorCode = 1;</code>
	 */
	private void clearErrorCode() {
		
		errorCode_ = 0;
	}
	
	/**
	 * <pre>
	 * 像素/inch
	 * </pre>
	 *
	 * <code>float pixelPerInch = 7;</code>
	 */
	private void clearPixelPerInch() {
		
		pixelPerInch_ = 0F;
	}
	
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	private void clearRect() {
		rect_ = null;
	}
	
	private void ensureAreasIsMutable() {
		Internal.ProtobufList<com.fensadex.databridge.Rect> tmp = areas_;
		if (!tmp.isModifiable()) {
			areas_ =
				com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
		}
	}
	
	public static com.fensadex.databridge.CalibrationResult getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	@SuppressWarnings("ReferenceEquality")
	private void mergeRect(com.fensadex.databridge.Rect value) {
		value.getClass();
		if (rect_ != null &&
			rect_ != com.fensadex.databridge.Rect.getDefaultInstance()) {
			rect_ =
				com.fensadex.databridge.Rect.newBuilder(rect_).mergeFrom(value).buildPartial();
		}
		else {
			rect_ = value;
		}
	}
	
	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}
	
	public static Builder newBuilder(com.fensadex.databridge.CalibrationResult prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseDelimitedFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(
		java.nio.ByteBuffer data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void addAreas(
		int index, com.fensadex.databridge.Rect value) {
		value.getClass();
		ensureAreasIsMutable();
		areas_.add(index, value);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(
		com.google.protobuf.ByteString data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(
		byte[] data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(java.io.InputStream input) throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationResult parseFrom(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.google.protobuf.Parser<com.fensadex.databridge.CalibrationResult> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void removeAreas(int index) {
		ensureAreasIsMutable();
		areas_.remove(index);
	}
	
	/**
	 * <pre>
	 * 角度
	 * </pre>
	 *
	 * <code>float angle = 5;</code>
	 */
	private void setAngle(float value) {
		
		angle_ = value;
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	private void setAreas(
		int index, com.fensadex.databridge.Rect value) {
		value.getClass();
		ensureAreasIsMutable();
		areas_.set(index, value);
	}
	
	/**
	 * <pre>
	 * 水平差
	 * </pre>
	 *
	 * <code>float diffHorizontal = 4;</code>
	 */
	private void setDiffHorizontal(float value) {
		
		diffHorizontal_ = value;
	}
	
	/**
	 * <pre>
	 * 垂直差
	 * </pre>
	 *
	 * <code>float diffVertical = 3;</code>
	 */
	private void setDiffVertical(float value) {
		
		diffVertical_ = value;
	}
	
	/**
	 * <code>int32 errorCode = 1;</code>
	 */
	private void setErrorCode(int value) {
		
		errorCode_ = value;
	}
	
	/**
	 * <pre>
	 * 像素/inch
	 * </pre>
	 *
	 * <code>float pixelPerInch = 7;</code>
	 */
	private void setPixelPerInch(float value) {
		
		pixelPerInch_ = value;
	}
	
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	private void setRect(com.fensadex.databridge.Rect value) {
		value.getClass();
		rect_ = value;
		
	}
	
	@Override
	protected final Object dynamicMethod(
		MethodToInvoke method,
		Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new com.fensadex.databridge.CalibrationResult();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
					"errorCode_",
					"rect_",
					"diffVertical_",
					"diffHorizontal_",
					"angle_",
					"areas_",
					com.fensadex.databridge.Rect.class,
					"pixelPerInch_",
				};
				String info =
					"\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0004\u0002"
						+ "\t\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u001b\u0007\u0001";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<com.fensadex.databridge.CalibrationResult> parser = PARSER;
				if (parser == null) {
					synchronized (com.fensadex.databridge.CalibrationResult.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
								new DefaultInstanceBasedParser<com.fensadex.databridge.CalibrationResult>(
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
	
	/**
	 * <pre>
	 * 角度
	 * </pre>
	 *
	 * <code>float angle = 5;</code>
	 */
	public float getAngle() {
		return angle_;
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public com.fensadex.databridge.Rect getAreas(int index) {
		return areas_.get(index);
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public int getAreasCount() {
		return areas_.size();
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public java.util.List<com.fensadex.databridge.Rect> getAreasList() {
		return areas_;
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public com.fensadex.databridge.RectOrBuilder getAreasOrBuilder(
		int index) {
		return areas_.get(index);
	}
	
	/**
	 * <pre>
	 * 区域列表
	 * </pre>
	 *
	 * <code>repeated .Rect areas = 6;</code>
	 */
	public java.util.List<? extends com.fensadex.databridge.RectOrBuilder>
	getAreasOrBuilderList() {
		return areas_;
	}
	
	/**
	 * <pre>
	 * 水平差
	 * </pre>
	 *
	 * <code>float diffHorizontal = 4;</code>
	 */
	public float getDiffHorizontal() {
		return diffHorizontal_;
	}
	
	/**
	 * <pre>
	 * 垂直差
	 * </pre>
	 *
	 * <code>float diffVertical = 3;</code>
	 */
	public float getDiffVertical() {
		return diffVertical_;
	}
	
	/**
	 * <code>int32 errorCode = 1;</code>
	 */
	public int getErrorCode() {
		return errorCode_;
	}
	
	/**
	 * <pre>
	 * 像素/inch
	 * </pre>
	 *
	 * <code>float pixelPerInch = 7;</code>
	 */
	public float getPixelPerInch() {
		return pixelPerInch_;
	}
	
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	public com.fensadex.databridge.Rect getRect() {
		return rect_ == null ? com.fensadex.databridge.Rect.getDefaultInstance() : rect_;
	}
	
	/**
	 * <code>.Rect rect = 2;</code>
	 */
	public boolean hasRect() {
		return rect_ != null;
	}
	
	static {
		DEFAULT_INSTANCE = new com.fensadex.databridge.CalibrationResult();
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(com.fensadex.databridge.CalibrationResult.class, DEFAULT_INSTANCE);
	}
	
	/**
	 * Protobuf type {@code CalibrationResult}
	 */
	public static final class Builder extends
		            com.google.protobuf.GeneratedMessageLite.Builder<
			            com.fensadex.databridge.CalibrationResult, Builder> implements
		            com.fensadex.databridge.CalibrationResultOrBuilder {
		// Construct using com.fensadex.databridge.CalibrationResult.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder addAllAreas(
			Iterable<? extends com.fensadex.databridge.Rect> values) {
			copyOnWrite();
			instance.addAllAreas(values);
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder addAreas(
			int index, com.fensadex.databridge.Rect.Builder builderForValue) {
			copyOnWrite();
			instance.addAreas(
				index, builderForValue.build());
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder addAreas(
			int index, com.fensadex.databridge.Rect value) {
			copyOnWrite();
			instance.addAreas(index, value);
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder addAreas(
			com.fensadex.databridge.Rect.Builder builderForValue) {
			copyOnWrite();
			instance.addAreas(builderForValue.build());
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder addAreas(com.fensadex.databridge.Rect value) {
			copyOnWrite();
			instance.addAreas(value);
			return this;
		}
		
		/**
		 * <pre>
		 * 角度
		 * </pre>
		 *
		 * <code>float angle = 5;</code>
		 */
		public Builder clearAngle() {
			copyOnWrite();
			instance.clearAngle();
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder clearAreas() {
			copyOnWrite();
			instance.clearAreas();
			return this;
		}
		
		/**
		 * <pre>
		 * 角度
		 * </pre>
		 *
		 * <code>float angle = 5;</code>
		 */
		public float getAngle() {
			return instance.getAngle();
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public com.fensadex.databridge.Rect getAreas(int index) {
			return instance.getAreas(index);
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public int getAreasCount() {
			return instance.getAreasCount();
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public java.util.List<com.fensadex.databridge.Rect> getAreasList() {
			return java.util.Collections.unmodifiableList(
				instance.getAreasList());
		}
		
		/**
		 * <pre>
		 * 水平差
		 * </pre>
		 *
		 * <code>float diffHorizontal = 4;</code>
		 */
		public float getDiffHorizontal() {
			return instance.getDiffHorizontal();
		}
		
		/**
		 * <pre>
		 * 垂直差
		 * </pre>
		 *
		 * <code>float diffVertical = 3;</code>
		 */
		public float getDiffVertical() {
			return instance.getDiffVertical();
		}
		
		/**
		 * <pre>
		 * 水平差
		 * </pre>
		 *
		 * <code>float diffHorizontal = 4;</code>
		 */
		public Builder clearDiffHorizontal() {
			copyOnWrite();
			instance.clearDiffHorizontal();
			return this;
		}
		
		/**
		 * <code>int32 errorCode = 1;</code>
		 */
		public int getErrorCode() {
			return instance.getErrorCode();
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public com.fensadex.databridge.Rect getRect() {
			return instance.getRect();
		}
		
		/**
		 * <pre>
		 * 垂直差
		 * </pre>
		 *
		 * <code>float diffVertical = 3;</code>
		 */
		public Builder clearDiffVertical() {
			copyOnWrite();
			instance.clearDiffVertical();
			return this;
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public boolean hasRect() {
			return instance.hasRect();
		}
		
		/**
		 * <code>int32 errorCode = 1;</code>
		 */
		public Builder clearErrorCode() {
			copyOnWrite();
			instance.clearErrorCode();
			return this;
		}
		
		/**
		 * <pre>
		 * 像素/inch
		 * </pre>
		 *
		 * <code>float pixelPerInch = 7;</code>
		 */
		public float getPixelPerInch() {
			return instance.getPixelPerInch();
		}
		
		/**
		 * <pre>
		 * 像素/inch
		 * </pre>
		 *
		 * <code>float pixelPerInch = 7;</code>
		 */
		public Builder clearPixelPerInch() {
			copyOnWrite();
			instance.clearPixelPerInch();
			return this;
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public Builder clearRect() {
			copyOnWrite();
			instance.clearRect();
			return this;
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public Builder mergeRect(com.fensadex.databridge.Rect value) {
			copyOnWrite();
			instance.mergeRect(value);
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder removeAreas(int index) {
			copyOnWrite();
			instance.removeAreas(index);
			return this;
		}
		
		/**
		 * <pre>
		 * 角度
		 * </pre>
		 *
		 * <code>float angle = 5;</code>
		 */
		public Builder setAngle(float value) {
			copyOnWrite();
			instance.setAngle(value);
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder setAreas(
			int index, com.fensadex.databridge.Rect.Builder builderForValue) {
			copyOnWrite();
			instance.setAreas(
				index, builderForValue.build());
			return this;
		}
		
		/**
		 * <pre>
		 * 区域列表
		 * </pre>
		 *
		 * <code>repeated .Rect areas = 6;</code>
		 */
		public Builder setAreas(
			int index, com.fensadex.databridge.Rect value) {
			copyOnWrite();
			instance.setAreas(index, value);
			return this;
		}
		
		/**
		 * <pre>
		 * 水平差
		 * </pre>
		 *
		 * <code>float diffHorizontal = 4;</code>
		 */
		public Builder setDiffHorizontal(float value) {
			copyOnWrite();
			instance.setDiffHorizontal(value);
			return this;
		}
		
		/**
		 * <pre>
		 * 垂直差
		 * </pre>
		 *
		 * <code>float diffVertical = 3;</code>
		 */
		public Builder setDiffVertical(float value) {
			copyOnWrite();
			instance.setDiffVertical(value);
			return this;
		}
		
		/**
		 * <code>int32 errorCode = 1;</code>
		 */
		public Builder setErrorCode(int value) {
			copyOnWrite();
			instance.setErrorCode(value);
			return this;
		}
		
		/**
		 * <pre>
		 * 像素/inch
		 * </pre>
		 *
		 * <code>float pixelPerInch = 7;</code>
		 */
		public Builder setPixelPerInch(float value) {
			copyOnWrite();
			instance.setPixelPerInch(value);
			return this;
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public Builder setRect(
			com.fensadex.databridge.Rect.Builder builderForValue) {
			copyOnWrite();
			instance.setRect(builderForValue.build());
			return this;
		}
		
		/**
		 * <code>.Rect rect = 2;</code>
		 */
		public Builder setRect(com.fensadex.databridge.Rect value) {
			copyOnWrite();
			instance.setRect(value);
			return this;
		}
	}
}
