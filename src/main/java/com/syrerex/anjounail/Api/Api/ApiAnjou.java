/*
 * Declares the app's Retrofit endpoints as RxJava Observables, with one method per server path and
 * every call sent as HTTP POST. Each method first takes a string map, which Retrofit appends to
 * the URL as query parameters. Every method except getProfession and getRegion also takes one
 * request object, which the Retrofit instance's converter serializes into the body. Methods typed
 * BaseResponse declare no payload model, collectionList reads a ResponseList, and every other
 * method parses its payload into ResponseData with the model as its generic argument. The
 * interface holds no state: Retrofit builds the implementation, and no request goes out until the
 * returned Observable is subscribed.
 */
package com.syrerex.anjounail.Api.Api;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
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
import com.syrerex.anjounail.Api.ABody.BodyMyShare;
import com.syrerex.anjounail.Api.ABody.BodyNailShow;
import com.syrerex.anjounail.Api.ABody.BodyNailShowPraise;
import com.syrerex.anjounail.Api.ABody.BodyNearShop;
import com.syrerex.anjounail.Api.ABody.BodyPicDetail;
import com.syrerex.anjounail.Api.ABody.BodyPraise;
import com.syrerex.anjounail.Api.ABody.BodySearchByTag;
import com.syrerex.anjounail.Api.ABody.BodySeg;
import com.syrerex.anjounail.Api.ABody.BodyShare;
import com.syrerex.anjounail.Api.ABody.BodyTagList;
import com.syrerex.anjounail.Api.ABody.BodyUpdateMessage;
import com.syrerex.anjounail.Api.ABody.BodyUploadWifi;
import com.syrerex.anjounail.Api.ABody.BodyUserId;
import com.syrerex.anjounail.Api.ABody.BodyVideoList;
import com.syrerex.anjounail.Api.AResponse.ResponseList;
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
import com.syrerex.anjounail.Api.AResponse.model.GroupId;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Api.AResponse.model.PictureID;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.Api.AResponse.model.Share;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.Api.AResponse.model.UserDetail;
import com.syrerex.anjounail.Api.Found.ArticleBody;
import com.syrerex.anjounail.Api.Found.ArticleQueryBody;
import com.syrerex.anjounail.Api.Home.BodyBanner;
import com.syrerex.anjounail.Api.Home.BodyCollectionAlbum;
import com.syrerex.anjounail.Api.Home.BodyCollectionList;
import com.syrerex.anjounail.Api.Home.BodyEmpty;
import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.Api.Home.BodyPageAi;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Needs a Retrofit instance with an RxJava 2 call adapter and a converter that can write every
 * body class here and read ResponseData, BaseResponse and ResponseList. Each path is joined to
 * that instance's base URL. A null query map, a null key or value in it, or a null body fails the
 * request through the Observable's error path, so callers must pass at least an empty map.
 * Subscribing twice to one returned Observable sends the request twice.
 */
public interface ApiAnjou {

    // 获取banner
    @POST("/imi/cms/coverBanner/list?")
    Observable<ResponseData<List<Banner>>> homeBanner(@QueryMap Map<String, String> quarys,
                                                      @Body BodyBanner body);

    // 视频列表
    @POST("/imi/cms/video/find/list?")
    Observable<ResponseData<List<Video>>> videoList(@QueryMap Map<String, String> querys,
                                                    @Body BodyVideoList bodyVideoList);

    // 获取行业
    @POST("/imi/cms/industryorarea/industry/list?")
    Observable<ResponseData<List<DataBean>>> getProfession(@QueryMap Map<String, String> quarys);

    // 获取地域
    @POST("/imi/cms/industryorarea/area/list?")
    Observable<ResponseData<List<DataBean>>> getRegion(@QueryMap Map<String, String> quarys);


    // 获取艾宾浩斯列表
    @POST("/imi/tOcAlbumsInfo/getAlbumsList4Front?")
    Observable<ResponseData<List<Album>>> getAlbumsList(@QueryMap Map<String, String> quarys, @Body BodyPageAi body);

    // 上传wifi
    @POST("/imi/personal/uploadWifi?")
    Observable<BaseResponse> uploadWifi(@QueryMap Map<String, String> quarys,
                                        @Body BodyUploadWifi body);

    // 评论列表
    @POST("/imi/tOcAlbumsComment/getAlbumsCommentList?")
    Observable<ResponseData<List<AlbumComment>>> getAlbumsCommentList(@QueryMap Map<String, String> quarys,
                                                                      @Body BodyAlbumComment body);

