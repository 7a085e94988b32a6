/*
 * Request body holding the video ids to remove; the given list is stored by reference.
 */
package com.syrerex.anjounail.Api.FavoriteVideoDel;

import java.util.List;

public class FavoriteVideoDelBody {
    private List<String> idList;

    public FavoriteVideoDelBody(List<String> idList) {
        this.idList = idList;
    }
}
