/*
 * Reads videos from the device's MediaStore in two ways. One query lists videos whose path starts
 * with a folder prefix. The other groups every mp4 video by parent directory, with duration, size
 * in kilobytes, display name and a thumbnail path. The folder query gets its content resolver from
 * the inherited view mImpl, while the grouping query uses the application's content resolver.
 * loadVideoFolders queries on a new thread but joins it, so the caller still waits for the whole
 * scan.
 */
package com.syrerex.anjounail.presenter3;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPresenter<T extends MBaseImpl> extends AlbumPresenter implements PresenterContract.AlbumView {

    public VideoPresenter(MvpView albumActivity) {
        super(albumActivity);
    }

    /**
     * DATA is matched with LIKE path%, so files in subfolders and in sibling folders sharing the
     * prefix also match. For example, /a/b matches /a/b2/x.mp4. Rows come newest DATE_TAKEN first.
     */
    public List<PhoneAlbumImage> findVideosInFolder(String path) {

        ArrayList<PhoneAlbumImage> phoneAlbumImages = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA};

        ContentResolver contentResolver = mImpl.getContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DATA + " like ?", new String[]{path + "%"}, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // Each PhoneAlbumImage is built from the row at the cursor's current position, and only
        // the DATA column is in the projection.
        while (cursor.moveToNext()) {
            phoneAlbumImages.add(new PhoneAlbumImage(cursor));
        }

        cursor.close();

        return phoneAlbumImages;
    }

    /**
     * Groups mp4 videos by parent folder. The map is filled on a background thread and is
     * returned once that thread has finished.
     */
    public HashMap<String, List<VideoInfo>> loadVideoFolders() {

        List<String> folders = new ArrayList<>();
        final HashMap<String, List<VideoInfo>> videoList = new HashMap<>();

        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                //所有视频的路径
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                //需要返回的字段
                String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
                //条件
                String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
                //多个条件 （只获取mp4格式视频）
                String[] selectionArgs = {"video/mp4"};

                //根据修改日期降序排列
                String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";
                //查询
                ContentResolver cr = AppApplication.getInstance().getContentResolver();

                Cursor cursor = cr.query(uri, projection, selection, selectionArgs, sortOrder);

                // A null cursor ends the loader with nothing added, so the method returns an empty
                // map.
                if (null == cursor) {
                    return;
                }
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    // SIZE is in bytes, and integer division turns it into whole kilobytes, so
                    // 1,500,000 bytes becomes 1464.
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;//kb
                    // A negative size falls back to the file's length on disk, again in whole
                    // kilobytes; File.length gives 0 for a missing file.
                    if (size < 0) {
                        size = new File(path).length() / 1024;
                    }
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));

                    Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(
                            AppApplication.getInstance().getContentResolver(), id,
                            MediaStore.Video.Thumbnails.MICRO_KIND, null);

                    String projection1[] =
                            {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};

                    // Looks up thumbnail rows for this video id. If several match, the loop keeps
                    // the last DATA value; if none match, thumbPath stays empty.
                    Cursor cursor2 = AppApplication.getInstance().getContentResolver().
                            query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection1,
                                    MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                                    new String[]{id + ""}, null);
                    String thumbPath = "";
                    while (cursor2.moveToNext()) {
                        thumbPath = cursor2.getString(cursor2.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    }
                    cursor2.close();

                    // Videos are keyed by the absolute path of their parent folder, so
                    // /sdcard/DCIM/Camera/a.mp4 goes under /sdcard/DCIM/Camera.
                    String fileDir = new File(path).getParentFile().getAbsolutePath();
                    // The first video seen in a folder gets type 2 and later ones type 0. Since
                    // rows arrive newest DATE_MODIFIED first, type 2 marks each folder's most
                    // recently modified video.
                    if (videoList.containsKey(fileDir)) {
                        videoList.get(fileDir).add(new VideoInfo(0, path, thumbPath, duration, size, displayName));
                    } else {
                        List<VideoInfo> vi = new ArrayList<>();
                        vi.add(new VideoInfo(2, path, thumbPath, duration, size, displayName));
                        videoList.put(fileDir, vi);
                    }
                }
                cursor.close();
            }
        });
        loader.start();
        try {
            // join blocks until the loader finishes and makes its writes to the map visible to
            // this thread.
            loader.join();
        } catch (InterruptedException e) {
            // If interrupted while waiting, the interrupt flag is restored and the map is returned
            // as it stands, possibly while the loader is still filling it.
            Thread.currentThread().interrupt();
        }

        return videoList;
    }

    /**
     * Declared as an inner, non-static class, so each VideoInfo holds a reference to the
     * VideoPresenter that created it.
     */
    public class VideoInfo {

        /**
         * type is set to 2 for the first video found in a folder and 0 for the others; size holds
         * whole kilobytes.
         */
        public int type = 0;
        public String path;//视频路径
        public String thumbPath;//缩略图路径
        public int duration;//时长
        public long size;//大小
        public String displayName;//名称

        public VideoInfo(int type, String path, String thumbPath, int duration, long size, String displayName) {
            this.type = type;
            this.path = path;
            this.thumbPath = thumbPath;
            this.duration = duration;
            this.size = size;
            this.displayName = displayName;
        }
    }
}
