/*
 * Creates, edits and loads articles, and uploads their images and files. Writes and detail queries
 * go through AnjouRequestFactory with an MRequestSubscriber and report through a ResultCallback.
 * Its onFailed receives a code and message when an ApiException supplies them, and empty strings
 * otherwise. Both upload methods first check whether the path contains "/tutu/ugc/article/video".
 * If it does, they answer at once from the path itself, with no request. Any other path is wrapped
 * in a File and uploaded.
 */
package com.syrerex.anjounail.presenter;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.UploadFile;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Api.Found.ArticleBody;
import com.syrerex.anjounail.Api.Found.ArticleQueryBody;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.io.File;

public class ArticlePresenter<T extends MBaseImpl> extends MBasePresenter {

    public ArticlePresenter(MvpView mImpl) {
        super(mImpl);
    }

    public void addArticle(ArticleBody body, ResultCallback<BaseResponse> callback) {
        AnjouRequestFactory.addArticle4Fr(body).subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onError(Throwable e) {
                // Code and message stay empty unless the error is an ApiException, so any other
                // error reaches onFailed as two empty strings. The callback is used here without a
                // null check, so it must be non-null.
                String code = "";
                String message = "";
                if (e instanceof ApiException) {
                    code = ((ApiException) e).stateCode;
                    message = e.getMessage();
                }
                callback.onFailed(code, message);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A null response produces no callback at all, neither success nor failure.
                if (response != null && callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    public void updateArticle(ArticleBody body, ResultCallback<BaseResponse> callback) {
        AnjouRequestFactory.updateArticle4Fr(body).subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onError(Throwable e) {
                // Same mapping as addArticle: an ApiException supplies stateCode and its message,
                // and anything else gives empty strings.
                String code = "";
                String message = "";
                if (e instanceof ApiException) {
                    code = ((ApiException) e).stateCode;
                    message = e.getMessage();
                }
                callback.onFailed(code, message);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null && callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param localUrl     图片路径
     */
    public void uploadImage(String localUrl, String tag, boolean isWaterMark, String name, ResultCallback<UploadImg> callback) {
        // A null path returns without touching the callback, so the caller gets neither success
        // nor failure.
        if (localUrl == null) {
            return;
        }
        // A path containing this segment is treated as already uploaded, and the result is built
        // from the path without a request.
        if (localUrl.contains("/tutu/ugc/article/video")) {
            UploadImg uploadImg = new UploadImg();
            uploadImg.pictureUrl = localUrl;
            // The thumbnail is the full path plus "_240x360" plus its extension. For example,
            // ".../tutu/ugc/article/video/a.jpg" gives ".../a.jpg_240x360.jpg". A path with no dot
            // makes lastIndexOf return -1, and substring then throws.
            uploadImg.thumbnailPictureUrl = localUrl + ("_240x360")+ localUrl.substring(localUrl.lastIndexOf("."), localUrl.length());
            callback.onSuccess(uploadImg);
            return;
        }
        File file = new File(localUrl);
        AnjouRequestFactory.uploadImage(file,tag, isWaterMark,name).subscribe(new MRequestSubscriber<ResponseData<UploadImg>>(mImpl.getActivity(), false) {

            @Override
            public void onAccessTokenTimeout() {
                // On a token timeout, the work goes to uploadFile with the same file, tag,
                // watermark flag, name and callback, not back to uploadImage.
                uploadFile(file, tag, isWaterMark,name, callback);
            }

            @Override
            public void onSuccess(ResponseData<UploadImg> result) {
                // Only result.data is handed on, and a null result produces no call.
                if (callback != null && result != null) {
                    callback.onSuccess(result.data);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Failure details are dropped, so onFailed gets empty code and message here.
                callback.onFailed("", "");
            }
        });
    }

    /**
     * 一般的FileUpload
     *
     * @param localUrl 文件路径
     * @param directory,目录
     */
    public void resolveFileUpload(String localUrl, String directory, ResultCallback<UploadFile> callback) {
        // A null path returns silently, as in uploadImage.
        if (localUrl == null) {
            return;
        }
        // This is the same shortcut as in uploadImage: fileUrl is the path itself, and no upload
        // takes place.
        if (localUrl.contains("/tutu/ugc/article/video")) {
            UploadFile uploadFile = new UploadFile();
            uploadFile.fileUrl = localUrl;
            callback.onSuccess(uploadFile);
            return;
        }
        File file = new File(localUrl);
        // Other paths go to the base presenter's common upload, which receives the callback.
        super.uploadFileCommon(file, directory, callback);
    }

    public void queryArticleDetail(ArticleQueryBody body, ResultCallback<ArticleDetail> callback) {
        // This subscriber is built with the one-argument constructor, while the other requests in
        // this class pass false as well.
        AnjouRequestFactory.queryArticleDetail4Fr(body).subscribe(new MRequestSubscriber<ResponseData<ArticleDetail>>(mImpl.getActivity()) {

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then every error reaches the callback.
                super.onError(e);
                callback.onFailed("", "");
            }

            @Override
            public void onSuccess(ResponseData<ArticleDetail> data) {
                if (data != null && callback != null) {
                    // Only the inner data is forwarded, and it may still be null.
                    callback.onSuccess(data.data);
                }
            }
        });
    }
}
