/*
 * Request body for a paged nail-combine call. It extends BodyPage, which takes the page index and
 * size, and adds the input picture, the chosen nail suits and shapes, the hand model, an album
 * flag and per-finger data, all as public fields set by the constructor.
 */
package com.syrerex.anjounail.UI.AI.API.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitCombineResponse;

import java.util.List;

public class BodyAiNailCombine extends BodyPage {
    public String albumsId ;
    public int suitType;
    public int actionType;
    public String inputPicUrl;
    public int inputPicWidth;
    public int inputPicHeight;
    public String inputPicName;
    public List<NailSuit> nailSuitList;
    public int modelHand;
    public List<Integer> nailShapeList;
    public boolean albumsPutFront;
    public List<NailSuitCombineResponse.FingersDTO> fingers;

    /**
     * The parameter named actiontype is stored in actionType. The argument order differs from the
     * field order: pageIndex and pageSize come first and albumsId comes near the end, so callers
     * must match positions with care.
     */
    public BodyAiNailCombine(int pageIndex, int pageSize, int suitType,int actiontype, String inputPicUrl, int  inputPicWidth, int  inputPicHeight, String inputPicName, List<NailSuit> nailSuitList, int modelHand, List<Integer> nailShapeList, String albumsId,boolean albumsPutFront,List<NailSuitCombineResponse.FingersDTO> fingers) {
        super(pageIndex, pageSize);
        this.suitType = suitType;
        this.actionType=actiontype;
        this.inputPicUrl = inputPicUrl;
        this.inputPicWidth = inputPicWidth;
        this.inputPicHeight = inputPicHeight;
        this.inputPicName = inputPicName;
        this.nailSuitList = nailSuitList;
        this.modelHand = modelHand;
        this.nailShapeList = nailShapeList;
        this.albumsId = albumsId;
        this.albumsPutFront = albumsPutFront;
        this.fingers = fingers;
    }
}
