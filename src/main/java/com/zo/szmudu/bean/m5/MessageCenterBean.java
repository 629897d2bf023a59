/*
 * Data holder for a paged list response of MsgInfoForMsgListForApiListBean items, each with an id,
 * Title, BodyTxt, an int IsReadMsg flag and a FormatCreateTime string. The top level carries the
 * same status and paging fields as the other list beans. Every method is a direct field read or
 * write, so setting IsReadMsg on an item changes only that in-memory object.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class MessageCenterBean {
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until the setter runs; the getter returns that same list, so edits to an item reached
     * through it stay visible to every holder of this bean.
     */
    private List<MsgInfoForMsgListForApiListBean> MsgInfoForMsgListForApiList;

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

    public void setNCount(int NCount) {
        this.NCount = NCount;
    }

    public List<MsgInfoForMsgListForApiListBean> getMsgInfoForMsgListForApiList() {
        return MsgInfoForMsgListForApiList;
    }

    public void setMsgInfoForMsgListForApiList(List<MsgInfoForMsgListForApiListBean> MsgInfoForMsgListForApiList) {
        this.MsgInfoForMsgListForApiList = MsgInfoForMsgListForApiList;
    }

    public static class MsgInfoForMsgListForApiListBean {
        private String MsgId;
        private String Title;
        private String BodyTxt;
        /**
         * An int flag; the setter neither limits it to two values nor records that it changed.
         */
        private int IsReadMsg;
        /**
         * A preformatted string, so no date arithmetic or time zone handling takes place in this
         * class.
         */
        private String FormatCreateTime;

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBodyTxt() {
            return BodyTxt;
        }

        public void setBodyTxt(String BodyTxt) {
            this.BodyTxt = BodyTxt;
        }

        public int getIsReadMsg() {
            return IsReadMsg;
        }

        public void setIsReadMsg(int IsReadMsg) {
            this.IsReadMsg = IsReadMsg;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }
    }
}
