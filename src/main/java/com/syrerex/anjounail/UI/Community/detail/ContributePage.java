/*
 * Composes a new community post in a WebView rich-text editor, with a title, a body, inline images
 * and an optional label. initData asks ContributePresenter for a contribution id, and image
 * picking, image upload and final submission each ask again first if the id is still empty. Each
 * picked image shows in the editor at once under the md5 of its path and is then uploaded.
 * Uploaded paths map to network URLs, and failed ones are listed. On submit, local paths in the
 * HTML are swapped for their URLs and the blocks of failed images are cut out before the post is
 * published.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.Md5Utils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.syrerex.anjounail.Api.ContributeID.ContributeIDResponse;
import com.syrerex.anjounail.Api.LabelList.LabelListResponse;
import com.syrerex.anjounail.Api.UploadImage.UploadImageResponse;
import com.syrerex.anjounail.Presenter.Community.ContributePresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.LabelChooseActivity;
import com.syrerex.anjounail.UI.Community.UserContributeActivity;
import com.syrerex.anjounail.UI.Community.contract.StatusCallback;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.RichEditor.WebviewRichEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContributePage<T extends MBasePresenter> extends MBaseImpl<T> implements StatusCallback {
    private WebviewRichEditor editor;
    private RelativeLayout bottomBar;
    private ImageView imageChooseIcon;
    private ImageView partIcon;
    private LinearLayout labelLayout;
    private TextView labelText;
    private ImageView labelIcon;
    /**
     * Empty strings mean no label is chosen. labelCode is what publishPost receives and what the
     * label chooser opens with.
     */
    private String labelTitle = "";
    private String labelCode = "";
    /**
     * Null until loadTopics succeeds; checked with TextUtils.isEmpty before every image or submit
     * action.
     */
    private String contributeId;

    /**
     * Keyed by the md5 of the local path, the same key the editor uses for the image. This lets
     * JsBridge map a key from the page back to a file to upload again.
     */
    private Map<String, String> localImages;
    /**
     * Maps a local path to its server URL. Filled by successful uploads and applied to the HTML in
     * submitContribution.
     */
    private Map<String, String> uploadedUrls;
    /**
     * Paths whose last upload failed. Kept without duplicates, and a path is removed again when a
     * retry succeeds.
     */
    private List<String> failedImages;

    public ContributePage(Activity aty, Context ct, boolean isDialogIn) {
        super(aty, ct, isDialogIn);
    }

    @Override
    public void initData() {
        localImages = new HashMap<>();
        uploadedUrls = new HashMap<>();
        failedImages = new ArrayList<>();
        editor.setEditorFontSize(15);
        editor.setPadding(10, 10, 10, 50);
        editor.setPlaceholder(getContext().getResources().getString(R.string.community_contribute_body));
        editor.setTitlePlaceholder(getContext().getResources().getString(R.string.community_contribute_title));
        editor.setTitleLimit(5);
        // Exposes JsBridge to the editor's scripts under the name androidObject, which is how
        // reDownload is reached.
        editor.addJavascriptInterface(new JsBridge(), "androidObject");



        //获取话题ID
        ((ContributePresenter) mPresenter).loadTopics(new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object obj) {
                if (obj != null) {
                    try {
                        ContributeIDResponse contributeIDResponse = (ContributeIDResponse) obj;
                        contributeId = contributeIDResponse.getData().getId();
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object obj) {

            }
        });
    }

    @Override
    public void initView() {
        mTitleType1.setRightVisibility(View.VISIBLE);
        mTitleType1.setLeftTextVisibility(View.GONE);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_ok_nor));
        mTitleType1.setTitle(getContext().getResources().getString(R.string.community_contribute_topic));

        editor = findViewById(R.id.wv_contribute_content);
        bottomBar = findViewById(R.id.rl_contribute_bottom);
        imageChooseIcon = findViewById(R.id.iv_contribute_imagechoose);
        partIcon = findViewById(R.id.iv_contribute_part);
        labelLayout = findViewById(R.id.ll_contribute_label);
        labelText = findViewById(R.id.tv_contribute_label);
        labelIcon = findViewById(R.id.iv_contribute_label);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_contribute_imagechoose:
                // No upload can be made without an id, so the id is fetched first and the picker
                // opens only after it arrives. A failed fetch shows the submit-failed toast
                // instead.
                if (TextUtils.isEmpty(contributeId)) {
                    ((ContributePresenter) mPresenter).loadTopics(new AdapterListeners.FinishCallback() {
                        @Override
                        public void onFinishSuccess(Object obj) {
                            if (obj != null) {
                                try {
                                    ContributeIDResponse contributeIDResponse = (ContributeIDResponse) obj;
                                    contributeId = contributeIDResponse.getData().getId();
                                    showImagePicker(v);
                                } catch (Exception e) {
                                    CommonUtil.saveException(e);
                                }
                            }
                        }

                        @Override
                        public void onFinishFail(Object obj) {
                            showToastFail(getContext().getResources().getString(R.string.community_summit_failed)).showDialog();
                        }
                    });
                } else {
                    showImagePicker(v);
                }
                break;
            case R.id.iv_contribute_part:
                // The chooser opens with the current code. Its result, a
                // LabelListResponse.DataBean, replaces both title and code and shows the label
                // row; a null result leaves the label as it was.
                LabelChooseActivity.newInstance(getContext(), labelCode, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        if (obj != null) {
                            try {
                                LabelListResponse.DataBean dataBean = (LabelListResponse.DataBean) obj;
                                labelTitle = dataBean.getTitle();
                                labelCode = dataBean.getCode();
                                labelText.setText(labelTitle);
                                labelLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                CommonUtil.saveException(e);
                            }
                        }
                    }
                });
                break;
            // The label's close icon hides the row and clears both fields, so publishPost then
            // gets an empty code.
            case R.id.iv_contribute_label:
                labelLayout.setVisibility(View.GONE);
                labelTitle = "";
                labelCode = "";
                break;
            default:
                break;
        }
    }

    private void showImagePicker(View v) {
        ((UserContributeActivity) getActivity()).showCameraPopwindow(v, false, false, new BaseCameraActivity.IPhotoPickListener() {
            @Override
            public void onPhotoPickComplete(String imgPath) {
                // The image appears in the editor before any upload, with the md5 of its path as
                // its id. submitContribution relies on that id to find the image's block.
                editor.insertImage(imgPath, "", Md5Utils.md5(imgPath));


                // A second check, since the id can still be empty when the picker was reached
                // through the branch that didn't fetch it.
                if (TextUtils.isEmpty(contributeId)) {
                    ((ContributePresenter) mPresenter).loadTopics(new AdapterListeners.FinishCallback() {
                        @Override
                        public void onFinishSuccess(Object obj) {
                            if (obj != null) {
                                try {
                                    ContributeIDResponse contributeIDResponse = (ContributeIDResponse) obj;
                                    contributeId = contributeIDResponse.getData().getId();
                                    uploadImage(imgPath);
                                } catch (Exception e) {
                                    CommonUtil.saveException(e);
                                }
                            }
                        }

                        @Override
                        public void onFinishFail(Object obj) {

                        }
                    });
                } else {
                    uploadImage(imgPath);
                }
            }
        });
    }

    private void submitContribution() {
        try {
            // An empty body publishes nothing and shows no message, even if a title was typed.
            String content = editor.getHtml();
            if (!TextUtils.isEmpty(content)) {
                //先换回网络地址，再上传
                Logger.log("before relpace:" + content, LogLevel.DEBUG);
                // Uses literal replace, so a path such as /sdcard/a.jpg becomes its server URL
                // everywhere it appears in the HTML. Images still uploading have no entry yet and
                // keep their local path.
                for (Map.Entry<String, String> entry : uploadedUrls.entrySet()) {
                    String localKey = entry.getKey();
                    String networkValue = entry.getValue();
                    if (content.contains(localKey)) {
                        content = content.replace(localKey, networkValue);
                    }
                }
                Logger.log(" after relpace 1:" + content, LogLevel.DEBUG);
                //只上传成功的图片
                for (int i = 0; i < failedImages.size(); i++) {
                    // The md5 digest is hex, so it needs no regex escaping. The lazy .*?div> match
                    // ends at the first "div>" after the block's opening tag, which removes a
                    // failed image's wrapper.
                    String deletePattern = "<div class=\"imgdiv\" id=\"div" + Md5Utils.md5(failedImages.get(i)) + "\".*?div>";
                    content = content.replaceAll(deletePattern, "");
                }
                Logger.log(" after relpace 2:" + content, LogLevel.DEBUG);
                ((ContributePresenter) mPresenter).publishPost(contributeId, labelCode, editor.getTitle(), content, new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object obj) {
                        finish();
                    }

                    @Override
                    public void onFinishFail(Object obj) {
                        showToastFail(getContext().getResources().getString(R.string.community_summit_failed)).showDialog();
                    }
                });
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    private void uploadImage(String imgPath) {
        // Recorded before the request so that a failed upload can still be retried from the page
        // through JsBridge.
        localImages.put(Md5Utils.md5(imgPath), imgPath);
        ((ContributePresenter) mPresenter).reportPost(contributeId, imgPath, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object obj) {
                if (obj != null) {
                    try {
                        UploadImageResponse response = (UploadImageResponse) obj;
                        // Keyed by the plain path, unlike localImages, because submitContribution
                        // searches the HTML for the path itself.
                        uploadedUrls.put(imgPath, response.getData().getUrl());
                        // A retry that succeeds takes the path off the failed list, so its block
                        // is kept on submit.
                        failedImages.remove(imgPath);
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object obj) {
                if (!failedImages.contains(imgPath)) {
                    failedImages.add(imgPath);
                }
                // Tells the editor which image failed, using the same md5 key it was inserted
                // with.
                editor.uploadFail(Md5Utils.md5(imgPath));
            }
        });
    }

    @Override
    public void onResult(int process, String imgKey) {
        // The editor is a WebView and has to be updated on the UI thread, so the progress value is
        // posted there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editor.updateProcess(process, imgKey);
            }
        });
    }

    @Override
    public void setListener() {
        imageChooseIcon.setOnClickListener(this);
        partIcon.setOnClickListener(this);
        labelIcon.setOnClickListener(this);
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon goes through onDone, which asks before discarding typed text.
                onDone();
            }
        });
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission waits for a contribution id, just as image upload does; if the fetch
                // fails, the tap does nothing.
                if (TextUtils.isEmpty(contributeId)) {
                    ((ContributePresenter) mPresenter).loadTopics(new AdapterListeners.FinishCallback() {
                        @Override
                        public void onFinishSuccess(Object obj) {
                            if (obj != null) {
                                try {
                                    ContributeIDResponse contributeIDResponse = (ContributeIDResponse) obj;
                                    contributeId = contributeIDResponse.getData().getId();
                                    submitContribution();
                                } catch (Exception e) {
                                    CommonUtil.saveException(e);
                                }
                            }
                        }

                        @Override
                        public void onFinishFail(Object obj) {

                        }
                    });
                } else {
                    submitContribution();
                }
            }
        });

    }

    public class JsBridge {
        @JavascriptInterface
        public void reDownload(String url) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The argument is looked up among the localImages keys, which are md5 digests,
                    // and an unknown key is ignored.
                    if (localImages.containsKey(url)) {//重传
                        uploadImage(localImages.get(url));
                    }
                }
            });
        }
    }

    @Override
    public void onDone() {
        try {
            // Any text in either the title or the body asks for confirmation first; an empty
            // editor closes at once.
            if ((editor.getTitle() != null && editor.getTitle().length() > 0) ||
                    (editor.getHtml() != null && editor.getHtml().length() > 0)) {
                showTwoBtnDialogDisable("", getContext().getResources().getString(R.string.community_not_save),
                        getContext().getResources().getString(R.string.common_cancel),
                        getContext().getResources().getString(R.string.common_ok))
                        .setOnButtonClickListener(new DialogButtonListener() {
                            @Override
                            public void onClickListener(int index, CommonDialog commonDialog) {
                                // Only the confirm button (2) leaves; cancel keeps the text.
                                commonDialog.dimissDialog();
                                if (index == 2) {
                                    finish();
                                }
                            }
                        }).showDialog();
            } else {
                finish();
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }


}
