/*
 * Reads a text asset into one string, joining its lines without their line breaks; on an I/O error
 * such as a missing asset, it returns whatever was read so far, which may be empty.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceUtil {

    public static String readAssetsStr(Context context,String fileName){
        StringBuilder svgStr = new StringBuilder();
        try (InputStream is = context.getResources().getAssets().open(fileName);
             InputStreamReader ir=new InputStreamReader(is);
             BufferedReader bufferedReader=new BufferedReader(ir)) {
            String line =null ;
            while((line=bufferedReader.readLine())!=null){
                svgStr.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return svgStr.toString();
    }
}
