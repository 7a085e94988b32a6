/*
 * Category tag holding an id and a display name, both set by the constructor; TagData holds lists
 * of them.
 */
package com.syrerex.anjounail.Model.Home;

import com.syrerex.anjounail.Bean.BaseBean;

public class ClassTag extends BaseBean {
    public ClassTag(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * id : string id
     * tagName : string 名称
     */

    public String id;
    public String tagName;
}
