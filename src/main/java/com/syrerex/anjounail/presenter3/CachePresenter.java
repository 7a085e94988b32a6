/*
 * Reports the size of the app's temp and cache directories and clears them, through the
 * ValueProvider contract. getValue sums the sizes of the top-level entries in both directories and
 * formats the total. release collects the file paths under those entries and then deletes them.
 * Both methods ask AppDirectories for each directory with true and hand any exception to
 * CommonUtil.saveException instead of throwing.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.network.callback.ValueProvider;
import com.android.commonbase.Utils.Utils.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CachePresenter<T extends MBaseImpl> extends MBasePresenter implements ValueProvider{

    public CachePresenter(T  view) {
        super(view);
    }

    // formatted total size of the temp and cache directories
    @Override
    public String getValue() {
        String result = "";
        try {
            String tempPath = AppDirectories.getInstance().getTempDir(true);
            File tempDir = new File(tempPath);
            long size = 0;
            // Sizes come from FileUtils2.getFileSize on each top-level entry, so whether
            // subfolders are counted depends on that helper.
            for (File file: tempDir.listFiles()) {
                long tempSize = FileUtils2.getFileSize(file);
                size+=tempSize;
            }
            String catchPath = AppDirectories.getInstance().getCacheDir(true);
            File catchDir = new File(catchPath);
            for (File file: catchDir.listFiles()) {
                long tempSize = FileUtils2.getFileSize(file);
                size+=tempSize;
            }
            result = FileUtils2.formatSize(size);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
        // Guards against formatSize returning null, so callers always get a non-null string.
        if(result!=null){
            return result;
        }else {
            return "";
        }
    }

    // deletes every file found in the temp and cache directories
    @Override
    public void release() {
        try {
            List<String> temp = new ArrayList<>();
            String tempPath = AppDirectories.getInstance().getTempDir(true);
            File tempDir = new File(tempPath);
            for (File file: tempDir.listFiles()) {
                // FileUtils2.collectFilePaths adds the paths under each entry to temp, so deletion
                // works from a single flat list.
                FileUtils2.collectFilePaths(file,temp);
            }
            String catchPath = AppDirectories.getInstance().getCacheDir(true);
            File catchDir = new File(catchPath);
            for (File file: catchDir.listFiles()) {
                FileUtils2.collectFilePaths(file,temp);
            }
            // Deletion starts only after both directories are walked, so the list is complete
            // before any file is removed; the results of delete() are not checked.
            for (int i = 0; i < temp.size(); i++) {
                File file=new File(temp.get(i));
                file.delete();
            }
        } catch (Exception e) {
            // A failure stops further deletion and leaves any remaining files in place.
            CommonUtil.saveException(e);
        }
    }
}
