/*
 * Holds one parsed detail reply: a status and msg pair around a single DataBean with author name,
 * modification time, title, content and a list of attached file URLs. Nothing here computes
 * anything. A parser or caller fills it through the setters, and screens read it back through the
 * getters.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 敢想敢言详情返回（/getExperiencesDetail）。
 */
public class GqtSayDetailBean {
    private String status;
    private String msg;
    /**
     * Stays null unless a data object is set, so readers must check getData() before use.
     */
    private DataBean data;

    public static class DataBean {
        private String userName;
        private String modTime;
        private String title;
        private String content;
        /**
         * Starts empty, so a reply without fileUrls yields an empty list instead of null.
         * setFileUrls stores whatever list it is given, null included.
         */
        private List<String> fileUrls = new ArrayList<>();

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getModTime() {
            return modTime;
        }

        public void setModTime(String modTime) {
            this.modTime = modTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getFileUrls() {
            return fileUrls;
        }

        public void setFileUrls(List<String> fileUrls) {
            this.fileUrls = fileUrls;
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