    // 添加评论
    @POST("/imi/tOcAlbumsComment/addAlbumsComment?")
    Observable<BaseResponse> addAlbumsComment(@QueryMap Map<String, String> quarys,
                                              @Body BodyCommentAdd body);

    /**
     * Returns the same List<Album> shape as getAlbumsList, so code that handles one album list
     * also handles the other.
     */
    @POST("/imi/albumRecommend/get?")
    Observable<ResponseData<List<Album>>> albumRecommend(@QueryMap Map<String, String> quarys,
                                                         @Body BodyAlbumRecommend body);

    /**
     * Unlike the collection calls below, which declare only BaseResponse, praise and share each
     * parse a payload model (Praise here, Share next) out of ResponseData.
     */
    @POST("/imi/tOcAlbumsInfo/albumsPraise4Front?")
    Observable<ResponseData<Praise>> albumPraise(@QueryMap Map<String, String> quarys,
                                                 @Body BodyPraise body);

    /**
     * Same request pattern as albumPraise, but the body is BodyShare and the payload model is
     * Share.
     */
    @POST("/imi/tOcAlbumsInfo/albumsShare4Front?")
    Observable<ResponseData<Share>> albumShare(@QueryMap Map<String, String> quarys,
                                               @Body BodyShare body);

    /**
     * Adding takes a single BodyCollection. Removal comes in two forms on different paths: a batch
     * form with BodyCollectionRemoveAlbum and a single form with BodyCollectionRemove. None of the
     * three declares a payload.
     */
    @POST("/imi/tOcAlbumsInfo/albumsCollection4Front?")
    Observable<BaseResponse> albumCollectAddByID(@QueryMap Map<String, String> quarys,
                                                 @Body BodyCollection body);

    @POST("/imi/tOcAlbumsInfo/albumsBatchUnCollection4Front?")
    Observable<BaseResponse> albumCollectRemoveByIds(@QueryMap Map<String, String> quarys,
                                                     @Body BodyCollectionRemoveAlbum body);

    @POST("/imi/tOcAlbumsInfo/albumsUnCollection4Front?")
    Observable<BaseResponse> albumCollectRemoveByID(@QueryMap Map<String, String> quarys,
                                                    @Body BodyCollectionRemove body);

    /**
     * The payload is one AlbumDetail object, not a list.
     */
    @POST("/imi/tOcAlbumsInfo/getAlbumsDeatil4Front?")
    Observable<ResponseData<AlbumDetail>> getAlbumsDeatil(@QueryMap Map<String, String> quarys,
                                                          @Body BodyAlbumDetail body);

    // 标签库
    @POST("/imi/albums/tag/queryTag4Front?")
    Observable<ResponseData<List<AlbumTag>>> getAlbumsTagList(@QueryMap Map<String, String> querys, @Body BodyEmpty body);

    // 获取首次页面打开时的预加载的图片ID
    @POST("/imi/nailSuit/queryNailSuit4Front?")
    Observable<ResponseData<List<NailSuit>>> queryNailSuit4Front(@QueryMap Map<String, String> quarys, @Body BodyPage b);

    // 获取AI搭配集
    @POST("/imi/nailSuit/queryAiNailSuit4Front?")
    Observable<ResponseData<NailSuitAblumsRes>> queryAiNailSuit4Front(@QueryMap Map<String, String> XToken,
                                                                      @Body BodyAiNailPic bodyAiNailPic);

    /**
     * Expects NailSuitCombineResponse, a different payload model from the NailSuitAblumsRes and
     * NailSuitAblums returned by the neighbouring nail-suit calls, so their results cannot go
     * through one handler.
     */
    @POST("/imi/nailSuit/queryAiNailSuit4Applet?")
    Observable<ResponseData<NailSuitCombineResponse>> queryAiNailSuit4Applet(@QueryMap Map<String, String> quarys,
                                                                             @Body BodyAiNailCombine body);

    // 获取portrait-seg人像分割图片
    @POST("/imi/arith/baiduAi/imageClassify/bodySeg?")
    Observable<ResponseData<ArithData>> portraitSeparate(@QueryMap Map<String, String> quarys, @Body BodySeg bodySeg);

