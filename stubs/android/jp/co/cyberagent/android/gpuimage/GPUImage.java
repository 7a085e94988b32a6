/*
 * Stand-in for GPUImage's renderer (jp.co.cyberagent.android.gpuimage.GPUImage of the gpuimage AAR,
 * whose filter classes stay in use): the real one draws through OpenGL ES and EGL, which the JVM host
 * lacks. This one draws on the CPU with android.graphics. The colour adjustments (brightness,
 * exposure, contrast) are applied with a ColorMatrix from the filter's own setting, in the order of a
 * filter group; every other filter passes the picture through unchanged. The result is a new bitmap.
 * Build: scripts/aar.sh does not copy the AAR's GPUImage classes, so this one is used.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void deleteImage() {
        currentBitmap = null;
    }

    public Bitmap getBitmapWithFilterApplied() {
        Bitmap source = currentBitmap;
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        addFilter(matrix, filter);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    /** Appends the filter's colour change to the matrix (the shaders' formulas, on 0-255 values). */
    private static void addFilter(ColorMatrix matrix, GPUImageFilter f) {
        ColorMatrix step = new ColorMatrix();
        if (f instanceof GPUImageFilterGroup) {
            for (GPUImageFilter child : ((GPUImageFilterGroup) f).getFilters()) {
                addFilter(matrix, child);
            }
            return;
        } else if (f instanceof GPUImageBrightnessFilter) {
            float b = setting(f, "brightness") * 255f; // rgb + brightness
            step.set(new float[]{1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
        } else if (f instanceof GPUImageExposureFilter) {
            float s = (float) Math.pow(2, setting(f, "exposure")); // rgb * 2^exposure
            step.setScale(s, s, s, 1);
        } else if (f instanceof GPUImageContrastFilter) {
            float c = setting(f, "contrast"), t = (1 - c) * 127.5f; // (rgb - 0.5) * contrast + 0.5
            step.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
        }
        matrix.postConcat(step);
    }

    /** The filter keeps its setting in a private field of that name (it has no getter). */
    private static float setting(GPUImageFilter f, String name) {
        try {
            Field field = f.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
