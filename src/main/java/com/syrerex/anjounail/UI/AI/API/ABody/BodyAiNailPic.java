/*
 * Paged request body for a picture call, carrying the album id, input picture URL, name, size and
 * an algorithm version.
 */
package com.syrerex.anjounail.UI.AI.API.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;

public class BodyAiNailPic extends BodyPage {
    public String albumsId;
    public String inputPicUrl;
    /**
     * Width and height are held as strings here, unlike the int size fields of the other request
     * bodies.
     */
    public String inputPicWidth;
    public String inputPicHeight;
    public String inputPicName;
    public String  arithVersion;


    public BodyAiNailPic(String  albumsId, String inputPicUrl, String inputPicWidth, String inputPicHeight, String inputPicName, String arithVersion, int pageIndex, int pageSize) {

        super(pageIndex, pageSize);
        this.albumsId = albumsId;
        this.inputPicUrl = inputPicUrl;
        this.inputPicName = inputPicName;
        this.inputPicWidth = inputPicWidth;
        this.inputPicHeight = inputPicHeight;
        this.arithVersion =arithVersion;
    }

}
