/*
 * Data holder for a paged list response: status code, message and token, the paging values
 * IsPaging, CurrentPage, PageSize and NCount, and a list of VoteQuesInfoForListForApiListBean
 * items. Each method only stores or returns a field, so filling and reading can happen in any
 * order, and no paging value is derived from another. The item type carries the same scalar fields
 * as the nested type in the detail bean, but it has no option list.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class OnlineSelectionListBean {
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Returned by reference and null until set, so a caller must handle null as well as an empty
     * list.
     */
    private List<VoteQuesInfoForListForApiListBean> VoteQuesInfoForListForApiList;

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

    /**
     * Stored independently of the list; nothing here compares NCount with the size of
     * VoteQuesInfoForListForApiList.
     */
    public void setNCount(int NCount) {
        this.NCount = NCount;
    }

    public List<VoteQuesInfoForListForApiListBean> getVoteQuesInfoForListForApiList() {
        return VoteQuesInfoForListForApiList;
    }

    public void setVoteQuesInfoForListForApiList(List<VoteQuesInfoForListForApiListBean> VoteQuesInfoForListForApiList) {
        this.VoteQuesInfoForListForApiList = VoteQuesInfoForListForApiList;
    }

    /**
     * Unlike the detail item, this class has no VoteOptInfoForApiList field, so a list response by
     * itself carries no option entries.
     */
    public static class VoteQuesInfoForListForApiListBean {
        private String VoteQuesId;
        private String QuesTxt;
        private int VoteType;
        private int VoteCount;
        private int IsVoteOver;
        /**
         * An int flag like IsVoteOver; the setter accepts any int.
         */
        private int IsThisUserVote;

        public String getVoteQuesId() {
            return VoteQuesId;
        }

        public void setVoteQuesId(String VoteQuesId) {
            this.VoteQuesId = VoteQuesId;
        }

        public String getQuesTxt() {
            return QuesTxt;
        }

        public void setQuesTxt(String QuesTxt) {
            this.QuesTxt = QuesTxt;
        }

        public int getVoteType() {
            return VoteType;
        }

        public void setVoteType(int VoteType) {
            this.VoteType = VoteType;
        }

        public int getVoteCount() {
            return VoteCount;
        }

        public void setVoteCount(int VoteCount) {
            this.VoteCount = VoteCount;
        }

        public int getIsVoteOver() {
            return IsVoteOver;
        }

        public void setIsVoteOver(int IsVoteOver) {
            this.IsVoteOver = IsVoteOver;
        }

        public int getIsThisUserVote() {
            return IsThisUserVote;
        }

        public void setIsThisUserVote(int IsThisUserVote) {
            this.IsThisUserVote = IsThisUserVote;
        }
    }
}