    // 获取美甲搭配集
    @POST("/imi/nailSuit/queryAiNailSuitAgain4Front?")// 根据选择的标签获取AI搭配集
    Observable<ResponseData<NailSuitAblums>> queryAiNailSuitAgain4Front(@QueryMap Map<String, String> quarys, @Body BodyAiNailSuit body);

    /**
     * Sends the same BodyAiNailSuit type and expects the same NailSuitAblums payload as
     * queryAiNailSuitAgain4Front above, so one body object and one result handler fit both, and
     * only the path differs. The query map is named XToken, but Retrofit binds it exactly like the
     * other query maps.
     */
    @POST("/imi/nailSuit/queryLocalNailSuit?")// 获取本地离线数据
    Observable<ResponseData<NailSuitAblums>> queryLocalNailSuit(@QueryMap Map<String, String> XToken, @Body BodyAiNailSuit body);


    /**
     * Returns the same List<NailShow> shape as queryAlbumsRelArticleList4Fr, so one list handler
     * serves both.
     */
    @POST("/imi/ugc/article/queryArticleListOfRecommend4Fr?")
    Observable<ResponseData<List<NailShow>>> queryArticleListOfRecommend4Fr(@QueryMap Map<String, String> quarys,
                                                                            @Body BodyEmpty body);

    /**
     * Overloaded with the next method. Both post to the same path and return ArticleDetail, and
     * javac picks one by the static type of the body argument (BodyArticleId here,
     * ArticleQueryBody there). What Retrofit serializes into the body therefore depends on which
     * class the caller passes.
     */
    @POST("/imi/ugc/article/queryArticleDetail4Fr?")
    Observable<ResponseData<ArticleDetail>> queryArticleDetail4Fr(@QueryMap Map<String, String> quarys,
                                                                  @Body BodyArticleId body);

    /**
     * Second overload of the same endpoint. The path is written in both annotations, so a change
     * to it has to be made in both declarations.
     */
    @POST("/imi/ugc/article/queryArticleDetail4Fr?")
    Observable<ResponseData<ArticleDetail>> queryArticleDetail4Fr(@QueryMap Map<String, String> quarys,
                                                                  @Body ArticleQueryBody body);

    /**
     * Same payload shape as queryArticleListOfRecommend4Fr, but this call takes a BodyNailShow
     * body.
     */
    @POST("/imi/albums/detail/queryAlbumsRelArticleList4Fr?")// 搭配集关联的文章列表
    Observable<ResponseData<List<NailShow>>> queryAlbumsRelArticleList4Fr(@QueryMap Map<String, String> quarys,
                                                                          @Body BodyNailShow body);


    /**
     * Adding and updating both send ArticleBody and declare no payload, so the same code can fill
     * the body for either call; the path decides which operation is requested.
     */
    @POST("/imi/ugc/article/addArticle4Fr?")// 添加文章
    Observable<BaseResponse> addArticle4Fr(@QueryMap Map<String, String> quarys,
                                           @Body ArticleBody body);

    /**
     * Shares ArticleBody with addArticle4Fr, so any field added to that class is sent by both
     * calls.
     */
    @POST("/imi/ugc/article/updateArticle4Fr?")// 更新文章
    Observable<BaseResponse> updateArticle4Fr(@QueryMap Map<String, String> quarys,
                                              @Body ArticleBody body);

    /**
     * Declares no payload, unlike albumPraise, which parses a Praise model; any updated count has
     * to come from another call.
     */
    @POST("/imi/ugc/article/staticUserLog4Fr?")// 图文流赞
    Observable<BaseResponse> nailShowPraise(@QueryMap Map<String, String> quarys, @Body BodyNailShowPraise body);

    /**
     * Takes a BodyAlbumId and returns NailSuitAblums, the same payload model as
     * queryAiNailSuitAgain4Front and queryLocalNailSuit. The query map is named XToken here too.
     */
    @POST("/imi/nailSuit/queryNailSuit4AlbumsCombine?")
        // 搭配集执行过程
    Observable<ResponseData<NailSuitAblums>> queryNailSuit4AlbumsCombine(@QueryMap Map<String, String> XToken,
                                                                         @Body BodyAlbumId bodyAlbumId);

    /**
     * Article comments use ArticleComment, a model separate from the AlbumComment returned by
     * getAlbumsCommentList, although the reply lists for both use CommentReply.
     */
    @POST("/imi/ugc/getCommentList4Fr?")
        // 美甲图文列表评论
    Observable<ResponseData<List<ArticleComment>>> getArticleCommentList(@QueryMap Map<String, String> quarys,
                                                                         @Body BodyArticleComment body);

