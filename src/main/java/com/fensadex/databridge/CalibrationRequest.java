package com.fensadex.databridge;

import com.google.protobuf.GeneratedMessageLite;

public final class CalibrationRequest extends
		        GeneratedMessageLite<CalibrationRequest, CalibrationRequest.Builder> implements
		        CameraStepsOrBuilder {
	/**
	 * <pre>
	 * 图像
	 * </pre>
	 *
	 * <code>bytes imgCamera = 2;</code>
	 */
	public static final int IMGCAMERA_FIELD_NUMBER = 2;
	
	public static final int SEQ_FIELD_NUMBER = 1;
	public static final int STEPS_FIELD_NUMBER = 3;
	private static final com.fensadex.databridge.CalibrationRequest DEFAULT_INSTANCE;
	private static volatile com.google.protobuf.Parser<com.fensadex.databridge.CalibrationRequest> PARSER;
	private int seq_;
	private int steps_;
	private com.google.protobuf.ByteString imgCamera_ = com.google.protobuf.ByteString.EMPTY;
	
	private CalibrationRequest() {
	}
	
	/**
	 * <pre>
	 * 图像
	 * </pre>
	 *
	 * <code>bytes imgCamera = 2;</code>
	 */
	private void clearImgCamera() {
		
		imgCamera_ = getDefaultInstance().getImgCamera();
	}
	
	/**
	 * <code>int32 seq = 1;</code>
	 */
	private void clearSeq() {
		
		seq_ = 0;
	}
	
	/**
	 * <code>int32 steps = 3;</code>
	 */
	private void clearSteps() {
		
		steps_ = 0;
	}
	
	public static com.fensadex.databridge.CalibrationRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * <pre>
	 * 图像
	 * </pre>
	 *
	 * <code>bytes imgCamera = 2;</code>
	 */
	public com.google.protobuf.ByteString
	getImgCamera() {
		return imgCamera_;
	}
	
	/**
	 * <code>int32 seq = 1;</code>
	 */
	public int getSeq() {
		return seq_;
	}
	
	/**
	 * <code>int32 steps = 3;</code>
	 */
	public int getSteps() {
		return steps_;
	}
	
	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}
	
	public static Builder newBuilder(com.fensadex.databridge.CalibrationRequest prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseDelimitedFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(
		java.nio.ByteBuffer data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(
		com.google.protobuf.ByteString data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(
		byte[] data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(java.io.InputStream input) throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static com.fensadex.databridge.CalibrationRequest parseFrom(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static com.google.protobuf.Parser<com.fensadex.databridge.CalibrationRequest> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	
	/**
	 * <pre>
	 * 图像
	 * </pre>
	 *
	 * <code>bytes imgCamera = 2;</code>
	 */
	private void setImgCamera(com.google.protobuf.ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		
		imgCamera_ = value;
	}
	
	/**
	 * <code>int32 seq = 1;</code>
	 */
	private void setSeq(int value) {
		
		seq_ = value;
	}
	
	/**
	 * <code>int32 steps = 3;</code>
	 */
	private void setSteps(int value) {
		
		steps_ = value;
	}
	
	@Override
	protected final Object dynamicMethod(
		MethodToInvoke method,
		Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new com.fensadex.databridge.CalibrationRequest();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
					"seq_",
					"imgCamera_",
					"steps_",
				};
				String info =
					"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
						+ "\n\u0003\u0004";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<com.fensadex.databridge.CalibrationRequest> parser = PARSER;
				if (parser == null) {
					synchronized (com.fensadex.databridge.CalibrationRequest.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
								new DefaultInstanceBasedParser<com.fensadex.databridge.CalibrationRequest>(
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
	
	static {
		DEFAULT_INSTANCE = new com.fensadex.databridge.CalibrationRequest();
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(com.fensadex.databridge.CalibrationRequest.class, DEFAULT_INSTANCE);
	}
	
	/**
	 * Protobuf type {@code CalibrationRequest}
	 */
	public static final class Builder extends
		            com.google.protobuf.GeneratedMessageLite.Builder<
			            com.fensadex.databridge.CalibrationRequest, Builder> implements
		            com.fensadex.databridge.CameraStepsOrBuilder {
		// Construct using com.fensadex.databridge.CalibrationRequest.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
		
		/**
		 * <pre>
		 * 图像
		 * </pre>
		 *
		 * <code>bytes imgCamera = 2;</code>
		 */
		public Builder clearImgCamera() {
			copyOnWrite();
			instance.clearImgCamera();
			return this;
		}
		
		/**
		 * <code>int32 seq = 1;</code>
		 */
		public Builder clearSeq() {
			copyOnWrite();
			instance.clearSeq();
			return this;
		}
		
		/**
		 * <code>int32 steps = 3;</code>
		 */
		public Builder clearSteps() {
			copyOnWrite();
			instance.clearSteps();
			return this;
		}
		
		/**
		 * <pre>
		 * 图像
		 * </pre>
		 *
		 * <code>bytes imgCamera = 2;</code>
		 */
		public com.google.protobuf.ByteString getImgCamera() {
			return instance.getImgCamera();
		}
		
		/**
		 * <pre>
		 * 图像
		 * </pre>
		 *
		 * <code>bytes imgCamera = 2;</code>
		 */
		public Builder setImgCamera(com.google.protobuf.ByteString value) {
			copyOnWrite();
			instance.setImgCamera(value);
			return this;
		}
		
		/**
		 * <code>int32 seq = 1;</code>
		 */
		public int getSeq() {
			return instance.getSeq();
		}
		
		/**
		 * <code>int32 seq = 1;</code>
		 */
		public Builder setSeq(int value) {
			copyOnWrite();
			instance.setSeq(value);
			return this;
		}
		
		/**
		 * <code>int32 steps = 3;</code>
		 */
		public int getSteps() {
			return instance.getSteps();
		}
		
		/**
		 * <code>int32 steps = 3;</code>
		 */
		public Builder setSteps(int value) {
			copyOnWrite();
			instance.setSteps(value);
			return this;
		}
	}
}
