/*
 * Holds one paged response of message entries: result code, error text, token and paging fields,
 * plus a list of InboxMsgInfoForApiListBean rows. Each row has an int id, text fields, a source,
 * an author portrait path and an int read flag. All methods are plain accessors with no checks.
 * Unset ints read as 0, IsPaging as false, and strings and the list as null. A static list of rows
 * is shared process-wide.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Inbox {

    /**
     * One empty ArrayList, created when the class loads and shared by all callers. No method here
     * adds to it, reads it or clears it, and ArrayList does no locking.
     */
    public static List<InboxMsgInfoForApiListBean> inboxList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    /**
     * Stored apart from the list, and nothing ties it to the size of InboxMsgInfoForApiList, so
     * code should not assume the two match.
     */
    private int NCount;
    private List<InboxMsgInfoForApiListBean> InboxMsgInfoForApiList;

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

    public List<InboxMsgInfoForApiListBean> getInboxMsgInfoForApiList() {
        return InboxMsgInfoForApiList;
    }

    public void setInboxMsgInfoForApiList(List<InboxMsgInfoForApiListBean> InboxMsgInfoForApiList) {
        this.InboxMsgInfoForApiList = InboxMsgInfoForApiList;
    }

    public static class InboxMsgInfoForApiListBean {

        private int ImId;
        private String Title;
        /**
         * Stored exactly as given. No escaping, trimming or length check happens here.
         */
        private String Body;
        private String FormatPublishTime;
        private String Source;
        private String AuthorPortraitNetPath;
        /**
         * An int that is read back unchanged. The getter returns the primitive's value, so code
         * that changes the flag must call the setter for the change to show in this row.
         */
        private int ThisUserReadMsgOrNot;

        public int getImId() {
            return ImId;
        }

        public void setImId(int ImId) {
            this.ImId = ImId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getFormatPublishTime() {
            return FormatPublishTime;
        }

        public void setFormatPublishTime(String FormatPublishTime) {
            this.FormatPublishTime = FormatPublishTime;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getAuthorPortraitNetPath() {
            return AuthorPortraitNetPath;
        }

        public void setAuthorPortraitNetPath(String AuthorPortraitNetPath) {
            this.AuthorPortraitNetPath = AuthorPortraitNetPath;
        }

        public int getThisUserReadMsgOrNot() {
            return ThisUserReadMsgOrNot;
        }

        public void setThisUserReadMsgOrNot(int ThisUserReadMsgOrNot) {
            this.ThisUserReadMsgOrNot = ThisUserReadMsgOrNot;
        }
    }
}
