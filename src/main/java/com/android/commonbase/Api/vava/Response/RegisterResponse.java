/*
 * Holds a registration reply whose payload gives the user's mail address and first and last names.
 * The state code and message are read and written through the overrides on fields inherited from
 * BaseResponse.
 */
package com.android.commonbase.Api.vava.Response;

public class RegisterResponse extends BaseResponse {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    @Override
    public String getStateCode() {
        return stateCode;
    }

    @Override
    public String getStateMsg() {
        return stateMsg;
    }


    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }


    @Override
    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }



    /**
     * Each of the three fields is reached only through its getter and setter pair, with no checks
     * or defaults, so any field that was never set reads back as null.
     */
    public static class DataBean {

        private String userMail;
        private String userFirstName;
        private String userLastName;

        public String getUserMail() {
            return userMail;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserMail(String userMail) {
            this.userMail = userMail;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }
    }
}
