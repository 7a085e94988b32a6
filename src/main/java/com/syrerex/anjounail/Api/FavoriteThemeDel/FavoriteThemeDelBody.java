/*
 * Request body holding the theme ids to remove; the list reference is stored as given.
 */
package com.syrerex.anjounail.Api.FavoriteThemeDel;

import java.util.List;

public class FavoriteThemeDelBody {

    private List<String> idList;

    public FavoriteThemeDelBody(List<String> idList) {
        this.idList = idList;
    }
}
