/*
 * Data holder for a remote configuration: an Integer version, the atCMDList and testDeviceList
 * string lists, module entries with checksum, URL and the fftSync and appSync flags, and a model
 * block.
 */
package com.syrerex.anjounail.Bean;

import java.util.List;

public class RemoteConfigFileBean extends BaseBean {

    public Integer version;
    public List<String> atCMDList;
    public List<String> testDeviceList;
    public List<ModulesBean> modules;
    public InformationBean information;

    public static class ModulesBean extends BaseBean {

        public String version;
        public String md5;
        public Integer updatePriority;
        public String gitHash;
        public String name;
        public String url;
        public Boolean fftSync;
        public Boolean appSync;

    }

    public static class InformationBean extends BaseBean {

        public String model;
    }
}
