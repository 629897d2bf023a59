/*
 * Holds a paged list reply: result code, message and token, paging values, and a list of groups.
 * Each group carries a type number, a type name and its own list of item summaries, so items sit
 * two lists deep under the top object. The class only stores what setters put in; it never checks
 * that CurrentPage, PageSize or NCount agree with the list sizes, and unset lists stay null.
 */
package com.zo.szmudu.bean;

import java.util.List;

public class InfoCommonDetailListBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Paging values are stored as given; nothing here bounds them or derives one from another, so
     * for example PageSize 10 and NCount 25 do not yield a page count in this class.
     */
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<ClassifiedInfoForListForApiListBean> ClassifiedInfoForListForApiList;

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
     * Returns the stored list reference, so callers share later changes to it; null until set.
     */
    public List<ClassifiedInfoForListForApiListBean> getClassifiedInfoForListForApiList() {
        return ClassifiedInfoForListForApiList;
    }

    public void setClassifiedInfoForListForApiList(List<ClassifiedInfoForListForApiListBean> ClassifiedInfoForListForApiList) {
        this.ClassifiedInfoForListForApiList = ClassifiedInfoForListForApiList;
    }

    /**
     * One group of items; TypeNum and TypeName are set separately and the class does not tie one
     * to the other.
     */
    public static class ClassifiedInfoForListForApiListBean {

        private int TypeNum;
        private String TypeName;
        /**
         * Items of this group; may be null or empty, and the top-level paging fields say nothing
         * about its size.
         */
        private List<BaseCommonInfoForListForApiListBean> BaseCommonInfoForListForApiList;

        public int getTypeNum() {
            return TypeNum;
        }

        public void setTypeNum(int TypeNum) {
            this.TypeNum = TypeNum;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public List<BaseCommonInfoForListForApiListBean> getBaseCommonInfoForListForApiList() {
            return BaseCommonInfoForListForApiList;
        }

        public void setBaseCommonInfoForListForApiList(List<BaseCommonInfoForListForApiListBean> BaseCommonInfoForListForApiList) {
            this.BaseCommonInfoForListForApiList = BaseCommonInfoForListForApiList;
        }

        /**
         * Summary of one item: id, title, source, body text, a creation time already held as text,
         * two network paths and three counters.
         */
        public static class BaseCommonInfoForListForApiListBean {

            private String InfoId;
            private String Title;
            private String InfoSource;
            private String BodyTxt;
            /**
             * Kept as a String, so no date parsing happens in this class; callers show or parse it
             * themselves.
             */
            private String FormatCreateTime;
            private String ThumbnailNetPath;
            private String PageNetPath;
            private String TypeName;
            /**
             * Counters are plain ints with default 0, so an item whose counts were never set reads
             * as zero, not as missing.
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
}
