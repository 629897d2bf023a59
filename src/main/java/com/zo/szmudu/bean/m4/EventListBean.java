/*
 * Holds one page of event summaries as plain data: paging counters, a result code, a message, a
 * token, and a list of entries. Each entry has an id, text fields, a time text, a registration
 * count, an int status and a maximum-count text. All members are independent accessors; nothing
 * computes, validates or orders the entries.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class EventListBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * The setter keeps the caller's list as given, including null or an empty list, and the getter
     * returns that same reference without copying it.
     */
    private List<EventInfoForEventListForApiListBean> EventInfoForEventListForApiList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    public String getResMsg() {
        return ResMsg;
    }

    public void setResMsg(String resMsg) {
        ResMsg = resMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Reads false until setIsPaging(true) is called; CurrentPage, PageSize and NCount are not
     * consulted when it is read.
     */
    public boolean isIsPaging() {
        return IsPaging;
    }

    public void setIsPaging(boolean isPaging) {
        IsPaging = isPaging;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getNCount() {
        return NCount;
    }

    public void setNCount(int NCount) {
        // this. separates the field from the parameter of the same name; dropping it would leave
        // the field unchanged.
        this.NCount = NCount;
    }

    public List<EventInfoForEventListForApiListBean> getEventInfoForEventListForApiList() {
        return EventInfoForEventListForApiList;
    }

    public void setEventInfoForEventListForApiList(List<EventInfoForEventListForApiListBean> EventInfoForEventListForApiList) {
        this.EventInfoForEventListForApiList = EventInfoForEventListForApiList;
    }

    /**
     * Static, so elements can be created without an EventListBean. Its fields are a subset of
     * those in EventDetailBean's nested event type, but the two types are unrelated and cannot be
     * assigned to each other.
     */
    public static class EventInfoForEventListForApiListBean {

        /**
         * EventId is kept as a String, so any text, including null, is accepted.
         */
        private String EventId;
        private String Title;
        private String Place;
        private String DepName;
        private String BriefName;
        private String FormatActBeginTime;
        private int RegCount;
        /**
         * RegTimeStatus is an int whose allowed values are not checked here; it reads 0 until set.
         */
        private int RegTimeStatus;
        private String FormatMaxRegCount;

        public String getEventId() {
            return EventId;
        }

        public void setEventId(String EventId) {
            this.EventId = EventId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPlace() {
            return Place;
        }

        public void setPlace(String Place) {
            this.Place = Place;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String BriefName) {
            this.BriefName = BriefName;
        }

        public String getFormatActBeginTime() {
            return FormatActBeginTime;
        }

        public void setFormatActBeginTime(String FormatActBeginTime) {
            this.FormatActBeginTime = FormatActBeginTime;
        }

        public int getRegCount() {
            return RegCount;
        }

        public void setRegCount(int RegCount) {
            this.RegCount = RegCount;
        }

        public int getRegTimeStatus() {
            return RegTimeStatus;
        }

        public void setRegTimeStatus(int RegTimeStatus) {
            this.RegTimeStatus = RegTimeStatus;
        }

        public String getFormatMaxRegCount() {
            return FormatMaxRegCount;
        }

        public void setFormatMaxRegCount(String FormatMaxRegCount) {
            this.FormatMaxRegCount = FormatMaxRegCount;
        }
    }
}
