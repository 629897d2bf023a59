/*
 * Maps the personal profile reply into a status, a message and a DataBean with the user's name, a
 * file URL, phone number and department name. All fields are Strings with default accessor pairs,
 * left null when absent from the reply.
 */
package com.zo.szmudu.gqtApp.bean;

/**
 * 个人资料返回（/getPersonInfo）。
 */
public class GqtPersonBean {
    private String status;
    private String msg;
    /**
     * Null unless the reply carries a data object, so guard it before reading the nested fields.
     */
    private DataBean data;

    public static class DataBean {
        private String userName;
        /**
         * The key is spelled fileURL with capital URL, and getFileURL/setFileURL give that same
         * bean name, so renaming the field or its accessors can break the match with the reply.
         */
        private String fileURL;
        private String phoneNumber;
        private String departName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFileURL() {
            return fileURL;
        }

        public void setFileURL(String fileURL) {
            this.fileURL = fileURL;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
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
