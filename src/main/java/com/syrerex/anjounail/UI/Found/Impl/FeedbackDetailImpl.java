/*
 * Collects a feedback report for one question, uploads the images chosen for it, and submits the
 * report with the URLs those uploads return. The question title and detail come from intent
 * extras. The text and contact come from two input fields. Images are picked through an album
 * screen into a horizontal list that holds at most three: the picker is hidden at three, and the
 * album is given only the remaining slots. Pressing submit calls uploadImages, never
 * commitFeedback directly. Only when every listed image has a non-null upload result are the URLs
 * sorted and the report sent. Success is then passed to the stored FinishCallback and the screen
 * closes, while any upload or submit failure just hides the loading dialog.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.Manifest;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodyFeedback;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.FeedbackDetailActivity;
import com.syrerex.anjounail.UI.MyCenter.MultipleAlbumActivity;
import com.syrerex.anjounail.UI.MyCenter.adapter.FeedbackImageAdapter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter.FeedbackPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 反馈详情
 */
public class FeedbackDetailImpl<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {
    private String TAG = "FeedbackDetailImpl";
    private TextView imgSelectTv, feedbackNumTv, commitTv, imageSizeTv;//选择图片，反馈字数显示，提交反馈，图片数量
    private EditText feedbackEt, contactEt;
    private RecyclerView recyclerView;
    private FeedbackImageAdapter imageAdapter;//图片列表
    /**
     * Counts non-null upload results for the current submit. It is reset to 0 on each submit and
     * compared with the adapter's image count to detect that all uploads are done.
     */
    int uploadSuccessSize = 0;
    private String questionTitle, questionDetail;
    /**
     * Uploaded picture URLs in taskId order, cleared on each submit. The list is assigned, not
     * copied, into the request body, so the body sees whatever this list holds.
     */
    List<String> mImageList = new ArrayList<>();

    /**
     * Keeps the caller's callback, which commitFeedback invokes with an empty string once the
     * server accepts the feedback.
     */
    public FeedbackDetailImpl(Activity activity,BaseActivity.FinishCallback mFinishListener) {
        super(activity, activity, true);
        this.mFinishListener=mFinishListener;
        Log.i(TAG, "AddressSelectImpl.");
    }

    /**
     * Replaces the callback given to the constructor, then runs init().
     */
    public void startInit(BaseActivity.FinishCallback mFinishListener) {
        this.mFinishListener = mFinishListener;
        init();
    }

    @Override
    public void initView() {
        Log.i(TAG, "initView.");
        // getStringExtra returns null for a missing extra, so without these extras the body
        // carries null as title and detail.
        questionTitle = getActivity().getIntent().getStringExtra("questionTitle");
        questionDetail = getActivity().getIntent().getStringExtra("questionDetail");
        mTitleType1.setTitleText(getContext().getResources().getString(R.string.found_feedback_detail));
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        imgSelectTv = (TextView) findViewById(R.id.imgSelectTv);
        feedbackNumTv = (TextView) findViewById(R.id.feedbackNumTv);
        commitTv = (TextView) findViewById(R.id.commitTv);
        feedbackEt = (EditText) findViewById(R.id.feedbackEt);
        contactEt = (EditText) findViewById(R.id.contactEt);
        imageSizeTv = (TextView) findViewById(R.id.imageSizeTv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so selected thumbnails line up in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        //设置Adapter
        imageAdapter = new FeedbackImageAdapter(getActivity());
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(imageAdapter);

        // Must run after the views are found; it starts the commit button dimmed and disabled
        // because the feedback field is empty.
        showSubmmitStatus();
    }

    /**
     * 提交反馈
     */
    private void commitFeedback() {
        BodyFeedback bodyFeedback = new BodyFeedback();
        String feedback = feedbackEt.getText().toString();
        String contactWay = contactEt.getText().toString();
        bodyFeedback.questionTitle = questionTitle;
        bodyFeedback.questionDetail = questionDetail;
        bodyFeedback.content = feedback;
        bodyFeedback.contactWay = contactWay;
        // By now uploadImages has filled mImageList in ascending taskId order, so the URLs are
        // sent in that order.
        bodyFeedback.picUrlList = mImageList;
        ((FeedbackPresenter) mPresenter).submitFeedback(bodyFeedback, new ResultCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                try {
                    // The caller is told first, then the dialog is hidden and the screen finished;
                    // an exception from any of these is only printed.
                    mFinishListener.finish("");
                    hideLoadingDialog();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String code, String msg) {
                // The form keeps its data, so pressing submit again re-runs uploadImages and
                // re-uploads every image.
                hideLoadingDialog();
            }
        });
    }

