/*
 * Publishes a new article, or updates an existing one, from a set of images or from one video. The
 * two public entry points first upload any local media through the ArticlePresenter. They then
 * build an ArticleBody and send it through the presenter's add call when no article id is given,
 * or its update call otherwise, and pass the result on to the caller's callback. A video goes
 * through several steps in order: size-based compression, extracting and uploading a cover frame,
 * then uploading the video, with each step started from the previous step's success callback. The
 * image-upload counter and the compression start time are fields shared by every call on the same
 * instance.
 */
package com.syrerex.anjounail.UI.Found.Impl.ViewControl;

import android.util.Log;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.FileUtils3;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.UploadFile;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Api.Found.ArticleBody;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.UI.Found.Impl.ArticlePublishImpl;
import com.syrerex.anjounail.UI.Found.MediaUtils;
import com.syrerex.anjounail.presenter.ArticlePresenter;
import com.google.gson.Gson;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArticlePublish{

    private String TAG = "ArticlePublish";

    /**
     * Used here only to supply the Android Context needed to read image dimensions from files.
     */
    ArticlePublishImpl mImpl;
    private ArticlePresenter mPresenter;

    public ArticlePublish(ArticlePublishImpl impl, ArticlePresenter presenter){
        this.mImpl = impl;
        this.mPresenter = presenter;
    }

    /**
     * The video and cover fields are filled only when both videoUrl and cover are non-null, and
     * the cover size only when coverSize is also non-null. coverSize must then hold at least two
     * entries, width first and height second. A null articleId routes the body to addArticle, and
     * any other value routes it to updateArticle.
     */
    private void addOrUpdateArticleVideo(String articleId, String videoUrl, UploadImg cover, int[] coverSize, String content, String topicIds, String lat, String lng, String address, String albumId, boolean isSubmit, ResultCallback callback) {
        Log.i(TAG, "addArticleForImage.");
        ArticleBody body = new ArticleBody();
        body.id = articleId;
        if (videoUrl != null) {
            if (cover != null) {
                body.videoUrl = videoUrl;
                body.videoFallsUrl = cover.pictureUrl;
                body.videoFallsLitimgUrl = cover.thumbnailPictureUrl;
                if (coverSize != null) {
                    body.videoFallsWidth = String.valueOf(coverSize[0]);
                    body.videoFallsHeight = String.valueOf(coverSize[1]);
                }
            }
        }
        body.content = content;
        body.articleType = 2;// 2-视频
        body.articleStatus = isSubmit ? 3 : 1;
        body.topicId = topicIds;
        body.albumsId = albumId;
        // String.valueOf on a null String picks the Object overload, so a missing coordinate is
        // sent as the text "null" rather than as null.
        body.longitude = String.valueOf(lng);
        body.latitude = String.valueOf(lat);
        body.address = address;
        body.creatorPortrait = "";
        body.creatorPortraitLitimg = "";

        Log.i(TAG, "addArticleForImage body:" + new Gson().toJson(body));

        if (articleId == null) addArticle(body, callback);
        else updateArticle(body, callback);
    }

    /*发布/修改文章图片*/
    private void addOrUpdateArticlePic(String articleId, List<UploadImg> imgs, int[] coverImgSize, String content, String topicIds, String lat, String lng, String address, String albumId, boolean isSubmit, ResultCallback callback) {
        Log.i(TAG, "addArticleForImage.");
        ArticleBody body = new ArticleBody();
        body.id = articleId;
        List<String[]> urls = getImgUrls(imgs);
        if (urls != null) {
            String[] uploadPic = urls.get(0);
            String[] uploadLitPic = urls.get(1);
            body.imagesFallsUrl = uploadPic[0];
            body.imagesFallsLitimgUrl = uploadLitPic[0];
            body.imagesFallsWidth = String.valueOf(coverImgSize[0]);
            body.imagesFallsHeight = String.valueOf(coverImgSize[1]);
            body.imagesUrls = uploadPic;
            body.imagesLitimgUrls = uploadLitPic;
        }
        body.content = content;
        body.articleType = 1;// 1-图片
        body.articleStatus = isSubmit ? 3 : 1;
        body.topicId = topicIds;
        body.albumsId = albumId;
        body.longitude = String.valueOf(lng);
        body.latitude = String.valueOf(lat);
        body.address = address;
        body.creatorPortrait = "";
        body.creatorPortraitLitimg = "";
        Log.i(TAG, "addArticleForImage body:" + new Gson().toJson(body));

        if (articleId == null) addArticle(body, callback);
        else updateArticle(body, callback);
    }

    /**
     * Splits the uploads into two parallel arrays in list order: index 0 holds the full-size
     * picture URLs and index 1 the thumbnail URLs. For example, uploads A and B give
     * [[A.pictureUrl, B.pictureUrl], [A.thumbnailPictureUrl, B.thumbnailPictureUrl]]. A null list
     * returns null, and an empty list gives two empty arrays.
     */
    private List<String[]> getImgUrls(List<UploadImg> mVideoImgs) {
        if (mVideoImgs == null) return null;
        List<String> normals = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();
        for (UploadImg img : mVideoImgs) {
            normals.add(img.pictureUrl);
            thumbnails.add(img.thumbnailPictureUrl);
        }
        String[] normalArray = normals.toArray(new String[0]);
        String[] thumbnailsArray = thumbnails.toArray(new String[0]);
        List<String[]> mList = new ArrayList<>();
        mList.add(normalArray);
        mList.add(thumbnailsArray);
        return mList;
    }

    /**
     * Relays the presenter's add result unchanged. A null callback is allowed, and the result is
     * then only logged.
     */
    private void addArticle(ArticleBody body, ResultCallback callback) {
        Log.i(TAG, "addArticleForImage.");
        mPresenter.addArticle(body, new ResultCallback<BaseResponse>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                Log.i(TAG, "addArticle4Fr onFailed.");
                if (callback != null) callback.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse baseData) {
                Log.i(TAG, "addArticle4Fr onSuccess.");
                if (callback != null) callback.onSuccess(baseData);
            }
        });
    }

    /**
     * Same relay as addArticle, but for the presenter's update call, which is used when an article
     * id already exists.
     */
    private void updateArticle(ArticleBody body, ResultCallback callback) {
        Log.i(TAG, "addArticleForImage.");
        mPresenter.updateArticle(body, new ResultCallback<BaseResponse>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                Log.i(TAG, "addArticle4Fr onFailed.");
                if (callback != null) callback.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse baseData) {
                Log.i(TAG, "addArticle4Fr onSuccess.");
                if (callback != null) callback.onSuccess(baseData);
            }
        });
    }

    /**
     * Counts per-file successes for the current uploadImgs call. It is reset at the start of each
     * call and shared by every call on this instance.
     */
    int uploadSuccessSize = 0;

    /**
     * The presenter reports each uploaded file separately, so successes are collected until their
     * count equals imgs.size(). Only then is the whole list delivered, once. Failures are passed
     * on as they arrive.
     */
    final void uploadImgs(List<String> imgs, ResultCallback<List<UploadImg>> callback) {
        uploadSuccessSize = 0;
        List<UploadImg> uploadimgs = new ArrayList<>();
        mPresenter.multipfileUpload(imgs, new ResultCallback<UploadImg>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                Log.i(TAG, "multipfileUpload onFailed:" + errorCode + ",msg" + msg);
                if (callback != null) callback.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(UploadImg videoImg) {
                uploadSuccessSize++;
                uploadimgs.add(videoImg);
                if (uploadSuccessSize == imgs.size()) {
                    // keep the upload order of the images
                    Collections.sort(uploadimgs, new Comparator<UploadImg>() {
                        @Override
                        public int compare(UploadImg img1, UploadImg img2) {
                            int taoId1 = Integer.valueOf(img1.taskId);
                            int taoId2 = Integer.valueOf(img2.taskId);
                            if (taoId1 > taoId2) return 1;
                            else if (taoId1 == taoId2) return 0;
                            else return -1;
                        }
                    });
                    callback.onSuccess(uploadimgs);
                }
            }
        });
    }

    /**
     * Uploads the file under the "ugc/article/video" path and forwards both outcomes. The callback
     * is required, since it is called without a null check.
     */
    final void uploadVideo(String videoPath, ResultCallback<UploadFile> callback) {
        mPresenter.resolveFileUpload(videoPath, "ugc/article/video", new ResultCallback<UploadFile>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                Log.i(TAG, "Video Upload onFailed:" + errorCode + ",msg" + msg);
                callback.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(UploadFile uploadFile) {
                Log.i(TAG, "Video Upload onSuccess");
                callback.onSuccess(uploadFile);
            }
        });
    }


    /**
     * Reports the result of the whole compress-and-upload chain: the uploaded cover image, its
     * width and height read from the local frame file, and the uploaded video file.
     */
    interface ICompressUploadCallback {
        void onSuccess(UploadImg img, int[] imgSize, UploadFile uploadfile);

        public void onFailed(String errorCode, String msg);

    }

    /**
     * Written in the compression listener's onStart and read in its onSuccess to log the elapsed
     * seconds. It is shared across calls on this instance.
     */
    long timeStart;

    /**
     * 视频级别压缩
     **/
    private void videoCompress(final String inputFile, final ResultCallback<String> callback) {
        File file = new File(inputFile);
        // File.length() is in bytes, so 52,428,800 bytes becomes 50.0 MB. A missing file has
        // length 0 and therefore falls into level 1.
        double fileSize = file.length() / 1024.0 / 1024.0;//单位MB
        Logger.info("videoCompress file Size ... " + NumberFormatUtils.formatOptionalTwoDecimals(fileSize) + " MB", LogLevel.DEFAULT);

        int level = 1;
        // level 1：文件大小不超过20M，不压缩；
        //  2: 不超过50M
        //  3: 不超过100M
        //  4: 大于100M
        if (fileSize <= 20) {
            level = 1;
        } else if (fileSize <= 50) {
            level = 2;
        } else if (fileSize <= 100) {
            level = 3;
        } else {
            level = 4;
        }
        // The output is named by the current time to the second, in the temp directory that
        // AppDirectories provides.
        final String ouputFile = AppDirectories.getInstance().getTempDir(true) + "/" + TimeFormat.formatCurrentTime("yyyyMMddHHmmss") + ".mp4";

        VideoCompress.CompressListener listener = new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                timeStart = System.currentTimeMillis();
                Logger.info("videoCompress onStart...  inputFile: " + inputFile, LogLevel.DEFAULT);
                Logger.info("videoCompress onStart...  ouputFile" + ouputFile, LogLevel.DEFAULT);
            }

            @Override
            public void onSuccess() {
                Logger.info("videoCompress onSuccess... " + ouputFile, LogLevel.DEFAULT);
                Logger.info("videoCompress spend time : " + (System.currentTimeMillis() - timeStart) / (float) 1000, LogLevel.DEFAULT);
                Logger.info("videoCompress outputfile Size ... " + FileUtils3.formatFileSize(ouputFile) + " MB", LogLevel.DEFAULT);
                callback.onSuccess(ouputFile);
            }

            @Override
            public void onFail() {
                Logger.warn("videoCompress onFail... " + inputFile, LogLevel.DEFAULT);
                // Compression failure is reported with the code "-100".
                callback.onFailed("-100", "videoCompress onFail");
            }

            @Override
            public void onProgress(float percent) {
                Logger.info("videoCompress onProgress  : " + percent, LogLevel.DEFAULT);
            }
        };
        // At level 1 the input path itself is returned synchronously, so the listener and the
        // output file are never used.
        if (level == 1) {// 不压缩
            Logger.info("videoCompress uncompress because file small...  ", LogLevel.DEFAULT);
            callback.onSuccess(inputFile);
        } else if (level == 2) {
            Logger.info("videoCompress compressVideoLow", LogLevel.DEFAULT);
            VideoCompress.compressVideoLow(inputFile, ouputFile, listener);
        } else if (level == 3) {
            Logger.info("videoCompress compressVideoMedium", LogLevel.DEFAULT);
            VideoCompress.compressVideoMedium(inputFile, ouputFile, listener);
        } else if (level == 4) {
            Logger.info("videoCompress compressVideoHigh", LogLevel.DEFAULT);
            VideoCompress.compressVideoMedium(inputFile, ouputFile, listener);
        }
    }

    /**
     * Each stage starts inside the previous stage's success callback. The chain is: compress (or
     * keep the small original), get a cover image for the resulting file from MediaUtils, upload
     * that image, read its dimensions, upload the video, and report cover, size and uploaded file
     * together. A failure at any stage ends the chain and goes to callback.onFailed.
     */
    private void videoCompressAndUpload(final String videoPath, final ICompressUploadCallback callback) {
        videoCompress(videoPath, new ResultCallback<String>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                callback.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(String baseData) {
                // baseData is the compressed output path, or the original path when no compression
                // was needed, and it is the file later uploaded as the video.
                MediaUtils.getImageForVideo(baseData, new MediaUtils.OnLoadVideoImageListener() {
                    @Override
                    public void onLoadImage(File file) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(file.getAbsolutePath());
                        uploadImgs(imgs, new ResultCallback<List<UploadImg>>() {
                            @Override
                            public void onFailed(String errorCode, String msg) {
                                callback.onFailed(errorCode, msg);
                            }

                            @Override
                            public void onSuccess(List<UploadImg> uploadImgs) {
                                int[] coverImgSize = BitmapUtils.readImageDimensions(mImpl.getContext(), file.getAbsolutePath());

                                // Only one image was uploaded, so index 0 is the cover.
                                UploadImg cover = uploadImgs.get(0);
                                // upload video
                                uploadVideo(baseData, new ResultCallback<UploadFile>() {
                                    @Override
                                    public void onFailed(String errorCode, String msg) {
                                        callback.onFailed(errorCode, msg);
                                    }

                                    @Override
                                    public void onSuccess(UploadFile baseData) {
                                        callback.onSuccess(cover, coverImgSize, baseData);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Looks up the width and height in order: first the path as a local file, then ImageLoader's
     * disk cache entry for it, treating it as a network URL. If neither exists it returns null and
     * does no network fetch.
     */
    private int[] getCoverImgSize(String coverImgPath) {
        // local file
        if (new File(coverImgPath).exists()) {
            Logger.info("getCoverImgSize get from local file", LogLevel.DEFAULT);
            return BitmapUtils.readImageDimensions(mImpl.getContext(), coverImgPath);
        }
        //net img
        File file = ImageLoader.getDiskCacheFile(mImpl.getContext(), coverImgPath);
        if (file != null && file.exists()) {
            Logger.info("getCoverImgSize get from local cache file", LogLevel.DEFAULT);
            return BitmapUtils.readImageDimensions(mImpl.getContext(), file.getAbsolutePath());
        }
        // not cache
        Logger.warn("getCoverImgSize net img is not cache, return null", LogLevel.DEFAULT);
        return null;
    }


    /**
     * With a non-empty list, every path is uploaded before the article is sent. With a null or
     * empty list, the article is sent without image fields.
     */
    public void articlePublishByImg(final String articleId, final List<String> imgs, final int[] coverImgSize, final String content, final String topicIds, final String lat, final String lng, final String address, final String albumId, final boolean isSubmit, final ResultCallback callback) {
        if (imgs != null && imgs.size() > 0) {
            uploadImgs(imgs, new ResultCallback<List<UploadImg>>() {
                @Override
                public void onFailed(String errorCode, String msg) {
                    callback.onFailed(errorCode, msg);
                }

                @Override
                public void onSuccess(List<UploadImg> imgs2) {
                    // get coverImgSize. cache?local:null;
                    String coverImg = imgs.get(0);
                    int[] coImgSize = getCoverImgSize(coverImg);
                    // null?oldCoverImgSize:coverImgSize;
                    int[] imgSize = coImgSize != null ? coImgSize : coverImgSize;
                    if (imgSize == null) imgSize = new int[]{720, 1280};
                    Logger.info("getCoverImgSize width:" + imgSize[0] + "  height:" + imgSize[1], LogLevel.DEFAULT);

                    addOrUpdateArticlePic(articleId, imgs2, imgSize, content, topicIds, lat, lng, address, albumId, isSubmit, callback);
                }
            });
        } else {
            addOrUpdateArticlePic(articleId, null, null, content, topicIds, lat, lng, address, albumId, isSubmit, callback);
        }
    }


    /**
     * There are three cases. A path to an existing local file is compressed and uploaded. A
     * non-null path that is not a local file is sent unchanged as the video URL, together with the
     * given cover URLs and size. A null path sends the article with no video fields.
     */
    public void articlePublishByVideo(final String articleId, final String videoPath, final String coverPicUrl, final String coverThumbnailPicUrl, final int[] coverImgSize, final String content, final String topicIds, final String lat, final String lng, final String address, final String albumId, final boolean isSubmit, final ResultCallback callback) {
        if (videoPath != null) {
            File file = new File(videoPath);
            if (file.exists()) { // upload video, 网络视频不用上传
                videoCompressAndUpload(videoPath, new ICompressUploadCallback() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        callback.onFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(UploadImg cover, int[] coverImgSize, UploadFile uploadFile) {
                        // The server-side URL from the upload replaces the local path in the
                        // article body.
                        final String videoUrl = uploadFile.fileUrl;
                        addOrUpdateArticleVideo(articleId, videoUrl, cover, coverImgSize, content, topicIds, lat, lng, address, albumId, isSubmit, callback);
                    }
                });
            } else { // use old videoUrl
                // The cover is rebuilt from the caller's existing URLs so that
                // addOrUpdateArticleVideo receives a non-null cover and keeps the video fields.
                UploadImg img = new UploadImg();
                img.pictureUrl = coverPicUrl;
                img.thumbnailPictureUrl = coverThumbnailPicUrl;
                addOrUpdateArticleVideo(articleId, videoPath, img, coverImgSize, content, topicIds, lat, lng, address, albumId, isSubmit, callback);
            }
        } else {// no video
            addOrUpdateArticleVideo(articleId, null, null, null, content, topicIds, lat, lng, address, albumId, isSubmit, callback);
        }
    }
}
