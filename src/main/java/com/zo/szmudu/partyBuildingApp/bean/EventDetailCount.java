/*
 * Holds one page of people registered for an activity: result code, error message, token fields,
 * paging details and the list of registrants. Each registrant carries an attendance flag, a real
 * name, a department name and a portrait path. Unlike the activity list class, it keeps no static
 * shared lists, so each instance holds only the list it was given.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.List;

public class EventDetailCount {



    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * These paging fields describe the page the list belongs to; NCount is held apart from the
     * list and is never checked against its size.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until set; the setter stores the given list reference as is rather than copying it.
     */
    private List<ActivityHasRegisterPersonInfoForApiListBean> ActivityHasRegisterPersonInfoForApiList;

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

    public List<ActivityHasRegisterPersonInfoForApiListBean> getActivityHasRegisterPersonInfoForApiList() {
        return ActivityHasRegisterPersonInfoForApiList;
    }

    public void setActivityHasRegisterPersonInfoForApiList(List<ActivityHasRegisterPersonInfoForApiListBean> ActivityHasRegisterPersonInfoForApiList) {
        this.ActivityHasRegisterPersonInfoForApiList = ActivityHasRegisterPersonInfoForApiList;
    }

    public static class ActivityHasRegisterPersonInfoForApiListBean {

        /**
         * Int flag for attendance; the class does not restrict it to 0 or 1.
         */
        private int IsAttended;
        private String RealName;
        private String DepName;
        /**
         * Kept as a plain string; nothing here loads, resolves or checks the path.
         */
        private String PortraitNetPath;

        public int getIsAttended() {
            return IsAttended;
        }

        public void setIsAttended(int IsAttended) {
            this.IsAttended = IsAttended;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }
}
