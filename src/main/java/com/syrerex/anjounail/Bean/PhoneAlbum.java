/*
 * Groups gallery images under an album name. The constructor counts the images and sorts them
 * newest first, so the cover is the newest image; albums compare so larger ones sort first.
 */
package com.syrerex.anjounail.Bean;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class PhoneAlbum implements Comparable<PhoneAlbum> {

    public String albumName;
    public List<PhoneAlbumImage> imgList;
    public int fileNum;//附属的文件数量

    public PhoneAlbum(String albumName, List<PhoneAlbumImage> imgList) {
        this.albumName = albumName;
        this.imgList = imgList;
        this.fileNum = imgList != null ? imgList.size() : 0;
        if(imgList != null){
            // Sorts the caller's list in place, so the caller sees the new order too.
            Collections.sort(this.imgList);//排序
        }
    }

    public String getCoverImage() {
        return imgList != null && imgList.size() > 0 ? imgList.get(0).path : "";

    }

    public List<PhoneAlbumImage> getImages() {
        return imgList;
    }

    @Override
    public int compareTo(@NonNull PhoneAlbum another) {
        // Reversed order: an album with 12 files sorts before one with 5. fileNum is fixed at
        // construction and does not follow later changes to imgList.
        if (fileNum > another.fileNum) {
            return -1;//从大到小排序
        } else if (fileNum < another.fileNum) {
            return 1;
        } else {
            return 0;
        }
    }
}
