/*
 * Builds the app's server calls as RxJava Observables, one static method per operation, and
 * returns them for callers to subscribe to. Most methods first ask CommonRequestFactory for
 * credentials, either an AccessToken or a LoginResponse, then flatMap into a Retrofit service from
 * RetrofitManager, sending a parameter map from ParamsDefine plus a request body or multipart
 * parts. Each response then passes through ResponseCheckFunction; the work runs on the io
 * scheduler and results arrive on the Android main thread. The three social logins instead log in
 * first, save the credentials through handLoginInfo and GreenDaoHelp, then fetch the profile, and
 * getEnv sends its request with no token step at all.
 */
package com.syrerex.anjounail.Utils.Service;

import android.content.Context;

import com.android.commonbase.Api.vava.Api.ApiCommon;
import com.android.commonbase.Api.vava.Body.BodyAuthorize;
import com.android.commonbase.Api.vava.Body.BodyLoginQQ;
import com.android.commonbase.Api.vava.Body.BodyLoginSina;
import com.android.commonbase.Api.vava.Body.BodyLoginWeixin;
import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Body.UpdateAppBodyData;
import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.Utils.Net.Retrofit.UploadFileRequestBody;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.syrerex.anjounail.Api.ABody.BodyAddDeviceTag;
import com.syrerex.anjounail.Api.ABody.BodyAlbumComment;
import com.syrerex.anjounail.Api.ABody.BodyAlbumDetail;
import com.syrerex.anjounail.Api.ABody.BodyAlbumId;
import com.syrerex.anjounail.Api.ABody.BodyAlbumRecommend;
import com.syrerex.anjounail.Api.ABody.BodyArticleComment;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentAdd;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentReport;
import com.syrerex.anjounail.Api.ABody.BodyArticleDelete;
import com.syrerex.anjounail.Api.ABody.BodyArticleId;
import com.syrerex.anjounail.Api.ABody.BodyCollection;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Api.ABody.BodyCollectionRemove;
import com.syrerex.anjounail.Api.ABody.BodyCollectionRemoveAlbum;
import com.syrerex.anjounail.Api.ABody.BodyCommentAdd;
import com.syrerex.anjounail.Api.ABody.BodyCommentReply;
import com.syrerex.anjounail.Api.ABody.BodyCommentReplyDelete;
import com.syrerex.anjounail.Api.ABody.BodyCommentReplyList;
import com.syrerex.anjounail.Api.ABody.BodyCommentReport;
import com.syrerex.anjounail.Api.ABody.BodyDeviceBind;
import com.syrerex.anjounail.Api.ABody.BodyDeviceDelete;
import com.syrerex.anjounail.Api.ABody.BodyDeviceRename;
import com.syrerex.anjounail.Api.ABody.BodyDiyGalleyAdd;
import com.syrerex.anjounail.Api.ABody.BodyFeedback;
import com.syrerex.anjounail.Api.ABody.BodyFocusedUserId;
import com.syrerex.anjounail.Api.ABody.BodyGetCalibrationResult;
import com.syrerex.anjounail.Api.ABody.BodyMyShare;
import com.syrerex.anjounail.Api.ABody.BodyNailShow;
import com.syrerex.anjounail.Api.ABody.BodyNailShowPraise;
import com.syrerex.anjounail.Api.ABody.BodyNearShop;
import com.syrerex.anjounail.Api.ABody.BodyPicDetail;
import com.syrerex.anjounail.Api.ABody.BodyPraise;
import com.syrerex.anjounail.Api.ABody.BodyQueryDeviceDetail;
import com.syrerex.anjounail.Api.ABody.BodySearchByTag;
import com.syrerex.anjounail.Api.ABody.BodySeg;
import com.syrerex.anjounail.Api.ABody.BodyShare;
import com.syrerex.anjounail.Api.ABody.BodyTagList;
import com.syrerex.anjounail.Api.ABody.BodyUpdateMessage;
import com.syrerex.anjounail.Api.ABody.BodyUploadCalibrationResult;
import com.syrerex.anjounail.Api.ABody.BodyUploadWifi;
import com.syrerex.anjounail.Api.ABody.BodyUserId;
import com.syrerex.anjounail.Api.ABody.BodyVideoList;
import com.syrerex.anjounail.Api.AResponse.ResponseList;
import com.syrerex.anjounail.Api.AResponse.model.AgreementVersionResultBean;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Api.AResponse.model.ArithData;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.Api.AResponse.model.DeviceInfoResult;
import com.syrerex.anjounail.Api.AResponse.model.EnvModel;
import com.syrerex.anjounail.Api.AResponse.model.GroupId;
import com.syrerex.anjounail.Api.AResponse.model.MultipUploadImg;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Api.AResponse.model.PictureID;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.Api.AResponse.model.Share;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.Api.AResponse.model.SingleTestResultBean;
import com.syrerex.anjounail.Api.AResponse.model.TestResult;
import com.syrerex.anjounail.Api.AResponse.model.UploadFile;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Api.AResponse.model.UserDetail;
import com.syrerex.anjounail.Api.Api.ApiAnjou;
import com.syrerex.anjounail.Api.Api.ApiFileUpload;
import com.syrerex.anjounail.Api.Api.ApiOTA;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailApi;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailBody;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailResponse;
import com.syrerex.anjounail.Api.CommitContribute.CommitContributeApi;
import com.syrerex.anjounail.Api.CommitContribute.CommitContributeBody;
import com.syrerex.anjounail.Api.CommitContribute.CommitContributeResponse;
import com.syrerex.anjounail.Api.ContributeID.ContributeIDApi;
import com.syrerex.anjounail.Api.ContributeID.ContributeIDResponse;
import com.syrerex.anjounail.Api.FavoriteDiy.FavoriteDiyApi;
import com.syrerex.anjounail.Api.FavoriteDiy.FavoriteDiyBody;
import com.syrerex.anjounail.Api.FavoriteDiy.FavoriteDiyResponse;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelApi;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelBody;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelResponse;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeApi;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeBody;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelApi;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelBody;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelResponse;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoApi;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoBody;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelApi;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelBody;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelResponse;
import com.syrerex.anjounail.Api.Found.ArticleBody;
import com.syrerex.anjounail.Api.Found.ArticleQueryBody;
import com.syrerex.anjounail.Api.Home.BodyBanner;
import com.syrerex.anjounail.Api.Home.BodyCollectionAlbum;
import com.syrerex.anjounail.Api.Home.BodyCollectionList;
import com.syrerex.anjounail.Api.Home.BodyEmpty;
import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.Api.Home.BodyPageAi;
import com.syrerex.anjounail.Api.LabelList.LabelListApi;
import com.syrerex.anjounail.Api.LabelList.LabelListBody;
import com.syrerex.anjounail.Api.LabelList.LabelListResponse;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadApi;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadBody;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadResponse;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeApi;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeBody;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeResponse;
import com.syrerex.anjounail.Api.MessageRead.MessageReadApi;
import com.syrerex.anjounail.Api.MessageRead.MessageReadBody;
import com.syrerex.anjounail.Api.MessageRead.MessageReadResponse;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailApi;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailBody;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailResponse;
import com.syrerex.anjounail.Api.MovieFavorite.MovieFavoriteApi;
import com.syrerex.anjounail.Api.MovieFavorite.MovieFavoriteBody;
import com.syrerex.anjounail.Api.MovieFavorite.MovieFavoriteResponse;
import com.syrerex.anjounail.Api.MyContribute.MyContributeApi;
import com.syrerex.anjounail.Api.MyContribute.MyContributeBody;
import com.syrerex.anjounail.Api.MyContribute.MyContributeResponse;
import com.syrerex.anjounail.Api.ReplyComment.ReplyCommentApi;
import com.syrerex.anjounail.Api.ReplyComment.ReplyCommentBody;
import com.syrerex.anjounail.Api.ReplyComment.ReplyCommentResponse;
import com.syrerex.anjounail.Api.ReplyTopic.ReplyTopicApi;
import com.syrerex.anjounail.Api.ReplyTopic.ReplyTopicResponse;
import com.syrerex.anjounail.Api.UploadImage.UploadImageApi;
import com.syrerex.anjounail.Api.UploadImage.UploadImageResponse;
import com.syrerex.anjounail.Api.TopicFavorite.TopicFavoriteApi;
import com.syrerex.anjounail.Api.TopicFavorite.TopicFavoriteBody;
import com.syrerex.anjounail.Api.TopicFavorite.TopicFavoriteResponse;
import com.syrerex.anjounail.Bean.AccessToken;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Model.Home.AlbumTag;
import com.syrerex.anjounail.Model.Home.ImageDetail;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Model.Home.TagData;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailCombine;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailPic;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailSuit;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyReportAiNail;
import com.syrerex.anjounail.UI.AI.API.AResponse.LatLng;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblums;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblumsRes;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitCombineResponse;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述:Retrofit请求工厂类
 */

