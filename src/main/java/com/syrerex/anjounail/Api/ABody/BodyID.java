/*
 * Request body carrying a single album id.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyID {
    public String albumsId;//专辑id

    public BodyID(String albumsId) {
        this.albumsId = albumsId;
    }
}
