package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;
import java.util.List;

/**
 * id（指甲集合id）
 * skinColor(肤色)
 * nailShape（指甲形状）
 * nailSuit4Ablums（集合中的单个指甲款）
 * nailSuitList（合集中生成的指甲款列表）
 */
public class NailSuitAblums implements Serializable {
    public String id ;
    public String skinColor;
    public String nailShape;
    public NailSuit nailSuit4Ablums;
    public List<NailSuit> nailSuitList;

    /**
     * Inserts nailSuit4Ablums at the front of nailSuitList in place and returns that same list, so
     * each call adds it again. A null nailSuitList returns null.
     */
    public List<NailSuit> mergeDataList() {
        if (nailSuitList != null && nailSuit4Ablums != null) {
            nailSuitList.add(0, nailSuit4Ablums);
        }
        return nailSuitList;
    }
}
