/*
 * Holds one paged result of PartyMemberDevelopListBean rows together with status and paging
 * fields, as plain fields with getters and setters and no logic of their own. The static
 * partyDevelopList is shared by all instances and is never touched here, so whoever fills it must
 * also clear it. Unlike Paihang and PointRank, this class has no isHasNext, so callers must work
 * out any more-pages test from CurrentPage, PageSize and NCount.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发展党员bean
 */
public class PartyDevelop {

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * Paging counters are only stored and default to 0 or false until set.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The setter stores the passed list reference without copying it, so changes to the caller's
     * list show through the getter.
     */
    private List<PartyMemberDevelopListBean> PartyMemberDevelopList;

    /**
     * Class-wide list that keeps its contents across instances until a caller clears it.
     */
    public static List<PartyMemberDevelopListBean> partyDevelopList = new ArrayList<>();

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

    public List<PartyMemberDevelopListBean> getPartyMemberDevelopList() {
        return PartyMemberDevelopList;
    }

    public void setPartyMemberDevelopList(List<PartyMemberDevelopListBean> PartyMemberDevelopList) {
        this.PartyMemberDevelopList = PartyMemberDevelopList;
    }

    public static class PartyMemberDevelopListBean {

        /**
         * PmnId is an int and defaults to 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int PmnId;
        private String PmnTitle;
        /**
         * IsCompelete is an int, not a boolean, and this class gives its values no meaning.
         * FormatCompeleteTime is kept as text and never parsed.
         */
        private int IsCompelete;
        private String FormatCompeleteTime;

        public int getPmnId() {
            return PmnId;
        }

        public void setPmnId(int PmnId) {
            this.PmnId = PmnId;
        }

        public String getPmnTitle() {
            return PmnTitle;
        }

        public void setPmnTitle(String PmnTitle) {
            this.PmnTitle = PmnTitle;
        }

        public int getIsCompelete() {
            return IsCompelete;
        }

        public void setIsCompelete(int IsCompelete) {
            this.IsCompelete = IsCompelete;
        }

        public String getFormatCompeleteTime() {
            return FormatCompeleteTime;
        }

        public void setFormatCompeleteTime(String FormatCompeleteTime) {
            this.FormatCompeleteTime = FormatCompeleteTime;
        }
    }
}