    /**
     * Shares both BodyCommentReplyList and the List<CommentReply> payload with
     * getArticleCommentReplyList below, so one request builder and one reply adapter fit both;
     * only the path picks album or article replies.
     */
    @POST("/imi/tOcAlbumsComment/getAlbumsCommentReplySimpleList?")
        // 查看回复列表
    Observable<ResponseData<List<CommentReply>>> getAlbumsCommentReplyList(@QueryMap Map<String, String> quarys,
                                                                           @Body BodyCommentReplyList body);

    @POST("/imi/ugc/getReplySimpleList4Fr?")
        // 美甲图文查看回复列表
    Observable<ResponseData<List<CommentReply>>> getArticleCommentReplyList(@QueryMap Map<String, String> quarys,
                                                                            @Body BodyCommentReplyList body);

    /**
     * Sends BodyCommentReply, the same class addArticleCommentReply sends, so a change to that
     * class changes both requests.
     */
    @POST("/imi/tOcAlbumsComment/addAlbumsCommentReply?")
        // 根据评论ID，添加评论回复
    Observable<BaseResponse> addAlbumsCommentReply(@QueryMap Map<String, String> quarys,
                                                   @Body BodyCommentReply body);

    /**
     * Album reply reports take BodyCommentReport, while article reports in
     * addArticleCommentReplyComplaint take BodyArticleCommentReport, so the two report calls are
     * not interchangeable.
     */
    @POST("/imi/tOcAlbumsComment/addAlbumsCommentReplyComplaint?")
        // 根据评论回复ID，举报评论回复
    Observable<BaseResponse> addAlbumsCommentReplyComplaint(@QueryMap Map<String, String> quarys,
                                                            @Body BodyCommentReport body);

    /**
     * No payload is declared, so showing the list without the deleted reply needs a fresh
     * getAlbumsCommentReplyList call.
     */
    @POST("/imi/tOcAlbumsComment/deleteAlbumsCommentReply?")
        // 根据评论回复ID，删除评论回复
    Observable<BaseResponse> deleteAlbumsCommentReply(@QueryMap Map<String, String> quarys,
                                                      @Body BodyCommentReplyDelete body);


    /**
     * Returns List<ImageUrl>, the same item model as searchHotPicture and getMyShare.
     * collectionList also carries ImageUrl but wraps it in ResponseList instead of ResponseData.
     */
    @POST("/imi/tOcGalleryInfo/getPicList4MiByidOrTag?")// 根据标签ID或标签名称搜索美图
    Observable<ResponseData<List<ImageUrl>>> searchByTag(@QueryMap Map<String, String> quarys, @Body BodySearchByTag body);

    /**
     * Sends the BodyPage type shared with queryNailSuit4Front, sharePatternList, myDevice, one
     * collectionAlbumList overload and getAlbumsCommentReplyMessages.
     */
    @POST("/imi/tOcGalleryInfo/getPicList4HotMi?")
        // 获取MI的热门图片
    Observable<ResponseData<List<ImageUrl>>> searchHotPicture(@QueryMap Map<String, String> quarys,
                                                              @Body BodyPage bodyPage);

    /**
     * Items are ShareImageData, not the ImageUrl model used by the other picture lists.
     */
    @POST("/imi/tOcGalleryInfo/getPicList4UserUpLoadMi?")// 获取用户分享的图案列表
    Observable<ResponseData<List<ShareImageData>>> sharePatternList(@QueryMap Map<String, String> quarys,
                                                                    @Body BodyPage body);

    /**
     * Takes BodyArticleDelete and declares no payload.
     */
    @POST("/imi/ugc/article/deleteArticle4Fr?")
    Observable<BaseResponse> deleteArticle4Fr(@QueryMap Map<String, String> quarys,
                                              @Body BodyArticleDelete body);

    @POST("/imi/my/feedback/addFeedback4Fr?")
    Observable<BaseResponse> addFeedback4Fr(@QueryMap Map<String, String> quarys,
                                            @Body BodyFeedback body);

    /**
     * The body parameter is named bodyAiNailPic but declared as BodyPage, and the declared type is
     * what the converter writes.
     */
    @POST("/imi/personal/myDeviceList?")
    Observable<ResponseData<List<Device>>> myDevice(@QueryMap Map<String, String> quarys,
                                                                   @Body BodyPage bodyAiNailPic);

