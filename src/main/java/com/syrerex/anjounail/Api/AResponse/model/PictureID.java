/*
 * Response holding the id string of one picture.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class PictureID {
    public String pictureId;
}
