/*
 * Holds the parsed version-check reply: a status and msg pair around DataBean with a numeric
 * version code, a display version string, a download address and release notes.
 */
package com.zo.szmudu.gqtApp.bean.m4;

/**
 * 版本检查返回（/versionCheck）：versionNumber 与本机 versionCode 比较。
 */
public class GqtUpdateVersionBean {
    private String status;
    private String msg;
    /**
     * Null until set; check getData() before reading the version fields.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * An int, so a missing key reads as 0 rather than null.
         */
        private int versionNumber;
        /**
         * Keep the spelling as it is. fastjson binds this property to the JSON key through the
         * getter and setter names, so renaming them would leave it null.
         */
        private String lastestVersion;
        private String downloadUrl;
        private String updateContent;

        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getLastestVersion() {
            return lastestVersion;
        }

        public void setLastestVersion(String lastestVersion) {
            this.lastestVersion = lastestVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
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
