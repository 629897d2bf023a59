/*
 * Wraps a single event record rather than a page: a result code, a message and a token beside one
 * nested object with the event's text fields, counts, int flags and time texts. Unlike the list
 * beans it has no paging counters. Callers reach the event data through
 * getEventInfoForEventDetailForApi, which returns null until its setter runs. That object must
 * therefore be set before its fields can be read.
 */
package com.zo.szmudu.bean.m4;

public class EventDetailBean {

    /**
     * Stored by reference: the getter returns the same nested object that was set, so later edits
     * to it are visible here.
     */
    private EventInfoForEventDetailForApiBean EventInfoForEventDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public EventInfoForEventDetailForApiBean getEventInfoForEventDetailForApi() {
        return EventInfoForEventDetailForApi;
    }

    public void setEventInfoForEventDetailForApi(EventInfoForEventDetailForApiBean EventInfoForEventDetailForApi) {
        this.EventInfoForEventDetailForApi = EventInfoForEventDetailForApi;
    }

    public int getResCode() {
        return ResCode;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment writes the field
     * without needing this.
     */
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
     * Repeats the nine fields of EventListBean's list entry and adds eight more. It is still a
     * distinct type, so a list entry cannot be passed where this type is expected without copying
     * each field.
     */
    public static class EventInfoForEventDetailForApiBean {

        private String EventId;
        private String Title;
        private String Place;
        private String DepName;
        private String BriefName;
        private String FormatActBeginTime;
        /**
         * RegCount is held as an int while FormatMaxRegCount is a String; this class never
         * compares or converts them.
         */
        private int RegCount;
        private int RegTimeStatus;
        private String FormatMaxRegCount;
        private String ActTypeName;
        private String RegReq;
        /**
         * IsMaxRegCount and IsThisUserReg are ints, not booleans; any int is stored as given, and
         * each reads 0 until set.
         */
        private int IsMaxRegCount;
        private int IsThisUserReg;
        /**
         * The four registration and attendance time texts are kept as Strings. Nothing here parses
         * them or checks that a begin value comes before its end value.
         */
        private String FormatRegBeginTime;
        private String FormatRegEndTime;
        private String FormatAttBeginTime;
        private String FormatAttEndTime;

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

        public String getActTypeName() {
            return ActTypeName;
        }

        public void setActTypeName(String ActTypeName) {
            this.ActTypeName = ActTypeName;
        }

        public String getRegReq() {
            return RegReq;
        }

        public void setRegReq(String RegReq) {
            this.RegReq = RegReq;
        }

        public int getIsMaxRegCount() {
            return IsMaxRegCount;
        }

        public void setIsMaxRegCount(int IsMaxRegCount) {
            this.IsMaxRegCount = IsMaxRegCount;
        }

        public int getIsThisUserReg() {
            return IsThisUserReg;
        }

        public void setIsThisUserReg(int IsThisUserReg) {
            this.IsThisUserReg = IsThisUserReg;
        }

        public String getFormatRegBeginTime() {
            return FormatRegBeginTime;
        }

        public void setFormatRegBeginTime(String FormatRegBeginTime) {
            this.FormatRegBeginTime = FormatRegBeginTime;
        }

        public String getFormatRegEndTime() {
            return FormatRegEndTime;
        }

        public void setFormatRegEndTime(String FormatRegEndTime) {
            this.FormatRegEndTime = FormatRegEndTime;
        }

        public String getFormatAttBeginTime() {
            return FormatAttBeginTime;
        }

        public void setFormatAttBeginTime(String FormatAttBeginTime) {
            this.FormatAttBeginTime = FormatAttBeginTime;
        }

        public String getFormatAttEndTime() {
            return FormatAttEndTime;
        }

        public void setFormatAttEndTime(String FormatAttEndTime) {
            // Each setter only stores its argument, so null or empty text is accepted and returned
            // unchanged by the matching getter.
            this.FormatAttEndTime = FormatAttEndTime;
        }
    }
}
