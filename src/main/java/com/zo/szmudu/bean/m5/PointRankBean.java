/*
 * Holds one points-ranking response as plain mutable data: a status block (result code, message,
 * token), paging values, the caller's own ranking entry and a list of other ranking entries.
 * Nothing is computed or checked. Each setter stores its argument as given and each getter returns
 * the stored value, so int fields read 0, the boolean reads false and object fields read null
 * until set. The two nested entry types carry the same five fields but are distinct classes, so an
 * entry of one kind cannot be passed where the other is expected without copying it field by
 * field.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

/**
 * Field names start with a capital letter and carry no annotations, so any mapping that matches by
 * field name depends on these exact spellings, and renaming a field changes which key it matches.
 */
public class PointRankBean {

    /**
     * A single entry rather than a list, and null until set, so callers must check it before
     * reading its fields.
     */
    private MyPointRankInfoForApiBean MyPointRankInfoForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The setter keeps the caller's list object itself rather than a copy, so later changes to
     * that list show through the getter, and the list may be null or empty.
     */
    private List<FulianPointRankInfoForListForApiListBean> FulianPointRankInfoForListForApiList;

    public MyPointRankInfoForApiBean getMyPointRankInfoForApi() {
        return MyPointRankInfoForApi;
    }

    public void setMyPointRankInfoForApi(MyPointRankInfoForApiBean MyPointRankInfoForApi) {
        this.MyPointRankInfoForApi = MyPointRankInfoForApi;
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

    /**
     * The getter takes the "is" prefix for booleans plus the field name IsPaging, which yields the
     * doubled form isIsPaging.
     */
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

    public List<FulianPointRankInfoForListForApiListBean> getFulianPointRankInfoForListForApiList() {
        return FulianPointRankInfoForListForApiList;
    }

    public void setFulianPointRankInfoForListForApiList(List<FulianPointRankInfoForListForApiListBean> FulianPointRankInfoForListForApiList) {
        this.FulianPointRankInfoForListForApiList = FulianPointRankInfoForListForApiList;
    }

    public static class MyPointRankInfoForApiBean {

        /**
         * RowNum and RankNum are separate ints. Neither is derived from the other or from a
         * position in the list here.
         */
        private int RowNum;
        private int RankNum;
        private String RealName;
        private String PortraitNetPath;
        /**
         * The point sum is kept as formatted text, not a number. It can be shown directly but
         * cannot be summed or compared numerically without parsing.
         */
        private String FormatPointNumSum;

        public int getRowNum() {
            return RowNum;
        }

        public void setRowNum(int RowNum) {
            this.RowNum = RowNum;
        }

        public int getRankNum() {
            return RankNum;
        }

        public void setRankNum(int RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }
    }

    public static class FulianPointRankInfoForListForApiListBean {

        private int RowNum;
        private int RankNum;
        private String RealName;
        private String PortraitNetPath;
        private String FormatPointNumSum;

        public int getRowNum() {
            return RowNum;
        }

        public void setRowNum(int RowNum) {
            this.RowNum = RowNum;
        }

        public int getRankNum() {
            return RankNum;
        }

        public void setRankNum(int RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }
    }
}
