package com.syrerex.anjounail.Api.LabelList;

/**
 * Label group code, e.g. "B03B06".
 */
public class LabelListBody {
    private String code;

    public LabelListBody(String code) {
        this.code = code;
    }
}
