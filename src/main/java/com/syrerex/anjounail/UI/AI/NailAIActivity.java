/*
 * Nail try-on screen that hosts a NailTryOnView with an AiNailPresenter. It is opened either with
 * hand-image data (two image paths, a serializable NailSuitAblumsRes response, and the original
 * width and height) or with just an album id. init reads only "albumId"; onNewIntent applies
 * hand-image data to the existing view or switches it to another album. Swipe-back is disabled,
 * and the back key is routed to the view's handleBack.
 */
package com.syrerex.anjounail.UI.AI;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblumsRes;
import com.syrerex.anjounail.UI.AI.result.NailTryOnView;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class NailAIActivity extends BaseNormalActivity{
    /**
     * 启动 NailAIActivity
     *
     * @param context          上下文
     * @param originHandFile   原始手部图片路径
     * @param file             手部图片路径
     * @param response         接口返回数据
     * @param handWidth        原始手部图片宽度
     * @param handHeight       原始手部图片高度
     */
    public static void start(Context context, String originHandFile, String file, NailSuitAblumsRes response, int handWidth, int handHeight) {
        Intent intent = new Intent(context, NailAIActivity.class);
        // Null paths or a null response are left out, and start never sets albumId, so onNewIntent
        // then changes nothing.
        if (originHandFile != null) {
            intent.putExtra("originHandFile", originHandFile);
        }
        if (file != null) {
            intent.putExtra("file", file);
        }
        if (response != null) {
            intent.putExtra("nailSuitAblumsRes", response);
        }
        // The sizes are always written, so they arrive even when they are zero.
        intent.putExtra("originHandWidth", handWidth);
        intent.putExtra("originHandHeight", handHeight);
        context.startActivity(intent);
    }

    /**
     * 启动 NailAIActivity（使用相册图片）
     * @param context 上下文
     * @param albumId 相册ID
     */
    public static void startWithAlbum(Context context, String albumId) {
        Intent intent = new Intent(context, NailAIActivity.class);
        // Only albumId is set, so onNewIntent takes its album branch.
        intent.putExtra("albumId", albumId);
        context.startActivity(intent);
    }

    @Override
    public void init(){
        // 禁止手势滑动返回
        setSwipeBackEnable(false);
        // 获取相册ID
        String albumId = getString("albumId");
        // 创建 View
        NailTryOnView nailTryOnView = new NailTryOnView<>(this, albumId);
        mImpl = nailTryOnView;
        mPresenter = new AiNailPresenter<>(nailTryOnView);

        // The view is initialised last, after the presenter is attached.
        mImpl.init();
    }

    /**
     * super.onBackPressed() is not called, so what back does depends entirely on handleBack.
     */
    @Override
    public void onBackPressed() {
        // 拦截返回键，交由界面处理
        ((NailTryOnView) mImpl).handleBack();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hand-image data is applied only when file, originHandFile and nailSuitAblumsRes are all
        // present; otherwise an albumId extra reloads the view for that album, and an intent with
        // neither changes nothing.
        if (intent != null) {
            // 优先检查是否包含新选图片的参数
            if (intent.hasExtra("file") && intent.hasExtra("originHandFile") && intent.hasExtra("nailSuitAblumsRes")) {
                String handFile = intent.getStringExtra("file");
                String originHandFile = intent.getStringExtra("originHandFile");
                // The cast relies on the extra being a NailSuitAblumsRes, as start writes it.
                NailSuitAblumsRes nailSuitAblumsRes = (NailSuitAblumsRes) intent.getSerializableExtra("nailSuitAblumsRes");
                // 解析原始图片尺寸参数
                int originHandWidth = intent.getIntExtra("originHandWidth", 0);
                // A missing size reads as 0 for either dimension.
                int originHandHeight = intent.getIntExtra("originHandHeight", 0);
                // 使用新选的图片更新当前Activity的界面
                if (mImpl != null) {
                    ((NailTryOnView) mImpl).setHandImage(originHandFile, handFile, nailSuitAblumsRes, originHandWidth, originHandHeight);
                }
            } else if (intent.hasExtra("albumId")) {
                // 切换到指定相册
                String albumId = intent.getStringExtra("albumId");
                // Both branches skip the update when no view has been set yet.
                if (mImpl != null) {
                    ((NailTryOnView) mImpl).reloadForAlbum(albumId);
                }
            }
        }
    }

    @Override
    public int getContentLayoutId(){
        return R.layout.activity_ai_nail;
    }
}
