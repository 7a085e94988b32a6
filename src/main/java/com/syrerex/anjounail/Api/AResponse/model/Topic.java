/*
 * Serializable topic id and title pair, both set by its only constructor.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import java.io.Serializable;

public class Topic implements Serializable {
    public Topic(String topicId, String topicTitle) {
        this.topicId = topicId;
        this.topicTitle = topicTitle;
    }

    public String topicId;
    public String topicTitle;
}
