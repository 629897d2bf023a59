/*
 * Decodes the sign-up list of an activity into a total and a page of RowsBean people, each with a
 * portrait URL, name, department name and check-in flag. It has the same paged shape as the other
 * list replies: an int total and a rows list that starts empty.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名人员列表返回（/getActivitySignList）：isCheckIn "1" 已签到。
 */
public class GqtEventPeopleBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * Non-null by default, so when a reply has no rows a size check is enough to detect an
         * empty sign-up list.
         */
        private List<RowsBean> rows = new ArrayList<>();

        public static class RowsBean {
            private String portraitUrl;
            private String userName;
            /**
             * Named departmentName here, while the other beans use departName, so the reply key
             * must match this longer spelling.
             */
            private String departmentName;
            /**
             * A String flag: "1".equals(getIsCheckIn()) is true only for checked-in people, and
             * false for null or "0".
             */
            private String isCheckIn;

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public void setPortraitUrl(String portraitUrl) {
                this.portraitUrl = portraitUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getIsCheckIn() {
                return isCheckIn;
            }

            public void setIsCheckIn(String isCheckIn) {
                this.isCheckIn = isCheckIn;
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
