/*
 * Holds an album's main nail suit and its list of generated suits.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.util.ArrayList;
import java.util.List;

public class NailSuitPic {
    public NailSuit nailSuit4Ablums;
    public List<NailSuit> nailSuitList;

    /**
     * Returns a new list with nailSuit4Ablums first and then nailSuitList. Null parts are skipped,
     * and neither field is changed.
     */
    public List<NailSuit> mergeDataList() {
        List<NailSuit> temp = new ArrayList<>();
        if (nailSuit4Ablums != null) {
            temp.add(nailSuit4Ablums);
        }
        if (nailSuitList != null) {
            temp.addAll(nailSuitList);
        }
        return temp;
    }


}
