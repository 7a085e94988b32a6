/*
 * Request body whose taskType defaults to 16 unless a caller reassigns the public field.
 */
package com.syrerex.anjounail.Api.Found;

public class BodyTask {
    public int taskType = 16;
}
