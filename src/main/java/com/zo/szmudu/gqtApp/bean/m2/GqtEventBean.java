/*
 * Maps the volunteer activity list reply: DataBean.total is the full count, and rows is the
 * current page of RowsBean activities. Each activity has an id, title, date and end time, site,
 * department name, hasSign and max, type, requirements, and the isExpire and state codes. Every
 * row field is a String, numbers included, so whoever reads them compares or parses them.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿活动列表返回（/getVolunteerActivity）：isExpire "1" 已结束；state 1 已报名，2 可报名，3 不可报名。
 */
public class GqtEventBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * A pre-filled empty list keeps getRows() non-null when the reply has no rows.
         */
        private List<RowsBean> rows = new ArrayList<>();

        public static class RowsBean {
            private String activityId;
            private String title;
            /**
             * date and endTime stay as the reply's text; nothing here parses or orders them.
             */
            private String date;
            private String endTime;
            private String site;
            private String departName;
            /**
             * hasSign and max are Strings. Any numeric comparison, such as checking whether
             * hasSign has reached max, needs parsing first, and Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private String hasSign;
            private String max;
            /**
             * Check with "1".equals(getIsExpire()) so a null value counts as not ended.
             */
            private String isExpire;
            private String type;
            private String requirements;
            /**
             * A String code, so compare with "1", "2" or "3"; an unexpected or null value matches
             * none of the three. It is held apart from isExpire, so the two are read separately.
             */
            private String state;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getDepartName() {
                return departName;
            }

            public void setDepartName(String departName) {
                this.departName = departName;
            }

            public String getHasSign() {
                return hasSign;
            }

            public void setHasSign(String hasSign) {
                this.hasSign = hasSign;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(String isExpire) {
                this.isExpire = isExpire;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRequirements() {
                return requirements;
            }

            public void setRequirements(String requirements) {
                this.requirements = requirements;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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
