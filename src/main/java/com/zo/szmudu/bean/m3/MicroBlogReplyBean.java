/*
 * Holds one page of a reply list as plain data: paging counters, a result code, a message, a
 * token, and a list of reply entries. Each entry has an id, text, a time text, an int flag, a name
 * and a portrait path. The setters and getters only store and return values; nothing here
 * validates, sorts or counts the entries.
 */
package com.zo.szmudu.bean.m3;

import java.util.List;

public class MicroBlogReplyBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * The setter keeps the list reference it is given and the getter returns it unchanged. It is
     * null until set, so code that iterates it must handle that case.
     */
    private List<ReplyInfoForReplyListForApiListBean> ReplyInfoForReplyListForApiList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int resCode) {
        // No this. is needed because the parameter resCode differs in case from the field ResCode,
        // and Java names are case-sensitive.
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

    public List<ReplyInfoForReplyListForApiListBean> getReplyInfoForReplyListForApiList() {
        return ReplyInfoForReplyListForApiList;
    }

    public void setReplyInfoForReplyListForApiList(List<ReplyInfoForReplyListForApiListBean> ReplyInfoForReplyListForApiList) {
        this.ReplyInfoForReplyListForApiList = ReplyInfoForReplyListForApiList;
    }

    public static class ReplyInfoForReplyListForApiListBean {

        private String ReplyId;
        private String ReplyTxt;
        private String FormatCreateTime;
        /**
         * Held as an int rather than a boolean; any int value is accepted, and it reads 0 until
         * set.
         */
        private int IsCurrentUserReply;
        private String RealName;
        private String PortraitNetPath;

        public String getReplyId() {
            return ReplyId;
        }

        public void setReplyId(String ReplyId) {
            this.ReplyId = ReplyId;
        }

        public String getReplyTxt() {
            return ReplyTxt;
        }

        public void setReplyTxt(String ReplyTxt) {
            this.ReplyTxt = ReplyTxt;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        /**
         * Returns the stored int unchanged; no value is mapped to true or false here.
         */
        public int getIsCurrentUserReply() {
            return IsCurrentUserReply;
        }

        public void setIsCurrentUserReply(int IsCurrentUserReply) {
            this.IsCurrentUserReply = IsCurrentUserReply;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        /**
         * Stores the path string unchanged; it is not checked for being empty or well-formed.
         */
        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }
}
