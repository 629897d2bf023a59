/*
 * Reply for the organisation list: DataBean.total counts all departments, and rows holds RowsBean
 * entries that carry only a department name. It has the same shape as the other paged replies,
 * with an int total and a rows list that starts filled.
 */
package com.zo.szmudu.gqtApp.bean.m1;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构列表返回（/getDepartmentList）。
 */
public class GqtOrganizationBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * Initialised empty, so an absent rows key yields a list of size 0 rather than null.
         */
        private List<RowsBean> rows = new ArrayList<>();

        public static class RowsBean {
            /**
             * The only field in a row, so any other keys in a row have nowhere to bind.
             */
            private String departName;

            public String getDepartName() {
                return departName;
            }

            public void setDepartName(String departName) {
                this.departName = departName;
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
