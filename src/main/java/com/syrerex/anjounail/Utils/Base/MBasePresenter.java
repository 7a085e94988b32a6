/*
 * Wraps the app's server requests as presenter methods that report through SuccessCallback or
 * ResultCallback, and serves as the base class for the app's presenters. Each method builds an
 * Observable from AnjouRequestFactory or CommonRequestFactory and subscribes an anonymous
 * subscriber. Nearly every subscriber overrides onAccessTokenTimeout to call the same method again
 * with the same arguments and callback, so the caller hears only the retried outcome. The login
 * flows share one locally stored User through GreenDaoHelp: they merge the returned Profile into
 * it and save it, and they delete it when the server answers with an ApiException. saveData and
 * getData keep JSON in the application's preferences, and searchByTag uses them to cache its first
 * page.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;

import com.android.commonbase.Api.vava.Body.BodyLoginQQ;
import com.android.commonbase.Api.vava.Body.BodyLoginSina;
import com.android.commonbase.Api.vava.Body.BodyLoginWeixin;
import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Api.vava.Response.PadLoginState;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.JsonUtils;
import com.android.commonbase.core.presenter.BasePresenter;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Api.ABody.BodySearchByTag;
import com.syrerex.anjounail.Api.AResponse.ResponseList;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.Api.AResponse.model.PictureID;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.Api.AResponse.model.Share;
import com.syrerex.anjounail.Api.AResponse.model.UploadFile;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Api.Home.BodyBanner;
import com.syrerex.anjounail.Api.Home.BodyCollectionAlbum;
import com.syrerex.anjounail.Api.Home.BodyCollectionList;
import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.Api.Home.BodyPageAi;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Model.Home.AlbumTag;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the view type T. Each request reads mImpl's activity or context at the moment it is
 * issued, and a retry reads it again.
 */
public class MBasePresenter<T extends MvpView> extends BasePresenter<T> {
    /**
     * Read once, when the presenter is constructed. saveData and getData call
     * AppApplication.getInstance() themselves and do not use this field.
     */
    protected AppApplication mApplication = AppApplication.getInstance();

    public MBasePresenter(T mv) {
        super(mv);
    }

