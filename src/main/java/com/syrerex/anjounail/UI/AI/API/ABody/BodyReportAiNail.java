/*
 * Unpaged request body with an id, two picture URLs, a picture name and pixel size.
 */
package com.syrerex.anjounail.UI.AI.API.ABody;

public class BodyReportAiNail {
    public  String id;
    public String inputPicUrl;
    public String  binaryPicUrl ;
    public String inputPicName;

    public int inputPicWidth; //图片宽度
    public int inputPicHeight; //图片高度

}
