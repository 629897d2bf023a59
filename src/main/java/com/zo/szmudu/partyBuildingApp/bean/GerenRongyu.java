/*
 * Holds one paged response whose entries each carry an int id and two strings. It has the usual
 * result code, error text, token and paging fields, plus a list of IndividualHonorForApiListBean
 * entries. Every accessor only stores or returns a field. A static list of the same entry type
 * sits beside the instance state and is shared across the process.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class GerenRongyu {

    /**
     * Starts empty, not null, and belongs to the class rather than to any response. Setting
     * IndividualHonorForApiList never touches it, so a caller that gathers pages into it must add
     * and clear entries itself.
     */
    public static List<IndividualHonorForApiListBean> gerenRongyuList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    /**
     * NCount, CurrentPage and PageSize are stored independently and nothing checks that they
     * agree. For example, NCount 25 with PageSize 10 is never turned into a page count of 3 here.
     */
    private int NCount;
    private List<IndividualHonorForApiListBean> IndividualHonorForApiList;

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

    public List<IndividualHonorForApiListBean> getIndividualHonorForApiList() {
        return IndividualHonorForApiList;
    }

    public void setIndividualHonorForApiList(List<IndividualHonorForApiListBean> IndividualHonorForApiList) {
        this.IndividualHonorForApiList = IndividualHonorForApiList;
    }

    public static class IndividualHonorForApiListBean {

        private int IhId;
        /**
         * Kept as a string like the other time fields. Nothing here parses or validates it, so any
         * ordering by it works on the raw text unless it is parsed first.
         */
        private String AchieveTime;
        private String HonorContent;

        public int getIhId() {
            return IhId;
        }

        public void setIhId(int IhId) {
            this.IhId = IhId;
        }

        public String getAchieveTime() {
            return AchieveTime;
        }

        public void setAchieveTime(String AchieveTime) {
            this.AchieveTime = AchieveTime;
        }

        public String getHonorContent() {
            return HonorContent;
        }

        public void setHonorContent(String HonorContent) {
            this.HonorContent = HonorContent;
        }
    }
}
