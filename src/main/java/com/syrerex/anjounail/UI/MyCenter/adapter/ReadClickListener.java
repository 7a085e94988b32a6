/*
 * Handles the mark-read button of one comment row, holding the adapter, the message and the
 * position bound at creation. A click on a message already read does nothing. Otherwise it asks
 * the adapter's action listener to mark the message read, passing a ReadCallback that updates the
 * row on success.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import android.view.View;

import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;

class ReadClickListener implements View.OnClickListener {
    final CommentMessageAdapter adapter;
    final CommentMessage message;
    final int position;

    ReadClickListener(
            CommentMessageAdapter adapter,
            CommentMessage message,
            int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (message.isReaded()) {
            return;
        }
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onMarkRead(message, new ReadCallback(this));
        }
    }
}
