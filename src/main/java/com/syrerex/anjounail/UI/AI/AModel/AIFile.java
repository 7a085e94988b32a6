/*
 * Wraps a source image path and derives sibling file paths by adding a suffix to the source file
 * name and placing the result in the app's AI image directory.
 */
package com.syrerex.anjounail.UI.AI.AModel;

import com.android.commonbase.Utils.Utils.FileUtils3;
import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.Global.AppDirectories;

import java.io.File;

public class AIFile extends BaseBean {
    private File sourceFile;
    private String sourceFileName;
    private String pathAI;

    public AIFile(String path){
        sourceFile = new File(path);
        sourceFileName = sourceFile.getName();
        // The directory is read once here, so later changes in AppDirectories do not affect this
        // object.
        pathAI = AppDirectories.getInstance().getAiImageDir();
    }

    public String getBrotherFile(String supFix){
        String brotherName = FileUtils3.appendSuffix(sourceFileName, supFix);
        // The result lives in the AI directory, not beside the source: a source of /a/b.jpg gives
        // the AI directory, a slash, then appendSuffix("b.jpg", supFix).
        return pathAI + "/" + brotherName;
    }

    public String getSourceFile(){
        return sourceFile.getAbsolutePath();
    }
}
