/*
 * Holds ResCode, ResErrorMsg, Token, TokenModify, four paging fields and a list of
 * LearnTrendInfoListBean items, with getters and setters that store and return values unchanged.
 * Two public static lists of the same element type live on the class. They start empty and are
 * shared by every caller, apart from the instance list, which is null until set.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//学习足迹
public class Xuexizuji {

    /**
     * Both lists hold the same element type, so one item object may be added to each, and a change
     * made through either list is then seen through the other.
     */
    public static List<LearnTrendInfoListBean> xuexizujiListGeren = new ArrayList<>();
    public static List<LearnTrendInfoListBean> xuexizujiListJituan = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Its element type is the nested class below, not Xuexi.LearnTrendInfoListBean, so a list from
     * Xuexi cannot be passed to setLearnTrendInfoList without copying each item.
     */
    private List<LearnTrendInfoListBean> LearnTrendInfoList;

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

    public List<LearnTrendInfoListBean> getLearnTrendInfoList() {
        return LearnTrendInfoList;
    }

    public void setLearnTrendInfoList(List<LearnTrendInfoListBean> LearnTrendInfoList) {
        this.LearnTrendInfoList = LearnTrendInfoList;
    }

    /**
     * Four String fields with no validation; null or empty values are stored and returned
     * unchanged.
     */
    public static class LearnTrendInfoListBean {

        private String DepName;
        private String RealName;
        private String MaterialTitle;
        private String TimeAgo;

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getMaterialTitle() {
            return MaterialTitle;
        }

        public void setMaterialTitle(String MaterialTitle) {
            this.MaterialTitle = MaterialTitle;
        }

        public String getTimeAgo() {
            return TimeAgo;
        }

        public void setTimeAgo(String TimeAgo) {
            this.TimeAgo = TimeAgo;
        }
    }
}
