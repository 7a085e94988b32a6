/*
 * Serializable nail suit with an album id, a hot value and a list of image URLs, plus accessors
 * that return empty results instead of failing.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NailSuit implements Serializable {
    public String albumsId;
    public String hot;
    public List<String> nailUrlList;

    public NailSuit(String albumsId) {
        this.albumsId = albumsId;
    }

    /**
     * Returns "" when the list is null or index i is past its end; i must not be negative.
     */
    public String getImage(int i) {
        if (nailUrlList == null || !(nailUrlList.size() >= (i + 1))) {
            return "";
        }
        return nailUrlList.get(i);
    }

    /**
     * Returns every URL except the first, in reverse order, so [a,b,c,d] gives [d,c,b]. A null
     * list or one with fewer than two entries gives an empty list.
     */
    public List<String> getImages() {
        List<String> temp = new ArrayList<>();
        if (nailUrlList == null || !(nailUrlList.size() > 1)) {
            return temp;
        }
        int size = nailUrlList.size();
        for (int i = 1; i < nailUrlList.size(); i++) {
            temp.add(nailUrlList.get(size - i));
        }
        return temp;
    }
}
