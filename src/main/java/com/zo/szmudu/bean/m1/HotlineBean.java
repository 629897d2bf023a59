/*
 * Holds the parsed hotline list response: the status fields, paging fields and a list of title and
 * phone pairs. Each field name matches its JSON key, and the getters and setters follow JavaBean
 * naming.
 */
package com.zo.szmudu.bean.m1;

import java.util.List;

/**
 * Paged response of FulianAppIndexHotline/HotlineContentList: the service hotlines.
 */
public class HotlineBean {

    /**
     * A field whose key is missing keeps its Java default: 0 for the ints, false for IsPaging and
     * null for the list.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The list is null rather than empty when the response has no such key, so callers must check
     * before iterating.
     */
    private List<HotlineContentInfoForListForApiListBean> HotlineContentInfoForListForApiList;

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
     * The getter is isIsPaging because the field is a boolean named IsPaging. Renaming it changes
     * the property name derived from it.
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

    public List<HotlineContentInfoForListForApiListBean> getHotlineContentInfoForListForApiList() {
        return HotlineContentInfoForListForApiList;
    }

    public void setHotlineContentInfoForListForApiList(List<HotlineContentInfoForListForApiListBean> HotlineContentInfoForListForApiList) {
        this.HotlineContentInfoForListForApiList = HotlineContentInfoForListForApiList;
    }

    /**
     * One hotline: its name (Title) and the number to dial (Phone).
     */
    public static class HotlineContentInfoForListForApiListBean {

        private String Title;
        /**
         * Phone is held as text, so leading zeros and separators stay as sent.
         */
        private String Phone;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
