/*
 * Turns an image path into a Uri for Glide: strings starting with "http" are parsed as is, paths
 * with an entry in the static uriCache map use that stored Uri string, and everything else becomes
 * a file Uri. clearCache empties the map.
 */
package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.net.Uri;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUriResolver {

    private static Map<String,String> uriCache= new HashMap<>();

    public static void clearCache(){
        if (uriCache!=null)uriCache.clear();
    }

    /**
     * 解析图片路径为Uri
     * @param context 上下文
     * @param imagePath 图片路径
     * @return 解析后的Uri
     */
    public static Uri resolveUri(Context context, String imagePath) {



        if (imagePath != null && imagePath.startsWith("http")) {
            return Uri.parse(imagePath);
        }

        // 检查是否有预缓存的Uri
        String newUri = uriCache.get(imagePath);
        if (newUri != null) {
            Uri newU = Uri.parse(newUri);
            Logger.log("newUri from hashmap :"+newU.toString() + "      " + imagePath, LogLevel.DEBUG);
            return newU;
        }

        // 默认从文件系统加载
        return Uri.fromFile(new File(imagePath));
    }

}
