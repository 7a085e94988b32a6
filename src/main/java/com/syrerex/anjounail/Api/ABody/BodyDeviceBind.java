package com.syrerex.anjounail.Api.ABody;

/**
 * Binds a device by its sn, together with the reported ocrSoftNumber.
 */
public class BodyDeviceBind {
    public String sn;// 设备码
    public String ocrSoftNumber;// 版本号

    /**
     * @param sn       设备码
     * @param ocrSoftNumber 版本号
     */
    public BodyDeviceBind(String sn, String ocrSoftNumber) {
        this.ocrSoftNumber = ocrSoftNumber;
        this.sn = sn;
    }
}
