/*
 * Holds an image URL, its name and a string of arith data.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import java.io.Serializable;

public class ArithData implements Serializable {
    public String imageUrl;
    public String arithData;
    public String iamgeName;
}
