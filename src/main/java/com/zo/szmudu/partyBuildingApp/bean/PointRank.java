/*
 * Holds one paged points-ranking result as plain fields with getters and setters. It carries
 * status fields, paging counters, a single ThisUserPointRankInfoForApi entry and a list of
 * PointRankInfoForApiListBean rows. The only computed member is isHasNext, which uses the same
 * formula as Paihang over CurrentPage, PageSize and NCount. The static pointRankList is shared by
 * all instances and never touched here, so callers fill and clear it. Every rank, score and
 * portrait value in the nested beans is a String.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

// 积分排行
public class PointRank {

    /**
     * Declared before the instance fields but still class-wide, so its contents outlive any one
     * PointRank until a caller clears it.
     */
    public static List<PointRankInfoForApiListBean> pointRankList = new ArrayList<>();

    /**
     * Reads this instance's counters only. With PageSize 20 and NCount 15, page 1 gives 20 <= 15,
     * which is false. With NCount 45, page 2 gives 40 <= 45, which is true, and page 3 gives 60,
     * which is false. An NCount of 0 always yields false, while a PageSize of 0 yields true for
     * any positive NCount. The product is an int and wraps on very large values.
     */
    public boolean isHasNext() {
        return this.CurrentPage * this.PageSize <= this.NCount && this.NCount != 0;
    }

    /**
     * The single entry is null until set, so callers must check it before reading its fields.
     */
    private ThisUserPointRankInfoForApiBean ThisUserPointRankInfoForApi;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * IsPaging is stored only. isHasNext ignores it and looks at the three counters below it.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The setter stores the list reference as given, so later changes to the caller's list show
     * through the getter.
     */
    private List<PointRankInfoForApiListBean> PointRankInfoForApiList;

    public ThisUserPointRankInfoForApiBean getThisUserPointRankInfoForApi() {
        return ThisUserPointRankInfoForApi;
    }

    public void setThisUserPointRankInfoForApi(ThisUserPointRankInfoForApiBean ThisUserPointRankInfoForApi) {
        this.ThisUserPointRankInfoForApi = ThisUserPointRankInfoForApi;
    }

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public String getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(String ResErrorMsg) {
        this.ResErrorMsg = ResErrorMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getTokenModify() {
        return TokenModify;
    }

    public void setTokenModify(int TokenModify) {
        this.TokenModify = TokenModify;
    }

    /**
     * The getter keeps the is-prefix on a field already named IsPaging, which gives isIsPaging.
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

    public List<PointRankInfoForApiListBean> getPointRankInfoForApiList() {
        return PointRankInfoForApiList;
    }

    public void setPointRankInfoForApiList(List<PointRankInfoForApiListBean> PointRankInfoForApiList) {
        this.PointRankInfoForApiList = PointRankInfoForApiList;
    }

    /**
     * Eight String fields. PortraitSavePath, PortraitPrefix and PortraitNetPath are kept as three
     * separate values and never combined in this class.
     */
    public static class ThisUserPointRankInfoForApiBean {

        private String UId;
        private String RowNum;
        private String RankNum;
        private String RealName;
        private String PortraitSavePath;
        private String PortraitPrefix;
        private String FormatPointNumSum;
        private String PortraitNetPath;

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitSavePath() {
            return PortraitSavePath;
        }

        public void setPortraitSavePath(String PortraitSavePath) {
            this.PortraitSavePath = PortraitSavePath;
        }

        public String getPortraitPrefix() {
            return PortraitPrefix;
        }

        public void setPortraitPrefix(String PortraitPrefix) {
            this.PortraitPrefix = PortraitPrefix;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }

    /**
     * Element type of PointRankInfoForApiList and of the static pointRankList. It has the same
     * field set as ThisUserPointRankInfoForApiBean but is a distinct type, so moving an entry
     * between them means copying its fields.
     */
    public static class PointRankInfoForApiListBean {

        private String UId;
        /**
         * RowNum and RankNum are text, so numeric ordering needs parsing. Integer.parseInt throws
         * NumberFormatException on null or non-digit input.
         */
        private String RowNum;
        private String RankNum;
        private String RealName;
        private String PortraitSavePath;
        private String PortraitPrefix;
        private String FormatPointNumSum;
        private String PortraitNetPath;

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitSavePath() {
            return PortraitSavePath;
        }

        public void setPortraitSavePath(String PortraitSavePath) {
            this.PortraitSavePath = PortraitSavePath;
        }

        public String getPortraitPrefix() {
            return PortraitPrefix;
        }

        public void setPortraitPrefix(String PortraitPrefix) {
            this.PortraitPrefix = PortraitPrefix;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }
}
