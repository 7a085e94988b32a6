/*
 * Carries one version string through the getVersionName and setVersionName accessors.
 */
package com.syrerex.anjounail.Model.Setting;

import com.syrerex.anjounail.Bean.BaseBean;

public class AppVersion extends BaseBean {
    private String version;

    public String getVersionName() {
        return version;
    }

    public void setVersionName(String version) {
        this.version = version;
    }
}
