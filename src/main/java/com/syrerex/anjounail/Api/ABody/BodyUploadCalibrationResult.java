/*
 * Request body uploading one calibration answer. It is tied to a camera by sn and to a question by
 * applicationId and questionId. It also carries a creator and an extra JSON description.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Bean.BaseBean;

/**
 * 上传标定结果
 */
public class BodyUploadCalibrationResult extends BaseBean {

    public String answer;//答案结果
    public String applicationId;//应用id
    public String creator;//创建者
    public String questionId;//问题的id
    public String describeJson;//额外描述信息的json字符串
    public String sn;//摄像头的sn

    /**
     * The argument order differs from the field order: answer, applicationId, questionId, sn,
     * creator, then describeJson.
     */
    public BodyUploadCalibrationResult(String answer, String applicationId, String questionId, String sn, String creator, String describeJson) {
        this.answer = answer;
        this.applicationId = applicationId;
        this.questionId = questionId;
        this.sn = sn;
        this.creator = creator;
        this.describeJson = describeJson;
    }


}
