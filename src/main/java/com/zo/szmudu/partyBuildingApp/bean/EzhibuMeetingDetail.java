/*
 * Holds a detail response: one ConventionInfoForApiBean record, the same result code, error text
 * and token fields as the list responses, and a list of ConventionUserListBean rows. There are no
 * paging fields. The nested ConventionInfoForApiBean here is its own type, separate from
 * EzhibuMeeting.ConventionInfoForApiBean despite the shared simple name, and it carries three
 * extra strings, so code that imports both must qualify them. A static list of user rows is shared
 * across the process alongside the per-instance data.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class EzhibuMeetingDetail {

    /**
     * Qualified as EzhibuMeetingDetail.ConventionUserListBean, which is the same type as the
     * unqualified ConventionUserListBean below. It starts empty and is shared by all callers. No
     * method here copies ConventionUserList into it.
     */
    public static List<EzhibuMeetingDetail.ConventionUserListBean> ezhibuMeetingDetailList = new ArrayList<>();

    /**
     * A single object, not a list. It is null until set, so callers reading its fields must check
     * it first.
     */
    private ConventionInfoForApiBean ConventionInfoForApi;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private List<ConventionUserListBean> ConventionUserList;

    public ConventionInfoForApiBean getConventionInfoForApi() {
        return ConventionInfoForApi;
    }

    public void setConventionInfoForApi(ConventionInfoForApiBean ConventionInfoForApi) {
        this.ConventionInfoForApi = ConventionInfoForApi;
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

    public List<ConventionUserListBean> getConventionUserList() {
        return ConventionUserList;
    }

    public void setConventionUserList(List<ConventionUserListBean> ConventionUserList) {
        this.ConventionUserList = ConventionUserList;
    }

    /**
     * Keeps the same CId, CTitle, CPlace, CtName, DepName and both formatted times as the list
     * entry, plus CImgSummaryHtml, CSummary and PublisherRealName. An EzhibuMeeting entry cannot
     * be passed where this type is expected, or the reverse.
     */
    public static class ConventionInfoForApiBean {

        private String CImgSummaryHtml;
        private int CId;
        private String CTitle;
        private String CPlace;
        private String CSummary;
        private String CtName;
        private String DepName;
        /**
         * Both formatted times are held as ready-made strings. Nothing here parses them, so
         * ordering or comparing by time needs parsing before use.
         */
        private String FormatCTime;
        private String FormatCPublishTime;
        private String PublisherRealName;

        public String getCImgSummaryHtml() {
            return CImgSummaryHtml;
        }

        public void setCImgSummaryHtml(String CImgSummaryHtml) {
            this.CImgSummaryHtml = CImgSummaryHtml;
        }

        public int getCId() {
            return CId;
        }

        public void setCId(int CId) {
            this.CId = CId;
        }

        public String getCTitle() {
            return CTitle;
        }

        public void setCTitle(String CTitle) {
            this.CTitle = CTitle;
        }

        public String getCPlace() {
            return CPlace;
        }

        public void setCPlace(String CPlace) {
            this.CPlace = CPlace;
        }

        public String getCSummary() {
            return CSummary;
        }

        public void setCSummary(String CSummary) {
            this.CSummary = CSummary;
        }

        public String getCtName() {
            return CtName;
        }

        public void setCtName(String CtName) {
            this.CtName = CtName;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getFormatCTime() {
            return FormatCTime;
        }

        public void setFormatCTime(String FormatCTime) {
            this.FormatCTime = FormatCTime;
        }

        public String getFormatCPublishTime() {
            return FormatCPublishTime;
        }

        public void setFormatCPublishTime(String FormatCPublishTime) {
            this.FormatCPublishTime = FormatCPublishTime;
        }

        public String getPublisherRealName() {
            return PublisherRealName;
        }

        public void setPublisherRealName(String PublisherRealName) {
            this.PublisherRealName = PublisherRealName;
        }
    }

    public static class ConventionUserListBean {

        private int UserId;
        private String UserRealName;
        /**
         * An int rather than a boolean, so whatever value the setter receives is stored as is.
         * This class gives no meaning to particular values.
         */
        private int IsAttended;
        private String FormatAttendedTime;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserRealName() {
            return UserRealName;
        }

        public void setUserRealName(String UserRealName) {
            this.UserRealName = UserRealName;
        }

        public int getIsAttended() {
            return IsAttended;
        }

        public void setIsAttended(int IsAttended) {
            this.IsAttended = IsAttended;
        }

        public String getFormatAttendedTime() {
            return FormatAttendedTime;
        }

        public void setFormatAttendedTime(String FormatAttendedTime) {
            this.FormatAttendedTime = FormatAttendedTime;
        }
    }
}
