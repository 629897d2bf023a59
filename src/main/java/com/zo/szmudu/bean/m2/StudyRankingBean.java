/*
 * Holds a paged ranking list together with one separate entry for the current user, plus status
 * and paging fields. The current-user entry and each list entry have the same six fields but are
 * distinct nested classes, so an entry from the list cannot be stored in the current-user field
 * without copying each value. Nothing is computed here: ranks, row numbers and formatted point
 * sums arrive as set, and the two parts are not cross-checked.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class StudyRankingBean {

    /**
     * Kept apart from the list, so it can be set whether or not the same user also appears in
     * RankInfoForListForApiList; null until set.
     */
    private CurrentUserRankInfoRankInfoForListForApiBean CurrentUserRankInfoRankInfoForListForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until set; entries keep the order supplied, and nothing here sorts them by RankNum or
     * RowNum.
     */
    private List<RankInfoForListForApiListBean> RankInfoForListForApiList;

    public CurrentUserRankInfoRankInfoForListForApiBean getCurrentUserRankInfoRankInfoForListForApi() {
        return CurrentUserRankInfoRankInfoForListForApi;
    }

    public void setCurrentUserRankInfoRankInfoForListForApi(CurrentUserRankInfoRankInfoForListForApiBean CurrentUserRankInfoRankInfoForListForApi) {
        this.CurrentUserRankInfoRankInfoForListForApi = CurrentUserRankInfoRankInfoForListForApi;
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

    public List<RankInfoForListForApiListBean> getRankInfoForListForApiList() {
        return RankInfoForListForApiList;
    }

    public void setRankInfoForListForApiList(List<RankInfoForListForApiListBean> RankInfoForListForApiList) {
        this.RankInfoForListForApiList = RankInfoForListForApiList;
    }

    public static class CurrentUserRankInfoRankInfoForListForApiBean {

        /**
         * RowNum and RankNum are stored separately and neither is derived from the other, so code
         * showing a position must pick the one it means.
         */
        private int RowNum;
        private int RankNum;
        /**
         * A String, so matching it against a list entry's UId needs equals rather than ==.
         */
        private String UId;
        private String RealName;
        private String PortraitNetPath;
        /**
         * The point sum is already a formatted string, so sorting or adding by it works on text;
         * for example "9" sorts after "10".
         */
        private String FormatTotalPointSum;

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

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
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

        public String getFormatTotalPointSum() {
            return FormatTotalPointSum;
        }

        public void setFormatTotalPointSum(String FormatTotalPointSum) {
            this.FormatTotalPointSum = FormatTotalPointSum;
        }
    }

    /**
     * One ranking row, with the same fields as the current-user entry but as its own type.
     */
    public static class RankInfoForListForApiListBean {

        private int RowNum;
        private int RankNum;
        private String UId;
        private String RealName;
        private String PortraitNetPath;
        private String FormatTotalPointSum;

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

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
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

        public String getFormatTotalPointSum() {
            return FormatTotalPointSum;
        }

        public void setFormatTotalPointSum(String FormatTotalPointSum) {
            this.FormatTotalPointSum = FormatTotalPointSum;
        }
    }
}
