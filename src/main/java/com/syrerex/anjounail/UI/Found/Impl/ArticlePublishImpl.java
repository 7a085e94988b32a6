/*
 * Runs the compose screen for a post made of picked images or a single video, plus text and an
 * optional topic, address and album. Each constructor sets the starting state: editing a draft by
 * id, a new post from image paths, or a new post from one video path, the last two also reading
 * Album and Topic extras from the launching intent. initView creates the views and the horizontal
 * media list, and setListener and initData then use them, so initView must run first. initData
 * applies preset topic and album, then either fills the list or loads the draft. Picker callbacks
 * and the loaded draft fill the selection fields, which publish sends with the media and text
 * through ArticlePublish, as a submission or as a draft.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.Manifest;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.Utils.Utils.FileUtils3;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.Api.Found.ArticleQueryBody;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Adapter.AddressBody;
import com.syrerex.anjounail.UI.Found.Adapter.ImageSelectDoneAdapter;
import com.syrerex.anjounail.UI.Found.AddressSelectActivity;
import com.syrerex.anjounail.UI.Found.AlbumSelectActivity;
import com.syrerex.anjounail.UI.Found.ArticlePublishActivity;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.ArticlePublish;
import com.syrerex.anjounail.UI.Found.TakePictureActivity;
import com.syrerex.anjounail.UI.Found.TopicSelectActivity;
import com.syrerex.anjounail.UI.Found.model.Resource;
import com.syrerex.anjounail.UI.Home.PreviewActivity;
import com.syrerex.anjounail.UI.Home.VideoPreviewActivity;
import com.syrerex.anjounail.UI.MyCenter.MultipleAlbumActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Views.SelectPicPopupWindow;
import com.syrerex.anjounail.presenter.ArticlePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写文章
 */
