/*
 * Carries one paged list response whose entries each hold an honor name, an int HpId and an
 * achieve time that is already formatted as a String. Besides the entries it keeps the result
 * code, error message, token, token modify value, paging flag, current page, page size and NCount,
 * all exposed through plain getters and setters. A static list of the same entry type sits on the
 * class and is shared outside any instance.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Rongyu {

    /**
     * There is one list per loaded class, and it starts empty. Every caller that touches
     * rongyuList sees the same contents, unlike the per-response list set through
     * setHonorPalaceInfoForApiList.
     */
    public static List<HonorPalaceInfoForApiListBean> rongyuList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<HonorPalaceInfoForApiListBean> HonorPalaceInfoForApiList;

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
     * The boolean getter adds the is prefix to a field already named IsPaging, which gives the
     * doubled name isIsPaging that callers must use.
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

    public List<HonorPalaceInfoForApiListBean> getHonorPalaceInfoForApiList() {
        return HonorPalaceInfoForApiList;
    }

    public void setHonorPalaceInfoForApiList(List<HonorPalaceInfoForApiListBean> HonorPalaceInfoForApiList) {
        this.HonorPalaceInfoForApiList = HonorPalaceInfoForApiList;
    }

    public static class HonorPalaceInfoForApiListBean {

        private String HonorName;
        private int HpId;
        private String FormatAchieveTime;


        public int getHpId() {
            return HpId;
        }

        /**
         * The assignment needs no this. because the parameter hpId differs in case from the field
         * HpId.
         */
        public void setHpId(int hpId) {
            HpId = hpId;
        }

        public String getFormatAchieveTime() {
            return FormatAchieveTime;
        }

        public void setFormatAchieveTime(String FormatAchieveTime) {
            this.FormatAchieveTime = FormatAchieveTime;
        }

        public String getHonorName() {
            return HonorName;
        }

        public void setHonorName(String HonorName) {
            this.HonorName = HonorName;
        }
    }
}
