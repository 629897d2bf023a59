/*
 * Shared paged-list reply: DataBean.total is the full item count across all pages, while rows
 * holds only the RowsBean items of the requested page. Comparing the number of rows loaded so far
 * with total shows whether more pages remain. For example, total 23 at 10 rows per page needs
 * three pages, and the last page has 3 rows.
 */
package com.zo.szmudu.gqtApp.bean.m1;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表返回，青头条、青动态、青年榜样、轮播图、青评比、敢想敢言共用：data.total 为总条数，data.rows 为当前页。
 */
public class GqtHeadLineBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        /**
         * An int, so a reply without total leaves 0, the same value as a truly empty result.
         */
        private int total;
        /**
         * Starts as an empty list so getRows() is not null when the reply omits rows;
         * setRows(null) would undo that.
         */
        private List<RowsBean> rows = new ArrayList<>();

        /**
         * One item of any list that shares this bean. A given list fills only the fields it uses,
         * so the others stay null, and code reading a field one list never sends must allow for
         * null.
         */
        public static class RowsBean {
            private String guid;
            private String img;
            private String title;
            private String source;
            /**
             * Kept as the raw string from the reply; no date parsing or ordering happens here.
             */
            private String modTime;
            private String contentUrl;
            private String name;
            /**
             * type and state are codes held as Strings, so compare them with equals; a null value
             * matches no code.
             */
            private String type;
            private String state;
            private String userName;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getModTime() {
                return modTime;
            }

            public void setModTime(String modTime) {
                this.modTime = modTime;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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
