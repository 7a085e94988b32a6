/*
 * Describes one selectable region: its name and dialing code, plus the index letter and spelling
 * data used to group and sort regions.
 */
package com.syrerex.anjounail.UI.MyCenter.Model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.JsonUtils;
import com.syrerex.anjounail.Bean.BaseBean;

import java.io.Serializable;

public class Country extends BaseBean implements Serializable {
    //地区名称 地区代码
    public String region_code;
    public String region_name;

    public String zimu;
    public SortToken sortToken = new SortToken();
    public String sortLetters;

    /**
     * Null or empty text returns null. A parse exception is printed and also yields null.
     */
    public static Country build(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            return JsonUtils.fromJson2(text, Country.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefixes region_code with a plus sign, so "44" becomes "+44". A null code falls back to
     * "+86".
     */
    public String getCountryCode() {
        String result = "+86";
        try {
            result = region_code != null ? "+" + region_code : "+86";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
