/*
 * Data bean for one album picture: its ids plus thumbnail and full image URLs.
 */
package com.syrerex.anjounail.Model.Home;

import com.syrerex.anjounail.Bean.BaseBean;

public class AlbumImage extends BaseBean {
    public String galleryId;
    public String galleryShowId;

    public String galleryThumbnailUrl;

    public String galleryUrl;
}
