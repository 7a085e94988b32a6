/*
 * Serializable tag with a category name and a string tag code.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;

public class Tag implements Serializable {

    public String categoryArithEnName;
    public String tagArithCode;
}
