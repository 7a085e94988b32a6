/*
 * Loads images with Glide into ImageViews, into bitmaps handed to callbacks, and into downloaded
 * files. Methods that take a path first pass it through resolveUrl, which keeps http strings and
 * existing local paths and joins anything else to RetrofitManager's H5 host. The ImageView loaders
 * then map it to a Uri with ImageUriResolver and differ only in the RequestOptions they apply and
 * whether they start the load animation. The async bitmap path runs on ThreadPoolManager, tries
 * Glide's disk cache through getDiskCacheFile and SignedCacheKey before asking Glide, and darkens
 * and resizes the result with processBitmap.
 */
package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.commonbase.R;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.threadpool.ThreadPoolManager;
import com.android.commonbase.Utils.Glide.CornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Description: 通用的图片加载工具类，可以对图片做一些通用的操作
 */

public class ImageLoader {

    // 缓存的默认请求选项，避免重复创建
    private static RequestOptions defaultOptions = null;


    /**
     * Darkens first, then hands the result and the target width and height to
     * BitmapUtils.ensureMinimumSize; b is reassigned because adjustBrightness recycles the bitmap
     * it receives, so the original must not be used afterwards.
     */
    private static Bitmap processBitmap(Context context, Bitmap b, int width, int height) {

        b = BrightnessProcessor.getInstance(context).adjustBrightness(b);
        b = BitmapUtils.ensureMinimumSize(b, width, height);
        return b;
    }

