/*
 * Calibration result: error code, printable area as left, top, right and bottom integers,
 * horizontal and vertical offsets, angle, pixels per inch and area names. The boxed types let
 * absent values stay null.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.syrerex.anjounail.Bean.BaseBean;

import java.util.List;

public class CalibrationResultDescription extends BaseBean {
    public Integer ErrorCode;
    public PrintAreaBean PrintArea;
    public Double DiffHorizontal;
    public Double DiffVertical;
    public Double Angle;
    public Double PixelPerInch;
    public List<String> Areas;

    public static class PrintAreaBean extends BaseBean {
        public Boolean empty;
        public Integer left;
        public Integer top;
        public Integer right;
        public Integer bottom;
    }

}
