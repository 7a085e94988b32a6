/*
 * Shows a full-screen, swipeable pager of images with a favorite label, an ID label and, in print
 * mode, a print button in place of the favorite label. Two modes share these views. When an album
 * is given, favorites go through the album requests and the item's hasCollection flag. Otherwise
 * they go through the gallery requests, keyed by item id and a gallery type, where the item's own
 * type overrides the dialog's. Each page selection fetches picture details, which fill collectId,
 * galleryOutId and hasCollection and sync the local DIY record. An item with no id or type is
 * uploaded, registered and marked collected through UploadCallback and DiyServerIdCallback, and
 * changes are reported on dismiss.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.toast.IconToast;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Api.AResponse.model.PictureID;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Model.Home.ImageDetail;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.Home.adapter.BigImagePagerAdapter;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.ViewpagerScale.ClipViewPager;
import com.syrerex.anjounail.Utils.ViewpagerScale.ScalePageTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDialog2 extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener {

    private ClipViewPager pager;

    /**
     * Items fetched through this adapter are changed in place by detail loads and favorite calls,
     * so their ids and collect state can differ from how they were passed in.
     */
    private BigImagePagerAdapter imageAdapter;
    private ArrayList<ImageUrl> images;

    private TextView likeView, idView;
    private Button printButton;

    /**
     * Page shown first; it is applied once in initViews.
     */
    private int startIndex;
    /**
     * Counts successful gallery-mode add and remove calls, including an add that finishes the
     * upload path. Album-mode toggles leave it unchanged. A positive count posts a refresh event
     * on dismiss.
     */
    private int changeCount;

    /**
     * Fallback gallery type for items with none of their own. It is "4" in album mode and "" with
     * the hideId constructor; otherwise it is whatever the caller passed, possibly null.
     */
    private String galleryType;
    /**
     * Set by gallery favorite changes, and also whenever a local DIY record is updated or cleared
     * during a detail load, so the listener can fire after only browsing.
     */
    private boolean dataChanged = false;

    private Activity activity;
    /**
     * Non-null switches the dialog into album mode for both the label rendering and the favorite
     * requests.
     */
    private AlbumDetail album;
    /**
     * When true, a known galleryOutId is rendered as empty text instead of "ID:" plus the id; only
     * gallery-mode rendering reads it.
     */
    private boolean hideId = false;

    private FavoriteChangeListener favoriteListener;
    /**
     * Hides the favorite label and shows the print button. Only the six-argument constructor sets
     * it.
     */
    private boolean printMode = false;

    /**
     * Each factory builds the dialog and shows it at once. Only this one enables album mode.
     * showWithFavoriteListener is the only one that sets hideId, which also leaves the dialog's
     * fallback gallery type empty.
     */
    public static void showAlbum(Activity activity, AlbumDetail albumDetail, int startIndex) {
        new ImagePreviewDialog2(activity, albumDetail, startIndex, null).show();
    }

    public static void showImages(Activity activity, ArrayList<ImageUrl> images, int startIndex) {
        showWithListener(activity, images, startIndex, null, null);
    }

    public static void showWithFavoriteListener(Activity activity, ArrayList<ImageUrl> images, int startIndex,
                                                FavoriteChangeListener listener, boolean isHideId) {
        new ImagePreviewDialog2(activity, images, startIndex, listener, isHideId).show();
    }

    public static void showWithGalleryType(Activity activity, ArrayList<ImageUrl> images, int startIndex,
                                           String galleryType) {
        showWithListener(activity, images, startIndex, galleryType, null);
    }

    public static void showWithListener(Activity activity, ArrayList<ImageUrl> images, int startIndex, String galleryType,
                                        FavoriteChangeListener listener) {
        new ImagePreviewDialog2(activity, images, startIndex, galleryType, listener).show();
    }

    public static void showWithOptions(Activity activity, ArrayList<ImageUrl> images, int startIndex, String galleryType,
                                       FavoriteChangeListener listener, boolean printMode) {
        new ImagePreviewDialog2(activity, images, startIndex, galleryType, listener, printMode).show();
    }

    public static void showWithPrintMode(Activity activity, ArrayList<ImageUrl> images, int startIndex, boolean printMode) {
        showWithOptions(activity, images, startIndex, null, null, printMode);
    }

    public interface FavoriteChangeListener {
        void onFavoriteChanged();
    }

    /**
     * Same as the five-argument form, with no favorite listener.
     */
    public ImagePreviewDialog2(@NonNull Activity activity, ArrayList<ImageUrl> images, int startIndex, String galleryType) {
        this(activity, images, startIndex, galleryType, null);
    }

    public ImagePreviewDialog2(@NonNull Activity activity, AlbumDetail albumDetail, int startIndex,
                               FavoriteChangeListener favoriteListener) {
        super(activity, R.style.MyFullDialog);
        // The content view must be set before initViews, which looks up every view from this
        // layout; the same holds in each constructor.
        setContentView(R.layout.activity_image_preview);
        this.favoriteListener = favoriteListener;
        this.activity = activity;
        this.album = albumDetail;
        // This is a cast, not a copy, so pictureList must be an ArrayList at runtime, and the
        // album's own items are the ones changed later.
        this.images = (ArrayList<ImageUrl>) albumDetail.pictureList;
        this.startIndex = startIndex;
        // Fixed fallback type for album items; an item's own galleryType still overrides it in
        // detail loads.
        this.galleryType = "4";
        initViews();
    }

    public ImagePreviewDialog2(@NonNull Activity activity,
                               ArrayList<ImageUrl> images,
                               int startIndex,
                               FavoriteChangeListener favoriteListener,
                               boolean hideId) {
        super(activity, R.style.MyFullDialog);
        setContentView(R.layout.activity_image_preview);
        this.favoriteListener = favoriteListener;
        this.activity = activity;
        this.images = images;
        this.startIndex = startIndex;
        // With no fallback type, detail loads and gallery favorites depend entirely on each item's
        // own galleryType.
        this.galleryType = "";
        this.hideId = hideId;
        initViews();
    }

    public ImagePreviewDialog2(@NonNull Activity activity, ArrayList<ImageUrl> images, int startIndex, String galleryType, FavoriteChangeListener favoriteListener) {
        super(activity, R.style.MyFullDialog);
        setContentView(R.layout.activity_image_preview);
        this.favoriteListener = favoriteListener;
        this.activity = activity;
        this.images = images;
        this.startIndex = startIndex;
        this.galleryType = galleryType;
        initViews();
    }

    public ImagePreviewDialog2(@NonNull Activity activity, ArrayList<ImageUrl> images, int startIndex, String galleryType, FavoriteChangeListener favoriteListener, boolean printMode) {
        super(activity, R.style.MyFullDialog);
        setContentView(R.layout.activity_image_preview);
        this.favoriteListener = favoriteListener;
        this.activity = activity;
        this.images = images;
        this.startIndex = startIndex;
        this.galleryType = galleryType;
        this.printMode = printMode;
        initViews();
    }

    /**
     * Gallery-mode rendering. The ID label changes only when galleryOutId is non-empty; otherwise
     * it keeps its earlier text. The label style follows isCollected().
     */
    private void updateLikeButton(ImageUrl imageUrl) {
        if (!TextUtils.isEmpty(imageUrl.galleryOutId)) {
            if (!hideId) {
                idView.setText("ID:" + imageUrl.galleryOutId);
            } else {
                idView.setText("");
            }
        }

        if (imageUrl.isCollected()) {
            likeView.setText(R.string.diy_share_cancel_favorite);
            likeView.setTextColor(getContext().getResources().getColor(R.color.common_29DEB0));
            likeView.setBackground(getContext().getDrawable(R.drawable.shape_trans_green_90));
        } else {
            likeView.setText(R.string.diy_share_favorite);
            likeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            likeView.setBackground(getContext().getDrawable(R.drawable.bg_btn_green));
        }
    }

    /**
     * Runs when the server answers a detail request with code 300006. It acts only on DIY or
     * community items that have a local record found by imageUrl.id. It empties that record's
     * server id, type and collect id and saves it, then empties the item's id and galleryType.
     * After that, a favorite tap outside album mode takes the upload path in addGalleryCollect,
     * unless loadImageDetail first refills id from galleryId.
     */
    private void clearDiyServerInfo(ImageUrl imageUrl){
        if (imageUrl.isDIYImage() || imageUrl.isCommunitityImage()){
            ImageDIY diyImage = GreenDaoHelp.getDiyImage(imageUrl.id);
            if (diyImage!=null){
                diyImage.setServerId("");
                diyImage.setType("");
                diyImage.setCollectId("");
                GreenDaoHelp.saveImageDIY(diyImage);
                imageUrl.id="";
                imageUrl.galleryType="";
                dataChanged = true;
            }
        }
    }

    /**
     * Renders the labels for the pager's current page. Album mode always writes "ID:" plus
     * galleryOutId, even when empty, styles the label by hasCollection and ignores hideId. Gallery
     * mode defers to updateLikeButton.
     */
    private void refreshLikeView() {
        int position = pager.getCurrentItem();

        // Reads the adapter item for the current page, so the pager must already have its adapter.
        ImageUrl imageUrl = this.imageAdapter.getItem(position);
        if (album != null) {
            idView.setText("ID:" + imageUrl.galleryOutId);
            if (imageUrl.hasCollection) {
                likeView.setText(R.string.diy_share_cancel_favorite);
                likeView.setTextColor(getContext().getResources().getColor(R.color.common_29DEB0));
                likeView.setBackground(getContext().getDrawable(R.drawable.shape_trans_green_90));
            } else {
                likeView.setText(R.string.diy_share_favorite);
                likeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                likeView.setBackground(getContext().getDrawable(R.drawable.bg_btn_green));
            }
        } else {
            updateLikeButton(imageUrl);
        }
    }

    /**
     * Reads the images, startIndex, printMode and album fields, so every constructor assigns them
     * before calling it. The start page is set before this dialog registers as page listener, so
     * onPageSelected does not run for it; the render and detail load for that page are made
     * explicitly at the end instead.
     */
    public void initViews() {
        printButton = findViewById(R.id.printBtn);
        likeView = findViewById(R.id.likeTv);
        likeView.setOnClickListener(this);

        printButton.setOnClickListener(this);

        idView = findViewById(R.id.likeId);
        if (printMode) {
            likeView.setVisibility(View.GONE);
            printButton.setVisibility(View.VISIBLE);
        }

        pager = (ClipViewPager) findViewById(R.id.clipViewPager);

        // 设置ViewPager的相关属性
        pager.setPageTransformer(true, new ScalePageTransformer());

        imageAdapter = new BigImagePagerAdapter(getContext());
        imageAdapter.setData(images);
        pager.setAdapter(imageAdapter);
        pager.setCurrentItem(startIndex);
        // Keeps three pages on each side of the current one alive.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(this);
        // Gap between pages, in pixels.
        pager.setPageMargin(50);
        // One-element arrays let the anonymous listener below store the down position, because
        // captured locals must be effectively final.
        final float[] downX = new float[1];
        final float[] downY = new float[1];
        findViewById(R.id.page_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the container is forwarded to the pager first, so swiping there
                // moves the pages.
                pager.dispatchTouchEvent(event, false);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX[0] = event.getX();
                    downY[0] = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float xSpace = (float) Math.abs(event.getX() - downX[0]);
                    float ySpace = (float) Math.abs(event.getY() - downY[0]);
                    // A tap, meaning down and up less than 10 px apart on both axes, closes the
                    // dialog. For example, down at (100,200) and up at (106,209) gives 6 and 9 and
                    // dismisses, while up at (112,200) gives 12 and does not.
                    if (xSpace < 10 && ySpace < 10) {
                        dismiss();
                        return v.onTouchEvent(event);
                    }
                }
                // Returning true for the down event keeps the rest of the gesture coming to this
                // container.
                return true;
            }
        });

        // Taps on these background areas close the dialog through onClick.
        findViewById(R.id.rootView).setOnClickListener(this);

        findViewById(R.id.buttonView).setOnClickListener(this);
        findViewById(R.id.topLayout).setOnClickListener(this);
        // Initial render and detail load for the start page, since the start index never triggers
        // onPageSelected.
        refreshLikeView();
        int position = pager.getCurrentItem();
        ImageUrl imageUrl = this.imageAdapter.getItem(position);
        loadImageDetail(imageUrl);
        setOnDismissListener(this);
    }

    @Override
    public void show() {
        super.show();
        // The window is stretched to match_parent on both axes once the dialog is shown.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
            case R.id.buttonView:
            case R.id.topLayout:
                dismiss();
                break;
            case R.id.likeTv:
                int position = pager.getCurrentItem();
                ImageUrl imageUrl = this.imageAdapter.getItem(position);

                // A tap that ViewUtils.isFastClick flags within its 1000 ms window sends no
                // favorite request.
                if (!ViewUtils.isFastClick(1000L))
                    toggleFavorite(imageUrl);
                break;
            case R.id.printBtn:
                // Print always uses the current page's item, whatever the mode.
                ImageUrl imageUrl1 = this.imageAdapter.getItem(pager.getCurrentItem());
                DevicePrintActivity.startWithImageUrl(getContext(), imageUrl1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reads the pager's current item rather than the position argument. The label is first redrawn
     * from the item's current fields, and again by the detail response if that succeeds.
     */
    @Override
    public void onPageSelected(int position) {
        int currentPosition = pager.getCurrentItem();

        ImageUrl imageUrl = this.imageAdapter.getItem(currentPosition);
        loadImageDetail(imageUrl);
        refreshLikeView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Gate for the favorite label. With no network it shows a centered toast and stops. With no
     * stored user it opens the login screen and stops; the favorite is not retried after login.
     * Album mode then picks add or remove by hasCollection, and gallery mode by isCollected().
     */
    private void toggleFavorite(ImageUrl imageUrl) {
        if (NetworkUtils.isNetworkAvailable(getContext()) == false) {
            String message = getContext().getResources().getString(R.string.common_no_network);
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (GreenDaoHelp.getUserInfo() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Album mode returns here, so the gallery methods below never see an album when reached
        // from this method.
        if (album != null) {
            if (imageUrl.hasCollection) {
                removeAlbumCollect(album, imageUrl);
            } else {
                addAlbumCollect(album, imageUrl);
            }
            return;
        }
        if (!imageUrl.isCollected()) {
            addGalleryCollect(imageUrl);
        } else {
            removeGalleryCollect(imageUrl);
        }
    }

    /**
     * Resolves the type with the item's galleryType first, then the dialog's. For example, dialog
     * "4" with item "" gives "4", and item "3" gives "3". When id or type is still empty and there
     * is no album, the item is uploaded and registered instead, and no add request is sent.
     */
    private void addGalleryCollect(ImageUrl imageUrl) {
        String type = galleryType;
        if (!TextUtils.isEmpty(imageUrl.galleryType)) {
            type = imageUrl.galleryType;
        }
        if (TextUtils.isEmpty(imageUrl.id) || TextUtils.isEmpty(type)) {
            if (album == null) {
                uploadThenSave(imageUrl);
                return;
            }
        }
        AnjouRequestFactory.galleryCollectAdd(imageUrl.id, type)
                .subscribe(new MRequestSubscriber<BaseResponse>(activity, false) {
                    // Reissues the same request when the subscriber reports an access-token
                    // timeout; the other requests below do the same, except uploadFile.
                    @Override
                    public void onAccessTokenTimeout() {
                        addGalleryCollect(imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        markCollected(imageUrl);
                    }
                });
    }

    /**
     * Album add keyed by albumsId and galleryId. On a non-null result the flag is flipped, not
     * set, so it depends on hasCollection having been false, as toggleFavorite checked. Neither
     * changeCount nor dataChanged changes, so dismiss reports nothing for album toggles.
     */
    private void addAlbumCollect(final AlbumDetail albumDetail, final ImageUrl imageUrl) {
        AnjouRequestFactory.albumCollectAdd(albumDetail.albumsId, imageUrl.galleryId)
                .subscribe(new MRequestSubscriber<BaseResponse>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        addAlbumCollect(albumDetail, imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (result != null) {
                            IconToast.makeWithResult(getContext(), "", 0, true).show();
                            imageUrl.hasCollection =  !imageUrl.hasCollection ;
                            refreshLikeView();
                        }
                    }
                });
    }

    /**
     * Mirror of addAlbumCollect. The false argument is passed through as is, and a non-null result
     * flips hasCollection back.
     */
    private void removeAlbumCollect(final AlbumDetail albumDetail, final ImageUrl imageUrl) {
        AnjouRequestFactory.albumImgCollectRemove(albumDetail.albumsId, imageUrl.galleryId, false)
                .subscribe(new MRequestSubscriber<BaseResponse>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        removeAlbumCollect(albumDetail, imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (result != null) {
                            IconToast.makeWithResult(getContext(), "", 0, true).show();
                            imageUrl.hasCollection =  !imageUrl.hasCollection ;
                            refreshLikeView();
                        }
                    }
                });
    }

    /**
     * The listener hears only about dataChanged, which detail loads can set without any toggle.
     * The broadcast below depends on changeCount, so it follows only successful gallery adds or
     * removes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (favoriteListener != null) {
            if (dataChanged) {
                favoriteListener.onFavoriteChanged();
            }
        }
        if (changeCount > 0) {
            // post a favorite refresh event via RxBus
            RxBus.getInstance().post("rxbus_refresh_favorite", "");
        }
    }

    /**
     * Fetches collect state and galleryOutId for one item, with the same type override as
     * addGalleryCollect. An empty id is filled from galleryId and kept on the item, so later
     * favorite calls use it too. If id or type is still empty, nothing is requested and the labels
     * keep what refreshLikeView drew.
     */
    private void loadImageDetail(final ImageUrl imageUrl) {
        String type = galleryType;
        if (!TextUtils.isEmpty(imageUrl.galleryType)) {
            type = imageUrl.galleryType;
        }
        if (TextUtils.isEmpty(imageUrl.id) && !TextUtils.isEmpty(imageUrl.galleryId)) {
            imageUrl.id = imageUrl.galleryId;
        }
        if (TextUtils.isEmpty(imageUrl.id) || TextUtils.isEmpty(type)) {
            return;
        }
        AnjouRequestFactory.pictureDetail(imageUrl.id, type)
                .subscribe(new MRequestSubscriber<ResponseData<ImageDetail>>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        loadImageDetail(imageUrl);
                    }

                    // Any other error ends here with no toast.
                    @Override
                    public void onError(Throwable e) {
                        // on error code 300006 clear the server info of the local DIY image
                        if (e instanceof ApiException && ((ApiException) e).stateCode.equals("300006")){
                            clearDiyServerInfo(imageUrl);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<ImageDetail> imageDetail) {
                        Logger.log("imageUr.collectId:" + imageDetail.data.getCollectionId(), LogLevel.DEBUG);
                        imageUrl.collectId = imageDetail.data.getCollectionId();
                        imageUrl.galleryOutId = imageDetail.data.galleryOutId;
                        // A null or empty collectId means not collected, so hasCollection and
                        // collectId agree after every successful load.
                        imageUrl.hasCollection = !TextUtils.isEmpty(imageUrl.collectId);
                        updateLikeButton(imageUrl);

                        // Copies the new collect id to the local DIY record, which also sets
                        // dataChanged when a record exists.
                        updateDiyCollectId(imageUrl);
                    }
                });
    }

    /**
     * Copies the collect id to the locally stored DIY image, if there is one.
     * @param imageUrl
     */
    private void updateDiyCollectId(ImageUrl imageUrl) {
        // Looked up by imageUrl.id, whereas DiyServerIdCallback looks up its record by diyImageId.
        ImageDIY diyImage = GreenDaoHelp.getDiyImage(imageUrl.id);
        if (diyImage!=null) {
            diyImage.setCollectId(imageUrl.collectId);
            GreenDaoHelp.saveImageDIY(diyImage);
            dataChanged = true;
        }
    }

    /**
     * Package-private so DiyServerIdCallback can finish the upload path with it. collectId gets
     * the literal "1" rather than a server value, and updateDiyCollectId stores that same "1" in
     * the local record. A later detail load can replace it with the server's value.
     */
    final void markCollected(ImageUrl imageUrl) {
        changeCount++;
        dataChanged = true;
        imageUrl.collectId = "1";
        updateLikeButton(imageUrl);
        updateDiyCollectId(imageUrl);

        IconToast.makeWithResult(getContext(), "", 0, true).show();
    }

    /**
     * The item's own galleryType overrides the dialog's, as when adding. On success,
     * collectId becomes null and the local record gets null too.
     */
    private void removeGalleryCollect(ImageUrl imageUrl) {
        String type = galleryType;
        if (!TextUtils.isEmpty(imageUrl.galleryType)) {
            type = imageUrl.galleryType;
        }
        List<BodyCollectionAccess.CollectionImg> collectionImgs = new ArrayList<>();
        BodyCollectionAccess.CollectionImg imgs = new BodyCollectionAccess.CollectionImg(imageUrl.id, type);
        collectionImgs.add(imgs);
        AnjouRequestFactory.galleryCollectRemove(imageUrl.id, type)
                .subscribe(new MRequestSubscriber<BaseResponse>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        removeGalleryCollect(imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Counted like an add, so dismiss posts the refresh event. The toast
                        // passes 1 where the adds pass 0.
                        changeCount++;
                        dataChanged = true;
                        imageUrl.collectId = null;
                        updateLikeButton(imageUrl);
                        updateDiyCollectId(imageUrl);
                        IconToast.makeWithResult(getContext(), "", 1, true).show();
                    }
                });
    }

    /**
     * Starts a three-step chain: upload the local file at imageUrl.file, then insert it as a DIY
     * image through UploadCallback, then store the returned id and mark the item collected through
     * DiyServerIdCallback. imageUrl.file must be non-null, since new File(null) throws.
     */
    private void uploadThenSave(final ImageUrl imageUrl) {
        File file = new File(imageUrl.file);
        uploadFile(file, new UploadCallback(this,imageUrl));
    }

    /**
     * Registers an uploaded picture by file name and its two URLs with the literal type "3", the
     * same literal DiyServerIdCallback writes to galleryType. The callback gets pictureId only
     * when both the callback and the response are non-null. No onError override is made here, so
     * errors get MRequestSubscriber's default handling.
     */
    final void insertDiyImage(File file, String pictureUrl, String thumbnailUrl, SuccessCallback<String> callback) {
        AnjouRequestFactory.getDiyInsert(file.getName(), pictureUrl, thumbnailUrl, "3")
                .subscribe(new MRequestSubscriber<ResponseData<PictureID>>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        insertDiyImage(file, pictureUrl, thumbnailUrl, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<PictureID> id) {
                        if (callback != null && id != null) {
                            callback.onSuccess(id.data.pictureId);
                        }
                    }
                });
    }

    /**
     * Uploads the file with the size string "150x150" and the app name constant, then passes the
     * response's data to the callback when both are non-null. Unlike the other requests, an
     * access-token timeout is not retried; like onFail, it only shows the failure toast.
     */
    public void uploadFile(File file, final SuccessCallback<UploadImg> callback) {
        String size = "150x150";
        final String appName = "YOUR_UPLOAD_APP_KEY";
        AnjouRequestFactory.uploadImage(file, size, true, appName)
                .subscribe(new MRequestSubscriber<ResponseData<UploadImg>>(activity, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        IconToast.makeWithResult(getContext(), "", 0, false).show();
                    }

                    @Override
                    public void onSuccess(ResponseData<UploadImg> uploadImg) {
                        if (callback != null && uploadImg != null) {
                            callback.onSuccess(uploadImg.data);
                        }
                    }
                });
    }

}