    /**
     * Checks run in order: null or empty gives "", any string starting with "http" (so "https"
     * too) is returned unchanged, then a path naming an existing file is returned unchanged, and
     * only otherwise is the host prefixed. Example: "/img/a.png" and "img/a.png" both become
     * getH5Host() + "img/a.png"; only one leading slash is removed, so "//a" keeps one.
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";

        //http路径
        if (url.startsWith("http")) {
            return url;
        }

        if (new File(url).exists()) {
            return url;
        }

        //请求路径处理
        String subUrl = url;
        if (subUrl.startsWith("/")) {
            subUrl = subUrl.substring(1);
        }
        url = RetrofitManager.getH5Host() + subUrl;
        return url;
    }

    /**
     * Resolves the URL on the caller's thread, then loads on a ThreadPoolManager worker, so
     * callback.onSuccess runs on that worker rather than the main thread. Both branches decode at
     * twice the width and height before processBitmap; when any step throws, the trace is printed
     * and the callback is never called.
     */
    public static void loadBitmapAsync(final Context context, final String url1, final int width, final int height, final SuccessCallback<Bitmap> callback) {

        final String url = resolveUrl(url1);

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = getDiskCacheFile(context, url);
                    // A disk-cache hit is decoded directly from Glide's cache file, without
                    // starting a Glide request.
                    if (file != null && file.exists()) {

                        Bitmap outOfMemoryBmp = BitmapUtils.loadScaledBitmap(context, file.getAbsolutePath(), width * 2, height * 2);
                        //加载完图片再降低亮度
                        outOfMemoryBmp = processBitmap(context, outOfMemoryBmp, width, height);
                        callback.onSuccess(outOfMemoryBmp);
                    } else {
                        // On a miss, submit(...).get() blocks this worker until Glide has fetched
                        // and decoded the image; Glide.with on the application context keeps the
                        // request independent of any Activity lifecycle.
                        Bitmap outOfMemoryBmp = Glide.with(context.getApplicationContext())
                                .asBitmap()
                                .load(ImageUriResolver.resolveUri(context, url))
                                .submit(width * 2, height * 2) // 设置加载尺寸
                                .get();

                        //加载完图片再降低亮度
                        outOfMemoryBmp = processBitmap(context, outOfMemoryBmp, width, height);
                        callback.onSuccess(outOfMemoryBmp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static File getDiskCacheFile(Context context, String url1) {
        File resultFile;
        String url = resolveUrl(url1);
        // The key digests the GlideUrl and then EmptySignature, in SignedCacheKey's order, and
        // SafeKeyGenerator turns that digest into the entry name, so only entries stored under an
        // empty signature can match.
        SignedCacheKey cacheKey =
                new SignedCacheKey(new GlideUrl(url), EmptySignature.obtain());
        SafeKeyGenerator keyGenerator = new SafeKeyGenerator();
        String key = keyGenerator.getSafeKey(cacheKey);
        DiskLruCache diskLruCache = null;
        try {
            // Opened with Glide's own folder and size, so it agrees with Glide's cache. Null is
            // returned when no entry exists for the key or an IOException is thrown.
            diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR),
                    1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            DiskLruCache.Value entry = diskLruCache.get(key);
            if (entry != null) {
                resultFile = entry.getFile(0);
                return resultFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The cache is opened and closed on every call, hits included; the returned File is a
            // path, so it outlives the close.
            if (diskLruCache != null) {
                try {
                    diskLruCache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Resizes only, through BitmapUtils.ensureMinimumSizeOptionallyRecycling with false as its
     * last argument, without processBitmap's brightness step. The work and the callback run on a
     * ThreadPoolManager worker, and an exception skips the callback after printing its trace.
     */
    public static void cropBitmapAsync(final Bitmap bitmap, final int width, final int height, final SuccessCallback<Bitmap> callback) {

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap newBitmap = BitmapUtils.ensureMinimumSizeOptionallyRecycling(bitmap, width, height, false);
                    callback.onSuccess(newBitmap);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 播放 GIF 动图，在播放一轮所需的时间后回调
     *
     * @param context      context
     * @param resourceId   GIF 资源 Id
     * @param imageView    GIF 对象
     * @param loopNumber   播放次数
     * @param loadCallback 播放完成回调
     */
    public static void loadGifFrames(
            Context context,
            int resourceId,
            ImageView imageView,
            int loopNumber,
            final SuccessCallback loadCallback) {
        // This catch covers only building and starting the request; the listener runs later and
        // guards itself with its own try block.
        try {

            Glide.with(context)
                    .load(resourceId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                @androidx.annotation.Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure
                            // handling; loadCallback is never called when loading fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource) {
                            // Only an animated GIF result schedules the callback; any other
                            // Drawable returns without it. Frame delays are reached by reflection
                            // through GifDrawable.state, GifState.frameLoader and
                            // GifFrameLoader.gifDecoder, then GifDecoder.getDelay(int), so if any
                            // of these names is absent the exception lands in the catch below and
                            // nothing is posted.
                            if (resource instanceof GifDrawable) {
                                try {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    Class cla = GifDrawable.class;
                                    Field gifStateField = cla.getDeclaredField("state");
                                    gifStateField.setAccessible(true);

                                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                                    Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                                    frameLoaderField.setAccessible(true);

                                    Class frameLoaderCla = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                    Field gifDecoderField = frameLoaderCla.getDeclaredField("gifDecoder");
                                    gifDecoderField.setAccessible(true);
                                    Class gifDecoderCla = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(gifStateField.get(resource)));
                                    Method getDelayMethod = gifDecoderCla.getDeclaredMethod("getDelay", int.class);
                                    getDelayMethod.setAccessible(true);
                                    //设置播放次数
                                    gifDrawable.setLoopCount(loopNumber);
                                    // duration sums every frame's delay in the milliseconds
                                    // postDelayed expects: delays of 100, 100 and 50 give 250, so
                                    // the callback fires 250 ms after the resource is ready,
                                    // whatever loopNumber is.
                                    int duration = 0;
                                    //计算动画播放一次需要多长时间
                                    for (int i = 0, count = gifDrawable.getFrameCount(); i < count; i++) {
                                        Integer delay = (Integer) getDelayMethod.invoke(gifDecoder, i);
                                        duration += delay;
                                    }
                                    // Posted on the ImageView's message queue, so the callback
                                    // runs once, on the UI thread, with an empty string as its
                                    // value.
                                    imageView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //播放完成回调
                                            if (loadCallback != null) {
                                                loadCallback.onSuccess("");
                                            }
                                        }
                                    }, duration);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returning false still lets Glide put the drawable into the
                            // ImageView; the listener only observes the result.
                            return false;
                        }
                    })
                    .into(imageView);

        } catch (Exception e) {
            // 忽略异常，避免崩溃
        }
    }

    /**
     * Plays one loop, so the callback time covers the whole playback.
     */
    public static void loadGif(Context context, int resourceId, ImageView imageView,
                               final SuccessCallback loadCallback) {
        loadGifFrames(context, resourceId, imageView, 1, loadCallback);
    }

    /**
     * Takes the gray-placeholder branch of loadImageInternal (type 1) without the load animation.
     */
    public static void load(Context context, String url1, ImageView imageView) {
        loadImage(context, url1, imageView, false);
    }

    /**
     * The light gray color shows while loading; the drawable with resource id id is used both on
     * error and as the fallback.
     */
    public static void loadWithPlaceholder(Context context, String url1, ImageView imageView, int id) {
        try {


            RequestOptions options;
            String url = resolveUrl(url1);
            ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
            Drawable loadingDrawable = context.getResources().getDrawable(id);
            options = new RequestOptions().placeholder(drawable).error(loadingDrawable).fallback(loadingDrawable);
            Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).apply(options).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * override makes Glide decode to exactly width by height pixels instead of the view's measured
     * size.
     */
    public static void loadWithSize(Context context, String url1, ImageView imageView, int width, int height) {
        try {
            RequestOptions options;
            String url = resolveUrl(url1);
            // width and height go only to override. The same default drawable fills the other three
            // option calls.
            options = new RequestOptions().placeholder(R.drawable.album_img_default_nor).error(R.drawable.album_img_default_nor).override(width, height).fallback(R.drawable.album_img_default_nor);
            Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).apply(options).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认加载选项
     */
    private static RequestOptions getDefaultOptions() {
        // Built on the first call and then reused by every type 0 load, so they all share one
        // RequestOptions instance.
        if (defaultOptions == null) {
            defaultOptions = new RequestOptions()
                .placeholder(R.drawable.album_img_default_nor)
                .error(R.drawable.album_img_default_nor)
                .fallback(R.drawable.album_img_default_nor);
        }
        return defaultOptions;
    }

    public static void loadImage(Context context,
                                 String url1, ImageView imageView,
                                 boolean showAnim) {
        loadImageInternal(context, url1, imageView, showAnim, 1);
    }

    /**
     * type 0 selects the shared default options with the album drawable; every other value, not
     * only 1, builds fresh options with a new light gray ColorDrawable for placeholder, error and
     * fallback. The animation is set right after the request starts, whether or not the image
     * later loads, and any exception is dropped silently.
     */
    public static void loadImageInternal(Context context, String url1, ImageView imageView, boolean showAnim, int type) {
        try {


            RequestOptions options;
            String url = resolveUrl(url1);
            if (type == 0) {
                // 使用预定义的默认选项
                Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).apply(getDefaultOptions()).into(imageView);
            } else {
                ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
                options = new RequestOptions().placeholder(drawable).error(drawable).fallback(drawable);
                Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).apply(options).into(imageView);
            }
            if (showAnim) {
                imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.imageload));
            }

        } catch (Exception e) {

        }
    }


    /**
     * Applies the caller's options as given and forces a Drawable result with asDrawable; an
     * exception is printed and also passed to Logger.logError.
     */
    public static void loadImageWithOptions(Context context, String url1, ImageView imageView, boolean animate, RequestOptions options) {
        try {
            String url = resolveUrl(url1);
            Glide.with(context).asDrawable().load(ImageUriResolver.resolveUri(context, url)).apply(options).into(imageView);
            if (animate) {
                imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.imageload));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e);
        }
    }


