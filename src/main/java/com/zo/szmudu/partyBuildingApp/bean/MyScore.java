/*
 * Holds one score response: status and paging fields, a formatted yearly total, and a list of
 * per-entry records, each with a name, a formatted point value and a formatted creation time, all
 * kept as strings. Each instance field is private and is read and written only through its getter
 * and setter, with no checks or conversion. Alongside these, class-wide static lists hold years
 * and six lettered groups of entries that all callers share.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分数
 */

public class MyScore {
    /**
     * Static, non-final and created empty at class load, so every caller in the process sees and
     * changes this same list. Nothing in this class fills or clears it.
     */
    public static List<String> yearsList = new ArrayList<>();
    /**
     * Six lettered lists of the same element type follow. This class gives no rule for which entry
     * belongs under which letter, and none of them is emptied between responses.
     */
    public static List<MyScore.PointInfoForApiListBean> myScoreListA = new ArrayList<>();
    public static List<MyScore.PointInfoForApiListBean> myScoreListB = new ArrayList<>();
    public static List<MyScore.PointInfoForApiListBean> myScoreListC = new ArrayList<>();
    public static List<MyScore.PointInfoForApiListBean> myScoreListD = new ArrayList<>();
    public static List<MyScore.PointInfoForApiListBean> myScoreListE = new ArrayList<>();
    public static List<MyScore.PointInfoForApiListBean> myScoreListF = new ArrayList<>();

    /**
     * Kept as an already formatted String, so no arithmetic is done on it here.
     */
    private String FormatPointYearSum;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;

    /**
     * Unlike the static lists, this is null until set. The getter hands back this same reference,
     * so changes made through it show up in this object.
     */
    private List<PointInfoForApiListBean> PointInfoForApiList;

    public String getFormatPointYearSum() {
        return FormatPointYearSum;
    }

    public void setFormatPointYearSum(String FormatPointYearSum) {
        this.FormatPointYearSum = FormatPointYearSum;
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

    public List<PointInfoForApiListBean> getPointInfoForApiList() {
        return PointInfoForApiList;
    }

    public void setPointInfoForApiList(List<PointInfoForApiListBean> PointInfoForApiList) {
        this.PointInfoForApiList = PointInfoForApiList;
    }

    /**
     * Static nested, so it can be built without a MyScore instance. All three of its values are
     * unparsed strings.
     */
    public static class PointInfoForApiListBean {
        private String FormatCreateTime;
        private String FormatPointNum;
        private String PointName;

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }


        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public String getFormatPointNum() {
            return FormatPointNum;
        }

        public void setFormatPointNum(String FormatPointNum) {
            this.FormatPointNum = FormatPointNum;
        }

    }
}
