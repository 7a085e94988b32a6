/*
 * Request body setting the read state and read-delete state for one reply, given by replyId.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 更新消息读取状态
 */
public class BodyUpdateMessage {
    public String replyId;
    public int readStatus;
    public int readDeleteStatus;

    public BodyUpdateMessage(String replyId, int readStatus, int readDeleteStatus) {
        this.replyId = replyId;
        this.readStatus = readStatus;
        this.readDeleteStatus = readDeleteStatus;
    }
}
