/*
 * Keeps copies of bundled assets current in a "workspace" external files directory and its
 * "extra_files" subdirectory. syncAssets picks the files to copy. After an upgrade it takes every
 * file. Otherwise it takes files that are missing or empty, plus present files whose MD5 differs
 * from the asset's. copyFiles hands each list to a CopyTask, which calls AssetCopier.copyAsset for
 * each name on a background thread and then passes the failed names to a CopyCallback on the main
 * thread. Hashing runs on the caller's thread, while copying finishes after syncAssets has
 * returned.
 */
package app.assets;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.aliyun.Md5Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrintAssetsManager {
    private static final String TAG = "PrintAssetsManager";

    /**
     * Created eagerly, and getInstance returns this single instance.
     */
    private static PrintAssetsManager instance = new PrintAssetsManager();

    private PrintAssetsManager() {

    }

    /**
     * A null or empty list returns without starting a task, so in that case the callback is never
     * invoked. Otherwise the method returns before any file is written.
     */
    private void copyFiles(Context context, String targetDir, List<String> fileNames, CopyCallback copyCallback) {
        if (fileNames == null || fileNames.size() == 0) {
            Log.d(TAG, "there is no nonexistent file");
            return;
        }

        // The names are turned into an array because AsyncTask.execute takes its parameters as
        // varargs.
        String[] fileArray = new String[fileNames.size()];
        for (int i = 0; i < fileNames.size(); ++i) {
            fileArray[i] = fileNames.get(i);
        }
        new CopyTask(context, targetDir, copyCallback).execute(fileArray);
    }

    private static String getExtraFilesDir(Context context) {
        // The extra directory sits inside the workspace external files directory. requireNonNull
        // throws when that directory is unavailable. mkdir creates only the last level, so the
        // parent must already exist.
        File extraDir = new File(Objects.requireNonNull(context.getExternalFilesDir("workspace")).getAbsolutePath() + "/extra_files");
        if (!extraDir.exists()) {
            extraDir.mkdir();
        }
        return extraDir.getAbsolutePath();
    }

    public static PrintAssetsManager getInstance() {
        return instance;
    }

    /**
     * Returns the EXTRA_FILES names whose copy is absent or zero length, in list order. It returns
     * null only when the directory cannot be created.
     */
    private List<String> listMissingExtraFiles(Context context) {
        List<String> nonExistFiles = new ArrayList<>();
        File fileDir = new File(getExtraFilesDir(context));
        if (!fileDir.exists()) {
            Log.d(TAG, "FileDir not exists");
            boolean ret = fileDir.mkdirs();
            if (!ret) {
                return null;
            }
        }
        for (String fileName : AssetNames.EXTRA_FILES) {
            File file = new File(getExtraFilesDir(context), fileName);
            // A zero-length file counts as missing, so an empty copy is copied again instead of
            // being hashed.
            if (!file.exists() || file.length() <= 0) {
                Log.d(TAG, "file not exists = " + fileName);
                nonExistFiles.add(fileName);
            }
        }
        return nonExistFiles;
    }

    /**
     * Same check as listMissingExtraFiles, but against WORKSPACE_FILES in the workspace directory.
     */
    private List<String> listMissingWorkspaceFiles(Context context) {
        List<String> nonExistFiles = new ArrayList<>();
        File fileDir = new File(getWorkspaceDir(context));
        if (!fileDir.exists()) {
            Log.d(TAG, "FileDir not exists");
            boolean ret = fileDir.mkdirs();
            if (!ret) {
                return null;
            }
        }
        for (String fileName : AssetNames.WORKSPACE_FILES) {
            File file = new File(getWorkspaceDir(context), fileName);
            if (!file.exists() || file.length() <= 0) {
                Log.d(TAG, "file not exists = " + fileName);
                nonExistFiles.add(fileName);
            }
        }
        return nonExistFiles;
    }

    public static String getWorkspaceDir(Context context) {
        File workspaceDir = context.getExternalFilesDir("workspace");
        // mkdirs runs only for a non-null directory. A null result then fails in requireNonNull
        // with a NullPointerException.
        if (workspaceDir != null && !workspaceDir.exists()) {
            workspaceDir.mkdirs();
        }
        return Objects.requireNonNull(workspaceDir).getAbsolutePath();
    }

    private boolean isFileSame(Context context, String targetFileDir, String fileName) {
        // Hashes the copied file and the asset of the same name. Objects.equals also returns true
        // when both hashes are null.
        String fileMD5 = Md5Util.getMd5ByFile(new File(targetFileDir, fileName).getAbsolutePath());
        String assetFileMD5 = Md5Util.getMd5ByAsset(context, fileName);
        Log.d(TAG, (fileName + "-> file MD5 = " + fileMD5));
        Log.d(TAG, (fileName + "-> assets MD5 = " + assetFileMD5));
        return Objects.equals(fileMD5, assetFileMD5);
    }

    /**
     * Counts as an upgrade when the stored assets version is older than AssetNames.DEFAULT_VERSION.
     */
    private boolean isVersionUpgrade(Context context) {
        // For example, a stored value equal to DEFAULT_VERSION is not below it, so syncAssets
        // takes the missing-or-changed path.
        Log.d(TAG, "version upgrade = " + (SharedPrefs.getInstance(context).getInt(AssetNames.SP_ASSETS_VERSION_KEY) < AssetNames.DEFAULT_VERSION));
        return (SharedPrefs.getInstance(context).getInt(AssetNames.SP_ASSETS_VERSION_KEY) < AssetNames.DEFAULT_VERSION);
    }

    /**
     * there is two cases when sync assets to app workspace directory.
     * 1. on a version upgrade all asset files are copied to the app workspace directories.
     * 2. otherwise only missing files and files whose MD5 differs from the asset are copied.
     */
    public void syncAssets(Context context) {
        if (isVersionUpgrade(context)) {
            copyFiles(context, getWorkspaceDir(context), AssetNames.WORKSPACE_FILES, new CopyCallback() {
                @Override
                public void onCopyFinished(List<String> faildFiles) {
                    for (String s : faildFiles) {
                        Log.d(TAG, "version upgrade, file copy failed = " + s);
                    }
                }
            });
            copyFiles(context, getExtraFilesDir(context), AssetNames.EXTRA_FILES, new CopyCallback() {
                @Override
                public void onCopyFinished(List<String> faildFiles) {
                    for (String s : faildFiles) {
                        Log.d(TAG, "version upgrade, file copy failed = " + s);
                    }
                }
            });
            // The version is stored right after both tasks are started, not in their callbacks. A
            // copy that fails is therefore not retried through this branch, and the next sync
            // compares files one by one instead.
            SharedPrefs.getInstance(context).putInt(AssetNames.SP_ASSETS_VERSION_KEY, AssetNames.DEFAULT_VERSION);
        } else {
            // requireNonNull throws if a directory could not be created. Each list is copied into
            // a new ArrayList because names with a mismatched MD5 are appended to it below.
            List<String> nonexistentWorkspaceFile = new ArrayList<>(Objects.requireNonNull(listMissingWorkspaceFiles(context)));
            List<String> nonexistentExtraFile = new ArrayList<>(Objects.requireNonNull(listMissingExtraFiles(context)));
            Log.d(TAG, "nonexistentWorkspace file size = " + nonexistentWorkspaceFile.size());
            Log.d(TAG, "nonexistentExtraFile file size = " + nonexistentExtraFile.size());

            List<String> existentWorkspaceFile = new ArrayList<>();
            List<String> existentExtraFile = new ArrayList<>();
            // Builds the complement of the missing list, keeping WORKSPACE_FILES order. For
            // example, with 7 extra files and 2 missing, existentExtraFile receives the other 5.
            if (nonexistentWorkspaceFile.isEmpty()) {
                existentWorkspaceFile.addAll(AssetNames.WORKSPACE_FILES);
            } else {
                for (String s : AssetNames.WORKSPACE_FILES) {
                    if (!nonexistentWorkspaceFile.contains(s)) {
                        existentWorkspaceFile.add(s);
                    }
                }
            }

            if (nonexistentExtraFile.isEmpty()) {
                existentExtraFile.addAll(AssetNames.EXTRA_FILES);
            } else {
                for (String s : AssetNames.EXTRA_FILES) {
                    if (!nonexistentExtraFile.contains(s)) {
                        existentExtraFile.add(s);
                    }
                }
            }
            Log.d(TAG, "existentWorkspace file size = " + existentWorkspaceFile.size());
            Log.d(TAG, "existentExtraFile file size = " + existentExtraFile.size());

            // Only files that are present are hashed. Mismatches join the missing names, so each
            // copy list ends up holding missing plus outdated files.
            for (String s : existentWorkspaceFile) {
                if (!isFileSame(context, getWorkspaceDir(context), s)) {
                    nonexistentWorkspaceFile.add(s);
                }
            }
            for (String s : existentExtraFile) {
                if (!isFileSame(context, getExtraFilesDir(context), s)) {
                    nonexistentExtraFile.add(s);
                }
            }
            // An empty list here is skipped inside copyFiles, so no task or callback runs when
            // everything matches.
            copyFiles(context, getWorkspaceDir(context), nonexistentWorkspaceFile, new CopyCallback() {
                @Override
                public void onCopyFinished(List<String> faildFiles) {
                    for (String s : faildFiles) {
                        Log.d(TAG, "version upgrade, file copy failed = " + s);
                    }
                }
            });
            copyFiles(context, getExtraFilesDir(context), nonexistentExtraFile, new CopyCallback() {
                @Override
                public void onCopyFinished(List<String> faildFiles) {
                    for (String s : faildFiles) {
                        Log.d(TAG, "version upgrade, file copy failed = " + s);
                    }
                }
            });
        }

    }

    private static class CopyTask extends AsyncTask<String, Void, List<String>> {
        /**
         * The context is held weakly so that a pending copy does not keep it alive.
         * contextRef.get() returns null once the context has been collected.
         */
        private final WeakReference<Context> contextRef;
        private String targetDir;
        private CopyCallback callback;

        @Override
        protected List<String> doInBackground(String[] fileNames) {
            List<String> result = new ArrayList<>();
            for (String fileName : fileNames) {
                if (!AssetCopier.copyAsset(contextRef.get(), fileName, targetDir)) {
                    Log.d(TAG, "file copy failed = " + fileName);
                    result.add(fileName);
                } else {
                    Log.d(TAG, "file copy succeeded = " + fileName);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<String> copyResult) {
            super.onPostExecute(copyResult);
            if (callback != null) {
                callback.onCopyFinished(copyResult);
            }
        }

        private CopyTask(Context context, String targetDir, CopyCallback callback) {
            this.contextRef = new WeakReference<>(context);
            this.targetDir = targetDir;
            this.callback = callback;
        }
    }

    /**
     * Receives the names for which AssetCopier.copyAsset returned false.
     */
    public interface CopyCallback {
        void onCopyFinished(List<String> faildFiles);
    }
}
