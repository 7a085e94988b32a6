/*
 * Holds the image for one finger slot and builds it either synchronously from a drawable resource
 * or asynchronously from a network URL, plus a cover bitmap scaled from a fixed drawable to the
 * same size. Callers set the size with setFingerSize and a source with setResImg or setHttpImg,
 * then call buildBitmap or getBitmap, and nothing is built while either dimension is zero or
 * negative. A downloaded image is kept as sourceBitmap, so a later build with the same URL crops
 * that image instead of downloading again. The setters return this for chaining.
 */
package com.syrerex.anjounail.UI.AI.AModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.R;

/**
 * Base finger model managing lifecycle between downloaded bitmaps and resource drawables.
 */
public class Finger extends BaseBean {
    public String fingerId;
    private Bitmap bitmap;
    private Bitmap coverBitmap;
    private Bitmap sourceBitmap;
    private String httpImg;
    private int resImg;
    private int width;
    private int height;
    /**
     * True unless setHttpImg last received the same non-null URL it already held; a successful
     * download also clears it, and buildBitmap uses it to choose between cropping sourceBitmap and
     * downloading.
     */
    private boolean dataHasChanged;
    private boolean needRecycle;

    public Finger(String fingerId) {
        this.fingerId = fingerId;
    }

    private void buildCoverBitmap(Context context, boolean load) {
        if (load) {
            // 释放旧封面
            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                coverBitmap.recycle();
            }
        }
        // A forced rebuild recycles the old cover without nulling it, so this check fails and a
        // new cover is loaded; with load false, a valid cover is kept.
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            return;
        }
        coverBitmap = BitmapUtils.loadScaledResource(context.getResources(), R.drawable.light_10, width, height);
        coverBitmap = BitmapUtils.ensureMinimumSize(coverBitmap, width, height);
    }

    public void buildBitmap(Context context) {
        buildBitmap(context, null);
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null || bitmap.isRecycled()) {
            // A missing bitmap triggers a build, but this call still returns null, even on the
            // resource path, which builds synchronously; callers must ask again or use buildBitmap
            // with a callback.
            buildBitmap(context);
            return null;
        }
        return bitmap;
    }
    public Bitmap getCoverBitmap(Context context) {
        if (coverBitmap == null || coverBitmap.isRecycled()) {
            buildCoverBitmap(context, true);
        }
        // 如果构建完成后仍然为null，返回null
        if (coverBitmap == null || coverBitmap.isRecycled()) {
            return null;
        }
        return coverBitmap;
    }

    public void recycle() {
        // Only the displayed bitmap is released here, and coverBitmap is left as it is.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public Finger setFingerSize(int w, int h) {
        width = w;
        height = h;
        return this;
    }

    public Finger setHttpImg(String httpImg) {
        // 判断数据是否改变
        this.dataHasChanged = !(httpImg != null && this.httpImg != null && this.httpImg.equals(httpImg));
        // 判断是否需要回收
        this.needRecycle = !(httpImg != null && this.httpImg != null && httpImg.equals(this.httpImg));
        // Both flags compare against the previous URL, so they must be computed before this
        // assignment: holding "a" and setting "a" gives false, while setting "b" or null, or
        // setting anything when no URL was held, gives true.
        this.httpImg = httpImg;
        return this;
    }

    public Finger setResImg(int val) {
        resImg = val;
        return this;
    }
    /**
     * 构建图片，优先使用本地资源，支持网络加载
     */
    public void buildBitmap(Context context, SuccessCallback<Bitmap> callback) {
        // Without a size, nothing is built and the callback never runs, so setFingerSize must come
        // first.
        if (width <= 0 || height <= 0) {
            return;
        }

        // A resource id wins over a URL; on this path the callback runs synchronously and
        // sourceBitmap is not touched.
        if (resImg > 0) {
            // 本地资源同步加载
            bitmap = BitmapUtils.loadScaledResource(context.getResources(), resImg, width, height);
            bitmap = BitmapUtils.ensureMinimumSize(bitmap, width, height);
            if (callback != null) {
                callback.onSuccess(bitmap);
            }
            return;
        }
        
        // With no resource and an empty URL, the method does nothing and the callback is not
        // called.
        if (!TextUtils.isEmpty(httpImg)) {
            // 检查是否可以复用现有sourceBitmap进行裁剪（数据未变化且sourceBitmap有效）
            if (!dataHasChanged && sourceBitmap != null && !sourceBitmap.isRecycled()) {
                // 复用 sourceBitmap 裁剪
                ImageLoader.cropBitmapAsync(sourceBitmap, width, height, new SuccessCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap croppedBitmap) {
                        bitmap = croppedBitmap;
                        // 确保coverBitmap已创建
                        buildCoverBitmap(context, false);
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    }
                });
                return;
            }
            
            // 数据已变化或sourceBitmap无效，需要重新加载网络图片
            // 先释放旧的sourceBitmap
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            
            // 重新加载网络图片
            ImageLoader.loadBitmapAsync(context, httpImg, width, height, new SuccessCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap loadedBitmap) {
                    // Cleared so that the next build with the same URL takes the crop path above.
                    dataHasChanged = false;
                    sourceBitmap = loadedBitmap;
                    // bitmap and sourceBitmap are now the same object, so recycle() releases both,
                    // and the next build then downloads again instead of cropping.
                    bitmap = sourceBitmap;
                    // 回调之前先构建coverBitmap
                    buildCoverBitmap(context, true);
                    if (callback != null) {
                        callback.onSuccess(bitmap);
                    }
                }
            });
        }
    }
}
