/*
 * Holds a paged list reply with result code, message, token and paging values, and a single flat
 * list of item summaries rather than grouped lists. Each item carries the same fields as the
 * nested item in InfoCommonDetailListBean plus a VisitTypeNum value. Nothing is checked or
 * derived; unset fields keep Java defaults, so the list may be null.
 */
package com.zo.szmudu.bean;

import java.util.List;

public class InfoCommonListBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Only one list level here, so callers iterate it directly; a null value means it was never
     * set.
     */
    private List<CommonInfoForApiListBean> CommonInfoForApiList;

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

    /**
     * Reads false both when the value was set false and when it was never set.
     */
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

    /**
     * Hands back the stored list itself, so edits through it change this bean.
     */
    public List<CommonInfoForApiListBean> getCommonInfoForApiList() {
        return CommonInfoForApiList;
    }

    public void setCommonInfoForApiList(List<CommonInfoForApiListBean> CommonInfoForApiList) {
        this.CommonInfoForApiList = CommonInfoForApiList;
    }

    /**
     * One list item; every member is a getter and setter pair with no other logic.
     */
    public static class CommonInfoForApiListBean {

        /**
         * Extra field not found in the grouped item type; an int, so 0 when never set.
         */
        private int VisitTypeNum;

        public int getVisitTypeNum() {
            return VisitTypeNum;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment needs no this
         * qualifier.
         */
        public void setVisitTypeNum(int visitTypeNum) {
            VisitTypeNum = visitTypeNum;
        }

        private String InfoId;
        private String Title;
        private String InfoSource;
        private String BodyTxt;
        /**
         * Creation time is kept as ready-made text; no parsing or formatting happens here.
         */
        private String FormatCreateTime;
        private String ThumbnailNetPath;
        /**
         * Network paths are plain strings with no check on form; either may be null.
         */
        private String PageNetPath;
        private String TypeName;
        /**
         * All three counters default to 0 when not set.
         */
        private int MobileVisitCount;
        private int FlowerCount;
        private int AttachmentCount;

        public String getInfoId() {
            return InfoId;
        }

        public void setInfoId(String InfoId) {
            this.InfoId = InfoId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getInfoSource() {
            return InfoSource;
        }

        public void setInfoSource(String InfoSource) {
            this.InfoSource = InfoSource;
        }

        public String getBodyTxt() {
            return BodyTxt;
        }

        public void setBodyTxt(String BodyTxt) {
            this.BodyTxt = BodyTxt;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public String getThumbnailNetPath() {
            return ThumbnailNetPath;
        }

        public void setThumbnailNetPath(String ThumbnailNetPath) {
            this.ThumbnailNetPath = ThumbnailNetPath;
        }

        public String getPageNetPath() {
            return PageNetPath;
        }

        public void setPageNetPath(String PageNetPath) {
            this.PageNetPath = PageNetPath;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getMobileVisitCount() {
            return MobileVisitCount;
        }

        public void setMobileVisitCount(int MobileVisitCount) {
            this.MobileVisitCount = MobileVisitCount;
        }

        public int getFlowerCount() {
            return FlowerCount;
        }

        public void setFlowerCount(int FlowerCount) {
            this.FlowerCount = FlowerCount;
        }

        public int getAttachmentCount() {
            return AttachmentCount;
        }

        public void setAttachmentCount(int AttachmentCount) {
            this.AttachmentCount = AttachmentCount;
        }
    }
}
