/*
 * Data holder for a paged list response of FlowerRecContentInfoForListForApiListBean records, each
 * with a TypeName, an int IncOrDec, an int FlowerCount and a preformatted FormatCreateTime string.
 * The outer fields repeat the status and paging set of the other list beans. All accessors are
 * plain stores and returns with no arithmetic, so no running total is kept here.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class FlowersManageBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<FlowerRecContentInfoForListForApiListBean> FlowerRecContentInfoForListForApiList;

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

    public List<FlowerRecContentInfoForListForApiListBean> getFlowerRecContentInfoForListForApiList() {
        return FlowerRecContentInfoForListForApiList;
    }

    public void setFlowerRecContentInfoForListForApiList(List<FlowerRecContentInfoForListForApiListBean> FlowerRecContentInfoForListForApiList) {
        this.FlowerRecContentInfoForListForApiList = FlowerRecContentInfoForListForApiList;
    }

    public static class FlowerRecContentInfoForListForApiListBean {
        private String TypeName;
        /**
         * FlowerCount has no sign of its own here; IncOrDec is a separate int, and no method
         * combines the two.
         */
        private int IncOrDec;
        /**
         * An int, so it cannot hold values above Integer.MAX_VALUE; the setter stores whatever it
         * is given, including negatives.
         */
        private int FlowerCount;
        /**
         * The time arrives as a ready string, so this class never parses or reformats it, and
         * sorting items by it would compare text, not times.
         */
        private String FormatCreateTime;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getIncOrDec() {
            return IncOrDec;
        }

        public void setIncOrDec(int IncOrDec) {
            this.IncOrDec = IncOrDec;
        }

        public int getFlowerCount() {
            return FlowerCount;
        }

        public void setFlowerCount(int FlowerCount) {
            this.FlowerCount = FlowerCount;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }
    }
}
