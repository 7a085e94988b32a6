package com.syrerex.grpcBridge.imageClassify;

/**
 * Shared by Picture and Picture.Builder, so both expose the same reads. Unset strings read as ""
 * and unset ints as 0, so absence and empty look the same.
 */
public interface PictureOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * string data = 2;
     *
     * @return The data.
     */
    String getData();

    /**
     * string data = 2;
     *
     * @return The bytes for data.
     */
    com.google.protobuf.ByteString
    getDataBytes();

    /**
     * <pre>
     *图片高度
     * </pre>
     * <p>
     * int32 height = 4;
     *
     * @return The height.
     */
    int getHeight();

    /**
     * int32 index = 1;
     *
     * @return The index.
     */
    int getIndex();

    /**
     * string type = 5;
     *
     * @return The type.
     */
    String getType();

    /**
     * string type = 5;
     *
     * @return The bytes for type.
     */
    com.google.protobuf.ByteString
    getTypeBytes();

    /**
     * <pre>
     *图片宽带
     * </pre>
     * <p>
     * int32 width = 3;
     *
     * @return The width.
     */
    int getWidth();
}