    /**
     * Rounds all four corners with a radius of the dp_10 dimension in pixels via CornersTransform,
     * and shows the album default drawable while loading, on error and as fallback.
     */
    public static void loadRounded(Context context, String url1, ImageView imageView) {
        try {

            RequestOptions options;
            String url = resolveUrl(url1);
            options = new RequestOptions().transform(new CornersTransform(context,
                    context.getResources().getDimensionPixelSize(R.dimen.dp_10), CornersTransform.CornerType.ALL)).placeholder(R.drawable.album_img_default_nor).error(R.drawable.album_img_default_nor).fallback(R.drawable.album_img_default_nor);
            Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).apply(options).into(imageView);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Loads with no RequestOptions, so no placeholder or error image is set from here; exceptions
     * are dropped silently.
     */
    public static void loadImageOnly(Context context, String url1, ImageView imageView, boolean showAnim) {

        try {
            String url = resolveUrl(url1);
            Glide.with(context).load(ImageUriResolver.resolveUri(context, url)).into(imageView);
            if (showAnim) {
                imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.imageload));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Same behavior as loadImageSimple: a plain load with no animation.
     */
    public static void loadImageNoAnim(Context context, String url1, ImageView imageView) {
        loadImageOnly(context, url1, imageView, false);
    }

    public static void loadImageSimple(Context context, String url1, ImageView imageView) {
        loadImageOnly(context, url1, imageView, false);
    }

    /**
     * Uses type 0, the shared default options.
     */
    public static void loadImageWithDefault(Context context,
                                            String url1, ImageView imageView,
                                            boolean showAnim) {
        loadImageInternal(context, url1, imageView, showAnim, 0);
    }


    /**
     * Downloads the resolved URL through Glide and returns the file; Integer.MIN_VALUE for both
     * sizes is Glide's Target.SIZE_ORIGINAL. get() blocks the calling thread until done, any
     * exception returns null, and the string goes to Glide directly rather than through
     * ImageUriResolver.
     */
    public static File downloadFile(Context context, String url1) {
        try {

            String url = resolveUrl(url1);

            return Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
