/*
 * Request body carrying the ids to remove; the list is held as passed, not copied.
 */
package com.syrerex.anjounail.Api.FavoriteDiyDel;

import java.util.List;

public class FavoriteDiyDelBody {
    private List<String> idList;

    public FavoriteDiyDelBody(List<String> idList) {
        this.idList = idList;
    }
}
