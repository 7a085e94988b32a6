/*
 * Response holding a praise count as an integer value.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class Praise {
    public int praiseNum;
}
