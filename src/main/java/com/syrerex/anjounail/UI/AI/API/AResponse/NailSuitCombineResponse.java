/*
 * Response of a combine call holding picture set URLs, tags, nail suits and per-finger data. All
 * the finger values are strings. The same FingersDTO type is used for BodyAiNailCombine's fingers
 * field.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;
import java.util.List;

public class NailSuitCombineResponse implements Serializable {

    public List<String> picSetsUrl;

    public List<TagListDTO> tagList;

    public List<NailSuit> nailSuitList;
    public List<NailSuitCombineResponse.FingersDTO> fingers;

    public static class TagListDTO implements Serializable {
    public String categoryArithEnName;
    public Integer tagArithCode;
}



    public static class FingersDTO implements Serializable {

        public String fingerId;
        public String height;
        public String width;
        public String corners;
        public String edgePts;
        public String pts;
        public String angle;
    }
}
