/*
 * Computes MD5 digests of a file path or an app asset and renders them as lowercase hex; both
 * readers stream through an 8192-byte buffer, pass the digest to bytesToHex and return null rather
 * than throw on failure.
 */
package com.syrerex.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.tools.ALog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util {

    private static final String LOG_TAG = "MD5Util";

    /**
     * 计算该文件的md5值
     * @param filepath   文件的路径
     * @return  md5值
     */
    public static String getMd5ByFile(String filepath){

        // Empty or null paths return null before any file is opened.
        if (TextUtils.isEmpty(filepath)) {
            ALog.e(LOG_TAG, "getMd5ByFile filepath=null.");
            return null;
        }
        String md5Value = null;
        InputStream in = null;
        File file = null;
        try {
            file = new File(filepath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == file) {
            ALog.e(LOG_TAG, "getMd5ByFile file not exist.");
            return null;
        }

        int bufferSize = 8192;
        byte[] buffer = new byte[bufferSize];
        int index = 0;
        try {
            in = new FileInputStream(file);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // read returns -1 at end of stream, which ends the loop; each chunk updates the digest
            // with only the bytes actually read.
            while ((index = in.read(buffer)) > 0) {
                md5.update(buffer, 0, index);
            }
            byte[] bytes = md5.digest();
            md5Value = bytesToHex(bytes);
        }catch (Exception e){
            System.out.println("error");
            return null;
        }finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  md5Value;
    }

    /**
     * MD5 of a bundled asset, or null when it cannot be read.
     */
    public static String getMd5ByAsset(Context context, String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int index;
            while ((index = in.read(buffer)) > 0) {
                md5.update(buffer, 0, index);
            }
            return bytesToHex(md5.digest());
        } catch (Exception e) {
            // Errors such as a missing asset are logged with the asset name and yield null; the
            // stream is closed in finally.
            ALog.e(LOG_TAG, "getMd5ByAsset failed: " + assetName);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Two lowercase hex digits per byte, so a 16-byte MD5 digest gives 32 characters.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed: -1 becomes 255 and prints as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 get a leading zero, so 10 prints as "0a" rather than "a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

}
