/*
 * Reads the quiz theme list: DataBean.total counts the themes, and records holds RecordBean
 * entries with a guid, a theme name and the user's own score. The score field starts at -1, so a
 * reply that omits it still reads as not taken.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识竞赛主题列表返回（/questionBank/getTestTheme）：myRecord 为本人成绩，-1 表示未参加。
 */
public class GqtKnowledgeContestBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * The key is records, as in the course list, not rows as in the other lists.
         */
        private List<RecordBean> records = new ArrayList<>();

        public static class RecordBean {
            private String guid;
            private String themeName;
            /**
             * Preset to -1 rather than Java's default 0, because 0 is a valid score and would
             * wrongly look like an attempt. A test such as getMyRecord() < 0 separates the two
             * cases.
             */
            private int myRecord = -1;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getThemeName() {
                return themeName;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public int getMyRecord() {
                return myRecord;
            }

            public void setMyRecord(int myRecord) {
                this.myRecord = myRecord;
            }
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordBean> records) {
            this.records = records;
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
