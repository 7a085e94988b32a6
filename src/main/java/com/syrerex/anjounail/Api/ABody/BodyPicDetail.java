/*
 * Picture detail request body pairing an id with its collection type.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyPicDetail {
    public String id;
    public String collectionType;//图库类型，0：默认相片，1：自定义相片

    public BodyPicDetail(String id,String collectionType) {
        this.id=id;
        this.collectionType=collectionType;
    }
}