    private void openAlbum() {
        KeyboardUtils.hideSoftInput(getActivity());

        String store = getContext().getResources().getString(R.string.common_store);
        String msg = getContext().getResources().getString(R.string.common_nopermission, store);
        List<String> per = new ArrayList<>();
        per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((FeedbackDetailActivity) getActivity()).requestPermession(per.toArray(new String[0]), msg, new BasePermissionActivity.PermissionCallback() {
            @Override
            public void allHandled(int isAgree, int notAgree) {
                if (isAgree > 0) {
                    // Remaining slots passed to the album: with one image already listed, num = 3
                    // - 1 = 2.
                    int num = 3 - imageAdapter.getItemCount();
                    MultipleAlbumActivity.startMultipleImages(getContext(), num, true, "choose", new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object data) {
                            if (data == null) {
                                return;
                            }
                            String result = (String) data;
                            // The album returns paths joined by "@@"; for example, "a@@b" becomes
                            // two entries appended after the existing images.
                            String[] datas = result.split("@@");
                            if (datas != null && datas.length != 0) {
                                List<String> resultList = Arrays.asList(datas);
                                imageAdapter.addData(resultList);
                                recyclerView.setVisibility(View.VISIBLE);
                                // With one image listed and two added, the count is 3, so the
                                // picker is hidden and the counter reads "3/3".
                                imgSelectTv.setVisibility(imageAdapter.getItemCount() == 3 ? View.GONE : View.VISIBLE);
                                imageSizeTv.setText(imageAdapter.getItemCount() + "/3");
                            }
                        }
                    });
                }
            }

            @Override
            public void onAgree(String permission) {

            }

            @Override
            public void onRefuse(String permission) {

            }
        });

    }

    @Override
    public void initData() {
        Log.i(TAG, "initData.");
    }

    //提交按钮根据是否输入了反馈内容改变状态
    private void showSubmmitStatus() {
        // Called from initView and on every text change. Empty input sets the button to half alpha
        // and disables its clicks; any text restores full alpha.
        if (feedbackEt.getText().length() > 0) {
            commitTv.setAlpha(1f);
            commitTv.setEnabled(true);
        } else {
            commitTv.setAlpha(0.5f);
            commitTv.setEnabled(false);
        }
    }

    @Override
    public void setListener() {
        Log.i(TAG, "setListener.");
        imgSelectTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        // Keeps the submit state and the length counter in step with each edit of the feedback
        // field.
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "shareTextEt length:" + feedbackEt.getText().length() + "," + s.toString());
                showSubmmitStatus();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length over 200; 45 characters reads "45/200".
                feedbackNumTv.setText(feedbackEt.getText().length() + "/200");
            }
        });
        // On each image deletion, re-reads the adapter count to refresh the "n/3" counter and show
        // the picker again when fewer than three remain.
        imageAdapter.setDeleteListener(new AdapterListeners.ItemDeleteListener() {
            @Override
            public void onItemDelete(View v, int position) {
                imageSizeTv.setText(imageAdapter.getItemCount() + "/3");
                imgSelectTv.setVisibility(imageAdapter.getItemCount() == 3 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick.");
        // Submit goes through uploadImages, so the report is sent only from inside the upload
        // callback.
        switch (v.getId()) {
            case R.id.imgSelectTv://弹框选择选择图片
                openAlbum();
                break;
            case R.id.commitTv:
                uploadImages();
                break;

        }
    }

    //上传图片
    private void uploadImages() {
        try {
            List<String> datas = imageAdapter.getDataList();
            List<UploadImg> uploadImgList = new ArrayList<>();
            Log.i(TAG, "uploadImages:" + new Gson().toJson(datas));
            // The dialog is made non-cancelable and stays up until an upload failure or a submit
            // callback hides it.
            showLoadingDisable(getContext().getString(R.string.mycenter_feedback_committing)).setCancelAble(false).showDialog();
            // Reset so a retried submit counts from zero and does not carry URLs from an earlier
            // attempt.
            uploadSuccessSize = 0;
            mImageList.clear();
            ((MBasePresenter) mPresenter).multipfileUpload(datas,
                    new ResultCallback<UploadImg>() {
                        @Override
                        public void onSuccess(UploadImg bean) {

                            // Only non-null results count toward completion or contribute a URL.
                            if (bean != null) {
                                uploadSuccessSize++;
                                uploadImgList.add(bean);
                            }
                            Log.i(TAG, "multipfileUpload uploadSuccessSize:" + uploadSuccessSize + ",imageAdapter size:" + imageAdapter.getDataList().size() + ",order:" + new Gson().toJson(bean));
                            // Compared with the adapter's current size; three images need three
                            // non-null results before anything is sent.
                            if (uploadSuccessSize == imageAdapter.getDataList().size()) {
                                //根据taskId进行升序排序
                                if (uploadImgList != null && uploadImgList.size() > 0) {
                                    // Results are collected in callback order, so they are sorted
                                    // by numeric taskId. For example, ids "2", "0", "1" arrive in
                                    // that order and end up as 0, 1, 2. Each taskId must parse as
                                    // an int for Integer.valueOf.
                                    Collections.sort(uploadImgList, new Comparator<UploadImg>() {
                                        @Override
                                        public int compare(UploadImg upload1, UploadImg upload2) {
                                            int id1 = Integer.valueOf(upload1.taskId);
                                            int id2 = Integer.valueOf(upload2.taskId);
                                            if (id1 > id2) {  // 返回值为正数时内部会交换两元素位置，这里是升序
                                                return 1;
                                            } else if (id1 == id2) {
                                                return 0;
                                            } else {
                                                return -1;
                                            }
                                        }
                                    });
                                }
                                for (int i = 0; i < uploadImgList.size(); i++) {
                                    mImageList.add(uploadImgList.get(i).pictureUrl);//获取上传后的图片url，数组
                                }
                                //图片上传成功提交反馈
                                commitFeedback();
                            }
                        }

                        @Override
                        public void onFailed(String code, String msg) {
                            Log.i(TAG, "multipfileUpload onFailed:" + code + ",msg" + msg);
                            // Hides the dialog; the report is sent only when the success counter
                            // reaches the image count.
                            hideLoadingDialog();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Thumbnail taps do nothing; removal is handled by the adapter's delete listener set in
     * setListener.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

}
