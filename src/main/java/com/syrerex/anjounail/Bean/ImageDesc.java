/*
 * Pairs an image file with a caption; getDescription replaces a null caption with an empty string
 * and stores it.
 */
package com.syrerex.anjounail.Bean;

public class ImageDesc {

    public String description;
    public String imageFile;//文件

    public ImageDesc(String imageFile) {
        this.imageFile = imageFile;
        description = "";//默认为空
    }

    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

}