    /**
     * The whole BaseResponse goes to the callback, not an unwrapped payload. onAccessTokenTimeout
     * is not overridden here, so a token timeout is left to the subscriber's default handling and
     * does not re-issue the call.
     */
    public void modifyProfile(BodyModifyProfile bodyModifyProfile, ResultCallback callback) {
        AnjouRequestFactory.modifyProfile(bodyModifyProfile).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onSuccess(BaseResponse profileBaseResponseData) {
                        if (callback != null) {
                            callback.onSuccess(profileBaseResponseData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the subscriber's own error handling happens
                        // before the callback hears onFailed with an empty code and message.
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                });
    }

    /**
     * Inserts a DIY gallery entry and forwards only the new picture id as a String. On token
     * timeout the same four values are sent again, so the retry inserts the same entry.
     */
    public void diyInsert(String galleryName, String galleryUrl, String galleryThumbnailUrl, String collectionType, ResultCallback<String> callback) {
        AnjouRequestFactory.getDiyInsert(galleryName, galleryUrl, galleryThumbnailUrl, collectionType).subscribe(
                new MRequestSubscriber<ResponseData<PictureID>>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        diyInsert(galleryName, galleryUrl, galleryThumbnailUrl, collectionType, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<PictureID> data) {
                        // If the response is null the callback is skipped, and the caller gets
                        // neither onSuccess nor onFailed for that request.
                        if (callback != null && data != null) {
                            callback.onSuccess(data.data.pictureId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                });
    }

    /** Hears of successes only: a failed request ends silently. */
    public void albumPraise(int praiseType, String praisedId, SuccessCallback<Praise> listener) {
        // The anonymous ResultCallback keeps the retry and the 401 filtering in the overload
        // below. The null check on listener lives in this wrapper because the overload below calls
        // its listener directly.
        albumPraise(praiseType, praisedId, new ResultCallback<Praise>() {
            @Override
            public void onSuccess(Praise result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * A failed request reaches onFailed. A 401 is retried through onAccessTokenTimeout, so it does
     * not end the request.
     */
    public void albumPraise(int praiseType, String praisedId, ResultCallback<Praise> listener) {
        AnjouRequestFactory.albumPraise(praiseType, praisedId).subscribe(
                new MRequestSubscriber<ResponseData<Praise>>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        albumPraise(praiseType, praisedId, listener);
                    }

                    @Override
                    public void onSuccess(ResponseData<Praise> data) {
                        // data.data is passed on directly. A response whose payload is null gives
                        // the listener a null Praise.
                        listener.onSuccess(data.data);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The test is negated. An ApiException whose stateCode is "500", or any
                        // exception that is not an ApiException, reaches onFailed("", ""). An
                        // ApiException whose stateCode is "401" is dropped here, because the
                        // onAccessTokenTimeout retry reports the outcome instead.
                        if (!(e instanceof ApiException && "401".equals(((ApiException) e).stateCode))) {
                            listener.onFailed("", "");
                        }
                    }
                });
    }

    /**
     * Reports a share and forwards the Share payload. The listener is only a SuccessCallback, so a
     * failed request gives it no signal at all.
     */
    public void albumShare(String sharedId, int shareType, int shareWay, SuccessCallback<Share> listener) {
        AnjouRequestFactory.albumShare(sharedId, shareType, shareWay).subscribe(
                new MRequestSubscriber<ResponseData<Share>>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        albumShare(sharedId, shareType, shareWay, listener);
                    }

                    @Override
                    public void onSuccess(ResponseData<Share> data) {
                        if (listener != null) {
                            listener.onSuccess(data.data);
                        }
                    }
                });
    }

    /** Hears of successes only: a failed request ends silently. */
    public void nailShowPraise(String id, SuccessCallback<BaseResponse> listener) {
        // Adapts the SuccessCallback to the ResultCallback overload below and checks the listener
        // for null here, since that overload calls its listener without a check.
        nailShowPraise(id, new ResultCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /** A failed request (other than a retried 401) reaches onFailed. */
    public void nailShowPraise(String id, ResultCallback<BaseResponse> listener) {
        // The raw BaseResponse is forwarded because this request carries no typed payload.
        AnjouRequestFactory.nailShowPraise(id).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        nailShowPraise(id, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // This is the same 401 filter as in albumPraise: stateCode "401" is left
                        // to the retry, and every other failure produces onFailed("", "").
                        if (!(e instanceof ApiException && "401".equals(((ApiException) e).stateCode))) {
                            listener.onFailed("", "");
                        }
                    }
                });
    }

    /**
     * Uses the single-argument MRequestSubscriber constructor, where most methods here pass false
     * as a second argument. The untyped listener receives the BaseResponse. A failure is not
     * reported to it.
     */
    public void albumCollectAdd(String albumId, SuccessCallback listener) {
        AnjouRequestFactory.albumCollectAdd(albumId).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity()) {
                    @Override
                    public void onAccessTokenTimeout() {
                        albumCollectAdd(albumId, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                }
        );
    }

    /**
     * Removes one album from the collection. The List overload below sends several ids in one
     * request.
     */
    public void albumCollectRemove(String albumId, SuccessCallback listener) {
        AnjouRequestFactory.albumCollectRemove(albumId).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity()) {
                    @Override
                    public void onAccessTokenTimeout() {
                        albumCollectRemove(albumId, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                }
        );
    }

    /**
     * On token timeout the same List reference is sent again. If the caller changes that list
     * before the retry runs, the retry sends the changed contents.
     */
    public void albumCollectRemove(List<String> albumIds, SuccessCallback listener) {
        AnjouRequestFactory.albumCollectRemove(albumIds).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity()) {
                    @Override
                    public void onAccessTokenTimeout() {
                        albumCollectRemove(albumIds, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                }
        );
    }

    /**
     * Removes collected gallery images. These are described by CollectionImg entries, not plain id
     * strings, and are sent through galleryCollectRemove.
     */
    public void collectionRemove(List<BodyCollectionAccess.CollectionImg> ids, SuccessCallback listener) {
        AnjouRequestFactory.galleryCollectRemove(ids).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity()) {
                    @Override
                    public void onAccessTokenTimeout() {
                        collectionRemove(ids, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                }
        );
    }

    /**
     * flag is passed straight into the BodyCollectionAlbum request body. Only the list is handed
     * on. There is no timeout override.
     */
    public void collectionAlbumList(int pageNo, int pageSize, boolean flag, ResultCallback<List<AlbumCollect>> callback) {
        AnjouRequestFactory.collectionAlbumList(new BodyCollectionAlbum(pageNo, pageSize, flag)).subscribe(
                new MRequestSubscriber<ResponseData<List<AlbumCollect>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<List<AlbumCollect>> data) {
                        // All three values must be non-null. A response with a null list produces
                        // no callback at all, not an empty list.
                        if (data != null && data.data != null && callback != null) {
                            callback.onSuccess(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                }
        );
    }

    /**
     * Has the same effect as the overload below called with flag false, because the body is built
     * with false.
     */
    public void collectionList(int pageNo, int pageSize, ResultCallback<List<ImageUrl>> callback) {
        AnjouRequestFactory.collectionList(new BodyCollectionList(pageNo, pageSize, false)).subscribe(
                new MRequestSubscriber<ResponseList<ImageUrl>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseList<ImageUrl> list) {
                        // An empty list still counts as non-null and is delivered. Only a null
                        // list is dropped.
                        if (list != null && list.data != null && callback != null) {
                            callback.onSuccess(list.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                }
        );
    }

    public void collectionList(int pageNo, int pageSize, boolean flag, ResultCallback<List<ImageUrl>> callback) {
        AnjouRequestFactory.collectionList(new BodyCollectionList(pageNo, pageSize, flag)).subscribe(
                new MRequestSubscriber<ResponseList<ImageUrl>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseList<ImageUrl> list) {
                        if (list != null && list.data != null && callback != null) {
                            callback.onSuccess(list.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                }
        );
    }


    /**
     * 热门拼图
     */
    public void searchHotPicture(int pageNo, int pageSize, ResultCallback<ResponseData<List<ImageUrl>>> callback) {
        // Unlike most list calls here, the whole ResponseData wrapper is passed to the callback,
        // so the caller can read fields beside the list.
        AnjouRequestFactory.searchHotPicture(new BodyPage(pageNo, pageSize)).subscribe(
                new MRequestSubscriber<ResponseData<List<ImageUrl>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<List<ImageUrl>> data) {
                        if (data != null && data.data != null && callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                }
        );
    }

    public void searchByTag(String tag, int pageNo, int pageSize, ResultCallback<ResponseData<List<ImageUrl>>> callback) {
        // The key is built from tag and pageSize but not pageNo, because only page 1 is ever
        // stored. For example, tag "red" with pageSize 20 gives "searchByTag_red20". Reading the
        // cache back through getData needs that exact string.
        String key = "searchByTag_" + tag + pageSize;
        AnjouRequestFactory.searchByTag(new BodySearchByTag(tag, pageNo, pageSize)).subscribe(
                new MRequestSubscriber<ResponseData<List<ImageUrl>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<List<ImageUrl>> data) {
                        if (data != null && data.data != null) {
                            // 第一页结果缓存到本地
                            if (pageNo == 1) {
                                // The cache is written before the callback runs and regardless of
                                // whether a callback was given, so it is refreshed even when
                                // nobody listens.
                                saveData(data, key);
                            }
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed("", "");
                    }
                }
        );
    }


    /**
     * 登陆
     *
     * @param countryCode 区号
     * @param phoneNumber 手机号
     * @param password    密码
     */
    public void login(final Activity context, String countryCode, String phoneNumber, String password
            , final SuccessCallback<User> listener) {
        // The request uses the Activity the caller passes in, not mImpl's. The same Activity goes
        // to the subscriber and to any retry.
        CommonRequestFactory.getLogin(context, countryCode, phoneNumber, password).subscribe(
                new MRequestSubscriber<ResponseData<Profile>>(context) {
                    @Override
                    public void onSuccess(ResponseData<Profile> data) {
                        if (listener != null) {
                            // Loading, syncing and saving the stored User happen only inside the
                            // listener check. A call with a null listener therefore leaves the
                            // stored user unchanged even on success.
                            User user = GreenDaoHelp.getUserInfo();
                            user.synProfile(data.data);
                            GreenDaoHelp.saveUserInfo(user);
                            listener.onSuccess(user);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        login(context, countryCode, phoneNumber, password, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an ApiException deletes the stored user, meaning the server
                        // answered with an error. Other throwables, such as a connection failure,
                        // keep the stored user as it was.
                        if (e instanceof ApiException) {
                            GreenDaoHelp.deleteUser();
                        }
                    }

                });
    }

    /**
     * 邮箱登陆
     *
     * @param account  邮箱
     * @param password 密码
     */
    public void emailLogin(Activity context, String account, String password, final SuccessCallback<User> listener) {
        // Follows the same flow as login, with an email account instead of a country code and
        // phone number. On success it syncs and saves the User, and on ApiException it deletes it.
        CommonRequestFactory.getEmailLogin(context, account, password).subscribe(
                new MRequestSubscriber<ResponseData<Profile>>(context) {
                    @Override
                    public void onSuccess(ResponseData<Profile> data) {
                        if (listener != null) {
                            User user = GreenDaoHelp.getUserInfo();
                            user.synProfile(data.data);
                            GreenDaoHelp.saveUserInfo(user);
                            listener.onSuccess(user);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        emailLogin(context, account, password, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in login, a failure that is not an ApiException leaves the stored
                        // user alone.
                        if (e instanceof ApiException) {
                            GreenDaoHelp.deleteUser();
                        }
                    }

                });
    }


    /**
     * Sends a request whose response is ignored. It uses ResponseSubscriber directly, and it
     * retries on token timeout with no callback to inform.
     */
    public void nailAI() {
        AnjouRequestFactory.nailAI().subscribe(
                new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        nailAI();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }
                });
    }

    /**
     * 获取更新信息
     */
    public void getAppVersion(final SuccessCallback<UpdateAppResponse> listener) {
        // The request is built from mImpl's context, while the subscriber gets mImpl's activity.
        AnjouRequestFactory.getUpdateApp(mImpl.getContext())
                .subscribe(new MRequestSubscriber<UpdateAppResponse>(mImpl.getActivity(), false) {
                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onSuccess(UpdateAppResponse data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        getAppVersion(listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            // A failed lookup is reported as success with null. A listener must
                            // treat null as "no update information", and it never gets a separate
                            // failure signal.
                            listener.onSuccess(null);
                        }
                    }
                });
    }

    /**
     * 获取广告
     */
    public void loadBanner(String bannerType, final SuccessCallback<List<Banner>> listener) {
        // Uses ResponseSubscriber, not MRequestSubscriber. Only a non-null banner list reaches the
        // listener, so a failure or an empty payload leaves it uncalled.
        AnjouRequestFactory.getBanner(new BodyBanner(bannerType)).subscribe(
                new ResponseSubscriber<ResponseData<List<Banner>>>(mImpl.getActivity(), false) {

                    @Override
                    public void onSuccess(ResponseData<List<Banner>> data) {
                        if (data != null && data.data != null) {
                            listener.onSuccess(data.data);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        loadBanner(bannerType, listener);
                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }
                });
    }

    /**
     * The album tag id and the search keyword travel in one BodyPageAi body. A token timeout
     * retries with all four values unchanged.
     */
    public void loadAlbumList(int pageNo, int pageSize, final String albumTagId, String searchKeyword, ResultCallback<ResponseData<List<Album>>> callback) {
        AnjouRequestFactory.getAlbumList(new BodyPageAi(pageNo, pageSize, albumTagId, searchKeyword)).subscribe(
                new ResponseSubscriber<ResponseData<List<Album>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        loadAlbumList(pageNo, pageSize, albumTagId, searchKeyword, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<List<Album>> data) {
                        if (callback != null && data != null && data.data != null) {
                            callback.onSuccess(data);
                        }
                    }

                    // Any failure that reaches onFail is reported with an empty code and message,
                    // after the callback's own null check.
                    @Override
                    public void onFail(Throwable e) {
                        if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }
                }
        );
    }

    public void loadAlbumList(int pageNo, int pageSize, final String albumTagId, final ResultCallback<ResponseData<List<Album>>> callback) {
        // Passes an empty search keyword, so the only filter sent is the tag id.
        loadAlbumList(pageNo, pageSize, albumTagId, "", callback);
    }

    public void loadAlbumTagList(final SuccessCallback<List<AlbumTag>> callback) {
        AnjouRequestFactory.getAlbumTagList().subscribe(new ResponseSubscriber<ResponseData<List<AlbumTag>>>(mImpl.getActivity(), false) {
            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }

            @Override
            public void onAccessTokenTimeout() {
                loadAlbumTagList(callback);
            }

            @Override
            public void onSuccess(ResponseData<List<AlbumTag>> data) {
                // The inner null check on data.data repeats a condition already tested here and
                // cannot fail at that point.
                if (data != null && data.data != null && callback != null) {
                    // 最多保留前 49 个标签
                    List<AlbumTag> temp = new ArrayList<>();
                    if (data.data != null) {
                        // The loop stops at whichever limit comes first. For example, 60 tags keep
                        // indices 0 to 48, which is 49 items, while 10 tags keep all 10.
                        for (int i = 0; i < 49 && i < data.data.size(); i++) {
                            temp.add(data.data.get(i));
                        }
                    }
                    // The response is also given the trimmed list, so anything else holding this
                    // ResponseData sees the same 49 or fewer tags as the callback.
                    data.data = temp;
                    callback.onSuccess(temp);
                }
            }

        });
    }


    /**
     * 获取用户配置信息
     */
    public void requestProfile(final SuccessCallback<Profile> listener) {
        // Forwards only the Profile payload. There is no timeout override and no failure path, so
        // on failure the listener is never called.
        AnjouRequestFactory.getProfile().subscribe(new MRequestSubscriber<ResponseData<Profile>>(mImpl.getActivity(), false) {
            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }

            @Override
            public void onSuccess(ResponseData<Profile> profileBaseResponseData) {
                if (listener != null) {
                    listener.onSuccess(profileBaseResponseData.data);
                }
            }
        });
    }


    /**
     * 第三方登陆
     */
    public void loginThird(final String type, final String thirdId, final String thirdToken, String nickName,
                           boolean isShowLoading, final SuccessCallback<User> callback) {
        // Only "weixin", "qq" and "weibo" build a request; any other type, null included (a
        // Facebook user carries none), sends nothing.
        Observable<ResponseData<Profile>> request = null;
        // String comparisons are written as constant.equals(type), so a null type falls through
        // every branch without a NullPointerException.
        if ("weixin".equals(type)) {
            BodyLoginWeixin body = new BodyLoginWeixin(thirdId, thirdToken, DeviceInfoUtils.getDeviceId(mImpl.getContext()), nickName);
            request = AnjouRequestFactory.loginWeixin(body);
        } else if ("qq".equals(type)) {
            // The QQ body also carries a fixed app id string in front of the same four fields the
            // other providers send.
            BodyLoginQQ body = new BodyLoginQQ("YOUR_QQ_APP_ID", thirdId, thirdToken, DeviceInfoUtils.getDeviceId(mImpl.getContext()), nickName);
            request = AnjouRequestFactory.loginQQ(body);
        } else if ("weibo".equals(type)) {
            BodyLoginSina body = new BodyLoginSina(thirdId, thirdToken, DeviceInfoUtils.getDeviceId(mImpl.getContext()), nickName);
            request = AnjouRequestFactory.loginSina(body);
        }
        // With no matching provider the method returns before any request is made, so neither the
        // callback nor any error handling runs.
        if (request == null) {
            return;
        }
        request.subscribe(
                new MRequestSubscriber<ResponseData<Profile>>(mImpl.getActivity(), isShowLoading) {
                    @Override
                    public void onSuccess(ResponseData<Profile> profileBaseResponseData) {
                        // Stored auth info is cleared before the User is loaded and rewritten, so
                        // the provider type, third-party id and token saved below take the place
                        // of any earlier login data.
                        GreenDaoHelp.deleteAuthInfo();
                        User user = GreenDaoHelp.getUserInfo();
                        user.synProfile(profileBaseResponseData.data);
                        user.setType(type);
                        user.setThirdUserId(thirdId);
                        user.setThirdToken(thirdToken);
                        // The User is saved before the callback runs, so the callback receives the
                        // persisted record. This happens even when the callback is null, unlike
                        // login and emailLogin.
                        GreenDaoHelp.saveUserInfo(user);
                        if (callback != null) {
                            callback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in the other login methods, only a server-side ApiException deletes
                        // the stored user. This method has no onAccessTokenTimeout override.
                        if (e instanceof ApiException) {
                            GreenDaoHelp.deleteUser();
                        }
                    }
                });
    }

    /**
     * 验证手机&验证码登陆
     */
    public void verifyLogin(final Activity activity, String countryCode, String userName, String verifyCode, SuccessCallback<User> callback) {
        // Same flow as login, with a verification code in place of a password. The Activity passed
        // in drives both the request and the subscriber.
        CommonRequestFactory.getVerifyLogin(activity, countryCode, userName, verifyCode)
                .subscribe(new MRequestSubscriber<ResponseData<Profile>>(activity) {
                    @Override
                    public void onSuccess(ResponseData<Profile> data) {
                        if (callback != null) {
                            // The stored User is updated only when a callback was given.
                            User user = GreenDaoHelp.getUserInfo();
                            user.synProfile(data.data);
                            GreenDaoHelp.saveUserInfo(user);
                            callback.onSuccess(user);
                        }

                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        verifyLogin(activity, countryCode, userName, verifyCode, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            GreenDaoHelp.deleteUser();
                        }
                    }
                });
    }

    /**
     * Every outcome, whether token timeout, success or error, calls the callback with null, so the
     * caller goes on with its local logout whatever the server said. onError does not call super,
     * so the subscriber's default error handling is skipped. The callback is invoked without a
     * null check.
     */
    public void logout(SuccessCallback callback) {
        CommonRequestFactory.logout(mImpl.getContext()).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onAccessTokenTimeout() {
                callback.onSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                callback.onSuccess(null);
            }
        });
    }

    public void requestPhoneCodeForLogin(final String areaCode, final String account, final SuccessCallback<CodeResponse> listener) {
        // The loading dialog is posted to the UI thread before the request starts. The subscriber
        // is constructed with false, and this method shows and hides the dialog itself.
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendPhoneCodeForLogin(mImpl.getContext(), areaCode, account).subscribe(
                new MRequestSubscriber<CodeResponse>(mImpl.getActivity(), false) {

                    // On failure the dialog is hidden, also through runOnUiThread. The listener
                    // hears nothing.
                    @Override
                    public void onFail(Throwable throwable) {
                        mImpl.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImpl.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CodeResponse body) {
                        // The listener runs before the hide is posted, and both sit inside the
                        // same null check.
                        if (listener != null) {
                            listener.onSuccess(body);
                            mImpl.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImpl.hideLoadingDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // A retry calls the whole method again, which posts another show of the
                        // loading dialog before the new request.
                        requestPhoneCodeForLogin(areaCode, account, listener);
                    }
                });
    }


    /**
     * Same flow as requestPhoneCodeForLogin: post the dialog, send the request, hide the dialog on
     * failure or after the listener. Only the endpoint differs, this one is for registration.
     */
    public void requestPhoneCodeForRegister(final String areaCode, final String account, final SuccessCallback<CodeResponse> listener) {
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendPhoneCodeForRegist(mImpl.getContext(), areaCode, account).subscribe(
                new MRequestSubscriber<CodeResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onFail(Throwable throwable) {
                        mImpl.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImpl.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CodeResponse body) {
                        // As in the login variant, the dialog hide is posted after the listener
                        // runs and only when a listener exists.
                        if (listener != null) {
                            listener.onSuccess(body);
                            mImpl.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImpl.hideLoadingDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        requestPhoneCodeForRegister(areaCode, account, listener);
                    }
                });
    }

    /**
     * Same dialog and retry flow as the other phone-code requests, sent to the forgotten-password
     * endpoint.
     */
    public void requestPhoneCodeForForget(final String areaCode, final String account, final SuccessCallback<CodeResponse> listener) {
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendPhoneCodeForForgotPassword(mImpl.getContext(), areaCode, account).subscribe(
                new MRequestSubscriber<CodeResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onFail(Throwable throwable) {
                        mImpl.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImpl.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CodeResponse body) {
                        if (listener != null) {
                            listener.onSuccess(body);
                            mImpl.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImpl.hideLoadingDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        requestPhoneCodeForForget(areaCode, account, listener);
                    }
                });
    }

    /**
     * Email variant of the registration code request. There is no area code, and the flow is
     * otherwise the same show, request and hide.
     */
    public void requestEmailCodeForRegister(final String account, final SuccessCallback<CodeResponse> listener) {
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendEmailCodeForRegist(mImpl.getContext(), account).subscribe(
                new MRequestSubscriber<CodeResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onFail(Throwable throwable) {
                        mImpl.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImpl.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CodeResponse body) {
                        if (listener != null) {
                            listener.onSuccess(body);
                            mImpl.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImpl.hideLoadingDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        requestEmailCodeForRegister(account, listener);
                    }
                });
    }

    /**
     * Same flow as the other code requests, but the listener receives a plain BaseResponse, not a
     * CodeResponse.
     */
    public void requestEmailCodeForForget(final String account, final SuccessCallback<BaseResponse> listener) {
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendEmailCodeForForgotPassword(mImpl.getContext(), account).subscribe(
                new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onFail(Throwable throwable) {
                        mImpl.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImpl.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (listener != null) {
                            listener.onSuccess(body);
                            mImpl.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImpl.hideLoadingDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        requestEmailCodeForForget(account, listener);
                    }
                });
    }

    public void registerPhoneCodeVerify(final Activity activity, String countryCode, String phoneNumber, String verifyCode, SuccessCallback listener) {
        // Unlike most requests here, this chain maps the response through ResponseCheckFunction
        // and sets its own schedulers. The network work runs on the RxJava io scheduler, and the
        // subscriber is called on the Android main thread, so the listener may update views.
        CommonRequestFactory.registerPhoneCodeVerify(activity, countryCode, phoneNumber, verifyCode)
                .map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MRequestSubscriber<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The listener is untyped, called with the BaseResponse, and not checked
                        // for null. Failures go only to the subscriber's default handling.
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        registerPhoneCodeVerify(activity, countryCode, phoneNumber, verifyCode, listener);
                    }
                });
    }

    public void getResetPhoneCodeVerify(final Activity activity, String countryCode, String phoneNumber, String verifyCode, SuccessCallback listener) {
        // Same chain as registerPhoneCodeVerify: ResponseCheckFunction, io scheduler for the work,
        // main thread for delivery. It verifies a code for a password reset.
        CommonRequestFactory.getResetPhoneCodeVerify(activity, countryCode, phoneNumber, verifyCode)
                .map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MRequestSubscriber<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        getResetPhoneCodeVerify(activity, countryCode, phoneNumber, verifyCode, listener);
                    }
                });
    }

    public void registerEmailCodeVerify(final Activity activity, String email, String verifyCode, SuccessCallback listener) {
        // Email counterpart of registerPhoneCodeVerify, with the same mapping and scheduling. Only
        // the email and code are sent.
        CommonRequestFactory.registerEmailCodeVerify(activity, email, verifyCode)
                .map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MRequestSubscriber<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        registerEmailCodeVerify(activity, email, verifyCode, listener);
                    }
                });
    }

    public void getResetEmailCodeVerify(final Activity activity, String email, String verifyCode, SuccessCallback listener) {
        // Email counterpart of getResetPhoneCodeVerify, with the same ResponseCheckFunction
        // mapping and io-to-main-thread scheduling.
        CommonRequestFactory.getResetEmailCodeVerify(activity, email, verifyCode)
                .map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MRequestSubscriber<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        getResetEmailCodeVerify(activity, email, verifyCode, listener);
                    }
                });
    }


    /**
     * Sends a request whose response is ignored. Error messages are suppressed, and a token
     * timeout sends it again.
     */
    public void useDIY() {
        AnjouRequestFactory.useDIY().subscribe(
                new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        useDIY();
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                    }
                });
    }

    public void signToday(final SuccessCallback<Boolean> callback) {
        // Only a non-null Boolean payload reaches the callback. A null payload or a failure leaves
        // the callback uncalled, and error messages are suppressed.
        AnjouRequestFactory.signToday().subscribe(new ResponseSubscriber<ResponseData<Boolean>>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                signToday(callback);
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                if (data != null && data.data != null && callback != null) {
                    callback.onSuccess(data.data);
                }
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }
        });
    }

    public void uploadFileAI(File filePath, ResultCallback<UploadImg> callback) {
        // A missing file is logged at ERROR level and the method returns without calling the
        // callback. A caller waiting on onSuccess or onFailed gets neither.
        if (!filePath.exists()) {
            Logger.log("upload file is not exists", LogLevel.ERROR);
            return;
        }
        AnjouRequestFactory.uploadFileCommon(filePath).subscribe(
                new MRequestSubscriber<ResponseData<UploadImg>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<UploadImg> data) {
                        if (callback != null && data != null) {
                            // A non-null response with a null payload passes null to the callback
                            // as the UploadImg.
                            callback.onSuccess(data.data);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        uploadFileAI(filePath, callback);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // Every failure that reaches onFail is reported as onFailed with empty
                        // strings.
                        callback.onFailed("", "");
                    }
                });
    }


    /**
     * 返回 UploadImg
     */
    public void uploadFile(File imagePath, String space, boolean isThumbnail, String userId, ResultCallback<UploadImg> callback) {
        // space, isThumbnail and userId go straight to uploadImage. The payload is unwrapped, and
        // a null response skips the callback.
        AnjouRequestFactory.uploadImage(imagePath, space, isThumbnail, userId).subscribe(new MRequestSubscriber<ResponseData<UploadImg>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<UploadImg> data) {
                if (callback != null && data != null) {
                    callback.onSuccess(data.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                uploadFile(imagePath, space, isThumbnail, userId, callback);
            }

            @Override
            public void onFail(Throwable throwable) {
                callback.onFailed("", "");
            }
        });
    }

    public void uploadFileCommon(File imagePath, String subPath, boolean needThumb, ResultCallback<UploadImg> callback) {
        // An empty file tag is passed. Note the factory's argument order, which is file, tag,
        // subPath, thumbnail, while this method takes subPath before any tag.
        AnjouRequestFactory.uploadFileCommon(imagePath, "", subPath, needThumb).subscribe(new MRequestSubscriber<ResponseData<UploadImg>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<UploadImg> data) {
                if (callback != null && data != null) {
                    callback.onSuccess(data.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                uploadFileCommon(imagePath, subPath, needThumb, callback);
            }

            @Override
            public void onFail(Throwable throwable) {
                callback.onFailed("", "");
            }
        });
    }

    public void uploadFileCommon(File imagePath, String subPath, String fileTag, boolean needThumb, ResultCallback<UploadImg> callback) {
        // The factory takes fileTag before subPath, the reverse of this method's parameter order.
        // The retry passes the values back in this method's own order.
        AnjouRequestFactory.uploadFileCommon(imagePath, fileTag, subPath, needThumb).subscribe(new MRequestSubscriber<ResponseData<UploadImg>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<UploadImg> data) {
                if (callback != null && data != null) {
                    callback.onSuccess(data.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                uploadFileCommon(imagePath, subPath, fileTag, needThumb, callback);
            }

            @Override
            public void onFail(Throwable throwable) {
                callback.onFailed("", "");
            }
        });
    }

    public void uploadFileCommon(final File savePath, String subPath, final ResultCallback<UploadFile> callback) {
        // Three-argument factory variant that yields UploadFile, not UploadImg. The tag is empty
        // and there is no thumbnail flag.
        AnjouRequestFactory.uploadFileCommon(savePath, "", subPath).subscribe(
                new MRequestSubscriber<ResponseData<UploadFile>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<UploadFile> data) {
                        if (callback != null && data != null) {
                            callback.onSuccess(data.data);
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        uploadFileCommon(savePath, subPath, callback);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        callback.onFailed("", "");
                    }
                });
    }

    /**
     * 保存数据
     */
    public void saveData(Object obj, String key) {
        // JsonUtils.toJson2 serializes the object, and the resulting string is stored under key in
        // the application's PreferenceManager. Any exception is printed and swallowed, so a failed
        // save leaves the previous value for that key in place.
        try {
            String jsonStr = JsonUtils.toJson2(obj);
            AppApplication.getInstance().getPreferenceManager().putString(key, jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取数据
     */
    public Object getData(Class clazz, String key) {
        // The stored string is read outside the try block, and only the parse is guarded.
        String jsonStr = AppApplication.getInstance().getPreferenceManager().getString(key);
        try {
            // A missing key skips parsing, and a parse exception is printed. Both paths end in the
            // null return, so callers must check for null before casting the result to clazz.
            if (jsonStr != null) {
                return JsonUtils.fromJson2(jsonStr, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a reply to an album comment. On token timeout every field, content included, is sent
     * again. Failures are not reported to the listener.
     */
    public void addAlbumsCommentReply(final String commentId, final String replyId, final String replyType, final String toUid, String content, final SuccessCallback<BaseResponse> listener) {
        AnjouRequestFactory.addAlbumsCommentReply(commentId, replyId, replyType, toUid, content)
                .subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        addAlbumsCommentReply(commentId, replyId, replyType, toUid, content, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (listener != null) {
                            listener.onSuccess(body);
                        }
                    }
                });
    }

    public void addArticleCommentReply(final String commentId, final String replyId, final String replyType, final String toUid, String content,
                                       final SuccessCallback<BaseResponse> listener) {
        // Same as addAlbumsCommentReply but for article comments, through addArticleCommentReply
        // with the same five fields.
        AnjouRequestFactory.addArticleCommentReply(commentId, replyId, replyType, toUid, content)
                .subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        addArticleCommentReply(commentId, replyId, replyType, toUid, content, listener);
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (listener != null) {
                            listener.onSuccess(body);
                        }
                    }
                });
    }

    /**
     * 分享成功上报
     */
    public void articleShared(final String articleId, final int appType,
                              final SuccessCallback<BaseResponse> callback) {
        // appType travels with the article id. The callback gets the BaseResponse on success and
        // nothing on failure.
        AnjouRequestFactory.articleShared(articleId, appType)
                .subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        articleShared(articleId, appType, callback);
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (callback != null) {
                            callback.onSuccess(body);
                        }
                    }
                });
    }



    /**
     * 查询设备状态
     *
     * @param isShowError 是否展示错误框
     */
    public void terminalStatus(final boolean isShowError, final ResultCallback<String> callback) {
        // There is no token-timeout override here, unlike most requests in this class.
        CommonRequestFactory.terminalStatus().subscribe(new MRequestSubscriber<ResponseData<PadLoginState>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<PadLoginState> object) {
                // The callback receives the response's stateCode string, not its data payload, so
                // the caller decides from the code alone.
                callback.onSuccess(object.stateCode);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                // The caller's isShowError flag decides, per call, whether the subscriber shows
                // its error message.
                return isShowError;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onFailed("", "");
            }
        });
    }

    public void multipfileUpload(String filePath, ResultCallback<UploadImg> callback) {
        // Wraps a single path in a one-item list, so the list method below handles it and gives it
        // taskId "0" when it takes the prefix branch.
        List<String> defaultFiles = new ArrayList<>();
        defaultFiles.add(filePath);
        multipfileUpload(defaultFiles, callback);
    }


    public void multipfileUpload(List<String> defaultFiles, final ResultCallback<UploadImg> callback) {
        // A null or empty list calls onSuccess(null) once, right away, and makes no request.
        if (defaultFiles == null || defaultFiles.size() == 0) {
            callback.onSuccess(null);
            return;
        }
        // The callback is called once per path, not once for the batch. The caller must count
        // results against the list size to know when every item has reported.
        for (int i = 0; i < defaultFiles.size(); i++) {
            // 已上传到服务器的图片直接拼出缩略图地址
            if (defaultFiles.get(i).startsWith("/tutu/ugc/article/pic/")) {
                UploadImg img = new UploadImg();
                img.pictureUrl = defaultFiles.get(i);
                // A worked example: "/tutu/ugc/article/pic/a.jpg" becomes
                // "/tutu/ugc/article/pic/a.jpg_240x360.jpg", keeping the full path and then adding
                // the suffix and the extension again from the last dot.
                img.thumbnailPictureUrl = defaultFiles.get(i) + "_240x360" + defaultFiles.get(i).substring(defaultFiles.get(i).lastIndexOf(".")
                        , defaultFiles.get(i).length());
                // taskId is the list index as a string, so the caller can match each result to its
                // path whatever order results arrive in.
                img.taskId = i + "";
                callback.onSuccess(img);
                continue;
            }
            // Other paths are uploaded to subPath "ugc/article/pic" with a thumbnail requested.
            // The index string is passed as the fileTag argument, and each upload reports to the
            // shared callback separately.
            uploadFileCommon(new File(defaultFiles.get(i)), "ugc/article/pic", i + "", true, callback);
        }
    }
}
