/*
 * Request body asking for the latest calibration result, identified by sn, applicationId and
 * questionId.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Bean.BaseBean;

/**
 * 后台回传最新的标定结果
 */
public class BodyGetCalibrationResult extends BaseBean {
    public String sn;
    public String applicationId;
    public String questionId;

    public BodyGetCalibrationResult(String sn, String applicationId, String questionId) {
        this.sn = sn;
        this.applicationId = applicationId;
        this.questionId = questionId;
    }
}
