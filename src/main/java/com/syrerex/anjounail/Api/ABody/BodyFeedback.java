/*
 * Feedback request body with no constructor; callers set its fields directly.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.List;

public class BodyFeedback {
    public String questionTitle;
    public String questionDetail;
    public String contactWay;
    public List<String> picUrlList;
    public String content;
}
