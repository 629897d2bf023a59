/*
 * Holds one parsed page of the answer list: a status and msg pair around DataBean, which carries a
 * total count and the rows. Each row is one answer with its author name, portrait path, content
 * and an own-answer flag. The class only stores values and has no checks or derived fields.
 */
package com.zo.szmudu.gqtApp.bean.m3;

import java.util.ArrayList;
import java.util.List;

/**
 * 青年之声回答列表返回（/quizAnsList）：isSelf "1" 为本人回答。
 */
public class GqtYouthVoiceDetailBean {
    private String status;
    private String msg;
    /**
     * Null until set; check getData() before reading rows.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Server-reported count, independent of how many rows this reply holds.
         */
        private int total;
        /**
         * Empty by default, so a reply without rows can be iterated. setRows keeps the reference
         * it receives, null included.
         */
        private List<RowsBean> rows = new ArrayList<>();

        public static class RowsBean {
            private String guid;
            private String userName;
            private String portraitNetPath;
            private String content;
            /**
             * Defaults to "" so a comparison with "1" works without a null check when the key is
             * absent.
             */
            private String isSelf = "";

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPortraitNetPath() {
                return portraitNetPath;
            }

            public void setPortraitNetPath(String portraitNetPath) {
                this.portraitNetPath = portraitNetPath;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIsSelf() {
                return isSelf;
            }

            public void setIsSelf(String isSelf) {
                this.isSelf = isSelf;
            }
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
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
