/*
 * Holds the parsed response for one job ad: the status fields and a nested object with title,
 * salary, update time, employer name and address, and an HTML description. Field names match the
 * JSON keys.
 */
package com.zo.szmudu.bean.m1;

/**
 * Response of FulianAppIndexRecruit/RecruitContentDetail: one job ad.
 */
public class RectuitDetailBean {

    /**
     * A missing key leaves 0 here, and null for the strings and the nested object.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * Null when the response lacks the object, so every detail field must be reached through a
     * null check.
     */
    private RecruitContentInfoForDetailForApiBean RecruitContentInfoForDetailForApi;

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

    public RecruitContentInfoForDetailForApiBean getRecruitContentInfoForDetailForApi() {
        return RecruitContentInfoForDetailForApi;
    }

    public void setRecruitContentInfoForDetailForApi(RecruitContentInfoForDetailForApiBean RecruitContentInfoForDetailForApi) {
        this.RecruitContentInfoForDetailForApi = RecruitContentInfoForDetailForApi;
    }

    /**
     * The job ad; IntroHtml is raw HTML shown with WebView.loadDataWithBaseURL.
     */
    public static class RecruitContentInfoForDetailForApiBean {

        private String Title;
        /**
         * Salary stays text as sent and is never converted to a number here.
         */
        private String Salary;
        /**
         * A preformatted time string; nothing here parses it.
         */
        private String FormatUpdateTimeForDetail;
        private String EnterpriceName;
        private String EnterpriceAddress;
        /**
         * HTML is kept as one unparsed string.
         */
        private String IntroHtml;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getFormatUpdateTimeForDetail() {
            return FormatUpdateTimeForDetail;
        }

        public void setFormatUpdateTimeForDetail(String FormatUpdateTimeForDetail) {
            this.FormatUpdateTimeForDetail = FormatUpdateTimeForDetail;
        }

        public String getEnterpriceName() {
            return EnterpriceName;
        }

        public void setEnterpriceName(String EnterpriceName) {
            this.EnterpriceName = EnterpriceName;
        }

        public String getEnterpriceAddress() {
            return EnterpriceAddress;
        }

        public void setEnterpriceAddress(String EnterpriceAddress) {
            this.EnterpriceAddress = EnterpriceAddress;
        }

        public String getIntroHtml() {
            return IntroHtml;
        }

        public void setIntroHtml(String IntroHtml) {
            this.IntroHtml = IntroHtml;
        }
    }
}
