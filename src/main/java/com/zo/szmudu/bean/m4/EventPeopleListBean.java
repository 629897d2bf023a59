/*
 * Holds one page of registration entries as plain data: paging counters, a result code, a message,
 * a token, and a list. Each element carries a name, a portrait path, two department texts and an
 * int flag. Getters and setters only pass values through, so fields may be filled in any order.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class EventPeopleListBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Null until set. The getter returns the exact list passed in, so a caller that modifies it
     * also modifies this bean's contents.
     */
    private List<RegInfoForRegListForApiListBean> RegInfoForRegListForApiList;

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
        this.NCount = NCount;
    }

    public List<RegInfoForRegListForApiListBean> getRegInfoForRegListForApiList() {
        return RegInfoForRegListForApiList;
    }

    public void setRegInfoForRegListForApiList(List<RegInfoForRegListForApiListBean> RegInfoForRegListForApiList) {
        this.RegInfoForRegListForApiList = RegInfoForRegListForApiList;
    }

    /**
     * Static nested element type, independent of any EventPeopleListBean instance.
     */
    public static class RegInfoForRegListForApiListBean {

        private String RealName;
        private String PortraitNetPath;
        private String DepName;
        private String BriefName;
        /**
         * Held as an int; any int is stored unchanged, and the field reads 0 until set.
         */
        private int IsThisUSerAtt;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            // Stores the given text unchanged; DepName and BriefName are set separately, and
            // nothing keeps them consistent.
            this.DepName = DepName;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String BriefName) {
            this.BriefName = BriefName;
        }

        public int getIsThisUSerAtt() {
            return IsThisUSerAtt;
        }

        /**
         * The parameter shares the field's name, so this. is required for the assignment to reach
         * the field.
         */
        public void setIsThisUSerAtt(int IsThisUSerAtt) {
            this.IsThisUSerAtt = IsThisUSerAtt;
        }
    }
}
