/*
 * Holds the micro-course list reply: DataBean.total counts all courses, and records holds the
 * current page's RecordsBean entries. Each record has an id, title, publish date and content URL,
 * plus completion and test state. The three int scores describe the course's test. require,
 * isCompleted and isTest arrive as Strings and need equals checks or parsing.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 微团课列表返回（/getMaterials）：require 为要求学习的秒数；isCompleted "1" 已完成；isTest 0 无测试，1 在线测试，2 测试通过。
 */
public class GqtCourseBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * Named records, not rows as in most other list replies, so the reply key must be records
         * for this list to fill.
         */
        private List<RecordsBean> records = new ArrayList<>();

        public static class RecordsBean {
            private String materialId;
            private String title;
            private String publishDate;
            private String contentUrl;
            /**
             * Seconds kept as text: Integer.parseInt(require) turns "300" into 300, five minutes.
             * It throws NumberFormatException for null or non-numeric text.
             */
            private String require;
            /**
             * Compare with "1".equals(getIsCompleted()) so that null reads as not completed.
             */
            private String isCompleted;
            /**
             * Compare with "0", "1" or "2" as strings; null or any other value matches none of
             * them.
             */
            private String isTest;
            /**
             * These three int scores default to 0 when the reply omits them, unlike the String
             * fields, which stay null.
             */
            private int countValue;
            private int passValue;
            private int everyValue;

            public String getMaterialId() {
                return materialId;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getRequire() {
                return require;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public String getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(String isCompleted) {
                this.isCompleted = isCompleted;
            }

            public String getIsTest() {
                return isTest;
            }

            public void setIsTest(String isTest) {
                this.isTest = isTest;
            }

            public int getCountValue() {
                return countValue;
            }

            public void setCountValue(int countValue) {
                this.countValue = countValue;
            }

            public int getPassValue() {
                return passValue;
            }

            public void setPassValue(int passValue) {
                this.passValue = passValue;
            }

            public int getEveryValue() {
                return everyValue;
            }

            public void setEveryValue(int everyValue) {
                this.everyValue = everyValue;
            }
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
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