public class ArticlePublishImpl<T extends MBasePresenter> extends MBaseImpl<T> implements
        AdapterListeners.ItemClickListener {

    private String TAG = "ArticlePublishImpl";

    /**
     * Created on first use in showCameraPopwindow and reused for later calls.
     */
    private SelectPicPopupWindow mPopupWindow;
    private TextView draftBoxTv;
    private TextView imageCommitTv;
    private RecyclerView recyclerView;
    /**
     * Holds the selected media as Resource items. isEmpty treats a count of one as no media, and
     * onItemClick checks items for the add entry.
     */
    private ImageSelectDoneAdapter imageAdapter;

    private RelativeLayout topicLayout; //选话题
    private RelativeLayout addressLayout; //选地址
    private RelativeLayout albumLayout; //选专辑
    private EditText shareTextEt;
    private TextView topicTv;
    private TextView addressTv;
    private TextView albumTv;
    private TextView textSizeTv;

    /**
     * Default topic and album ids are sent when nothing else is chosen. showDefaultData, the
     * loaded draft or a picker result replace them.
     */
    private String topicId = "1";
    private String albumsId = "2";
    /**
     * Coordinates are kept as strings and stay "0.0", with an empty address, until an address is
     * picked or loaded from a draft.
     */
    private String longitude = "0.0";
    private String latitude = "0.0";
    private String address = "";
    /**
     * Filled only by the image and video constructors. initData hands it to the adapter when there
     * is no draft id.
     */
    private List<String> selectImageList;
    /**
     * Built in initData; publishImage and publishVideo call through it, so they need initData to
     * have run.
     */
    private ArticlePublish articlePublish;
    private Album mAlbum;
    private Topic mTopic;
    /**
     * A non-empty value makes initData load that draft. It is also passed to both publish calls.
     */
    private String mArticleId;  //编辑草稿

    private ArticleDetail mArticleDetail;

    /**
     * Edit mode: only the draft id is stored here, and the media list comes later from
     * queryArticleDetail.
     */
    public ArticlePublishImpl(Activity activity, String mArticleId) {
        super(activity, activity, false);
        this.mArticleId = mArticleId;
    }

    /**
     * Every picked path is copied into a fresh list. The Album and Topic extras may be absent;
     * showDefaultData checks them for null.
     */
    public ArticlePublishImpl(Activity activity, String[] pics) {
        super(activity, activity, false);
        selectImageList = new ArrayList<>();
        selectImageList.addAll(Arrays.asList(pics));
        mAlbum = (Album) getActivity().getIntent().getSerializableExtra("Album");
        mTopic = (Topic) getActivity().getIntent().getSerializableExtra("Topic");
    }

    /**
     * The single video path becomes the only entry of the media list.
     */
    public ArticlePublishImpl(Activity activity, String videoPath, String ont) {
        super(activity, activity, false);
        selectImageList = new ArrayList<>();
        selectImageList.add(videoPath);
        mAlbum = (Album) getActivity().getIntent().getSerializableExtra("Album");
        mTopic = (Topic) getActivity().getIntent().getSerializableExtra("Topic");
    }

    /**
     * Returns true only when the adapter has at most one item and the trimmed text is blank. For
     * example, text of only spaces with one item counts as empty, so onBackPressed closes without
     * asking.
     */
    private boolean isEmpty() {
        //图片适配器的数据的数量
        if (imageAdapter.getItemCount() > 1) {
            return false;
        }

        if (!TextUtils.isEmpty(shareTextEt.getText().toString().trim())) {
            return false;
        }

        return true;
    }

    private void openAlbum() {
        // Caps the picker so the total stays at nine, e.g. four items already held leaves a
        // maximum of five.
        int maxCount = 9 - imageAdapter.getDataSize();
        MultipleAlbumActivity.startMultiple(getContext(), maxCount, "choose",
                new BaseActivity.FinishCallback() {

                    @Override
                    public void finish(Object obj) {
                        // A null result becomes an empty string, which the next check treats as
                        // nothing picked.
                        String pics = "";
                        if (obj != null) {
                            pics = obj.toString().trim();
                        }

                        Log.i(TAG, "MultipleAlbumActivity finish result:" + pics);
                        if (TextUtils.isEmpty(pics)) {
                            return;
                        }

                        // The picker returns paths joined by "@@", so "a.jpg@@b.jpg" yields two
                        // entries to append.
                        String[] sp = pics.split("@@");
                        if (sp == null || sp.length == 0) {
                            return;
                        }

                        List<String> dataList = Arrays.asList(sp);
                        // Width, height and formatted size of the first path are read only for the
                        // log lines below.
                        String pic = dataList.get(0);
                        int[] size = BitmapUtils.readImageDimensions(getContext(), pic);
                        Log.i(TAG, "TakePictureActivity file size : " + size[0] + ",  " + size[1]);
                        String fsize = FileUtils3.formatFileSize(pic);
                        Log.i(TAG, "TakePictureActivity file size : " + fsize);

                        // New paths go to the end, and the list scrolls so the newest one is
                        // visible.
                        imageAdapter.appendDatas(dataList);
                        scrollToLastPosition();
                    }
                });
    }

    private void openCamera() {
        // The tip text is a resource string formatted with the camera and storage label, shown by
        // requestPermession.
        String storege = getContext().getResources().getString(R.string.common_store_camera);
        String tips = getContext().getResources().getString(R.string.common_nopermission, storege);
        // Camera, storage read and write, and audio recording are all requested together.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        ((ArticlePublishActivity) getActivity()).requestPermession(permissions.toArray(new String[0]),
                tips, new BasePermissionActivity.PermissionCallback() {

                    @Override
                    public void allHandled(int grantedNum, int refuseNum) {
                        //允许使用权限回调
                        if (grantedNum > 0 && refuseNum == 0) {
                            TakePictureActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                                @Override
                                public void finish(Object obj) {
                                    Log.i(TAG, "TakePictureActivity finish return:" + obj);
                                    // A null result means no picture came back, so the list is
                                    // left as it is.
                                    if (obj == null) {
                                        return;
                                    }

                                    String pic = obj.toString();
                                    int[] size = BitmapUtils.readImageDimensions(getContext(), pic);
                                    Log.i(TAG, "TakePictureActivity file size : " + size[0] + ",  " + size[1]);
                                    String fsize = FileUtils3.formatFileSize(pic);
                                    Log.i(TAG, "TakePictureActivity file size : " + fsize);

                                    // The single returned path is appended to the current media.
                                    imageAdapter.appendDatas(pic);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAgree(String permission) {
                        //同意使用权限回调
                    }

                    @Override
                    public void onRefuse(String permission) {
                        //拒绝使用权限回调
                    }
                });
    }

    //发布
    private void publish(final boolean submit) {
        // This event is logged on every publish attempt, before the request is made.
        UmengStatistics.onEvent(getContext(), "note_submit_tap_text");
        // The adapter decides the kind of post: a video post goes through publishVideo, anything
        // else through publishImage.
        if (imageAdapter.isVideo()) {
            publishVideo(submit);
        } else {
            publishImage(submit);
        }

        // Submit or save events are recorded once the request is started, whatever the result
        // turns out to be.
        if (submit) {
            UmengStatistics.onEvent(getContext(), "note_submit_tap_submit");
        } else {
            UmengStatistics.onEvent(getContext(), "note_submit_tap_save");
        }
    }

    /**
     * Gathers the image list, cover size and trimmed text, then sends them with the current
     * selection fields and mArticleId. submmit true submits the post, false saves it as a draft.
     */
    private void publishImage(final boolean submmit) {
        List<String> imageList = imageAdapter.getImageList();
        int[] coverSize = imageAdapter.getCoverPicSize();
        String content = shareTextEt.getText().toString().trim();
        String hoho = submmit ?
                getContext().getString(R.string.found_submitting) :
                getString(R.string.found_saving);
        // The loading dialog cannot be cancelled; both callbacks below hide it.
        showLoadingDisable(hoho).setCancelAble(false).showDialog();
        articlePublish.articlePublishByImg(mArticleId, imageList, coverSize, content, topicId, latitude,
                longitude, address, albumsId, submmit, new ResultCallback() {
                    @Override
                    public void onFailed(String code, String msg) {
                        Log.i(TAG, "addArticle4Fr onFailed.");
                        // The failure text follows the mode, and the screen stays open so the user
                        // keeps the edits.
                        String tips = submmit ? getString(R.string.found_submit_failed) :
                                getString(R.string.found_save_failed);
                        hideLoadingDialog();
                        showToastTips(tips, false);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        Log.i(TAG, "addArticle4Fr onSuccess.");
                        hideLoadingDialog();
                        String tips = submmit ? getString(R.string.found_submit_success) :
                                getString(R.string.found_save_success);
                        showToastTips(tips, true);
                        // The screen closes only after a successful request.
                        finish();
                    }
                });
    }

    private void publishVideo(final boolean submmit) {
        // The video post is built from the first adapter item: its file, its cover images and the
        // cover size.
        Resource r = imageAdapter.getItem(0);
        String videoPath = r != null ? r.getFileUrl() : null;
        int[] coverSize = r.getCoverPicSize(getContext());
        String coverPath = r.getCoverImgUrl();
        String coverSmallPath = r.getCoverSmallImgUrl();
        String content = shareTextEt.getText().toString().trim();
        // Loading text matches the mode: submitting or saving.
        String hoho = submmit ? getContext().getString(R.string.found_submitting) :
                getString(R.string.found_saving);
        showLoadingDisable(hoho).setCancelAble(false).showDialog();
        articlePublish.articlePublishByVideo(mArticleId, videoPath, coverPath, coverSmallPath,
                coverSize, content, topicId, latitude, longitude, address, albumsId, submmit,
                new ResultCallback() {
                    @Override
                    public void onFailed(String code, String msg) {
                        Log.i(TAG, "addArticle4Fr onFailed.");
                        String tips = submmit ? getString(R.string.found_submit_failed) :
                                getString(R.string.found_save_failed);
                        // For code "-101" the message from the failed call is shown in place of
                        // the generic text, with a 2000 duration passed to the toast.
                        if (code != null && code.equals("-101")) {
                            tips = msg;
                        }
                        hideLoadingDialog();
                        showToastTips(tips, false, 2000);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        Log.i(TAG, "addArticle4Fr onSuccess.");
                        hideLoadingDialog();
                        String tips = submmit ? getString(R.string.found_submit_success) :
                                getString(R.string.found_save_success);
                        showToastTips(tips, true);
                        finish();
                    }
                });
    }

    /**
     * Loads the draft named by mArticleId. On failure the screen closes, since there is nothing to
     * edit. On success the media list is replaced, and each optional field is copied only when the
     * draft has it, so missing ones keep their current values.
     */
    private void queryArticleDetail() {
        ArticleQueryBody body = new ArticleQueryBody();
        body.id = mArticleId;
        ((ArticlePresenter) mPresenter).queryArticleDetail(body, new ResultCallback<ArticleDetail>() {
            @Override
            public void onFailed(String code, String msg) {
                Log.e(TAG, "onFailed code:" + code + ",msg:" + msg);
                finish();
            }

            @Override
            public void onSuccess(ArticleDetail articleDetail) {
                Log.i(TAG, "queryArticleDetail4Fr:" + new Gson().toJson(articleDetail));
                mArticleDetail = articleDetail;
                // Replaces any list already set with the draft's media.
                imageAdapter.setDataList(mArticleDetail.getDataList());
                scrollToLastPosition();

                if (articleDetail.topicDetail != null) {
                    topicId = articleDetail.topicDetail.id;
                    topicTv.setText(articleDetail.topicDetail.title);
                }

                // Coordinates are taken from the draft only when it has an address, and are
                // converted to strings by concatenation.
                if (!TextUtils.isEmpty(articleDetail.address)) {
                    address = articleDetail.address;
                    longitude = articleDetail.longitude + "";
                    latitude = articleDetail.latitude + "";
                    addressTv.setText(articleDetail.address);
                }

                // The album id is copied only when the draft carries a non-empty album title.
                if (!TextUtils.isEmpty(articleDetail.albumsTitle)) {
                    albumsId = articleDetail.albumsId;
                    albumTv.setText(articleDetail.albumsTitle);
                }

                if (!TextUtils.isEmpty(articleDetail.content)) {
                    // Setting the text also fires the TextWatcher added in setListener, which
                    // refreshes the buttons too.
                    shareTextEt.setText(articleDetail.content);
                }

                // Refreshes the buttons for the loaded state; otherwise they would keep the
                // disabled look from initView until the next change.
                showSubmmitStatus();
            }
        });
    }

    /**
     * Scrolls to the last index, e.g. three items gives position 2. Nothing is done when the list
     * is empty.
     */
    private void scrollToLastPosition() {
        int count = imageAdapter.getItemCount();
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
    }

    //显示传入的话题和专辑
    private void showDefaultData() {
        // Topic and album passed in through the intent replace the default ids. initData calls
        // this before loading a draft, so a draft's own values win wherever they are present.
        if (mAlbum != null) {
            albumsId = mAlbum.albumsId;
            String name = mAlbum.albumsTitle;
            albumTv.setText(name);
        }

        if (mTopic != null) {
            topicId = mTopic.topicId;
            String name = mTopic.topicTitle;
            topicTv.setText(name);
        }
    }

    /**
     * Submit needs both text and media; the draft button needs either one. For example, text "hi"
     * with no media disables submit at 0.3 alpha and enables the draft button at full alpha.
     */
    private void showSubmmitStatus() {
        boolean isTextNotEmpty = shareTextEt.getText().toString().trim().length() > 0;
        boolean isImageNotEmpty = imageAdapter.hasData();
        boolean canSubmmit = isTextNotEmpty && isImageNotEmpty;
        boolean canDraftbox = isTextNotEmpty || isImageNotEmpty;
        imageCommitTv.setAlpha(canSubmmit ? 1f : 0.3f);
        imageCommitTv.setEnabled(canSubmmit);

        draftBoxTv.setAlpha(canDraftbox ? 1f : 0.3f);
        draftBoxTv.setEnabled(canDraftbox);
    }

    //地址选择页面
    private void startAddressActivity() {
        AddressSelectActivity.newInstance(getActivity(), new BaseActivity.FinishCallback() {
            @Override
            public void finish(Object obj) {
                // The address picker returns an AddressBody. Its label and coordinates replace the
                // current ones together.
                AddressBody b = ((AddressBody) obj);
                addressTv.setText(b.address);
                address = b.address;
                latitude = b.latitude;
                longitude = b.longitude;
            }
        });
    }

    //专辑选择页面
    private void startAlbumActivity() {
        AlbumSelectActivity.newInstance(getActivity(), new BaseActivity.FinishCallback() {
            @Override
            public void finish(Object obj) {
                // The album picker returns a JSON string. albumsId is assigned before albumsTitle
                // is read, so a result missing the title still changes the id but leaves the label
                // and logs the exception.
                String result = (String) obj;
                Log.i(TAG, "AlbumSelectActivity result:" + result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    albumsId = object.getString("albumsId");
                    String name = object.getString("albumsTitle");
                    albumTv.setText(name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //话题选择页面
    private void startTopicActivity() {
        TopicSelectActivity.newInstance(getActivity(), new BaseActivity.FinishCallback() {
            @Override
            public void finish(Object obj) {
                // Same pattern for topics: topicId is updated first, then the title label, and a
                // parse failure is only printed.
                String result = (String) obj;
                Log.i(TAG, "TopicSelectActivity result:" + result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    topicId = object.getString("topicId");
                    String topicTitle = object.getString("topicTitle");
                    topicTv.setText(topicTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        Log.i(TAG, "initData.");
        showDefaultData();
        articlePublish = new ArticlePublish(this, (ArticlePresenter) mPresenter);
        if (TextUtils.isEmpty(mArticleId)) {  //new create
            imageAdapter.setDatas(selectImageList);
            scrollToLastPosition();
        } else {
            queryArticleDetail();
        }
    }

    @Override
    public void initView() {
        Log.i(TAG, "initView.");
        // The title bar is emptied except for a cancel icon, which takes the same path as a back
        // press.
        mTitleType1.setTitle("");
        mTitleType1.setRightText("");
        mTitleType1.setTitleColor(android.graphics.Color.WHITE);
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.common_btn_cancel_nor));
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The media list scrolls horizontally, and its item clicks come back to onItemClick.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageSelectDoneAdapter(getActivity());
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(imageAdapter);

        imageCommitTv = (TextView) findViewById(R.id.imageCommitTv);
        draftBoxTv = (TextView) findViewById(R.id.draftBoxTv);
        shareTextEt = (EditText) findViewById(R.id.shareTextEt);
        topicLayout = (RelativeLayout) findViewById(R.id.topicLayout);
        // The three selector rows send their clicks to onClick, which switches on the view id.
        topicLayout.setOnClickListener(this);
        addressLayout = (RelativeLayout) findViewById(R.id.addressLayout);
        addressLayout.setOnClickListener(this);
        albumLayout = (RelativeLayout) findViewById(R.id.album_tab);
        albumLayout.setOnClickListener(this);
        topicTv = (TextView) findViewById(R.id.topicTv);
        addressTv = (TextView) findViewById(R.id.addressTv);
        albumTv = (TextView) findViewById(R.id.albumTv);
        textSizeTv = (TextView) findViewById(R.id.textSizeTv);
        // Both buttons start disabled at 0.5 alpha until showSubmmitStatus sets them to 0.3 or
        // full alpha.
        imageCommitTv.setAlpha(0.5f);
        imageCommitTv.setEnabled(false);

        draftBoxTv.setAlpha(0.5f);
        draftBoxTv.setEnabled(false);
    }

    /**
     * An empty screen closes at once. Otherwise a two-button dialog asks: the left button closes
     * without saving, and the right button saves a draft through publish(false), which closes the
     * screen only if saving succeeds.
     */
    public void onBackPressed() {
        UmengStatistics.onEvent(getContext(), "note_submit_tap_cancel");
        if (isEmpty()) {
            finish();
        } else {
            //弹窗提示用户，或取消或保存草稿
            String title = "";
            // The dialog has an empty title; its question text goes in as the message.
            String message = getContext().getString(R.string.found_dialog_title);
            String left = getContext().getString(R.string.found_dialog_left);
            String right = getContext().getString(R.string.found_dialog_right);
            showTwoBtnDialog(title, message, left, right)
                    .setLeftBtnListener(new CommonDialog.DialogButtonListener() {
                        @Override
                        public void onClickListener(int index, CommonDialog comDialog) {
                            UmengStatistics.onEvent(getContext(), "note_submit_tap_cancel_save");
                            finish();
                        }
                    }).setRightBtnListener(new CommonDialog.DialogButtonListener() {
                @Override
                public void onClickListener(int index, CommonDialog comDialog) {
                    publish(false);
                }
            }).showDialog();
        }
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick.");
        // Taps that ViewUtils reports as coming too soon after the previous one are ignored before
        // any action runs.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        // Draft and submit both go through publish and differ only in the submit flag. The
        // selector rows open their pickers and log a tap event.
        switch (v.getId()) {
            case R.id.draftBoxTv:
                publish(false);
                break;
            case R.id.imageCommitTv:
                publish(true);
                break;
            case R.id.addressLayout:
                startAddressActivity();
                UmengStatistics.onEvent(getContext(), "note_submit_tap_location");
                break;
            case R.id.album_tab:
                startAlbumActivity();
                UmengStatistics.onEvent(getContext(), "note_submit_tap_album");
                break;
            case R.id.topicLayout:
                startTopicActivity();
                UmengStatistics.onEvent(getContext(), "note_submit_tap_topic");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Nothing beyond the base teardown and a log line.
        super.onDestroy();
        Log.i(TAG, "onDestroy.");
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add entry opens the album picker. Any other item opens a preview of the checked
        // media. Exceptions from this path are printed and the click is dropped.
        try {
            Resource r = imageAdapter.getItem(position);
            if (r.isAddResource()) {  //点击了加号
                openAlbum();
            } else {
                // An empty result from getCheckPics means there is nothing to preview.
                String imageUrl = imageAdapter.getCheckPics();
                if (TextUtils.isEmpty(imageUrl)) {
                    return;
                }

                // An ".mp4" suffix picks the video preview; every other path goes to the image
                // preview.
                if(imageUrl.endsWith(".mp4")){
                    VideoPreviewActivity.start(getActivity(), imageUrl, new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object obj) {
                            // Whatever the video preview returns replaces the whole list. A null
                            // or empty result leaves the list with no media.
                            String videoUrl = "";
                            if(obj != null){
                                videoUrl = obj.toString();
                            }
                            List<String> imageList = new ArrayList<>();
                            if (!TextUtils.isEmpty(videoUrl)) {
                                imageList.add(videoUrl);
                            }
                            imageAdapter.setDatas(imageList);
                        }
                    });
                }else {
                    //需要从预览页面回来
                    PreviewActivity.start(getActivity(), imageUrl, position, 0,
                            new BaseActivity.FinishCallback() {
                                @Override
                                public void finish(Object obj) {
                                    // The preview returns the remaining paths joined by "@@". They
                                    // replace the list, and an empty result clears it.
                                    String pics = "";
                                    if (obj != null) {
                                        pics = obj.toString();
                                    }

                                    List<String> list = new ArrayList<>();
                                    if (!TextUtils.isEmpty(pics)) {
                                        list.addAll(Arrays.asList(pics.split("@@")));
                                    }
                                    imageAdapter.setDatas(list);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the buttons each time the screen comes back, e.g. after a picker or preview
        // closes.
        showSubmmitStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop.");

    }

    @Override
    public void setListener() {
        Log.i(TAG, "setListener.");
        // After an item is deleted, the buttons are re-evaluated, since removing the last media
        // can disable submit.
        imageAdapter.setOnItemDeleteLinstener(new AdapterListeners.ItemDeleteListener() {
            @Override
            public void onItemDelete(View view, int position) {
                Log.i(TAG, "onItemDelete:" + position);
                imageAdapter.deleteItem(position);
                showSubmmitStatus();
            }
        });

        imageCommitTv.setOnClickListener(this);
        draftBoxTv.setOnClickListener(this);
        shareTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The current length is only logged; the button refresh below reads the text
                // itself.
                int len = shareTextEt.getText().length();
                Log.i(TAG, "shareTextEt length:" + len + "," + s.toString() );
                showSubmmitStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against 200, e.g. 37 characters display as "37/200".
                textSizeTv.setText(shareTextEt.getText().length() + "/" + 200);
            }
        });
    }

    /**
     * The popup is built once with a shared click handler that dismisses it and then opens the
     * camera or the album. It is shown at the bottom only when not already showing, and any
     * exception is printed.
     */
    public void showCameraPopwindow(View view) {
        try {
            if (mPopupWindow == null) {
                mPopupWindow = new SelectPicPopupWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                        switch (v.getId()) {
                            case R.id.btn_take_photo:
                                openCamera();
                                break;
                            case R.id.btn_pick_photo:
                                openAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                });

                // The button labels are set only when the popup is first created.
                mPopupWindow.setPickPhoneText(R.string.community_album_choose);
                mPopupWindow.setTakePhoneText(R.string.found_snapshot);
            }

            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