    /**
     * The payload is a plain List<String> with no model class.
     */
    @POST("/imi/tOcAlbumsInfo/queryAlbumsKeyWord4Fr?")
    Observable<ResponseData<List<String>>> queryAlbumsKeyWord4Fr(@QueryMap Map<String, String> quarys,
                                                                 @Body BodyEmpty body);

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root. The two forms reach the same address only when
     * the base URL has no path segment beyond the host.
     */
    @POST("imi/tOcAlbumsComment/updateAlbumsReplyMessage?")
        // 清除回复小红点
    Observable<BaseResponse> updateAlbumsReplyMessage(@QueryMap Map<String, String> quarys,
                                                      @Body BodyUpdateMessage body);

    /**
     * Uses the same relative-path form as updateAlbumsReplyMessage and returns CommentMessage
     * items for a BodyPage request.
     */
    @POST("imi/tOcAlbumsComment/getAlbumsCommentReplyMessages?")
    Observable<ResponseData<List<CommentMessage>>> getAlbumsCommentReplyMessages(@QueryMap Map<String, String> quarys,
                                                                                 @Body BodyPage body);


    /**
     * The payload is one TagData object, while getAlbumsTagList returns a List<AlbumTag>.
     */
    @POST("/imi/tOcTagInfo/queryAllTagInfoForMi?")
        // 搭配集，标签筛选数据
        // 加载指定用户在MI 打标的标签数据列表
    Observable<ResponseData<TagData>> tagList(@QueryMap Map<String, String> quarys,
                                              @Body BodyTagList body);

    /**
     * Binding, deleting and renaming each take their own body class and declare no payload;
     * myDevice is the call that returns Device items.
     */
    @POST("/imi/personal/bindDevice?")
        // 绑定设备
    Observable<BaseResponse> bindDevice(@QueryMap Map<String, String> quarys,
                                                       @Body BodyDeviceBind body);

    @POST("/imi/personal/deleteDevice?")
        // 解绑设备
    Observable<BaseResponse> deleteDevice(@QueryMap Map<String, String> quarys,
                                          @Body BodyDeviceDelete body);

    @POST("/imi/personal/renameDevice?")
        // 重命名设备
    Observable<BaseResponse> renameDevice(@QueryMap Map<String, String> quarys,
                                          @Body BodyDeviceRename body);

    /**
     * Takes BodyCollectionAccess, a different body type from the BodyCollection used by
     * albumCollectAddByID.
     */
    @POST("/imi/tOcGalleryInfo/singelPicCollectionForMi?")
        // 我要收藏
    Observable<BaseResponse> galleryCollectAccess(@QueryMap Map<String, String> quarys,
                                                  @Body BodyCollectionAccess body);

    /**
     * Overloaded with the next method on the same path and payload. The static type of the body
     * argument (BodyCollectionAlbum or BodyPage) picks the overload and decides what is
     * serialized, so edits to the path or the response type must be made in both declarations.
     */
    @POST("/imi/tOcGalleryInfo/getMyPicAlbumsCollectionMI?")
        // My WorkShop, 我的艾宾浩斯集
    Observable<ResponseData<List<AlbumCollect>>> collectionAlbumList(@QueryMap Map<String, String> quarys,
                                                                                @Body BodyCollectionAlbum body);

    /**
     * BodyPage overload of collectionAlbumList.
     */
    @POST("/imi/tOcGalleryInfo/getMyPicAlbumsCollectionMI?")
        // My WorkShop, 我的艾宾浩斯集
    Observable<ResponseData<List<AlbumCollect>>> collectionAlbumList(@QueryMap Map<String, String> quarys,
                                                                                @Body BodyPage body);

    /**
     * The only call that returns ResponseList rather than ResponseData, so its items are read
     * through ResponseList, not the ResponseData payload that the other image lists use.
     */
    @POST("/imi/tOcGalleryInfo/getMyPicCollectionListIM?")
        // My WorkShop, 我收藏的图片
    Observable<ResponseList<ImageUrl>> collectionList(@QueryMap Map<String, String> quarys,
                                                      @Body BodyCollectionList body);

    /**
     * Returns the same List<ImageUrl> payload as searchByTag and searchHotPicture.
     */
    @POST("/imi/tOcGalleryInfo/queryDiyPic?")// 获取我分享的美图
    Observable<ResponseData<List<ImageUrl>>> getMyShare(@QueryMap Map<String, String> quarys, @Body BodyMyShare body);

