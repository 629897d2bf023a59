/*
 * Holds one paged list of PartyMemberCareInfoForApiListBean rows plus status and paging fields,
 * all as plain fields with getters and setters. Each row pairs two int ids with their names, a
 * content text and a formatted time string. The static partyLoveList is shared across all
 * instances and is not read or written inside the class, so its contents depend entirely on
 * callers. There is no more-pages helper here, so callers judge paging from CurrentPage, PageSize
 * and NCount themselves.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyLove {

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The setter keeps the given reference rather than a copy, and the field stays null until it
     * is set.
     */
    private List<PartyMemberCareInfoForApiListBean> PartyMemberCareInfoForApiList;

    /**
     * Shared by every instance and kept until a caller clears it, so repeated loads add to it
     * unless it is emptied first.
     */
    public static List<PartyMemberCareInfoForApiListBean> partyLoveList = new ArrayList<>();

    public int getResCode() {
        return ResCode;
    }

    /**
     * Setters here assign without a this prefix because their parameters are lower camel case.
     * setNCount keeps a capitalized parameter and so needs this.NCount.
     */
    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    public String getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(String resErrorMsg) {
        ResErrorMsg = resErrorMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getTokenModify() {
        return TokenModify;
    }

    public void setTokenModify(int tokenModify) {
        TokenModify = tokenModify;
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

    public List<PartyMemberCareInfoForApiListBean> getPartyMemberCareInfoForApiList() {
        return PartyMemberCareInfoForApiList;
    }

    public void setPartyMemberCareInfoForApiList(List<PartyMemberCareInfoForApiListBean> partyMemberCareInfoForApiList) {
        PartyMemberCareInfoForApiList = partyMemberCareInfoForApiList;
    }

    public static class PartyMemberCareInfoForApiListBean {

        /**
         * Ids are ints and default to 0 when never set, so 0 cannot be told apart from a missing
         * id.
         */
        private int PmcId;
        private int VisitorId;
        private int CaredManId;
        /**
         * The names are stored separately from VisitorId and CaredManId, and nothing here keeps
         * the two in step.
         */
        private String VisitContent;
        private String VisitorName;
        private String CaredManName;
        /**
         * The visit time arrives already formatted as text and is never parsed into a date here.
         */
        private String FormatVisitTime;

        public int getPmcId() {
            return PmcId;
        }

        public void setPmcId(int pmcId) {
            PmcId = pmcId;
        }

        public int getVisitorId() {
            return VisitorId;
        }

        public void setVisitorId(int visitorId) {
            VisitorId = visitorId;
        }

        public int getCaredManId() {
            return CaredManId;
        }

        public void setCaredManId(int caredManId) {
            CaredManId = caredManId;
        }

        public String getVisitContent() {
            return VisitContent;
        }

        public void setVisitContent(String visitContent) {
            VisitContent = visitContent;
        }

        public String getVisitorName() {
            return VisitorName;
        }

        public void setVisitorName(String visitorName) {
            VisitorName = visitorName;
        }

        public String getCaredManName() {
            return CaredManName;
        }

        public void setCaredManName(String caredManName) {
            CaredManName = caredManName;
        }

        public String getFormatVisitTime() {
            return FormatVisitTime;
        }

        public void setFormatVisitTime(String formatVisitTime) {
            FormatVisitTime = formatVisitTime;
        }
    }
}
