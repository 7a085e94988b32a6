package com.syrerex.anjounail.Api.MessageRead;

/**
 * Id of the message to mark as read.
 */
public class MessageReadBody {
    private String id;

    public MessageReadBody(String id) {
        this.id = id;
    }
}
