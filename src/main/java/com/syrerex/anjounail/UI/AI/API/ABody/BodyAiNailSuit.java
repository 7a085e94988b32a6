/*
 * Paged request body that asks for the nail suits of an album, carrying a suit flag and a list of
 * Tag filters; page index and size go to BodyPage.
 */
package com.syrerex.anjounail.UI.AI.API.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.UI.AI.API.AResponse.Tag;

import java.util.List;

public class BodyAiNailSuit extends BodyPage {
    public String albumsId;
    public boolean nailSuitFlag;
    public List<Tag> tagList;

    public BodyAiNailSuit(String albumsId, boolean nailSuitFlag, List<Tag> tagList, int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
        this.albumsId = albumsId;
        this.nailSuitFlag = nailSuitFlag;
        this.tagList = tagList;
    }
}
