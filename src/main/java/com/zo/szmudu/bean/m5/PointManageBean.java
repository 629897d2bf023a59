/*
 * Data holder for a paged response that combines the usual ResCode, ResMsg, Token and paging
 * fields with two payloads. One is a MyPointInfoForApiBean holding a formatted point sum; the
 * other is a list of FulianPointContentInfoForListForApiListBean entries with Title, IncOrDec,
 * FormatPointNum and FormatCreateTime. The two payloads are independent fields with their own
 * setters, and no method ties the sum to the entries. Every accessor only stores or returns a
 * field.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class PointManageBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * A single object, not a list, filled through its own setter; it stays null if only the list
     * is filled.
     */
    private MyPointInfoForApiBean MyPointInfoForApi;
    private List<FulianPointContentInfoForListForApiListBean> FulianPointContentInfoForListForApiList;

    public MyPointInfoForApiBean getMyPointInfoForApi() {
        return MyPointInfoForApi;
    }

    public void setMyPointInfoForApi(MyPointInfoForApiBean MyPointInfoForApi) {
        this.MyPointInfoForApi = MyPointInfoForApi;
    }

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public String getResMsg() {
        return ResMsg;
    }

    public void setResMsg(String ResMsg) {
        this.ResMsg = ResMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public boolean isIsPaging() {
        return IsPaging;
    }

    public void setIsPaging(boolean IsPaging) {
        this.IsPaging = IsPaging;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getNCount() {
        return NCount;
    }

    public void setNCount(int NCount) {
        this.NCount = NCount;
    }

    public List<FulianPointContentInfoForListForApiListBean> getFulianPointContentInfoForListForApiList() {
        return FulianPointContentInfoForListForApiList;
    }

    public void setFulianPointContentInfoForListForApiList(List<FulianPointContentInfoForListForApiListBean> FulianPointContentInfoForListForApiList) {
        this.FulianPointContentInfoForListForApiList = FulianPointContentInfoForListForApiList;
    }

    public static class MyPointInfoForApiBean {

        /**
         * A string, not a number, so the total cannot be recalculated here without parsing; the
         * value is stored exactly as given.
         */
        private String FormatPointNumSum;

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }
    }

    /**
     * Parallels the flower record in FlowersManageBean, but its amount FormatPointNum is a string
     * where FlowerCount is an int, so code that handles both cannot share arithmetic.
     */
    public static class FulianPointContentInfoForListForApiListBean {
        private String Title;
        /**
         * A separate int from FormatPointNum; no method here applies it as a sign to that string.
         */
        private int IncOrDec;
        private String FormatPointNum;
        private String FormatCreateTime;

        /**
         * These accessors use this. on both read and write, which behaves the same as the
         * unqualified field access in the other classes.
         */
        public String getTitle() {
            return this.Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIncOrDec() {
            return this.IncOrDec;
        }

        public void setIncOrDec(int IncOrDec) {
            this.IncOrDec = IncOrDec;
        }

        public String getFormatPointNum() {
            return this.FormatPointNum;
        }

        public void setFormatPointNum(String FormatPointNum) {
            this.FormatPointNum = FormatPointNum;
        }

        public String getFormatCreateTime() {
            return this.FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }
    }
}
