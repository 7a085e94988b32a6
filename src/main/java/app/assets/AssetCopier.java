package app.assets;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one bundled asset into a directory, replacing a file of the same name.
 */
public class AssetCopier {
    private static final String TAG = "AssetCopier";

    /**
     * Returns false when the context is gone, the asset is missing or the write fails.
     */
    public static boolean copyAsset(Context context, String assetName, String targetDir) {
        if (context == null) {
            return false;
        }
        File target = new File(targetDir, assetName);
        File temp = new File(targetDir, assetName + ".tmp");
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            Log.e(TAG, "copy failed: " + assetName, e);
            temp.delete();
            return false;
        }
        return temp.renameTo(target);
    }
}
