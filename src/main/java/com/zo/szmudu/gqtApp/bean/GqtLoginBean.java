/*
 * Holds a decoded login reply: status and msg describe the call, and the nested DataBean carries
 * the signed-in user's name, token, guid and phone number. Every field is a plain String with a
 * default getter and setter, and stays null when the reply leaves it out.
 */
package com.zo.szmudu.gqtApp.bean;

/**
 * 登录返回：data 为当前用户信息及 token。
 */
public class GqtLoginBean {
    private String status;
    private String msg;
    /**
     * Null until set, or when the reply has no data object, so check it for null before calling
     * getToken() or the other nested getters.
     */
    private DataBean data;

    public static class DataBean {
        private String userName;
        private String token;
        private String guid;
        private String phoneNumber;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