    /**
     * Returns one ImageDetail object for a BodyPicDetail request.
     */
    @POST("/imi/tOcGalleryInfo/getPicDetailForMi?")
    Observable<ResponseData<ImageDetail>> pictureDetail(@QueryMap Map<String, String> quarys, @Body BodyPicDetail body);


    /**
     * The payload is a single PictureID object.
     */
    @POST("/imi/tOcGalleryInfo/addDiyPic?")// 美图分享
    Observable<ResponseData<PictureID>> diyGalleyAdd(@QueryMap Map<String, String> quarys,
                                                                      @Body BodyDiyGalleyAdd bodyDiyGalleyAdd);

    /**
     * Article comments are added with BodyArticleCommentAdd, while album comments in
     * addAlbumsComment use BodyCommentAdd.
     */
    @POST("/imi/ugc/addComment4Fr?")// 图文流评论
    Observable<BaseResponse> addComment4Fr(@QueryMap Map<String, String> quarys,
                                           @Body BodyArticleCommentAdd body);
    /**
     * Shares BodyCommentReply with addAlbumsCommentReply, so the path alone decides which reply
     * list the request targets.
     */
    @POST("/imi/ugc/addReply4Fr?")// 美甲图文添加回复
    Observable<BaseResponse> addArticleCommentReply(@QueryMap Map<String, String> quarys,
                                                   @Body BodyCommentReply body);
    @POST("/imi/ugc/addReplyComplaint4Fr?")// 美甲图文举报
    Observable<BaseResponse> addArticleCommentReplyComplaint(@QueryMap Map<String, String> quarys,
                                                            @Body BodyArticleCommentReport body);

    /**
     * attention and cancelAttention send the same BodyFocusedUserId and both return a GroupId
     * payload. These and the other /users paths sit outside the /imi prefix that most calls use.
     */
    @POST("/users/attention?")
    Observable<ResponseData<GroupId>> attention(@QueryMap Map<String, String> querys,
                                                @Body BodyFocusedUserId mBodyFocusedUserId);

    @POST("/users/cancelAttention?")
    Observable<ResponseData<GroupId>> cancelAttention(@QueryMap Map<String, String> querys,
                                                      @Body BodyFocusedUserId mBodyFocusedUserId);

    /**
     * Returns one UserDetail for the body's BodyUserId.
     */
    @POST("/users/aboutOtherUserExtInfo?")
    Observable<ResponseData<UserDetail>> aboutOtherUserExtInfo(@QueryMap Map<String, String> querys,
                                                               @Body BodyUserId bodyUserId);

    /**
     * useDIY, nailAI, sign, executeTask and followThheWechat all send BodyEmpty and declare no
     * payload.
     */
    @POST("/imi/user/task/useDIY?")
    Observable<BaseResponse> useDIY(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    @POST("/imi/user/task/nailAI?")
    Observable<BaseResponse> nailAI(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    /**
     * The payload is the LatLng model from the AI response package.
     */
    @POST("/imi/machine/loadMachineGps?")
    Observable<ResponseData<LatLng>> loadMachineGps(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    @POST("/users/signlog/sign?")
    Observable<BaseResponse> sign(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    /**
     * The method is named executeTask, but it posts to the pushRemind path.
     */
    @POST("/imi/user/task/pushRemind?")
    Observable<BaseResponse> executeTask(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    @POST("/imi/user/task/followThheWechat?")
    Observable<BaseResponse> followThheWechat(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);

    @POST("/users/user/signToday?")
    Observable<ResponseData<Boolean>> signToday(@QueryMap Map<String, String> querys, @Body BodyEmpty bodyEmpty);


    /**
     * Takes BodyNearShop and returns a list of ShopInfo items.
     */
    @POST("/imi/cmsShopInfo/queryCmsShopInfoList?")
    Observable<ResponseData<List<ShopInfo>>> queryCmsShopInfoList(@QueryMap Map<String, String> quarys,
                                                                  @Body BodyNearShop body);

    /**
     * Sends BodyReportAiNail from the AI body package and declares no payload.
     */
    @POST("/imi/nailSuit/reportLocalArithData?")
    Observable<BaseResponse> reportLocalArithData(@QueryMap Map<String, String> quarys,
                                                  @Body BodyReportAiNail body);


}
