/*
 * A request body that holds either a mobile number, with an optional dialing code, or an email
 * address filled in by the static factory; fields that are not set stay null.
 */
package com.android.commonbase.Api.vava.Body;

public class CodeBodyData {
    public String mobile;
    public String countryCode;
    public String email;

    public CodeBodyData() {

    }

    public static CodeBodyData createEmailBodyData(String email) {
        CodeBodyData bodyData = new CodeBodyData();
        bodyData.email = email;
        return bodyData;
    }

    public CodeBodyData(String mobile) {
        this.mobile = mobile;
    }

    public CodeBodyData(String countryCode, String mobile) {
        // strip the leading "+" from the dialing code
        if (countryCode != null && countryCode.length() >= 2 && countryCode.startsWith("+")) {
            this.countryCode = countryCode.substring(1);
        }
        this.mobile = mobile;
    }
}
