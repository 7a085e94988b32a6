/*
 * Snapshot of one MediaStore cursor row: ID, bucket, names, path and modification time, plus a UI
 * selection flag. Paths ending in .mp4 are marked as video and also read a duration column.
 * Instances order newest first by date_modified, which PhoneAlbum uses to choose its cover.
 */
package com.syrerex.anjounail.Bean;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

public class PhoneAlbumImage implements Comparable<PhoneAlbumImage> {

    public long _id;
    public String bucket_id;
    public String pakageName;
    public String display_name;
    public String path;
    public long date_modified;
    public long durationTime;
    private boolean isCheck;
    private boolean isVideo;

    /**
     * Reads only the current row; the cursor must be positioned on a row that contains every
     * column named here.
     */
    public PhoneAlbumImage(Cursor cursor) {
        _id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
        pakageName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
        isCheck = false;
        // Video is decided by a case-sensitive .mp4 suffix alone, so a .MP4 path stays an image
        // with durationTime 0.
        if(path != null && path.endsWith(".mp4")){
            isVideo = true;
            durationTime = cursor.getLong(cursor.getColumnIndex("duration"));
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int compareTo(@NonNull PhoneAlbumImage another) {
        if (date_modified > another.date_modified) {
            return -1;
        } else if (date_modified < another.date_modified) {
            return 1;
        } else {
            return 0;
        }
    }
}
