/*
 * Plain mutable holder for one list response: an int result code with its error text, a token
 * string and an int TokenModify, four paging values, and a list of ConventionInfoForApiBean
 * entries, each holding an int id and six strings. No method checks or derives anything. Each
 * getter returns exactly what its setter last stored, or the Java default (0, false or null) if
 * nothing was set. Two static lists sit beside the instance state and are shared by every caller
 * in the process.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class EzhibuMeeting {

    /**
     * Static, so there is one list for the whole process rather than one per response. It starts
     * empty, not null. Nothing in this class adds to it, reads it or clears it, so its contents
     * stay until a caller removes them. ArrayList does no locking of its own.
     */
    public static List<ConventionInfoForApiBean> ezhibuMeetingList1 = new ArrayList<>();
    /**
     * Same element type as the list above but a separate ArrayList. Adding to one never affects
     * the other, nor the ConventionInfoForApi field.
     */
    public static List<ConventionInfoForApiBean> ezhibuMeetingList2 = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until setConventionInfoForApi is called. The setter stores the given reference and the
     * getter hands back that same reference, so edits through either side change one shared list.
     */
    private List<ConventionInfoForApiBean> ConventionInfoForApi;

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
     * Because the getter is named isIsPaging, JavaBeans introspection reports the property as
     * isPaging, not IsPaging. Renaming the getter changes what such tools see.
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

    public List<ConventionInfoForApiBean> getConventionInfoForApi() {
        return ConventionInfoForApi;
    }

    public void setConventionInfoForApi(List<ConventionInfoForApiBean> ConventionInfoForApi) {
        this.ConventionInfoForApi = ConventionInfoForApi;
    }

    public static class ConventionInfoForApiBean {

        private int CId;
        private String CTitle;
        private String CPlace;
        private String CtName;
        private String DepName;
        private String FormatCTime;
        private String FormatCPublishTime;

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
    }
}
