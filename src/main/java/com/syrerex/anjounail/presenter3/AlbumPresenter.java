/*
 * Reads the device's external images and videos through the ContentResolver and groups the rows
 * into PhoneAlbum objects, keyed by each item's pakageName. getAllAlbums and getImageAlbums share
 * one grouping loop: the first runs over images and then videos, the second over images only. Both
 * place a combined album, titled with R.string.common_all, at index 0. getImagesInFolder filters
 * images by a path prefix, and getAlbumBuckets issues a grouped count query. Every query runs
 * synchronously on the calling thread.
 */
package com.syrerex.anjounail.presenter3;

import android.database.Cursor;
import android.provider.MediaStore;

import com.syrerex.anjounail.Bean.PhoneAlbum;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.network.callback.ListenerMarkerP;
import com.android.commonbase.MvpBase.UIBase.MvpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumPresenter<T extends MBaseImpl> extends MBasePresenter implements ListenerMarkerP {
    public AlbumPresenter(MvpView view) {
        super(view);
    }

    /**
     * Two passes, images then videos, fill a single map, so a folder that holds both kinds ends up
     * as one album containing both.
     */
    public List<PhoneAlbum> getAllAlbums() {
        List<PhoneAlbumImage> image;
        Map<String, List<PhoneAlbumImage>> albumHashMap = new HashMap();
        PhoneAlbumImage images;
        Cursor cursor = mImpl.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            try {
                images = new PhoneAlbumImage(cursor);
                // The 3000 limit matches the three-second note, so durationTime is in
                // milliseconds: a 2500 clip is skipped and a 3000 clip is kept.
                if (images.isVideo() && images.durationTime < 3000) {//小于3s的视频不显示
                    continue;
                }

                // The list is created the first time a key is seen, and later items with the same
                // pakageName append to it.
                if (!albumHashMap.containsKey(images.pakageName)) {
                    albumHashMap.put(images.pakageName, new ArrayList<PhoneAlbumImage>());
                }
                image = albumHashMap.get(images.pakageName);
                image.add(images);
            } catch (Exception e) {
                // An exception ends this cursor's loop but keeps everything grouped so far, and
                // the method carries on with the next query.
                e.printStackTrace();
                break;
            }
        }
        cursor.close();
        // Reuses the variable for the video query; the image cursor was closed just above.
        cursor = mImpl.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
        while (cursor.moveToNext()) {
            try {
                images = new PhoneAlbumImage(cursor);
                if (images.isVideo() && images.durationTime < 3000) {//小于3s的视频不显示
                    continue;
                }

                if (!albumHashMap.containsKey(images.pakageName)) {
                    albumHashMap.put(images.pakageName, new ArrayList<PhoneAlbumImage>());
                }
                image = albumHashMap.get(images.pakageName);
                image.add(images);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        cursor.close();
        List<PhoneAlbum> allAlbum = new ArrayList<>();
        List<PhoneAlbumImage> allImages = new ArrayList<>();
        for (String key : albumHashMap.keySet()) {
            List<PhoneAlbumImage> imagesList = albumHashMap.get(key);
            allImages.addAll(imagesList);
            if (imagesList != null && imagesList.size() > 0) {
                PhoneAlbum album = new PhoneAlbum(key, imagesList);
                allAlbum.add(album);
            }
        }
        // Albums take PhoneAlbum's own ordering first; the combined album is added afterwards so
        // that it does not take part in the sort.
        Collections.sort(allAlbum);
        String title = mImpl.getContext().getString(R.string.common_all);
        // allImages mixes items from every folder and is ordered by PhoneAlbumImage's comparison.
        Collections.sort(allImages);
        PhoneAlbum album = new PhoneAlbum(title, allImages);
        // Inserting at index 0 keeps the combined album first whatever the sort did. For example,
        // folders A with 3 items and B with 2 give three albums, the first holding all 5.
        allAlbum.add(0, album);
        return allAlbum;
    }

    /**
     * 获取相册中的所有图片
     */
    public List<PhoneAlbumImage> getImagesInFolder(String folderPath) {
        // Only the DATA column is requested, so each PhoneAlbumImage is built from a cursor that
        // carries just the file path.
        List<PhoneAlbumImage> allPathList = new ArrayList<>();
        String[] columns = new String[]{MediaStore.Images.Media.DATA};
        // The LIKE pattern folderPath plus "%" is a prefix match: "/sdcard/DCIM" matches
        // "/sdcard/DCIM/Camera/a.jpg" and also "/sdcard/DCIMX/b.jpg". Rows arrive with the newest
        // DATE_TAKEN first.
        Cursor cursor = mImpl.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Images.Media.DATA + " like ?", new String[]{folderPath + "%"},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            allPathList.add(new PhoneAlbumImage(cursor));
        }
        cursor.close();
        return allPathList;
    }

    /**
     * Same grouping and combined-album step as getAllAlbums, over the image query alone.
     */
    public List<PhoneAlbum> getImageAlbums() {
        List<PhoneAlbumImage> image;
        Map<String, List<PhoneAlbumImage>> albumHashMap = new HashMap();
        PhoneAlbumImage images;
        Cursor cursor = mImpl.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            try {
                images = new PhoneAlbumImage(cursor);
                if (images.isVideo() && images.durationTime < 3000) {//小于3s的视频不显示
                    continue;
                }

                if (!albumHashMap.containsKey(images.pakageName)) {
                    albumHashMap.put(images.pakageName, new ArrayList<PhoneAlbumImage>());
                }
                image = albumHashMap.get(images.pakageName);
                image.add(images);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        cursor.close();
        List<PhoneAlbum> allAlbum = new ArrayList<>();
        List<PhoneAlbumImage> allImages = new ArrayList<>();
        for (String key : albumHashMap.keySet()) {
            List<PhoneAlbumImage> imagesList = albumHashMap.get(key);
            allImages.addAll(imagesList);
            if (imagesList != null && imagesList.size() > 0) {
                PhoneAlbum album = new PhoneAlbum(key, imagesList);
                allAlbum.add(album);
            }
        }
        Collections.sort(allAlbum);
        String title = mImpl.getContext().getString(R.string.common_all);
        Collections.sort(allImages);
        PhoneAlbum album = new PhoneAlbum(title, allImages);
        allAlbum.add(0, album);
        return allAlbum;
    }

    /**
     * The selection string closes the parenthesis that wraps the WHERE clause and appends a group
     * by on the bucket name. Together with the count column and the count-descending sort, this
     * yields one row per bucket, with the largest bucket first.
     */
    public List<PhoneAlbum> getAlbumBuckets() {
        ArrayList<PhoneAlbum> albums = new ArrayList<>();
        // 定义需要查询的字段
        String[] columns = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME,    //相册名称
                "count(" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + ")",// 获取相册包含的照片数
                MediaStore.Images.Media.DATA};

        // 查询条件
        String selectionArgs = "1=1) group by (" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME;

        //查询结果按照片数倒序排列
        String sortOrder = "count(" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + ") DESC";

        // 开启查询并接收查询结果
        Cursor cursor = mImpl.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, selectionArgs, null, sortOrder);

        // The query result may be null, so the cursor is checked before it is stepped through and
        // closed.
        if (cursor != null) {
            while (cursor.moveToNext()) {
            }
            cursor.close();
        }

        return albums;
    }
}
