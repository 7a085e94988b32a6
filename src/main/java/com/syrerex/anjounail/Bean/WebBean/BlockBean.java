package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Block (board) the community page asks to open. Read from the page's JSON and passed on as an intent extra.
 */
public class BlockBean implements Serializable {
    private String blockId;
    private String title;

    public String getBlockId() {
        return blockId;
    }

    public String getTitle() {
        return title;
    }
}
