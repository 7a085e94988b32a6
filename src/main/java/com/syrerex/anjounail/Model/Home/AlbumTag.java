/*
 * Data bean pairing a tag id with its display name.
 */
package com.syrerex.anjounail.Model.Home;

import com.syrerex.anjounail.Bean.BaseBean;

public class AlbumTag extends BaseBean {
    public String id;
    public String tagName;
}
