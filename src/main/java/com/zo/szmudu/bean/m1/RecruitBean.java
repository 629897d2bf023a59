/*
 * Holds the parsed job ad list response: the status fields, paging fields and a list of ads. Each
 * ad has an id, title, employer, salary and update time. Every field name matches its JSON key,
 * and the getters and setters follow JavaBean naming.
 */
package com.zo.szmudu.bean.m1;

import java.util.List;

/**
 * Paged response of FulianAppIndexRecruit/RecruitContentList: the job ads.
 */
public class RecruitBean {

    /**
     * Absent keys leave Java defaults: 0, false, or null for the strings and the list.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The list is null when the key is missing, so callers should check it before use.
     */
    private List<RecruitContentInfoForListForApiListBean> RecruitContentInfoForListForApiList;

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
     * Named isIsPaging because the boolean field is IsPaging and JavaBean boolean getters add the
     * is prefix. Renaming alters the derived property.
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

    public List<RecruitContentInfoForListForApiListBean> getRecruitContentInfoForListForApiList() {
        return RecruitContentInfoForListForApiList;
    }

    public void setRecruitContentInfoForListForApiList(List<RecruitContentInfoForListForApiListBean> RecruitContentInfoForListForApiList) {
        this.RecruitContentInfoForListForApiList = RecruitContentInfoForListForApiList;
    }

    /**
     * One job ad; ContentId opens its detail (RecruitContentDetail).
     */
    public static class RecruitContentInfoForListForApiListBean {

        /**
         * The ad's id is kept as a string and passed on unchanged.
         */
        private String ContentId;
        private String Title;
        private String EnterpriceName;
        /**
         * Salary is text, not a number: ranges or words are kept as sent, and nothing here parses
         * it.
         */
        private String Salary;
        /**
         * The update time is already text; no date parsing or time zone handling happens in this
         * class.
         */
        private String FormatUpdateTimeForList;

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String ContentId) {
            this.ContentId = ContentId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getEnterpriceName() {
            return EnterpriceName;
        }

        public void setEnterpriceName(String EnterpriceName) {
            this.EnterpriceName = EnterpriceName;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getFormatUpdateTimeForList() {
            return FormatUpdateTimeForList;
        }

        public void setFormatUpdateTimeForList(String FormatUpdateTimeForList) {
            this.FormatUpdateTimeForList = FormatUpdateTimeForList;
        }
    }
}
