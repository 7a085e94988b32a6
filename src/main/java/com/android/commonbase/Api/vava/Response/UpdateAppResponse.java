/*
 * Holds an app-update reply and answers two questions about it: whether the offered version is
 * newer than a given one, and whether the update is forced. Both methods return false when data is
 * null. Data can also shorten its version name to three numeric parts.
 */
package com.android.commonbase.Api.vava.Response;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;

import java.io.Serializable;

public class UpdateAppResponse extends BaseResponse implements Serializable {

    public Data data;


    /**
     * Compares the dot-separated parts as numbers from left to right; a missing part counts as 0. Any exception,
     * such as a null version or versionName, yields false.
     */
    public boolean hasVersion(String version) {
        // With no payload there is nothing to compare, so no update is reported.
        if (data == null) return false;
        try {
            String[] localParts = version.split("\\.");
            String[] remoteParts = data.versionName.split("\\.");
            // The loop runs to the longer of the two part lists. For example, local "1.2" against
            // remote "1.2.1" matches at parts 0 and 1, then compares 0 with 1 at part 2 and
            // returns true.
            for (int i = 0; i < Math.max(localParts.length, remoteParts.length); i++) {
                int localPart = i < localParts.length ? NumberFormatUtils.parseIntSafe(localParts[i]) : 0;
                int remotePart = i < remoteParts.length ? NumberFormatUtils.parseIntSafe(remoteParts[i]) : 0;
                // The first part that differs decides the result. Equal versions fall through the
                // loop and return false.
                if (remotePart != localPart) return remotePart > localPart;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Without data this reports false, so a missing payload never forces an update.
     */
    public boolean isStrongVersion() {
        if (data == null) return false;
        return data.isStrongVersion;
    }


    public static class Data implements Serializable {
        public String taskId;
        public String versionId;
        public String versionName;
        public String fileUrl;
        public String fileSize;
        public String md5;
        public String flowName;
        public String filename;
        public String desc;
        public String upgradeMethod;
        public String flow;
        public String method;
        public String upgradeHints;
        public String minElectricity;
        public boolean isStrongVersion;


        public String getVersionName() {
            return versionName;
        }

        public String getShortVersionName() {
            try {
                String[] splits = versionName.split("\\.");
                String firstVersion = "" + NumberFormatUtils.parseIntSafe(splits[0]);
                String secondVersion = "" + NumberFormatUtils.parseIntSafe(splits[1]);
                String thirdVersion = "" + NumberFormatUtils.parseIntSafe(splits[2]);
                return firstVersion + "." + secondVersion + "." + thirdVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionName;
        }
    }
}
