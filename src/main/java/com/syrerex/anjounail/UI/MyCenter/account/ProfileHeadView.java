/*
 * Lets the user replace their head portrait. The screen shows the current image URL, and its
 * title-bar right button asks the activity for camera permission and then opens a photo picker. A
 * picked file is previewed, uploaded and saved to the profile, and the screen then finishes,
 * passing the new URL to the finish listener. requestLogin must be called first, because it stores
 * the URL and the listener before init(). The loading dialog opened before the upload is closed by
 * whichever later step ends the chain.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.ProfileHeadActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.IntentResultView;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.io.File;

public class ProfileHeadView<T extends MBasePresenter> extends MBaseImpl<T> implements IntentResultView {
    private ImageView headImage;
    private String imageUrl;
    private TextView titleView,hintView,summaryView;
    public ProfileHeadView(Activity activity, Context context, boolean showLoading) {
        super(activity,context,showLoading);
    }

    @Override
    public void requestLogin(String imageUrl,BaseActivity.FinishCallback finishListener) {
        this.imageUrl = imageUrl;
        this.mFinishListener = finishListener;
        init();
    }

    @Override
    public void initData() {
        // Falls back to the default head drawable as a placeholder.
        ImageLoader.loadWithPlaceholder(getContext(),imageUrl,headImage,R.drawable.common_img_default_head_nor);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_user_pic));
        mTitleType1.setRightVisibility(View.VISIBLE);
        mTitleType1.setRightDrawable(getContext().getResources().getDrawable(R.drawable.community_btn_reply_nor));
        headImage = $(R.id.iv_profile_head);
    }

    @Override
    public void onClick(View view) {
        if( view.getId() == R.id.rl_profile_dialog_snapshot){
            Intent intent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // Request code 1001 matches the camera branch in onActivityResult3.
            getActivity().startActivityForResult(intent, 1001);
        }

    }

    @Override
    public void setListener() {
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfileHeadActivity)getActivity()).requestCameraPermession(new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        showHeadPicker(view);
                    }
                });
            }
        });
    }

    /**
     * On success it closes the loading dialog, hands the full-size URL to the finish listener and
     * closes the screen. On failure it only closes the dialog, so the screen stays open.
     */
    private void saveHeadPortrait(String headPortrait,String headPortraitThumbnail) {
        BodyModifyProfile bodyModifyProfile = new BodyModifyProfile();
        bodyModifyProfile.headPortrait = headPortrait;
        bodyModifyProfile.headPortraitThumbnail = headPortraitThumbnail;
        mPresenter.modifyProfile(bodyModifyProfile, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                mFinishListener.finish(headPortrait);
                finish();
            }

            @Override
            public void onFailed(String error, String showMsg) {
                hideLoadingDialog();
            }
        });
    }

    private void showHeadPicker(View locationView){
        if(NetworkUtils.isNetworkAvailable(getContext()))
            ((ProfileHeadActivity)getActivity()).showCameraPopwindow(locationView, false, true, new BaseCameraActivity.IPhotoPickListener() {
                @Override
                public void onPhotoPickComplete(String file) {
                    // Network is checked again because the connection can drop while the user is
                    // picking.
                    if(NetworkUtils.isNetworkAvailable(getContext())){
                        // Shows the local file at once, before the upload finishes.
                        ImageLoader.loadImage(getContext(),file,headImage,false);
                        uploadHeadImage(new File(file));
                    }else{
                        showNoNetworkDialog();
                    }
                }
            });
        else
            showNoNetworkDialog();
    }

    private void uploadHeadImage(File imageFile){
        showLoadingDisable().showDialog();
        // Sends the size string "500x500" and the user id along with the file.
        mPresenter.uploadFile(imageFile, "500x500", true, getUserId(), new ResultCallback<UploadImg>() {
            @Override
            public void onSuccess(UploadImg s) {
                // The loading dialog stays up here; saveHeadPortrait closes it.
                saveHeadPortrait(s.pictureUrl,s.thumbnailPictureUrl);
            }

            @Override
            public void onFailed(String error, String showMsg) {
                showToastFail("").showDialog();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onActivityResult3(int requestCode, int resultCode, Intent data) {
        try {
            // Both branches need data to be non-null; the camera branch reads the "data" extra as
            // a Bitmap.
            if (requestCode == 1001 && data != null) {
                Bundle bundle = data.getExtras();
                Bitmap bit = (Bitmap) bundle.get("data");
            } else if (requestCode == 1002 && data != null) {
                Uri sourceuri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // A null cursor or a missing column throws in the block below, and the outer catch
                // records the exception.
                Cursor cursor = getContext().getContentResolver().query(sourceuri,
                        proj, null, null, null);
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(proj[0]);
                    String path = cursor.getString(idx);
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        }catch (Exception e){
            CommonUtil.saveException(e);
        }
    }

}
