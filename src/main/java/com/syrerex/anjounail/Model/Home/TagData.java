/*
 * Holds the first-level and second-level lists of ClassTag search tags.
 */
package com.syrerex.anjounail.Model.Home;

import com.syrerex.anjounail.Bean.BaseBean;

import java.util.List;

public class TagData extends BaseBean {
    public List<ClassTag> firstTagSearchList;
    public List<ClassTag> secondTagSearchList;
}