public class AnjouRequestFactory {

    // 　アルバムコメントを追加する。
    public static Observable<BaseResponse> addAlbumsComment(String albumsId, String content) {
        // The body is built once, when the method is called, not when the Observable is
        // subscribed. Every subscription to the returned Observable, a retry included, sends this
        // same BodyCommentAdd object with the same id and text.
        BodyCommentAdd bodyCommentAdd = new BodyCommentAdd(albumsId, content);
        // flatMap waits for getAccessToken to emit before the ApiAnjou call is made, so no request
        // goes out without a token. An error from the token step ends the chain with that error,
        // and the service is never called.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        // apply runs on the io thread chosen by subscribeOn below. An exception
                        // thrown in here reaches the subscriber through onError rather than the
                        // caller of addAlbumsComment, because RxJava routes errors from a flatMap
                        // function downstream.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addAlbumsComment(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentAdd);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　添加专辑评论回复。]
    public static Observable<BaseResponse> addAlbumsCommentReply(String type, String commentId, String content, String ansUserId, String superCommentId) {
        // Same BodyCommentReply shape as addArticleCommentReply; only the service method differs,
        // so a caller picks between the two by what was commented on, not by the body. None of the
        // five strings is checked here, so null values go into the body as given.
        BodyCommentReply bodyCommentReply = new BodyCommentReply(type, commentId, content, ansUserId, superCommentId);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        // getCachedService is given AppApplication.getInstance() rather than a
                        // caller Context, so this method needs no Context from its caller.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addAlbumsCommentReply(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentReply);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　添加文章评论回复。]
    public static Observable<BaseResponse> addArticleCommentReply(String type, String commentId, String content, String ansUserId, String superCommentId) {
        // Built exactly as in addAlbumsCommentReply; the argument order type, commentId, content,
        // ansUserId, superCommentId must match the constructor, and since all five are Strings a
        // swap would still compile.
        BodyCommentReply bodyCommentReply = new BodyCommentReply(type, commentId, content, ansUserId, superCommentId);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        // addArticleCommentReply sends the body to the article-side endpoint. The
                        // ResponseCheckFunction map after flatMap sees the server's BaseResponse
                        // and still runs on the io thread, because observeOn comes last in the
                        // chain.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addArticleCommentReply(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentReply);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //文章点赞收藏分享量上报接口
    public static Observable<BaseResponse> articleShared(String articleId, int type) {
        // The first constructor argument is fixed at 3 and the caller's type goes in third.
        // nailShowPraise(String) further down sends to the same nailShowPraise endpoint but builds
        // its body with only an id.
        BodyNailShowPraise bodyNailShowPraise = new BodyNailShowPraise(3, articleId, type);
        // Uses getLoginAuth instead of getAccessToken, so the token is read from
        // loginResponse.getData().access_token. A LoginResponse whose getData() is null makes
        // apply throw, and the chain ends in onError.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .nailShowPraise(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyNailShowPraise);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //コレクションに追加。
    public static Observable<BaseResponse> albumCollectAdd(String albumsId) {
        // One-argument BodyCollection: only the album id is set. The overload below also carries a
        // collectId; both go to albumCollectAddByID, so the fields set on the body are the only
        // difference between them.
        BodyCollection bodyCollection = new BodyCollection(albumsId);
        // The token comes from the login response; every call built on getLoginAuth in this class
        // reads it through getData().access_token in the same way.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumCollectAddByID(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyCollection);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //コレクションに追加。
    public static Observable<BaseResponse> albumCollectAdd(String albumsId, String collectId) {
        // With a collectId, the same albumCollectAddByID call carries both ids, so the addition
        // can name a target collection as well as the album.
        BodyCollection bodyCollection = new BodyCollection(albumsId, collectId);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumCollectAddByID(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyCollection);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションから削除。
    public static Observable<BaseResponse> albumCollectRemove(String albumsId) {
        // Passes null for collectId and true for the flag. albumImgCollectRemove below sends the
        // same body type to the same endpoint with all three values from the caller, so
        // albumCollectRemove("a1") is the same request as albumImgCollectRemove("a1", null, true).
        BodyCollectionRemove bodyCollectionRemove = new BodyCollectionRemove(albumsId, null, true);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumCollectRemoveByID(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyCollectionRemove);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションから削除。
    public static Observable<BaseResponse> albumImgCollectRemove(String albumsId, String collectId, boolean isAlbum) {
        // All three values come from the caller and go unchanged to albumCollectRemoveByID;
        // isAlbum true with a null collectId reproduces albumCollectRemove(String).
        BodyCollectionRemove bodyCollectionRemove = new BodyCollectionRemove(albumsId, collectId, isAlbum);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumCollectRemoveByID(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyCollectionRemove);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションから削除。
    public static Observable<BaseResponse> albumCollectRemove(List<String> albumIds) {
        // Batch form: the whole list goes in one BodyCollectionRemoveAlbum to
        // albumCollectRemoveByIds, a different endpoint from the single-id overloads. An empty or
        // null list is passed on as given; nothing here checks it.
        BodyCollectionRemoveAlbum bodyCollectionRemove = new BodyCollectionRemoveAlbum (albumIds);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        // ResponseCheckFunction<> infers BaseResponse from the chain, the same
                        // type the explicitly typed maps above name.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumCollectRemoveByIds(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyCollectionRemove);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //　DIYギャラリーに追加する
    public static Observable<ResponseData<PictureID>> getDiyInsert(String albumId, String phalangeId, String pictureId,String nailPositionId) {
        // The four ids go into BodyDiyGalleyAdd in the order albumId, phalangeId, pictureId,
        // nailPositionId. All are Strings, so arguments passed in the wrong order still compile
        // and would send the wrong ids.
        BodyDiyGalleyAdd bodyDiyGalleyAdd = new BodyDiyGalleyAdd(albumId,phalangeId,pictureId,nailPositionId);
        // The result is typed ResponseData<PictureID>, so unlike the BaseResponse calls the
        // subscriber gets a PictureID payload once the check has passed.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<PictureID>>>() {
                    @Override
                    public Observable<ResponseData<PictureID>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .diyGalleyAdd(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), bodyDiyGalleyAdd);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　アルバムコメントの返信を削除する。
    public static Observable<BaseResponse> deleteAlbumsCommentReply(String commentId) {
        // Only the reply's comment id goes in the body; the request uses the token from
        // getAccessToken, like the other album comment calls above.
        BodyCommentReplyDelete bodyCommentReplyDelete = new BodyCommentReplyDelete(commentId);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .deleteAlbumsCommentReply(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentReplyDelete);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　入力フィードバック情報を上げる
    public static Observable<BaseResponse> addFeedback4Fr(BodyFeedback bodyFeedback) {
        // The caller builds BodyFeedback. The anonymous Function keeps the same reference the
        // caller passed, so the object is read when apply runs, after the token arrives, not when
        // addFeedback4Fr is called.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addFeedback4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyFeedback);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　自分のデバイスリストを取得する。]
    public static Observable<ResponseData<List<Device>>> myDevice(BodyPage body) {
        // BodyPage passes through unchanged, so the paging values come entirely from the caller;
        // the device list arrives wrapped in ResponseData<List<Device>>.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<Device>>>>() {
                    @Override
                    public Observable<ResponseData<List<Device>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .myDevice(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　デバイスをバインドする。
    public static Observable<BaseResponse> bindDevice(BodyDeviceBind body) {
        // BodyDeviceBind goes unchanged to bindDevice; the subscriber receives only the
        // BaseResponse, with no device data in it.
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .bindDevice(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　Wi-Fi情報をアップロードする。
    public static Observable<BaseResponse> uploadWifi(BodyUploadWifi body) {
        // Same pattern as bindDevice: the caller's BodyUploadWifi is sent with the login parameter
        // map built from the access token.
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .uploadWifi(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　デバイスタグを追加する。
    public static Observable<BaseResponse> addDeviceTag(BodyAddDeviceTag addrDeviceTag) {
        // Unlike most calls here, the tag goes through ApiOTA built by createProxyService.
        // getCalibrationResult, uploadCalibrationResult, queryDeviceDetails and addDevice use the
        // same pairing.
        return CommonRequestFactory.getAccessToken().
                flatMap( new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.createProxyService(AppApplication.getInstance(), ApiOTA.class)
                                .addDeviceTag(ParamsDefine.getRequestParamsLogin(accessToken.token), addrDeviceTag);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // 　おすすめアルバムリストを取得する。
    public static Observable<ResponseData<List<Album>>> albumRecommend(String albumsId) {
        // BodyAlbumRecommend is filled through its public field instead of a constructor; only
        // albumsId is set, and any other field keeps what the no-argument constructor leaves.
        BodyAlbumRecommend body = new BodyAlbumRecommend();
        body.albumsId = albumsId;
        // The recommended albums come back as ResponseData<List<Album>>, the same shape
        // getAlbumList returns.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<Album>>>>() {
                    @Override
                    public Observable<ResponseData<List<Album>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumRecommend(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　ギャラリーコレクションを削除する。
    public static Observable<BaseResponse> galleryCollectRemove(String albumId, String collectId) {
        // Wraps one album and collect pair in a one-element list and hands it to the list
        // overload, so single and batch removals build the same body with the same "0" first
        // argument.
        List<BodyCollectionAccess.CollectionImg>  CollectionImgList = new ArrayList<>();
        BodyCollectionAccess.CollectionImg CollectionImg = new BodyCollectionAccess.CollectionImg(albumId, collectId);
        CollectionImgList.add(CollectionImg);
        return galleryCollectRemove(CollectionImgList);
    }

    // 　ギャラリーコレクションを削除する。
    public static Observable<BaseResponse> galleryCollectRemove(List<BodyCollectionAccess.CollectionImg> CollectionImgList) {
        // "0" is the first constructor argument. galleryCollectAdd builds the same body type with
        // "1", and both call galleryCollectAccess, so the two methods differ in that value and in
        // passing a list rather than two ids. The local variable shares the class name; inside
        // apply that name resolves to the variable.
        BodyCollectionAccess BodyCollectionAccess = new BodyCollectionAccess("0",CollectionImgList);
        // The token comes from getLoginAuth, as in both gallery collection methods.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .galleryCollectAccess (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), BodyCollectionAccess);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　ギャラリーコレクションを追加する
    public static Observable<BaseResponse> galleryCollectAdd(String albumId, String collectId) {
        // Add counterpart: "1" first, with the two ids passed straight to the constructor rather
        // than wrapped in a list.
        BodyCollectionAccess BodyCollectionAccess = new BodyCollectionAccess("1",albumId,collectId);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .galleryCollectAccess (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), BodyCollectionAccess);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　タグで画像リストを検索する。]
    public static Observable<ResponseData<List<ImageUrl>>> searchByTag(BodySearchByTag body) {
        // The caller's BodySearchByTag goes unchanged to the endpoint of the same name; the result
        // is a page of ImageUrl entries.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<ImageUrl>>>>() {
                    @Override
                    public Observable<ResponseData<List<ImageUrl>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .searchByTag(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　最新の画像リストを取得する。]
    public static Observable<ResponseData<List<ImageUrl>>> getNewest(BodySearchByTag body) {
        // Calls the same ApiAnjou.searchByTag method with the same body type as searchByTag above,
        // so any difference between the two results comes only from how the caller fills
        // BodySearchByTag.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<ImageUrl>>>>() {
                    @Override
                    public Observable<ResponseData<List<ImageUrl>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .searchByTag(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　アルバムコメントリストを取得する。
    public static Observable<ResponseData<List<AlbumComment>>> albumCommentList(String albumsId,int currentPage, int pageSize) {
        // Paging values go into BodyAlbumComment as given. Nothing checks them, so whether pages
        // start at 0 or 1, and what a zero or negative size does, is up to the endpoint.
        BodyAlbumComment bodyAlbumComment = new BodyAlbumComment(albumsId,currentPage,pageSize);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<AlbumComment>>>>() {
                    @Override
                    public Observable<ResponseData<List<AlbumComment>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsCommentList(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyAlbumComment);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　記事コメントリストを取得する。
    public static Observable<ResponseData<List<ArticleComment>>> articleCommentList(String albumsId, int currentPage, int pageSize) {
        // The first argument becomes the first constructor argument of BodyArticleComment together
        // with the paging values, then the body goes to getArticleCommentList.
        BodyArticleComment bodyArticleComment = new BodyArticleComment(albumsId,currentPage,pageSize);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<ArticleComment>>>>() {
                    @Override
                    public Observable<ResponseData<List<ArticleComment>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getArticleCommentList(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyArticleComment);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　アルバムコメントの返信リストを取得する。
    public static Observable<ResponseData<List<CommentReply>>> getAlbumsCommentReplyList(String commentId, int currentPage, int pageSize) {
        // Album and article reply lists use the same BodyCommentReplyList; the service method
        // alone decides which kind of reply is read.
        BodyCommentReplyList bodyCommentReplyList = new BodyCommentReplyList(commentId, currentPage, pageSize);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<CommentReply>>>>() {
                    @Override
                    public Observable<ResponseData<List<CommentReply>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsCommentReplyList(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentReplyList);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　記事コメントの返信リストを取得する。
    public static Observable<ResponseData<List<CommentReply>>> getArticleCommentReplyList(String commentId, int currentPage, int pageSize) {
        // Same body as getAlbumsCommentReplyList, sent to getArticleCommentReplyList, and the same
        // CommentReply list type comes back.
        BodyCommentReplyList bodyCommentReplyList = new BodyCommentReplyList(commentId, currentPage, pageSize);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<CommentReply>>>>() {
                    @Override
                    public Observable<ResponseData<List<CommentReply>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getArticleCommentReplyList(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyCommentReplyList);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　アルバムの詳細を取得する
    public static Observable<ResponseData<AlbumDetail>> getAlbumDetail(BodyAlbumDetail Id) {
        // The whole BodyAlbumDetail is passed in as Id and forwarded untouched to the service's
        // getAlbumsDeatil method.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<AlbumDetail>>>() {
                    @Override
                    public Observable<ResponseData<AlbumDetail>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsDeatil (ParamsDefine.getRequestParamsLogin(accessToken.token), Id);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　アルバムコメントの返信を通報する
    public static Observable<BaseResponse> addAlbumsCommentReplyComplaint(BodyCommentReport body) {
        // Album reply reports take a ready BodyCommentReport; article reports below use
        // BodyArticleCommentReport, a separate body type for a separate endpoint.
        return CommonRequestFactory.getAccessToken().
                flatMap( new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addAlbumsCommentReplyComplaint(ParamsDefine.getRequestParamsLogin(accessToken.token),body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //記事コメントの返信を通報する
    public static Observable<BaseResponse> addArticleCommentReplyComplaint(BodyArticleCommentReport body) {
        // The report body is built by the caller and sent as is; the result is only the
        // BaseResponse status.
        return CommonRequestFactory.getAccessToken()
                .flatMap( new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addArticleCommentReplyComplaint(ParamsDefine.getRequestParamsLogin(accessToken.token),body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　規約のバージョンを取得する。
    public static Observable<AgreementVersionResultBean> getAgreementVersion() {
        // No request body: only the login parameter map is sent. This ApiOTA service comes from
        // getCachedService, while the device-side ApiOTA calls use createProxyService.
        return CommonRequestFactory.getAccessToken().flatMap(new Function<AccessToken, Observable<AgreementVersionResultBean>>() {
            @Override
            public Observable<AgreementVersionResultBean> apply(AccessToken accessToken) throws Exception {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiOTA.class)
                        .getAgreementVersion(ParamsDefine.getRequestParamsLogin(accessToken.token));
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　アルバムタグリストを取得する
    public static Observable<ResponseData<List<AlbumTag>>> getAlbumTagList() {
        // A new BodyEmpty is made inside apply, so each subscription creates its own; the
        // sign-style methods below build theirs once, outside the Function.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<AlbumTag>>>>() {
                    @Override
                    public Observable<ResponseData<List<AlbumTag>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsTagList(ParamsDefine.getRequestParamsLogin(accessToken.token), new BodyEmpty());
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // 　文章コメントを追加する
    public static Observable<BaseResponse> addComment4Fr(String articleId , String content) {
        // The article id and the text are both captured when addComment4Fr is called and sent
        // together in BodyArticleCommentAdd.
        BodyArticleCommentAdd body = new BodyArticleCommentAdd(articleId,content);
        return CommonRequestFactory.getAccessToken().
                flatMap( new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addComment4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token),body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　記事を投稿する
    public static Observable<BaseResponse> addArticle4Fr(ArticleBody body) {
        // Posting and updating both pass the caller's ArticleBody unchanged and differ only in the
        // service method, addArticle4Fr versus updateArticle4Fr. Both take the token from
        // getLoginAuth.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .addArticle4Fr(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　記事を更新する
    public static Observable<BaseResponse> updateArticle4Fr(ArticleBody body) {
        // Same chain as addArticle4Fr; the ArticleBody the caller fills decides which article the
        // update applies to.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .updateArticle4Fr(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　記事を削除する
    public static Observable<BaseResponse> deleteArticle4Fr(String articleId) {
        // Deletion takes its token from getAccessToken, unlike add and update, which use
        // getLoginAuth; the body holds only the article id.
        BodyArticleDelete body = new BodyArticleDelete(articleId);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .deleteArticle4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　いいねする
    public static Observable<ResponseData<Praise>> albumPraise(int type, String albumsId) {

        // type and albumsId go into BodyPraise in that order. The map below uses a raw
        // ResponseCheckFunction, so the generic type is not checked there and callers see the
        // declared ResponseData<Praise>.
        BodyPraise body =new BodyPraise(type,albumsId);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<Praise>>>() {
                    @Override
                    public Observable<ResponseData<Praise>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumPraise(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションしたアルバムリストを取得する。
    public static Observable<ResponseData<List<AlbumCollect>>> collectionAlbumList(BodyPage body) {
        // BodyPage overload; the BodyCollectionAlbum overload below goes to the same
        // collectionAlbumList name on ApiAnjou, and the argument type picks the service overload.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<List<AlbumCollect>>>>() {
                    @Override
                    public Observable<ResponseData<List<AlbumCollect>>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .collectionAlbumList(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<AlbumCollect>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションしたアルバムリストを取得する。
    public static Observable<ResponseData<List<AlbumCollect>>> collectionAlbumList(BodyCollectionAlbum body) {
        // Same chain and result type as the BodyPage overload; only the body type differs.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<List<AlbumCollect>>>>() {
                    @Override
                    public Observable<ResponseData<List<AlbumCollect>>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .collectionAlbumList(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<AlbumCollect>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //ファイルをアップロードする
    public static Observable<ResponseData<UploadImg>> uploadFileCommon(
            File file
    ) {
        // Calls the four-argument overload with taskId "AI_Uplload", directory "ai/nail" and
        // haveThumbnail false, so the result is that overload's ResponseData<UploadImg>.
        return uploadFileCommon(file, "AI_Uplload", "ai/nail", false);
    }

    //ファイルをアップロードする
    public static Observable<ResponseData<UploadFile>> uploadFileCommon(
            File file,String taskId,String directory
    ) {
        // The three-argument form returns UploadFile and calls fileUploadCommonNew. Its part map
        // carries only directory, so taskId reaches the request only through
        // UploadFileRequestBody.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, null,taskId);
        Map<String, RequestBody> map = new HashMap<>();
        // A null MediaType gives a text part with no content type. OkHttp reads the string's bytes
        // right here, so a null directory throws at this line, before any token is requested.
        map.put("directory", RequestBody.create(null, directory));
        // Like every upload method here, this uses the getAccessToken(false) form rather than the
        // no-argument one.
        return CommonRequestFactory.getAccessToken(false)
                .flatMap(new Function<AccessToken, Observable<ResponseData<UploadFile>>>() {
                    @Override
                    public Observable<ResponseData<UploadFile>> apply(AccessToken accessToken) throws Exception {
                        // ApiFileUpload comes from createMiService. The uploads built on
                        // ApiFileUpload in this class all obtain it that way, while
                        // uploadContributeImage and topicReply use getCachedService with their own
                        // interfaces.
                        return RetrofitManager.createMiService(AppApplication.getInstance(), ApiFileUpload.class)
                                .fileUploadCommonNew(ParamsDefine.getRequestParamsLogin(accessToken.token), map,fileRequestBody);
                    }
                }).map(new ResponseCheckFunction<ResponseData<UploadFile>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //ファイルをアップロードする
    public static Observable<ResponseData<UploadImg>> uploadFileCommon(
            File file, String taskId, String directory ,boolean haveThumbnail
    ) {
        // The four-argument form hands the same taskId to UploadFileRequestBody and, below, adds
        // it as a separate part too.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, null,taskId);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("directory", RequestBody.create(null, directory));
        // haveThumbnail+"" turns the boolean into the text "true" or "false"; the part name is the
        // literal key havaThumbnail.
        map.put("havaThumbnail", RequestBody.create(null, haveThumbnail+""));
        // A null taskId would throw here as well, since RequestBody.create reads the string at
        // once.
        map.put("taskId", RequestBody.create(null, taskId));
        return CommonRequestFactory.getAccessToken(false)
                .flatMap(new Function<AccessToken, Observable<ResponseData<UploadImg>>>() {
                    @Override
                    public Observable<ResponseData<UploadImg>> apply(AccessToken accessToken) throws Exception {
                        // fileUploadCommon receives the login map, the text parts and the file
                        // body; the response is checked and typed ResponseData<UploadImg>.
                        return RetrofitManager.createMiService(AppApplication.getInstance(), ApiFileUpload.class)
                                .fileUploadCommon(ParamsDefine.getRequestParamsLogin(accessToken.token),
                                                 map,fileRequestBody);
                    }
                }).map(new ResponseCheckFunction<ResponseData<UploadImg>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //画像ファイルをアップロードする
    public static Observable<ResponseData<UploadImg>> uploadImage(
            File file,String sizes,boolean proportion,String targetid
    ) {
        // targetid does the job taskId does in the other uploads: it goes to UploadFileRequestBody
        // and is also sent as a part of its own below.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, null,targetid);
        Map<String, RequestBody> map = new HashMap<>();
        // sizes is sent exactly as given, proportion becomes "true" or "false", and null sizes or
        // targetid make RequestBody.create throw when uploadImage is called.
        map.put("sizes", RequestBody.create(null, sizes));
        map.put("proportion", RequestBody.create(null, proportion+""));
        map.put("targetid", RequestBody.create(null, targetid));
        return CommonRequestFactory.getAccessToken(false)
                .flatMap(new Function<AccessToken, Observable<ResponseData<UploadImg>>>() {
                    @Override
                    public Observable<ResponseData<UploadImg>> apply(AccessToken accessToken) throws Exception {
                        // fileUpload is a different ApiFileUpload method from fileUploadCommon,
                        // though it takes the same map-plus-file shape.
                        return RetrofitManager.createMiService(AppApplication.getInstance(), ApiFileUpload.class)
                                .fileUpload(ParamsDefine.getRequestParamsLogin(accessToken.token),
                                        map,fileRequestBody);
                    }
                }).map(new ResponseCheckFunction<ResponseData<UploadImg>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     タグリストを取得する
     */
    public static Observable<ResponseData<TagData>> tagList(BodyTagList body) {
        // BodyTagList is passed unchanged; the response wraps one TagData object, not a list.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<TagData>>>() {
                    @Override
                    public Observable<ResponseData<TagData>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .tagList(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<TagData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * sign, executeTask, followThheWechat, useDIY and nailAI share one shape: an empty body built
     * once, the token from getLoginAuth(false), and a BaseResponse result. Only the ApiAnjou
     * method differs.
     */
    public static Observable<BaseResponse> sign() {
        // One BodyEmpty per call of sign, reused if the Observable is subscribed again.
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .sign(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as sign, calling executeTask on ApiAnjou with the empty body.
     */
    public static Observable<BaseResponse> executeTask() {
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .executeTask(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 判断今天是否已签到
     */
    public static Observable<ResponseData<Boolean>> signToday() {
        // Same shape as sign, but the result carries a payload: ResponseData<Boolean>, read by the
        // subscriber once the check has passed.
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<ResponseData<Boolean>>>() {
                    @Override
                    public Observable<ResponseData<Boolean>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .signToday(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<ResponseData<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an empty body to followThheWechat using the token from getLoginAuth(false); the result
     * has no payload.
     */
    public static Observable<BaseResponse> followThheWechat() {
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .followThheWechat(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Empty-body call to useDIY; failures from the token step or the request reach the subscriber
     * on the main thread.
     */
    public static Observable<BaseResponse> useDIY() {
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .useDIY (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Empty-body call to nailAI, the last of the group that share sign's structure.
     */
    public static Observable<BaseResponse> nailAI() {
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getLoginAuth(false)
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .nailAI (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),
                                        bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //アプリバージョンのアップグレードを図る
    public static Observable<UpdateAppResponse> getUpdateApp(Context context) {

        // subscribeOn appears twice here. In RxJava the one nearest the source decides where
        // subscription happens, so this first io call already governs the token fetch and the
        // later subscribeOn(Schedulers.io()) adds nothing.
        return CommonRequestFactory.getAccessToken().subscribeOn(Schedulers.io())
                .flatMap(new Function<AccessToken, Observable<UpdateAppResponse>>() {
                    @Override
                    public Observable<UpdateAppResponse> apply(AccessToken accessToken) throws Exception {
                        // The service comes from createUpdateService and is given the caller's
                        // Context, not AppApplication. The anonymous Function keeps that Context
                        // until the token arrives and apply runs.
                        ApiCommon service = RetrofitManager.createUpdateService(context, ApiCommon.class);
                        // getRequestParamsAuth, not getRequestParamsLogin as used elsewhere,
                        // builds the parameter map from the token.
                        Map<String, String> params = ParamsDefine.getRequestParamsAuth(accessToken.token);
                        // The version name and device id are read on the io thread each time apply
                        // runs, not when getUpdateApp is called.
                        String version = DeviceInfoUtils.getVersionName(context);
                        String windUid = DeviceInfoUtils.getDeviceId(context);
                        // The middle UpdateAppBodyData argument is an empty string; the version
                        // and device id fill the other two.
                        UpdateAppBodyData updateBody = new UpdateAppBodyData(version, "", windUid);
                        return service.getUpdateApp(params, updateBody);
                    }
                })
                .map(new ResponseCheckFunction<UpdateAppResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //マシンの位置情報を取得する
    public static Observable<ResponseData<LatLng>> loadMachineGps(){
        // Empty body built once; the GPS data comes back as ResponseData<LatLng>.
        BodyEmpty bodyEmpty = new BodyEmpty();
        // Uses getAccessToken(false), like the upload and AI methods.
        return CommonRequestFactory.getAccessToken(false)
                .flatMap(new Function<AccessToken, Observable<ResponseData<LatLng>> > (){

                    @Override
                    public Observable<ResponseData<LatLng>> apply(AccessToken AccessToken) throws Exception {
                        // The parameter is named AccessToken like its type. In AccessToken.token
                        // the name resolves to the parameter, because Java prefers a variable over
                        // a type when both fit, so this reads the emitted token's field.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .loadMachineGps(ParamsDefine.getRequestParamsLogin(AccessToken.token)
                                        , bodyEmpty);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     ネイル写真一括アップロード共通
     * @param files パス要素の一覧が各写真
     */
    public static Observable<ResponseData<List<MultipUploadImg>>> multipfileUpload(
            List<File> files, String taskId, String sizeswidthHeights){
        // One map holds both the file parts and the text parts, and all of them go out together in
        // a single multipart request.
        Map<String, RequestBody> map = new HashMap<>();
        // An empty list skips the loop, so only the directory and sizes parts are sent; a null
        // list throws here when the method is called.
        int count = files.size();
        for(int i =0; i< count ; i++ ){
            File file = files.get(i);
            // The key carries a filename. When a map goes out as a Retrofit part map, each key is
            // written into form-data; name="<key>", so this key becomes name="file";
            // filename="photo.jpg". Files with the same name give equal keys and the later one
            // replaces the earlier one, and HashMap order need not follow list order.
            map.put("file\"; filename=\"" + file.getName() +"", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // Appending "" leaves the directory string unchanged; this and the fixed sizeswidthHeights
        // value below are constants, not method arguments.
        map.put("directory", RequestBody.create(null, "ugc/article/pic"+""));
        map.put("sizeswidthHeights", RequestBody.create(null, "20000:240:360,26000:240:360,27000:240:360"));
        return CommonRequestFactory.getAccessToken(false).flatMap(new Function<AccessToken, Observable<ResponseData<List<MultipUploadImg>>>>() {
            @Override
            public Observable<ResponseData<List<MultipUploadImg>>> apply(AccessToken accessToken) throws Exception {
                // multipfileUpload gets only the parameter map and the part map; the file parts
                // live in the map rather than in a separate argument.
                return RetrofitManager.createMiService(AppApplication.getInstance(), ApiFileUpload.class).multipfileUpload(ParamsDefine.getRequestParamsLogin(accessToken.token),  map);
            }
        }).map(new ResponseCheckFunction<ResponseData<List<MultipUploadImg>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // 　投稿IDを取得する。
    public static Observable<ContributeIDResponse> getContributeID() {
        // No body. ContributeIDApi is its own Retrofit interface, one of several single-purpose
        // interfaces used alongside ApiAnjou. The raw ResponseCheckFunction leaves its type
        // unchecked.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ContributeIDResponse>>() {
                    @Override
                    public Observable<ContributeIDResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ContributeIDApi.class)
                                .getContributeID(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                }).map(new ResponseCheckFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　プロフィールを変更する
    public static Observable<BaseResponse> modifyProfile(BodyModifyProfile bodyModifyProfile) {
        // Profile changes go through ApiCommon, the same interface getProfile, qrcodeAuthorize and
        // the social logins use.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .modifyProfile (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),bodyModifyProfile);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　地域リストを取得する
    public static Observable<ResponseData<List<DataBean>>> getRegion() {
        // Region and profession lists share ResponseData<List<DataBean>> and send no body, only
        // the login parameter map.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<List<DataBean>>>>() {
                    @Override
                    public Observable<ResponseData<List<DataBean>>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getRegion(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<DataBean>>> ())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　職業リストを取得する
    public static Observable<ResponseData<List<DataBean>>> getProfession() {
        // Same shape as getRegion, calling getProfession instead.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<List<DataBean>>>>() {
                    @Override
                    public Observable<ResponseData<List<DataBean>>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getProfession(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<DataBean>>> ())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　ログインユーザーの詳細を取得する
    public static Observable<ResponseData<Profile>> getProfile() {
        // The same ApiCommon.getProfile call that loginQQ, loginSina and loginWeixin make after
        // login, but here the token comes from getLoginAuth.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<Profile>>>() {
                    @Override
                    public Observable<ResponseData<Profile>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                }).map(new ResponseCheckFunction<ResponseData<Profile>> ())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　ユーザーをフォローする。
    public static Observable<ResponseData<GroupId>> attention(BodyFocusedUserId body) {
        // Following and unfollowing both send BodyFocusedUserId and both return
        // ResponseData<GroupId>; only the ApiAnjou method differs.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<GroupId>>>() {
                    @Override
                    public Observable<ResponseData<GroupId>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .attention(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //　他のユーザーの情報を取得する。
    public static Observable<ResponseData<UserDetail>> aboutOtherUserExtInfo(BodyUserId body) {
        // Another user's details come back as UserDetail; the target user is named only through
        // the caller's BodyUserId.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<UserDetail>>>() {
                    @Override
                    public Observable<ResponseData<UserDetail>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .aboutOtherUserExtInfo(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　フォローを解除する。
    public static Observable<ResponseData<GroupId>> cancelAttention(BodyFocusedUserId body) {
        // Reverse of attention, with the same body type and the same result type.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<GroupId>>>() {
                    @Override
                    public Observable<ResponseData<GroupId>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .cancelAttention(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　コレクションリストを取得する。
    public static Observable<ResponseList<ImageUrl>> collectionList(BodyCollectionList body) {
        // The result type is ResponseList<ImageUrl>, not ResponseData as in most list calls here,
        // so subscribers read it through that other wrapper.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseList<ImageUrl>>>() {
                    @Override
                    public Observable<ResponseList<ImageUrl>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .collectionList(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseList<ImageUrl>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Copies a login result into a new User and saves it through GreenDaoHelp. The social logins
     * call it with empty strings for both account and password.
     */
    public static void handLoginInfo(LoginResponse response, String account, String pwd) {
        User user = new User();
        user.setUserAccount(account);
        user.setUserPwd(pwd);
        // getData() is called once per field. If it returns null, the first call throws
        // NullPointerException and nothing is saved.
        user.setUserId(response.getData().userid);
        user.setAccessToken(response.getData().access_token);
        user.setRefresh_token(response.getData().refresh_token);
        // expires_in is parsed from text and reduced by 600 in its own unit: "7200" is stored as
        // 6600. A null or non-numeric value throws NumberFormatException; inside the login chains
        // that ends them in onError before the profile request.
        user.setExpiresIn(Long.parseLong(response.getData().expires_in) - 600);
        user.setAvatar(response.getData().avatar);
        user.setNickName(response.getData().nickname);
        user.setUserMail(response.getData().username);
        // System.currentTimeMillis() is read twice, so startTime and the formatted createTime can
        // differ by a few milliseconds.
        user.setStartTime(System.currentTimeMillis());
        // createTime is stored as text in the pattern yyyy-MM-dd HH:mm:ss, while startTime keeps
        // the raw milliseconds.
        user.setCreateTime(TimeFormat.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Saving is the last step, so an exception in any setter line above leaves nothing saved.
        GreenDaoHelp.saveUserInfo(user);
    }

    //シェアされた図案リストを取得する
    public static Observable<ResponseData<List<ShareImageData>>> sharePatternList(BodyPage body) {
        // BodyPage passes through; the shared patterns come back as ShareImageData entries.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<ShareImageData>>>>() {
                    @Override
                    public Observable<ResponseData<List<ShareImageData>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .sharePatternList(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //画像の詳細を取得する
    public static Observable<ResponseData<ImageDetail>> pictureDetail(String albumsId, String phalangeId) {
        // BodyPicDetail pairs the album id with the phalange id in that order; both are Strings,
        // so swapped arguments would still compile.
        BodyPicDetail body = new BodyPicDetail(albumsId,phalangeId);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<ImageDetail>>>() {
                    @Override
                    public Observable<ResponseData<ImageDetail>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .pictureDetail(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //記事の詳細を取得する。
    public static Observable<ResponseData<ArticleDetail>> queryArticleDetail4Fr(BodyArticleId body) {
        // The BodyArticleId overload takes its token from getAccessToken; the ArticleQueryBody
        // overload further down calls the same service name with getLoginAuth.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<ArticleDetail>>>() {
                    @Override
                    public Observable<ResponseData<ArticleDetail>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryArticleDetail4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　キャリブレーション結果を取得する
    public static Observable<SingleTestResultBean> getCalibrationResult(BodyGetCalibrationResult body) {
        // Device-side call through ApiOTA from createProxyService. The result is
        // SingleTestResultBean itself, not wrapped in ResponseData.
        return CommonRequestFactory.getAccessToken().flatMap(new Function<AccessToken, Observable<SingleTestResultBean>>() {
            @Override
            public Observable<SingleTestResultBean> apply(AccessToken accessToken) throws Exception {
                return RetrofitManager.createProxyService(AppApplication.getInstance(), ApiOTA.class)
                        .getCalibrationResult(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　キャリブレーション結果をアップロードする
    public static Observable<TestResult> uploadCalibrationResult(BodyUploadCalibrationResult body) {
        // Upload counterpart of getCalibrationResult on the same proxy service; it returns
        // TestResult directly.
        return CommonRequestFactory.getAccessToken().flatMap(new Function<AccessToken, Observable<TestResult>>() {
            @Override
            public Observable<TestResult> apply(AccessToken accessToken) throws Exception {
                return RetrofitManager.createProxyService(AppApplication.getInstance(), ApiOTA.class)
                        .uploadCalibrationResult(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The QR authorization body goes to ApiCommon with the token from getLoginAuth; the result is
     * only a status.
     */
    public static Observable<BaseResponse> qrcodeAuthorize(BodyAuthorize bodyAuthorize){
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .qrcodeAuthorize(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token),bodyAuthorize);
                    }
                })
                .map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * The AI nail suit queries from here to queryNailSuit4Front all take their token from
     * getAccessToken(false) and pass a body the caller built; they differ in body type and
     * ApiAnjou method.
     */
    public static Observable<ResponseData<NailSuitCombineResponse>> queryAiNailSuit4Applet(BodyAiNailCombine body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<NailSuitCombineResponse>>>() {
                    @Override
                    public Observable<ResponseData<NailSuitCombineResponse>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryAiNailSuit4Applet(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes BodyAiNailPic and returns NailSuitAblumsRes, the one result type in this group that
     * differs from its neighbours.
     */
    public static Observable<ResponseData<NailSuitAblumsRes>> queryAiNailSuit4Front(BodyAiNailPic body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<NailSuitAblumsRes>>>() {
                    @Override
                    public Observable<ResponseData<NailSuitAblumsRes>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryAiNailSuit4Front(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * queryLocalNailSuit and queryAiNailSuitAgain4Front both send BodyAiNailSuit and both return
     * ResponseData<NailSuitAblums>; only the endpoint differs.
     */
    public static Observable<ResponseData<NailSuitAblums>> queryLocalNailSuit(BodyAiNailSuit body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<NailSuitAblums>>>() {
                    @Override
                    public Observable<ResponseData<NailSuitAblums>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryLocalNailSuit(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same body and result as queryLocalNailSuit, sent to queryAiNailSuitAgain4Front.
     */
    public static Observable<ResponseData<NailSuitAblums>> queryAiNailSuitAgain4Front(BodyAiNailSuit body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<NailSuitAblums>>>() {
                    @Override
                    public Observable<ResponseData<NailSuitAblums>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryAiNailSuitAgain4Front(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * BodyAlbumId selects the album; the result has the same NailSuitAblums type as the two calls
     * above.
     */
    public static Observable<ResponseData<NailSuitAblums>> queryNailSuit4AlbumsCombine(BodyAlbumId body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<NailSuitAblums>>>() {
                    @Override
                    public Observable<ResponseData<NailSuitAblums>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryNailSuit4AlbumsCombine(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The paged form: BodyPage in, a List<NailSuit> out.
     */
    public static Observable<ResponseData<List<NailSuit>>> queryNailSuit4Front(BodyPage body) {
        return CommonRequestFactory.getAccessToken(false).
                flatMap(new Function<AccessToken, Observable<ResponseData<List<NailSuit>>>>() {
                    @Override
                    public Observable<ResponseData<List<NailSuit>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryNailSuit4Front(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　デバイスを削除する
    public static Observable<BaseResponse> deleteDevice(BodyDeviceDelete delete) {
        // The caller's BodyDeviceDelete goes to ApiAnjou here, not the proxy ApiOTA service that
        // addDevice uses.
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .deleteDevice(ParamsDefine.getRequestParamsLogin(accessToken.token), delete);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　アルバムに関連する記事リストを取得する。
    public static Observable<ResponseData<List<NailShow>>> queryAlbumsRelArticleList4Fr(String albumsId) {
        // BodyNailShow is filled through its public fields, with page 1 and size 20 fixed, so this
        // method returns at most the first page of 20 related articles.
        BodyNailShow show = new BodyNailShow();
        show.albumsId = albumsId;
        show.currentPage = 1;
        show.pageSize = 20;
        // The body is built before the token is requested and reused on each subscription.
        return CommonRequestFactory.getAccessToken()
                .flatMap( new Function<AccessToken, Observable<ResponseData<List<NailShow>>>>() {
                    @Override
                    public Observable<ResponseData<List<NailShow>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryAlbumsRelArticleList4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token), show);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　記事の詳細を取得する
    public static Observable<ResponseData<ArticleDetail>> queryArticleDetail4Fr(ArticleQueryBody body) {
        // ArticleQueryBody overload, taking the token from getLoginAuth; an overload is chosen at
        // compile time by the argument's static type.
        return CommonRequestFactory.getLoginAuth().
                flatMap(new Function<LoginResponse, Observable<ResponseData<ArticleDetail>>>() {
                    @Override
                    public Observable<ResponseData<ArticleDetail>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryArticleDetail4Fr(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　おすすめ記事リストを取得する
    public static Observable<ResponseData<List<NailShow>>> queryArticleListOfRecommend4Fr() {
        // The empty body is built once, outside apply, and reused on every subscription.
        BodyEmpty bodyEmpty = new BodyEmpty();

        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<ResponseData<List<NailShow>>>>() {
                    @Override
                    public Observable<ResponseData<List<NailShow>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance()
                                , ApiAnjou.class).queryArticleListOfRecommend4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token),bodyEmpty);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // 　アルバムキーワードを取得する
    public static Observable<ResponseData<List<String>>> queryAlbumsKeyWord4Fr() {
        // The keywords come back as plain strings in ResponseData<List<String>>.
        BodyEmpty bodyEmpty = new BodyEmpty();
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<ResponseData<List<String>>>>() {
                    @Override
                    public Observable<ResponseData<List<String>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance()
                                , ApiAnjou.class).queryAlbumsKeyWord4Fr(ParamsDefine.getRequestParamsLogin(accessToken.token),bodyEmpty);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　アルバムリストを取得する。
    public static Observable<ResponseData<List<Album>>> getAlbumList(BodyPageAi body) {
        // BodyPageAi passes through unchanged to getAlbumsList.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<Album>>>>() {
                    @Override
                    public Observable<ResponseData<List<Album>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsList(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * BodySeg goes to portraitSeparate with the token from getAccessToken(false); the result is
     * ArithData.
     */
    public static Observable<ResponseData<ArithData>> portraitSeparate(BodySeg seg) {
        return CommonRequestFactory.getAccessToken(false).flatMap(new Function<AccessToken, Observable<ResponseData<ArithData>>>() {
                    @Override
                    public Observable<ResponseData<ArithData>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .portraitSeparate(ParamsDefine.getRequestParamsLogin(accessToken.token), seg);
                    }
                })
                .map(new ResponseCheckFunction<ResponseData<ArithData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // 　ローカルのアルゴリズムデータを報告する
    public static Observable<BaseResponse> reportLocalArithData(BodyReportAiNail body){
        // Sends the caller's BodyReportAiNail with the same getAccessToken(false) form as the AI
        // queries; only the status comes back.
        return CommonRequestFactory.getAccessToken(false)
                .flatMap(new Function<AccessToken,Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .reportLocalArithData(ParamsDefine.getRequestParamsLogin(accessToken.token),body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　ユーザーのメッセージリストを取得する。]
    public static Observable<ResponseData<List<CommentMessage>>> getAlbumsCommentReplyMessages(int currentPage, int pageSize) {
        // BodyPage is built from the two ints with no bounds check; the replies come back as
        // CommentMessage entries.
        BodyPage body = new BodyPage(currentPage, pageSize);
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<ResponseData<List<CommentMessage>>>>() {
                    @Override
                    public Observable<ResponseData<List<CommentMessage>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getAlbumsCommentReplyMessages(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<CommentMessage>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 　返信メッセージを更新する。
    public static Observable<BaseResponse> updateAlbumsReplyMessage(String commentId, int commentedType, int isRead) {
        // commentId, commentedType and isRead go into BodyUpdateMessage in that order; the two
        // ints are not range-checked here.
        BodyUpdateMessage body = new BodyUpdateMessage(commentId, commentedType, isRead);
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .updateAlbumsReplyMessage(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    // [-- 　アルバムを共有する。]
    public static Observable<ResponseData<Share>> albumShare(String albumsId, int pageSize,int isFlag) {
        // BodyShare is built from albumsId, pageSize and isFlag in that order, and the share
        // result is a single Share payload.
        BodyShare body = new BodyShare(albumsId, pageSize, isFlag);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<Share>>>() {
                    @Override
                    public Observable<ResponseData<Share>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .albumShare(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<Share>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [--　自分のシェアを取得する。]
    public static Observable<ResponseData<List<ImageUrl>>> getMyShare(BodyMyShare body) {
        // The caller's BodyMyShare goes to getMyShare with the token from getLoginAuth.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ResponseData<List<ImageUrl>>>>() {
                    @Override
                    public Observable<ResponseData<List<ImageUrl>>> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .getMyShare(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<ImageUrl>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [--　人気の画像を検索する。]
    public static Observable<ResponseData<List<ImageUrl>>> searchHotPicture(BodyPage body) {
        // searchHotPicture uses a plain BodyPage and getAccessToken, unlike getMyShare just above.
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<ResponseData<List<ImageUrl>>>>() {
                    @Override
                    public Observable<ResponseData<List<ImageUrl>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .searchHotPicture(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<ResponseData<List<ImageUrl>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //[--  すべてのバナーを取得する。]
    public static Observable<ResponseData<List<Banner>>> getBanner(BodyBanner body) {
        // BodyBanner goes to the service's homeBanner method; the banners come back as a list.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<Banner>>>>() {
                    @Override
                    public Observable<ResponseData<List<Banner>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .homeBanner(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResponseData<List<ShopInfo>>> queryCmsShopInfoList(BodyNearShop body) {
        // BodyNearShop passes through to queryCmsShopInfoList; the shops come back as ShopInfo
        // entries.
        return CommonRequestFactory.getAccessToken().
                flatMap(new Function<AccessToken, Observable<ResponseData<List<ShopInfo>>>>() {
                    @Override
                    public Observable<ResponseData<List<ShopInfo>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .queryCmsShopInfoList(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                })
                .map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　デバイス名を変更する。]
    public static Observable<BaseResponse> renameDevice(BodyDeviceRename body) {
        // Renaming is sent to ApiAnjou through getCachedService, like deleteDevice and bindDevice.
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .renameDevice(ParamsDefine.getRequestParamsLogin(accessToken.token), body);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-id form of the request articleShared makes: both call nailShowPraise, but here
     * BodyNailShowPraise is built from the id alone.
     */
    public static Observable<BaseResponse> nailShowPraise(String nailId) {
        BodyNailShowPraise nailShowPraiseBody = new BodyNailShowPraise(nailId);
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .nailShowPraise(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), nailShowPraiseBody);
                    }
                }).map(new ResponseCheckFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No token step: the login request is the first call, made with getRequestParamsAuth() and no
     * token.
     */
    public static Observable<ResponseData<Profile>> loginQQ(BodyLoginQQ bodyLoginQQ) {
        // The check map comes before flatMap, so handLoginInfo and the profile request run only
        // for a login response that passed ResponseCheckFunction.
        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class).loginQQ(ParamsDefine.getRequestParamsAuth(), bodyLoginQQ)
                .map(new ResponseCheckFunction<>())
                .flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {
                    @Override
                    public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) throws Exception {
                        // The credentials are saved before the profile call, so if the profile
                        // request then fails, the saved user stays in place.
                        AnjouRequestFactory.handLoginInfo(loginResponse, "", "");
                        // The profile call uses the access_token just returned by this login, not
                        // one fetched through CommonRequestFactory.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as loginQQ, starting from ApiCommon.loginSina with BodyLoginSina.
     */
    public static Observable<ResponseData<Profile>> loginSina(BodyLoginSina bodyLoginSina) {
        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class).loginSina(ParamsDefine.getRequestParamsAuth(), bodyLoginSina)
                .map(new ResponseCheckFunction<>())
                .flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {
                    @Override
                    public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) throws Exception {
                        // Empty account and password, as in the other social logins; only the
                        // server-returned fields fill the saved User.
                        AnjouRequestFactory.handLoginInfo(loginResponse, "", "");
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as loginQQ, starting from ApiCommon.loginWeixin with BodyLoginWeixin.
     */
    public static Observable<ResponseData<Profile>> loginWeixin(BodyLoginWeixin bodyLoginWeixin) {
        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class).loginWeixin(ParamsDefine.getRequestParamsAuth(), bodyLoginWeixin)
                .map(new ResponseCheckFunction<>())
                .flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {
                    @Override
                    public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) throws Exception {
                        // The saved User is complete before the profile request starts, so the
                        // profile call's outcome does not affect what is stored.
                        AnjouRequestFactory.handLoginInfo(loginResponse, "", "");
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                                .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Device details come from ApiOTA through createProxyService and arrive as DeviceInfoResult,
     * not wrapped in ResponseData.
     */
    public static Observable<DeviceInfoResult>  queryDeviceDetails(BodyQueryDeviceDetail bodyQueryDeviceDetail){
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<DeviceInfoResult>>() {
                    @Override
                    public Observable<DeviceInfoResult> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.createProxyService(AppApplication.getInstance(), ApiOTA.class)
                                .queryDeviceDetails(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyQueryDeviceDetail);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取env信息
    public static Observable<EnvModel> getEnv(Context context, BodyEmpty empty) {
        // No token, no ResponseCheckFunction: the caller's Context and BodyEmpty go straight to
        // ApiOTA from createService, and the EnvModel is delivered as received.
        return RetrofitManager.createService(context, ApiOTA.class).getEnv(empty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same body type and the same ApiOTA/createProxyService pairing as queryDeviceDetails; only
     * the service method differs, and both return DeviceInfoResult.
     */
    public static Observable<DeviceInfoResult> addDevice(BodyQueryDeviceDetail bodyQueryDeviceDetail) {
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<DeviceInfoResult>>() {
                    @Override
                    public Observable<DeviceInfoResult> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.createProxyService(AppApplication.getInstance(), ApiOTA.class)
                                .addDevice(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyQueryDeviceDetail);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // [-- 　ビデオリストを取得する]
    public static Observable<ResponseData<List<Video>>> videoList() {
        // BodyVideoList is built with the fixed arguments 1 and 100 and reused on every
        // subscription.
        BodyVideoList bodyVideoList = new BodyVideoList(1,100);
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<ResponseData<List<Video>>>>() {
                    @Override
                    public Observable<ResponseData<List<Video>>> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiAnjou.class)
                                .videoList(ParamsDefine.getRequestParamsLogin(accessToken.token), bodyVideoList);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses getRequestParams with accessToken.isLogin as well as the token, so the parameter map
     * also reflects whether the user is logged in; getBroadDetail, getMovieDetail and
     * movieFavorite do the same.
     */
    public static Observable<TopicFavoriteResponse> topicFavorite(TopicFavoriteBody topicFavoriteBody) {
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<TopicFavoriteResponse>>() {
                    @Override
                    public Observable<TopicFavoriteResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), TopicFavoriteApi.class)
                                .topicFavorite(ParamsDefine.getRequestParams(accessToken.isLogin, accessToken.token), topicFavoriteBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * From here on each favorite operation has its own Retrofit interface, FavoriteThemeApi here,
     * reached with the token from getLoginAuth.
     */
    public static Observable<FavoriteThemeResponse> getFavoritedTheme(FavoriteThemeBody favoriteThemeBody) {
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteThemeResponse>>() {
                    @Override
                    public Observable<FavoriteThemeResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteThemeApi.class)
                                .getFavoriteTheme(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteThemeBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　Favorite(テーマを解除)]
    public static Observable<FavoriteThemeDelResponse> getFavoritedThemeDel(FavoriteThemeDelBody favoriteThemeDelBody) {
        // Theme removal uses FavoriteThemeDelApi; the caller's body names what to remove.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteThemeDelResponse>>() {
                    @Override
                    public Observable<FavoriteThemeDelResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteThemeDelApi.class)
                                .getFavoriteThemeDel(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteThemeDelBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * DIY favorites use FavoriteDiyApi with the same getLoginAuth chain as the theme calls.
     */
    public static Observable<FavoriteDiyResponse> getFavoritedDiy(FavoriteDiyBody favoriteDiyBody) {
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteDiyResponse>>() {
                    @Override
                    public Observable<FavoriteDiyResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteDiyApi.class)
                                .getFavoriteDiy(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteDiyBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Video favorites use FavoriteVideoApi; the response type FavoriteVideoResponse is the
     * interface's own.
     */
    public static Observable<FavoriteVideoResponse> getFavoritedVideo(FavoriteVideoBody favoriteVideoBody) {
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteVideoResponse>>() {
                    @Override
                    public Observable<FavoriteVideoResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteVideoApi.class)
                                .getFavoriteVideo(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteVideoBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Video removal uses FavoriteVideoDelApi; the pairing of an add interface with a Del interface
     * follows the theme pair above.
     */
    public static Observable<FavoriteVideoDelResponse> getFavoritedVideoDel(FavoriteVideoDelBody favoriteVideoDelBody) {
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteVideoDelResponse>>() {
                    @Override
                    public Observable<FavoriteVideoDelResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteVideoDelApi.class)
                                .getFavoriteVideoDel(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteVideoDelBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * DIY removal uses FavoriteDiyDelApi, the last of the favorite add and remove pairs.
     */
    public static Observable<FavoriteDiyDelResponse> getFavoritedDiyDel(FavoriteDiyDelBody favoriteDiyDelBody) {
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<FavoriteDiyDelResponse>>() {
                    @Override
                    public Observable<FavoriteDiyDelResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), FavoriteDiyDelApi.class)
                                .getFavoriteDiyDel(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), favoriteDiyDelBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Built with getAccessToken and getRequestParams(isLogin, token), so it runs for whatever
     * token getAccessToken emits, not only a LoginResponse.
     */
    public static Observable<BroadDetailResponse> getBroadDetail(BroadDetailBody broadDetailBody) {
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<BroadDetailResponse>>() {
                    @Override
                    public Observable<BroadDetailResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), BroadDetailApi.class)
                                .getBroadDetail(ParamsDefine.getRequestParams(accessToken.isLogin, accessToken.token), broadDetailBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same parameter form as getBroadDetail; MovieDetailApi's method is named getMovieDatail.
     */
    public static Observable<MovieDetailResponse> getMovieDetail(MovieDetailBody movieDetailBody) {
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<MovieDetailResponse>>() {
                    @Override
                    public Observable<MovieDetailResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MovieDetailApi.class)
                                .getMovieDatail(ParamsDefine.getRequestParams(accessToken.isLogin, accessToken.token), movieDetailBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * movieFavorite also passes isLogin, unlike the getLoginAuth-based favorite calls above.
     */
    public static Observable<MovieFavoriteResponse> movieFavorite(MovieFavoriteBody movieFavoriteBody) {
        return CommonRequestFactory.getAccessToken()
                .flatMap(new Function<AccessToken, Observable<MovieFavoriteResponse>>() {
                    @Override
                    public Observable<MovieFavoriteResponse> apply(AccessToken accessToken) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MovieFavoriteApi.class)
                                .movieFavorite(ParamsDefine.getRequestParams(accessToken.isLogin, accessToken.token), movieFavoriteBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // [-- 　通知メッセージリストを取得する。]
    public static Observable<MessageNoticeResponse> getMessageNotice(MessageNoticeBody messageNoticeBody) {
        // Notice messages use MessageNoticeApi with the token from getLoginAuth.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<MessageNoticeResponse>>() {
                    @Override
                    public Observable<MessageNoticeResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MessageNoticeApi.class)
                                .getMessageNotice(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), messageNoticeBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　ログイン者のブロードキャストのメッセージリストを取得する。]
    public static Observable<MessageBroadResponse> getMessageBroad(MessageBroadBody messageBroadBody) {
        // Broadcast messages use MessageBroadApi with the same chain as getMessageNotice.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<MessageBroadResponse>>() {
                    @Override
                    public Observable<MessageBroadResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MessageBroadApi.class)
                                .getMessageBroad(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), messageBroadBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　メッセージを既読にする。]
    public static Observable<MessageReadResponse> setMessageRead(MessageReadBody messageReadBody) {
        // setMessageRead calls the interface's getMessageRead method; the body names the message.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<MessageReadResponse>>() {
                    @Override
                    public Observable<MessageReadResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MessageReadApi.class)
                                .getMessageRead(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), messageReadBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　コメントに返信する。]
    public static Observable<ReplyCommentResponse> commentReply(ReplyCommentBody replyCommentBody) {
        // The caller's ReplyCommentBody goes to ReplyCommentApi; the result is
        // ReplyCommentResponse.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ReplyCommentResponse>>() {
                    @Override
                    public Observable<ReplyCommentResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ReplyCommentApi.class)
                                .commentReply(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), replyCommentBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　トピックに返信する。]
    public static Observable<ReplyTopicResponse> topicReply(String commentedId, String content, String commentedType, File file) {
        // The file part is optional: with a null file, fileBody stays null and that null is what
        // reaches topicReply.
        RequestBody fileBody = null;
        if (file != null) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }

        // fileBody is assigned twice, so it is not effectively final and the anonymous Function
        // below cannot capture it; this final copy is what it captures.
        final RequestBody finalFilePart = fileBody;

        final Map<String, RequestBody> map = new HashMap<>();
        // Each text part is created now, so a null commentedId, content or commentedType throws
        // here, before any token is requested.
        map.put("commentedId", RequestBody.create(null, commentedId));
        map.put("content", RequestBody.create(null, content));
        map.put("commentedType", RequestBody.create(null, commentedType));

        // The map and the file part are captured once and sent again on each subscription.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<ReplyTopicResponse>>() {
                    @Override
                    public Observable<ReplyTopicResponse> apply(LoginResponse loginResponse) throws Exception {
                        // ReplyTopicApi receives the login map, the text parts and the possibly
                        // null file part.
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), ReplyTopicApi.class)
                                .topicReply(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), map, finalFilePart);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　ラベルリストを取得する。]
    public static Observable<LabelListResponse> getLabelList(LabelListBody labelListBody) {
        // LabelListBody goes to LabelListApi with the token from getLoginAuth.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<LabelListResponse>>() {
                    @Override
                    public Observable<LabelListResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), LabelListApi.class)
                                .getLabelList(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), labelListBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　投稿を提出する。]
    public static Observable<CommitContributeResponse> getCommitContribute(CommitContributeBody commitContributeBody) {
        // CommitContributeApi's commitContribute receives the caller's body; the result is
        // CommitContributeResponse.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<CommitContributeResponse>>() {
                    @Override
                    public Observable<CommitContributeResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), CommitContributeApi.class)
                                .commitContribute(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), commitContributeBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　ログインしたユーザーの投稿リストを取得する]
    public static Observable<MyContributeResponse> getMyContribute(MyContributeBody myContributeBody) {
        // The contribution list goes through MyContributeApi with the caller's MyContributeBody.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<MyContributeResponse>>() {
                    @Override
                    public Observable<MyContributeResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), MyContributeApi.class)
                                .getMyContribute(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), myContributeBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // [-- 　投稿の画像をアップロードする。]
    public static Observable<UploadImageResponse> uploadContributeImage(String articleId, File file) {
        // The picture and the contribution id go in one multipart request, built once and sent on
        // each run of the chain.
        final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // A null file or articleId makes RequestBody.create throw when uploadContributeImage is
        // called, before the chain exists.
        final Map<String, RequestBody> map = new HashMap<>();
        map.put("articleId", RequestBody.create(null, articleId));
        // getLoginAuth supplies the token, and UploadImageApi, reached through getCachedService,
        // takes the map and the file body as separate arguments.
        return CommonRequestFactory.getLoginAuth()
                .flatMap(new Function<LoginResponse, Observable<UploadImageResponse>>() {
                    @Override
                    public Observable<UploadImageResponse> apply(LoginResponse loginResponse) throws Exception {
                        return RetrofitManager.getCachedService(AppApplication.getInstance(), UploadImageApi.class)
                                .uploadImage(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token), map, fileBody);
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
