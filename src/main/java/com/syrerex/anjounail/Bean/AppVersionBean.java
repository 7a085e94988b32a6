/*
 * Data holder for a version payload: a version string, a list of modules, and an information block
 * holding a model string.
 */
package com.syrerex.anjounail.Bean;

import java.util.List;

public class AppVersionBean extends BaseBean {

    public String version;
    public List<ModulesBean> modules;
    public InformationBean information;

    public static class ModulesBean extends BaseBean {

        public String version;
        public String md5;
        /**
         * Boxed types here, so a field absent from the data stays null instead of zero or false.
         */
        public Integer updatePriority;
        public String gitHash;
        public Boolean forceUpdate;
        public String name;
        public String url;

    }

    public static class InformationBean extends BaseBean {

        public String model;
    }
}
