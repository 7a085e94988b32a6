package com.android.commonbase.Api.vava.Body;

import java.io.Serializable;

/**
 * A serializable holder of public string fields; getUserId returns an empty string when userId is
 * null, whereas reading the field directly can give null.
 */
public class Custom implements Serializable {
    public String userId;
    public String infoImageUrl;
    public String infoImageUrlThumbnail;
    public String medalId;
    public String medalName;
    public String messageType;

    public String getUserId() {
        return userId == null ? "" : userId;
    }
}
