/*
 * Static helpers that decode, resample, rotate, flip, watermark, convert and save Android Bitmaps,
 * with no fields or shared state. Decoding from a path goes through decodeFileWithOptions. On API
 * 29 and later, for a path that does not contain the app's package name, it opens a read-only
 * descriptor on the Uri from ImageUriResolver; otherwise it decodes the path directly. The sampled
 * loaders call it twice: first with inJustDecodeBounds to read the size, then with an inSampleSize
 * worked out from that size and the target. Rotation comes from EXIF through getExifRotation and
 * is applied with a Matrix in Bitmap.createBitmap.
 */
package com.android.commonbase.Utils.Utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * Always recycles the input when a scaled copy is returned. When the bitmap already meets both
     * minimums, the same instance comes back untouched.
     */
    public static Bitmap ensureMinimumSize(Bitmap original, int minWidth, int minHeight) {
        return ensureMinimumSizeOptionallyRecycling(original, minWidth, minHeight, true);
    }

    /**
     * Picks the larger of the width and height enlargement factors so that both minimums are met,
     * keeping the aspect ratio. Example: 100x200 with minimum 300x300 gives a width factor of 3.0
     * and a height factor of 1.5. The factor 3.0 wins, so the result is 300x600. A null or
     * recycled input returns null.
     */
    public static Bitmap ensureMinimumSizeOptionallyRecycling(Bitmap original, int minWidth, int minHeight, boolean recycleOriginal){
        if (original == null || original.isRecycled()) {
            return null;
        }

        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();
        // Starting at 0 means that when neither side is short, the scale > 1 test fails and the
        // original is returned.
        float scale = 0.0f;

        if (originalWidth < minWidth) {
            scale = minWidth * 1.0f / originalWidth * 1.0f;
        }

        if (originalHeight < minHeight) {
            float hScale = minHeight * 1.0f / originalHeight * 1.0f;
            if (hScale > scale) {
                scale = hScale;
            }
        }

        // Any short side yields a factor above 1, because min / original > 1; the int casts
        // truncate fractional pixels.
        if (scale > 1.0f) {
            int newWidth = (int) (originalWidth * scale);
            int newHeight = (int) (originalHeight * scale);
            Bitmap scaledBitmap = resizeBitmap(original, newWidth, newHeight);
            // Recycling happens only after resizeBitmap has copied the pixels, since a recycled
            // bitmap cannot be read.
            if (recycleOriginal) original.recycle();
            return scaledBitmap;
        }
        return original;
    }


    /**
     * Decodes at full resolution with no sampling. On the descriptor path, any exception,
     * including a null descriptor, is printed and null is returned. decodeFile also returns null
     * for an unreadable or undecodable file.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        Bitmap bm;
        if (Build.VERSION.SDK_INT >= 29 && !path.contains(context.getPackageName())){
            Uri photoUri= ImageUriResolver.resolveUri(context,path);
            try {
                ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(photoUri, "r");
                bm = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                // The descriptor is closed right after the decode, which has already read the
                // whole image by then.
                parcelFileDescriptor.close();
                return bm;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }else {
            return BitmapFactory.decodeFile(path);
        }

    }

    /**
     * Note the argument order, height before width. It delegates with fit = true, so the image is
     * sampled down to fit inside the target.
     */
    public static Bitmap loadScaledBitmap(Context context, String path, int height, int width) {
        return loadScaledBitmapFit(context, path, height, width, true);
    }

    /**
     * Same branching as loadBitmap, but it passes opt to the decoder. A bounds-only call
     * (inJustDecodeBounds) returns null and only fills opt.outWidth and opt.outHeight. If opening
     * the descriptor fails, null is returned and opt is not filled by the decoder.
     */
    public static Bitmap decodeFileWithOptions( Context context,String path,BitmapFactory.Options opt){
        if (Build.VERSION.SDK_INT >= 29 && !path.contains(context.getPackageName())){
            Uri photoUri= ImageUriResolver.resolveUri(context,path);
            try {
                ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(photoUri, "r");
                Bitmap bit = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(),null,opt);
                parcelFileDescriptor.close();
                return bit;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }else {
            return BitmapFactory.decodeFile(path, opt);
        }
    }

    /**
     * Returns null for a null path or a path with no file behind it, before any decode. The result
     * is sampled down by an integer factor and then rotated by the EXIF angle.
     */
    public static Bitmap loadScaledBitmapFit(Context context, String path, int height, int width, boolean fit) {
        int screenHeight = height;
        int screenWidth = width;

        int rotation = 0;

        if (null == path || !new File(path).exists()) {
            return null;
        }

        // get the exif interface for the image
        rotation = getExifRotation(context,path);

        // find the best sample size for the given screen size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled for
        // the ratio math below.
        decodeFileWithOptions(context,path, options);


        int heightRatio;
        int widthRatio;

        // For the angles getExifRotation returns (0, 90, 180, 270), rotation % 90 is 0. The first
        // branch compares the stored width with width and the stored height with height.
        if (Math.abs(rotation % 90) == 0) {
            heightRatio = (int) Math.ceil(options.outWidth / (float) screenWidth);
            widthRatio = (int) Math.ceil(options.outHeight / (float) screenHeight);
        } else {
            heightRatio = (int) Math.ceil(options.outHeight / (float) screenWidth);
            widthRatio = (int) Math.ceil(options.outWidth / (float) screenHeight);
        }


        // If both of the ratios are greater than 1,
        // one of the sides of the mFileBitmap could be scaled and mFileBitmap size fit screen
        if (heightRatio > 1 && widthRatio > 1) {
            // Example: a 4000x3000 source with target height 800 and width 1000. heightRatio =
            // ceil(4000/1000) = 4 and widthRatio = ceil(3000/800) = 4. With ratios 4 and 3, fit
            // picks 4 so the whole image fits, while not-fit picks 3 so the target is covered. If
            // either ratio is 1 or less, inSampleSize is left unset and the image decodes at full
            // size.
            if (fit) {
                // if scaled mFileBitmap size has to fit screen then we have to choose maximum ratio
                if (heightRatio > widthRatio) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = widthRatio;
                }
            } else {
                // else we choose minimum sampleSize
                if (heightRatio < widthRatio) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = widthRatio;
                }
            }
        }


        // Decode it for real
        options.inJustDecodeBounds = false;
        // Second pass with the chosen inSampleSize; the decoder may round a non-power-of-two value
        // down to a power of two.
        Bitmap bm = decodeFileWithOptions(context,path, options);

        // Only positive EXIF angles trigger a rotated copy. A null decode result throws inside the
        // try, is caught, and null is returned.
        if (rotation > 0) {
            try {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                // The unrotated decode is recycled once the rotated copy exists, so only one
                // full-size bitmap is kept.
                bm.recycle();
                bm = rotated;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bm;

    }

    /**
     * The argument order here is width then height. It always picks the larger ratio, so the
     * result fits inside the target. Example: a 2000x1000 resource with a 500x400 target gives
     * heightRatio ceil(1000/400) = 3 and widthRatio ceil(2000/500) = 4, so inSampleSize is 4 and
     * the decode is about 500x250.
     */
    public static Bitmap loadScaledResource(Resources res, int id, int width, int height) {
        int screenHeight = height;
        int screenWidth = width;


        // find the best sample size for the given screen size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);

        int heightRatio = (int) Math.ceil(options.outHeight / (float) screenHeight);
        int widthRatio = (int) Math.ceil(options.outWidth / (float) screenWidth);

        // If both of the ratios are greater than 1,
        // one of the sides of the mFileBitmap could be scaled and mFileBitmap size fit screen
        if (heightRatio > 1 && widthRatio > 1) {

            // if scaled mFileBitmap size has to fit screen then we have to choose maximum ratio
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }


        // Decode it for real
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeResource(res, id, options);

        return bm;
    }

    /**
     * Samples with the smaller ratio, so the decoded image still covers the target size. It then
     * turns the result by a fixed 90 degrees when the stored image is wider than tall or EXIF
     * reports any rotation; the EXIF angle decides only whether to turn, not how far. Null or
     * missing paths return null.
     */
    public static Bitmap loadRotatedBitmap(Context context, String path, int height, int width) {

        int screenHeight = height;
        int screenWidth = width;
        Bitmap bitmap = null;

        if (null == path || !new File(path).exists()) {
            return null;
        }


        // get the exif interface for the image
        int rotation = getExifRotation(context,path);

        // find the best sample size for the given screen size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFileWithOptions(context,path, options);

        // These are the stored (pre-sampling) dimensions from the bounds pass, used later for the
        // landscape test.
        int originalImageWidth = options.outWidth;
        int originalImageHeight = options.outHeight;

        int heightRatio;
        int widthRatio;

        if (Math.abs(rotation % 90) == 0) {
            heightRatio = (int) Math.ceil(options.outWidth / (float) screenWidth);
            widthRatio = (int) Math.ceil(options.outHeight / (float) screenHeight);
        } else {
            heightRatio = (int) Math.ceil(options.outHeight / (float) screenWidth);
            widthRatio = (int) Math.ceil(options.outWidth / (float) screenHeight);
        }

        // If both of the ratios are greater than 1,
        // one of the sides of the mFileBitmap could be scaled and mFileBitmap size fit screen
        if (heightRatio > 1 && widthRatio > 1) {
            // Example: ratios 4 and 3 pick 3, keeping more pixels than the fit variant would.
            if (heightRatio < widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }


        // Decode it for real
        options.inJustDecodeBounds = false;
        bitmap = decodeFileWithOptions(context,path, options);

        // if the original image is landscape then manually rotate it
        if (originalImageWidth > originalImageHeight || rotation > 0) {

            try {
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                // The rotated copy replaces the reference; an exception here is printed and the
                // unrotated bitmap is returned.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Builds a new ARGB_8888 bitmap the size of src, with src drawn first, then the optional
     * watermark, then the optional title on top. src itself is not modified. A null src returns
     * null.
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap watermark,
                                      String title, int fontSize) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();

        // create the new blank bitmap
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图

        Canvas cv = new Canvas(newb);
        // draw src into
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src

        Paint p = new Paint();
        // draw watermark into
        if (watermark != null) {
            int ww = watermark.getWidth();
            int wh = watermark.getHeight();
            // Alpha 50 out of 255 draws the watermark mostly transparent.
            p.setAlpha(50);
            // Example: a 1000x800 src and a 100x50 watermark place it at (905, 755). The +5 offset
            // pushes it 5 pixels past the right and bottom edges, where it is clipped.
            cv.drawBitmap(watermark, w - ww + 5, h - wh + 5, p);// 在src的右下角画入水印
        }

        // draw text into
        if (title != null) {
            String familyName = "\u9ed1\u4f53";
            // This family name is combined with the BOLD style to make the title font.
            Typeface font = Typeface.create(familyName, Typeface.BOLD);

            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.RED);
            textPaint.setTypeface(font);
            textPaint.setTextSize(fontSize);

            // text will be drawn from left
            StaticLayout layot = new StaticLayout(title, textPaint, w,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            layot.draw(cv);// 在src的左上角画入水印
        }
        // save all clip
        cv.save();// 保存
        cv.restore();
        return newb;
    }

    /**
     * Uniform scale by ratio with filtering. Example: 200x100 at 0.5 gives 100x50. Null or
     * recycled input returns null, and origin is never recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null || origin.isRecycled()) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
                true);
        return newBM;
    }

    /**
     * Scales each axis independently to reach the requested size, so the aspect ratio can change.
     * Example: 400x300 to 200x300 uses x factor 0.5 and y factor 1.0. Null or recycled input
     * returns null.
     */
    public static Bitmap resizeBitmap(Bitmap origin,  int newWidth, int newHeight) {
        if (origin == null || origin.isRecycled()) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
                true);
        return newBM;
    }

    /**
     * Scale factors are newWidth/width and newHeight/height, each multiplied by ratio. The
     * rotation is about the origin, but createBitmap shifts the result into positive coordinates,
     * so the output is the rotated bounding box. Example: 100x50 with newWidth 200, newHeight 100
     * and ratio 0.5 gives factors 1.0; degree 90 then yields 50x100.
     */
    public static Bitmap scaleAndRotateBitmap(Bitmap bitmap, int newWidth, int newHeight, float ratio, float degree) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / (float) bmpWidth * ratio, newHeight / (float) bmpHeight * ratio);// 长和宽放大缩小的比例
        matrix.postRotate(degree);// 旋转角度
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,bmpHeight, matrix, true);  // 调整完成后的图片

        // The copy is drawn onto an opaque white canvas, so corners left empty by a
        // non-right-angle rotation come out white instead of transparent.
        Bitmap canvasBitmap = Bitmap.createBitmap(resizeBmp.getWidth(),
                resizeBmp.getHeight(), Bitmap.Config.ARGB_8888);
        canvasBitmap.eraseColor(Color.WHITE); // 白色画布背景，默认是透明的

        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(resizeBmp, 0, 0, null);

        return canvasBitmap;
    }

    /**
     * Scales both axes by newWidth/width, keeping the aspect ratio. Each flip argument multiplies
     * its axis, so -1 mirrors and 1 leaves it. Example: 400x200 with newWidth 200 gives rate 0.5
     * and a 200x100 result; flipHorizontal -1 mirrors it left to right.
     */
    public static Bitmap transformBitmap(Bitmap origin, int newWidth, int flipHorizontal , int flipVertical, float rotation) {
        int bmpWidth = origin.getWidth();
        int bmpHeight = origin.getHeight();
        //1.scale rate according to new width
        float rate = newWidth/(float)bmpWidth;
        Matrix matrix = new Matrix();
        //2.zoom, rotate and change
        //图像缩放比例
        matrix.postScale(rate * flipHorizontal, rate * flipVertical);
        //旋转图像，绕图像的中心旋转
        matrix.postRotate(rotation, bmpWidth / 2f, bmpHeight / 2f);
        //变换图像
        matrix.postTranslate(0, 0);
        Bitmap resizeBmp = Bitmap.createBitmap(origin, 0, 0, bmpWidth, bmpHeight, matrix, true);
        // Marks the result as possibly translucent so the empty corners from a non-right-angle
        // rotation are kept transparent.
        resizeBmp.setHasAlpha(true);
        return resizeBmp;
    }

    /**
     * scale and rotate by parameters without padding
     * @param origin the source bitmap
     * @param newWidth ensure the scaled bitmap's width is equal to newWidth
     * @param newHeight ensure the scaled bitmap's height is equal to newHeight
     * @param flipVertical 1 not flip;-1 flip vertical
     * @param flipHorizontal 1 not flip;-1 flip horizontal
     * @param rotation 旋转角度,并非顺时针旋转
     * @return the new scaled bitmap
     */
    public static Bitmap scaleAndRotateWithFactors(Bitmap origin, int newWidth, int newHeight, int flipVertical, int flipHorizontal, float rotation) {
        // Note that flipVertical comes before flipHorizontal here, the reverse of transformBitmap.
        // The exact newWidth x newHeight size holds only for rotations that are multiples of 180.
        // At 90 degrees the output is newHeight wide and newWidth tall, and other angles give the
        // rotated bounding box.
        int bmpWidth = origin.getWidth();
        int bmpHeight = origin.getHeight();
        Matrix matrix = new Matrix();
        //2.zoom, rotate and change
        //图像缩放比例
        matrix.postScale((newWidth/(float)bmpWidth) * flipHorizontal, (newHeight/(float)bmpHeight) * flipVertical);
        //旋转图像，绕图像的中心旋转
        matrix.postRotate(rotation);
        Bitmap resizeBmp = Bitmap.createBitmap(origin,0,0,bmpWidth,bmpHeight,matrix,true);
        return resizeBmp;
    }

    /**
     * 缩放到200x300，取中间256行，左右各补28列黑色，得到256x256后再缩小到128x128
     */
    public static Bitmap createPaddedThumbnail(Bitmap bitmap) {
        // The indexing assumes the resized source is 200 pixels wide and has at least 286 rows,
        // since the last row read is 255 + 30.
        int[] source = getPixelArray(resizeBitmap(bitmap, 200, 300));
        // 65536 = 256 * 256, holding one ARGB int per pixel of the square in row-major order.
        int[] padded = new int[65536];
        for (int row = 0; row < 256; row++) {
            for (int col = 0; col < 256; col++) {
                // 28 black columns on the left (0 to 27), 200 copied columns (28 to 227) and 28 on
                // the right (228 to 255) add up to 256.
                if (col >= 0 && col < 28 || col >= 228 && col < 256) {
                    padded[row * 256 + col] = Color.BLACK;
                } else {
                    // Example: row 0, column 28 reads source index (0 + 30) * 200 + 0 = 6000,
                    // which is source row 30, column 0. Row 255, column 227 reads row 285, column
                    // 199.
                    padded[row * 256 + col] = source[(row + 30) * 200 + (col - 28)];
                }
            }
        }
        Bitmap square = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        square.setPixels(padded, 0, 256, 0, 0, 256, 256);
        Bitmap thumbnail = resizeBitmap(square, 128, 128);
        // Only the 256x256 intermediate is recycled; the caller keeps ownership of the input
        // bitmap.
        square.recycle();
        return thumbnail;
    }

    /**
     * 与{@link #createPaddedThumbnail(Bitmap)}相同的裁剪和补边，但按每个像素的低8位字节处理，结果为256x256的8位(ALPHA_8)位图
     */
    public static Bitmap decodePaddedPixelBytes(Bitmap bitmap) {
        // pixelsToBytes keeps the low 8 bits of each ARGB pixel, which is the blue channel. Each
        // byte of padded is therefore that channel value, with 0 in the padding columns.
        byte[] source = pixelsToBytes(resizeBitmap(bitmap, 200, 300));
        byte[] padded = new byte[65536];
        for (int row = 0; row < 256; row++) {
            for (int col = 0; col < 256; col++) {
                if (col >= 0 && col < 28 || col >= 228 && col < 256) {
                    int index = row * 256 + col;
                    padded[index] = 0;
                    // Only rows 0 and 1 are logged, 512 entries. The value is printed as a signed
                    // byte, so channel values above 127 show as negative numbers.
                    if (row < 2) {
                        Log.d("Bitmap", "index :" + index + " = 0");
                    }
                } else {
                    int index = row * 256 + col;
                    int sourceIndex = (row + 30) * 200 + (col - 28);
                    padded[index] = source[sourceIndex];
                    if (row < 2) {
                        Log.d("Bitmap", "index :" + index + " = index200:" + sourceIndex + "rgb:" + (int) source[sourceIndex]);
                    }
                }
            }
        }
        // The bytes are raw pixels, not an encoded image, so they fill an 8-bit bitmap directly.
        Bitmap result = Bitmap.createBitmap(256, 256, Bitmap.Config.ALPHA_8);
        // ALPHA_8 stores one byte per pixel, so the 65536 bytes exactly cover the 256x256 bitmap.
        result.copyPixelsFromBuffer(ByteBuffer.wrap(padded));
        return result;
    }

    /**
     * Uses integer division on the bounds read into options, so it must run after a bounds-only
     * decode. Example: 4000x3000 with maxSideLength 1024 gives max(3, 2) = 3. Since 4000/3 = 1333
     * is still above 1024, it bumps to 4. Then 3000/4 = 750 needs no further bump, so 4 is
     * returned.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int maxSideLength) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = Math.max(width / maxSideLength,
                height / maxSideLength);

        // Both sides at or below the limit give 0, which is mapped to 1 so the image is not
        // subsampled.
        if (inSampleSize == 0) return 1;
        // 默认一倍大小
        if (inSampleSize > 1) {
            // 如果计算出的缩略图大小任然大于最大边长，再次计算缩略
            if (width > maxSideLength && (width / inSampleSize) > maxSideLength) {
                inSampleSize++;
            }
            if (height > maxSideLength && (height / inSampleSize) > maxSideLength) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    /**
     * Quality is fixed at 90. Lossless formats such as PNG ignore the quality value.
     */
    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, 90, baos);
        return baos.toByteArray();
    }

    /**
     * The narrowing cast keeps the lowest byte of each ARGB int, the blue channel, so the output
     * has one byte per pixel.
     */
    public static byte[] pixelsToBytes(Bitmap img) {
        int[] pixels = getPixelArray(img);
        byte[] target = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            target[i] = (byte) pixels[i];
        }
        return target;
    }

    /**
     * Row-major with stride equal to width, so pixel (x, y) is at y * width + x. getPixels returns
     * non-premultiplied ARGB, taking 4 bytes of heap per pixel.
     */
    public static int[] getPixelArray(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();
        int[] pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * 获取bitmap存放时占用的内存空间
     *
     * @return bitmap所占用的字节数
     */
    @SuppressLint("NewApi") public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 获取bitmap所占用的像素矩阵
     *
     * @param bitmap 原始bitmap
     *
     * @return bitmap的像素矩阵
     */
    public static byte[] getPixelBytes(final Bitmap bitmap) {
        // Copies the raw pixel memory in the bitmap's own config layout, for example 4 bytes per
        // pixel for ARGB_8888 and 2 for RGB_565. The buffer is sized by getByteCount, so it
        // matches the copied size.
        ByteBuffer dst = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(dst);
        return dst.array();
    }

    /**
     *  读取文件的宽高，存入{@code Options}中的{@code outWidth,outHeight}
     * @param path 文件路径
     */
    public static int[] getImageDimensions(Context context,String path) {
        // Returns {width, height} of the stored image without decoding pixels. If decoding fails,
        // the pair does not hold real sizes; the decoder reports -1 on a decode error.
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFileWithOptions(context,path, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     *  加载res目录中的bitmap
     * @param resId     图片id
     */
    public static Bitmap loadResourceBitmap(Context context, int resId) {
        // Full-size decode; decodeResource applies the usual density scaling for the resource's
        // density bucket.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }


    /**
     * drawable转bitmap
     * @param drawable res目录下的资源
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Renders at intrinsic size. A drawable with no intrinsic size reports -1, and
        // createBitmap then throws. Opaque drawables use RGB_565, half the memory of ARGB_8888.
        // setBounds changes the bounds of the drawable passed in.
        int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);    // 建立对应的bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应的bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把drawable内容画到画布中
        return bitmap;
    }

    /**
     * 计算一张图片的平均亮度
     */
    public static float getAverageBrightness(Bitmap bitmap) {
        // Returns the mean BT.601 luma in the range 0 to 255, or -1 for null. An empty bitmap
        // divides 0 by 0 and gives NaN.
        if (bitmap == null) {
            return -1;
        }
        float redBucket = 0;
        float greenBucket = 0;
        float blueBucket = 0;
        int pixelCount = 0;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                pixelCount++;
                int c = bitmap.getPixel(x, y);
                // The OR sets every bit outside the wanted byte, so after the shift the 0xFF mask
                // still yields exactly that channel. Example: c = 0xFF804020 gives red 0x80, green
                // 0x40 and blue 0x20.
                redBucket += (c | 0xFF00FFFF) >> 16 & 0xFF;
                greenBucket += (c | 0xFFFF00FF)  >> 8 & 0xFF;
                blueBucket += (c | 0xFFFFFF00) & 0xFF;
            }
        }
        // Return the brightness of the image
        float r = (redBucket*0.299f + greenBucket*0.587f
                + blueBucket*0.114f) / pixelCount ;
        return r;
    }

    /**
     * Raw pixel bytes in the bitmap's config layout, sized by getByteCount, the same as
     * getPixelBytes.
     */
    public static byte[] getPixelBytesCopy(Bitmap bitmap) {
        ByteBuffer dst = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(dst);
        return dst.array();
    }

    /**
     * 读出图片的宽高，并存在{@code Options}的{@code outWidth,outHeight}中
     */
    public static int[] readImageDimensions (Context context,
            String path) {
        // Bounds-only decode, so only the stored size is read. The returned array is {outWidth,
        // outHeight}.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFileWithOptions(context,path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * @param context 上下文
     * @param uri 内容路径，可以是 file uri 也可是 content uri从相册选择的为（content uri）
     * @param maxWidth 想要的地方显示的bitmap的最大宽度（也会作为长宽比计算的比值）
     * @param maxHeight 想要的地方显示的bitmap的最大高度（也会作为长宽比计算的比值）
     * @return 如果出错返回null（一般是无法识别uri协议时），可重载返回异常
     */
    public static Bitmap loadBitmapFromUri(
            Context context,
            Uri uri,
            int maxWidth,
            int maxHeight) throws IOException {

        // The file scheme uses the Uri path directly, and the content scheme reads the MediaStore
        // DATA column as a path; any other scheme returns null. A Uri with no scheme throws
        // NullPointerException. An empty query result makes getString throw, and the cursor is
        // still closed by finally. EXIF is read from that path directly.
        String filePath;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            // The URI must be converted to a file path, this is a Gallery image.
            filePath = uri.getPath();

        } else if (uri.getScheme().equals("content")) {
            // The URI must be converted to a file path.
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            try {
                cursor.moveToFirst();
                filePath = cursor.getString(0);
            } finally {
                cursor.close();
            }

        } else {
            // An invalid URI was provided.
            return null;
        }
        ExifInterface exif = new ExifInterface(filePath);

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        decodeFileWithOptions(context,filePath, bmpFactoryOptions);

        //获取bitmap的旋转角度（还有带其他的flip属性，但是相机拍出的才用得到这三个值）
        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        //横向时宽设为高，高设为宽
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
                || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270
                || exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE
                || exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            int temp = maxWidth;
            maxWidth = maxHeight;
            maxHeight = temp;
        }
        int photoWidth = bmpFactoryOptions.outWidth;
        int photoHeight = bmpFactoryOptions.outHeight;

        int sampleSizeW = 1;
        // Halves until one more halving would fall to or below the limit, so the sampled side
        // stays above the limit. Example: width 4000 with maxWidth 1000 halves once to 2000,
        // giving sampleSizeW = 2.
        while (photoWidth/2 > maxWidth) {
            sampleSizeW <<= 1;
            photoWidth /= 2;
        }
        int sampleSizeH = 1;
        while (photoHeight/2 > maxHeight) {
            sampleSizeH <<= 1;
            photoHeight /= 2;
        }

        // Example: a 4000x3000 photo tagged ROTATE_90 with max 1000x2000 swaps the limits to
        // 2000x1000. That gives sampleSizeW 1 and sampleSizeH 2, so it decodes at 2000x1500.
        int sampleSize = Math.max(sampleSizeW, sampleSizeH);

        // Decode the bitmap with inSampleSize set
        bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = sampleSize;
        Bitmap handledBitmap;
        try {
            handledBitmap = decodeFileWithOptions(context,filePath, bmpFactoryOptions);
        }catch (OutOfMemoryError oom){
            oom.printStackTrace();
            // One retry at double the sample size; a second OutOfMemoryError is not caught here.
            bmpFactoryOptions.inSampleSize = bmpFactoryOptions.inSampleSize<<1;
            handledBitmap = decodeFileWithOptions(context,filePath, bmpFactoryOptions);
        }
        Matrix matrix = new Matrix();
        if (handledBitmap == null) {
            return null;
        }
        int bitmapWidth = handledBitmap.getWidth();
        int bitmapHeight = handledBitmap.getHeight();
        //横向时宽设为高，高设为宽
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
                || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270
                || exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE
                || exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            int temp = bitmapWidth;
            bitmapWidth = bitmapHeight;
            bitmapHeight = temp;
        }

        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                // createBitmap moves the mapped bounds back to the origin, so these pivots do not
                // change the final placement, only the orientation.
                matrix.setRotate(180, bitmapWidth / 2f, bitmapHeight / 2f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90, bitmapWidth / 2f, bitmapHeight / 2f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90, bitmapWidth / 2f, bitmapHeight / 2f);
                // preScale applies the vertical flip in source space before the 90-degree rotation
                // set above.
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270, bitmapWidth / 2f, bitmapHeight / 2f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(270, bitmapWidth / 2f, bitmapHeight / 2f);
                matrix.preScale(1, -1);
                break;
            default:
                break;
        }
        // The scale uses the decoded, unrotated width and height against the possibly swapped
        // limits, taking the smaller factor to keep the aspect ratio. Continuing the example,
        // min(2000/2000, 1000/1500) = 0.667 gives 1333x1000, which is 1000x1333 after the
        // rotation. A decode smaller than the limits is enlarged.
        float scaleWidth = ((float) maxWidth) / handledBitmap.getWidth();
        float scaleHeight = ((float) maxHeight) / handledBitmap.getHeight();
        matrix.postScale(Math.min(scaleWidth,scaleHeight),Math.min(scaleWidth,scaleHeight));
        try {
            return Bitmap.createBitmap(handledBitmap, 0, 0,
                    handledBitmap.getWidth(),
                    handledBitmap.getHeight(), matrix, true);
        }catch(OutOfMemoryError oom){
            oom.printStackTrace();
            Log.d("ResourceCompressHandler",
                    "OOMHeight:"+handledBitmap.getHeight()+"Width:"+handledBitmap.getWidth()+
                            "matrix:"+scaleWidth+" " +scaleHeight);
            return null;
        }
    }

    /**
     * convert bitmap to yuv byte array
     * @param bitmap ARGB八位图,非RGB4444,RGB565,
     */
    public static byte[] bitmapToYuvBytes(Bitmap bitmap) {
        // Returns null for a null bitmap. Otherwise it reads all pixels as ARGB ints, width *
        // height entries, and passes them to argbToYuv420.
        if (null == bitmap)
            return null;
        int argb[];
        int inputWidth, inputHeight;
        inputWidth = bitmap.getWidth();
        inputHeight = bitmap.getHeight();
        argb = new int[inputWidth * inputHeight];
        WeakReference<int[]> argbRef = new WeakReference<>(argb);
        bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth,
                inputHeight);

        byte[] ret = argbToYuv420(argb, inputWidth, inputHeight);
        argbRef.clear();
        return ret;
    }

    /**
     * Maps only the rotation tags to 90, 180 or 270. Flips, transposes, a missing tag and an
     * IOException all give 0. The descriptor path uses the ExifInterface constructor that takes a
     * FileDescriptor, available from API 24. The descriptor is closed in finally once the EXIF
     * data has been read.
     */
    public static int getExifRotation(Context context,String imagePath) {
        int rotation = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            ExifInterface exif ;
            if (Build.VERSION.SDK_INT >= 29 && !imagePath.contains(context.getPackageName())){
                Uri photoUri= ImageUriResolver.resolveUri(context,imagePath);
                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(photoUri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                exif = new ExifInterface(fileDescriptor);
            }else {
                exif = new ExifInterface(imagePath);
            }
            int orientation;

            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rotation;
    }

    /**
     * Writes a full-resolution Y plane followed by one interleaved pair per 2x2 block, U before V,
     * in width * height * 3/2 bytes. It uses integer BT.601 coefficients and ignores alpha.
     * Example: white (255, 255, 255) gives Y = (56228 >> 8) + 16 = 235 and U = V = 128. Black
     * gives Y = 16 and U = V = 128.
     */
    public static byte[] argbToYuv420(int[] argb, int width, int height) {
        try {
            int frameSize = width * height;
            byte[] yuv = new byte[width * height * 3 / 2];
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; ++i) {
                    int index = j * width + i;
                    //最高8位是Alpha通道
                    int b = (argb[index] & 0xFFFFFF);
                    //提取RGB值
                    int red = ((b >> 16) & 0xff);
                    int green = ((b >> 8) & 0xff);
                    int blue = (b & 0xff);
                    //计算YUV
                    int Y = ((66 * red + 129 * green + 25 * blue + 128) >> 8) + 16;
                    int U = ((-38 * red - 74 * green + 112 * blue + 128) >> 8) + 128;
                    int V = ((112 * red - 94 * green - 18 * blue + 128) >> 8) + 128;
                    Y = Y < 16 ? 16 : (Y > 255 ? 255 : Y);
                    U = U < 0 ? 0 : (U > 255 ? 255 : U);
                    V = V < 0 ? 0 : (V > 255 ? 255 : V);
                    yuv[index] = (byte) Y;
                    // All four pixels of a 2x2 block write the same U/V pair, so the pixel at odd
                    // row and odd column, written last, sets the block's chroma. The offsets
                    // assume even width and height. An out-of-range index is caught and null is
                    // returned.
                    int posj = j >> 1;
                    int posi = (i >> 1) << 1;
                    yuv[frameSize + posj * width + posi + 0] = (byte) U;
                    yuv[frameSize + posj * width + posi + 1] = (byte) V;
                }
            }
            return yuv;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 旋转
     * @param degrees 旋转角度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // Rotates about the centre, then shifts the result so it lands at the canvas origin.
        // Example: 200x100 at 90 degrees has translation (150, -50) after setRotate. It shifts by
        // (-50, 50), mapping (x, y) to (100 - y, x) on a 100x200 canvas. Any angle other than 90
        // and 180 uses the 270 placement, so other angles are clipped. An exception is printed and
        // null is returned.
        try {
            Matrix m = new Matrix();
            m.setRotate(degrees,(float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            float dxTemp;
            float dyTemp;
            if (degrees == 90) {
                dxTemp = (float) bitmap.getHeight();
                dyTemp = 0;
            } else if (degrees == 180) {
                dxTemp = (float) bitmap.getWidth();
                dyTemp = (float) bitmap.getHeight();
            } else {
                dxTemp = 0;
                dyTemp = (float) bitmap.getWidth();
            }
            //数组长度9 MSCALE_X=0,MSKEW_X=1,MTRANS_X=2,MSKEW_Y=3,MSCALE_Y=4,MTRANS_Y=5
            float[] v = new float[9];
            m.getValues(v);
            // The offset is the difference between the wanted translation and the one setRotate
            // produced, so the final translation equals dxTemp and dyTemp.
            float targetX = dxTemp - v[Matrix.MTRANS_X];
            float targetY = dyTemp - v[Matrix.MTRANS_Y];
            m.postTranslate(targetX,targetY);
            // The canvas swaps the source width and height to match a quarter turn and keeps them
            // for a half turn. Uncovered pixels stay transparent.
            Bitmap canvasBitmap = degrees == 180
                    ? Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(bitmap.getHeight(),bitmap.getWidth(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(bitmap, m, paint);
            return canvasBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 作用：保存Bitmap到本地路径，并根据{@param recycle}来确定是否释放{@param bitmap}的内存。
     * <p>
     *
     * @param context 上下文
     * @param bm bitmap 位图
     * @param file       文件
     * @param recycle    流程中是否释放bitmap的内存
     * @return 如果返回true表示已经保存到本地文件，返回false，则表示未保存本地文件。
     */
    public static boolean saveBitmapOptionallyRecycling( Context context,Bitmap bm, File file, boolean recycle) {
        // Always writes JPEG at quality 100, whatever the file's extension, so alpha is dropped.
        // The stream is closed in finally even if compress throws. true is returned when no
        // exception occurs, and the bitmap is recycled only in that case and only when recycle is
        // set. Null arguments log and return false.
        if(null == bm || null == file){
            Log.e("ImageBitmap", "bitmap is null" + (null == bm) );
            return false;
        }
        else{
            try {
                // 开始保存
                Log.e("ImageBitmap", "saveBitmap 1");
                Log.e("ImageBitmap", "saveBitmap 2");
                FileOutputStream fos = null;
                fos = new FileOutputStream(file);

                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                if(recycle &&!bm.isRecycled()) bm.recycle();
                Log.e("ImageBitmap", "saveBitmap 3");
                Log.i("ImageBitmap", "bitmap saved in "
                        + file.getAbsolutePath() + " file exits:" + file.exists());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ImageBitmap", "savebitmap exception " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * @param context 上下文
     * @param bm bitmap 位图
     * @param file       文件
     * @return 如果返回true表示已经保存到本地文件，返回false，则表示未保存本地文件。
     * */
    public static boolean saveBitmap(Context context,Bitmap bm, File file) {
       // Never recycles the bitmap; the caller keeps ownership.
       return saveBitmapOptionallyRecycling(context, bm,file,false);
    }

    /**
     *
     * 作用：保存Bitmap到本地路径。
     * <p>
     * <p>
     * @param context 上下文。
     * @param bm bitmap
     * @param localPath 路径
     * @return 如果返回true表示已经保存到本地文件，返回false，则表示未保存本地文件。
     */
    public static boolean saveBitmapToPath(Context context,Bitmap bm, String localPath) {
        // A null localPath makes the File constructor throw NullPointerException before anything
        // is saved.
        File file = new File(localPath);
        // 开始保存
        return saveBitmap(context,bm, file);
    }

    /**
     * 作用：保存Bitmap到本地文件。
     * <p>
     * <p>
     *
     * @param context 上下文
     * @param bm      bitmap
     * @param file    file
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bm, File file) {
        // Same call as saveBitmap, so the bitmap is never recycled.
        return saveBitmapOptionallyRecycling(context,bm, file,false);
    }

    /**
     * 根据比例缩放图片
     */
    public static Bitmap scaleBitmapByFactors(float w, float h, Bitmap bm,boolean recycle) {
        // 得到图片的宽，高
        int width = bm.getWidth();
        // w and h are multipliers, not pixel sizes. Example: 0.5 and 0.5 on 800x600 gives 400x300.
        // The source is recycled only when requested and not already recycled.
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(w, h);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, true);
        if(recycle && !bm.isRecycled()){
            //只回收原来的，不影响新的
            bm.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 作用：根据指定的边长进行Bitmap的取样压缩，由于序列取样的关系
     * 得到的图片的宽高是一个近似值。
     * <p>
     *
     * @param context context
     * @param file    file
     * @param minSideLength 取样计算使用的边长
     * @return bitmap
     */
    public static Bitmap loadSampledBitmap(Context context,String file, int minSideLength) {
        // minSideLength is passed to calculateInSampleSize as the maximum side length. Example: a
        // 4000x3000 file with 1024 gets inSampleSize 4, which decodes about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFileWithOptions(context,file, options);
        // 计算取样大小(sampleSize)
        options.inSampleSize = calculateInSampleSize(options, minSideLength);
        // Reset to a full decode, keeping the sample size; leaving it true would return null with
        // bounds only.
        options.inJustDecodeBounds = false;
        Bitmap result = decodeFileWithOptions(context,file, options);
        return  result;
    }
}
