/*
 * Decodes the paged post list: DataBean gives total and the page's RowsBean posts. Each post has
 * an author name, img, text, time, like flag and three String lists. fileUrls and thumbnailUrls
 * pair up by index, so a grid can show thumbnailUrls.get(i) and open fileUrls.get(i) for the full
 * picture. The list fields start empty, so a post with no pictures or likes yields empty lists
 * rather than null when the reply omits them.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 青团子列表返回：fileUrls 为原图，thumbnailUrls 为同序的缩略图；flag "1" 为当前用户已点赞，nameList 为点赞人。
 */
public class GqtBlogBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * Empty until filled, so a page that never arrives reads as zero rows, not null.
         */
        private List<RowsBean> rows = new ArrayList<>();

        public static class RowsBean {
            private String guid;
            private String img;
            private String userName;
            private String content;
            private String modTime;
            /**
             * A String, so "1".equals(getFlag()) gives the liked state and treats null as not
             * liked without throwing.
             */
            private String flag;
            /**
             * Its size gives the like count, which is 0 for an empty list. Adding or removing the
             * current user's name here keeps that count in step.
             */
            private List<String> nameList = new ArrayList<>();
            private List<String> fileUrls = new ArrayList<>();
            /**
             * Same order as fileUrls, so index 2 here is the thumbnail of fileUrls index 2. Change
             * both lists together to keep them aligned.
             */
            private List<String> thumbnailUrls = new ArrayList<>();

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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getModTime() {
                return modTime;
            }

            public void setModTime(String modTime) {
                this.modTime = modTime;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public List<String> getNameList() {
                return nameList;
            }

            public void setNameList(List<String> nameList) {
                this.nameList = nameList;
            }

            public List<String> getFileUrls() {
                return fileUrls;
            }

            public void setFileUrls(List<String> fileUrls) {
                this.fileUrls = fileUrls;
            }

            public List<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public void setThumbnailUrls(List<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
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
