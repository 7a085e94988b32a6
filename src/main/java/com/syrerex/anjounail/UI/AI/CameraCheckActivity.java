/*
 * Photo check screen for a picture file: start puts the path under "file" and, when it is
 * non-empty, the album id under "albumId". init reads both back, builds a PhotoCheckView with
 * them, attaches an AiNailPresenter and initialises the view, logging at debug level before and
 * after.
 */
package com.syrerex.anjounail.UI.AI;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.result.PhotoCheckView;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class CameraCheckActivity extends BaseNormalActivity{

    /**
     * 启动相机预览检查，必须传入图片文件路径，可选传入目标相册ID
     * @param context 上下文
     * @param filePath 图片文件路径
     * @param albumId 目标相册ID（可为空）
     */
    public static void start(Context context, String filePath, String albumId){
        Intent intent = new Intent(context, CameraCheckActivity.class);
        // The path is always written, even when null, whereas the album id is written only when
        // non-empty.
        intent.putExtra("file", filePath);
        if (!TextUtils.isEmpty(albumId)) {
            intent.putExtra("albumId", albumId);
        }
        context.startActivity(intent);
    }

    @Override
    public void init(){
        Logger.log("AINail CameraCheckActivity init start", LogLevel.DEBUG);
        // These keys must match the ones written in start.
        String file = getString("file");
        String albumId = getString("albumId");
        // 创建 View，传入 albumId
        PhotoCheckView photoCheckView = new PhotoCheckView<>(this, file, albumId);
        mImpl = photoCheckView;
        mPresenter = new AiNailPresenter<>(photoCheckView);
        // The view is initialised after the presenter is attached, and the second log line is
        // reached only if init returns normally.
        mImpl.init();
        Logger.log("AINail CameraCheckActivity init success", LogLevel.DEBUG);
    }

    @Override
    public int getContentLayoutId(){
        return R.layout.activity_ai_pic_check;
    }
}
