/*
 * Page request extended with an album tag id, a flag and a keyword, with one constructor for each
 * query shape.
 */
package com.syrerex.anjounail.Api.Home;

public class BodyPageAi extends BodyPage {
    public String albumsTagId;
    //查询健全合辑
    public boolean allNailSuitFlag;

    public String keyWord;

    public BodyPageAi(int currentPage, int pageSize, String albumsTagId) {
        super(currentPage, pageSize);
        this.albumsTagId = albumsTagId;
        this.allNailSuitFlag = false;
    }

    /**
     * Unlike the other two constructors, this one leaves albumsTagId and keyWord null, so only the
     * flag and the page values are set.
     */
    public BodyPageAi(int currentPage, int pageSize, boolean allNailSuitFlag) {
        super(currentPage, pageSize);
        this.allNailSuitFlag = allNailSuitFlag;
    }


    public BodyPageAi(int currentPage, int pageSize, String albumsTagId, String keyWord) {
        super(currentPage, pageSize);
        this.albumsTagId = albumsTagId;
        this.allNailSuitFlag = false;
        this.keyWord = keyWord;
    }
}
