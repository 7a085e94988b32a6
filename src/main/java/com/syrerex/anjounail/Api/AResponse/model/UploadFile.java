/*
 * Upload result giving the stored file URL, its name and its size as a long.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class UploadFile {
    public String fileUrl;
    public String fileName;
    public long size;
}
