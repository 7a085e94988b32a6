/*
 * Holds the short and full spelling of a name for sorting. Both start as empty strings, so they
 * stay non-null until reassigned.
 */
package com.syrerex.anjounail.UI.MyCenter.Model;

import com.syrerex.anjounail.Bean.BaseBean;

import java.io.Serializable;

public class SortToken extends BaseBean implements Serializable {
    public String simpleSpell = "";// 简拼
    public String wholeSpell = "";// 全拼

    @Override
    public String toString() {
        return "[simpleSpell=" + simpleSpell + ", wholeSpell=" + wholeSpell;
    }

}
