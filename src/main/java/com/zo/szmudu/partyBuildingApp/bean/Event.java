/*
 * Holds one page of activity listings from a response: a result code and error message, token
 * fields, paging details (whether paged, current page, page size, total count) and the list of
 * activity entries. Besides getters and setters it has two static lists of entries that are shared
 * by every instance and live for the whole process, so anything added to them stays until it is
 * removed. The nested bean describes one activity with its id, title, formatted start time, place,
 * department, registration cap, deadline flag and current registration count.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Event {



    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * Its getter is named isIsPaging, the usual boolean-getter form for a field named IsPaging.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Instance list for this page only; null until set, and separate from the static lists below.
     */
    private List<ActivityInfoForListForApiListBean> ActivityInfoForListForApiList;
    /**
     * Static, so it is created empty once per class load and is not reset when a new Event is
     * built; callers that refill it must clear it themselves or earlier entries remain.
     */
    public static List<ActivityInfoForListForApiListBean> eventList1 = new ArrayList<>();
    /**
     * A second shared list with the same lifetime; nothing in this class copies between the two or
     * keeps them in step.
     */
    public static List<ActivityInfoForListForApiListBean> eventList2 = new ArrayList<>();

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

    public List<ActivityInfoForListForApiListBean> getActivityInfoForListForApiList() {
        return ActivityInfoForListForApiList;
    }

    public void setActivityInfoForListForApiList(List<ActivityInfoForListForApiListBean> ActivityInfoForListForApiList) {
        this.ActivityInfoForListForApiList = ActivityInfoForListForApiList;
    }

    public static class ActivityInfoForListForApiListBean {

        private int AId;
        private String Title;
        private String FormatActivityBeginTime;
        private String Place;
        /**
         * Cap and HasRegisterCount are separate ints; nothing here compares them, so any check of
         * remaining places is left to callers.
         */
        private int MaxRegisterCount;
        /**
         * Int flag rather than boolean; its values come from the response and are not interpreted
         * in this class.
         */
        private int IsDistanceDeadline;
        private String DepName;
        private int HasRegisterCount;

        public int getAId() {
            return AId;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFormatActivityBeginTime() {
            return FormatActivityBeginTime;
        }

        public void setFormatActivityBeginTime(String FormatActivityBeginTime) {
            this.FormatActivityBeginTime = FormatActivityBeginTime;
        }

        public String getPlace() {
            return Place;
        }

        public void setPlace(String Place) {
            this.Place = Place;
        }

        public int getMaxRegisterCount() {
            return MaxRegisterCount;
        }

        public void setMaxRegisterCount(int MaxRegisterCount) {
            this.MaxRegisterCount = MaxRegisterCount;
        }

        public int getIsDistanceDeadline() {
            return IsDistanceDeadline;
        }

        public void setIsDistanceDeadline(int IsDistanceDeadline) {
            this.IsDistanceDeadline = IsDistanceDeadline;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public int getHasRegisterCount() {
            return HasRegisterCount;
        }

        public void setHasRegisterCount(int HasRegisterCount) {
            this.HasRegisterCount = HasRegisterCount;
        }
    }
}
