/*
 * Camera capture screen, opened through start with an optional album id carried as the "albumId"
 * extra. init reads that extra back, builds a CameraCaptureView with it, pairs the view with an
 * AiNailPresenter, and then initialises the view.
 */
package com.syrerex.anjounail.UI.AI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.result.CameraCaptureView;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class CameraAIActivity extends BaseNormalActivity{
    /**
     * 启动相机拍摄，可选传入目标相册ID
     */
    public static void start(Context context, String albumId){
        Intent intent = new Intent(context, CameraAIActivity.class);
        // A null or empty id is left out of the intent entirely, so init finds no "albumId" extra.
        if (!TextUtils.isEmpty(albumId)) {
            intent.putExtra("albumId", albumId);
        }
        context.startActivity(intent);
    }

    @Override
    public void init(){
        // 获取传入的相册ID
        String albumId = getString("albumId");
        
        // 创建 View，传入 albumId
        CameraCaptureView cameraCaptureView = new CameraCaptureView<>(this, albumId);
        mImpl = cameraCaptureView;
        
        mPresenter = new AiNailPresenter<>(cameraCaptureView);

        // The view is initialised last, after the presenter is attached.
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId(){
        return R.layout.activity_ai_camera;
    }
}
