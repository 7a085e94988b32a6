/*
 * Request body wrapping plain picture id strings into a list of Picture objects, each holding one
 * pictureId.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.ArrayList;
import java.util.List;

public class BodyPictureIds {
    public List<Picture> pictureIds = new ArrayList<>();

    /**
     * An inner, non-static class, so each Picture keeps a reference to the BodyPictureIds that
     * created it.
     */
    public class Picture {
        public String pictureId;// 图片id

        public Picture(String pictureId) {
            this.pictureId = pictureId;
        }
    }

    public BodyPictureIds(List<String> pictureIds) {
        // A null list leaves pictureIds empty; for example, ["a","b"] yields two Picture entries
        // in the same order.
        if (pictureIds != null) {
            for (String id : pictureIds) {
                this.pictureIds.add(new Picture(id));
            }
        }

    }
}
