/*
 * Plain data holder for one paged list response: a status code and message, a token, four paging
 * values and a list of nested item records, each made of six strings. No method computes or checks
 * anything; every getter returns its stored field and every setter overwrites it, so a mapper or
 * caller fills the object through the setters and readers get the values back unchanged. Fields
 * start as 0, false or null until set.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class NewMediaBean {
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The getter and setter pass this list reference straight through, so changes a caller makes
     * to the returned list are seen by every later reader; it stays null if never set.
     */
    private List<MediaMatrixContentInfoForListForApiListBean> MediaMatrixContentInfoForListForApiList;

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

    /**
     * The method name is the is prefix plus IsPaging, so bean-style mappers that read method names
     * see the property as isPaging, not as the field name.
     */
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

    public void setNCount(int nCount) {
        NCount = nCount;
    }

    public List<MediaMatrixContentInfoForListForApiListBean> getMediaMatrixContentInfoForListForApiList() {
        return MediaMatrixContentInfoForListForApiList;
    }

    public void setMediaMatrixContentInfoForListForApiList(List<MediaMatrixContentInfoForListForApiListBean> MediaMatrixContentInfoForListForApiList) {
        this.MediaMatrixContentInfoForListForApiList = MediaMatrixContentInfoForListForApiList;
    }

    /**
     * A static nested class, so items can be created without an outer instance; all six fields are
     * strings and start null.
     */
    public static class MediaMatrixContentInfoForListForApiListBean {
        private String ContentId;
        private String Title;
        private String BodyTxt;
        private String TypeName;
        private String QrCodeNetPath;
        private String QcThumbnailNetPath;

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String ContentId) {
            this.ContentId = ContentId;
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

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getQrCodeNetPath() {
            return QrCodeNetPath;
        }

        public void setQrCodeNetPath(String QrCodeNetPath) {
            this.QrCodeNetPath = QrCodeNetPath;
        }

        public String getQcThumbnailNetPath() {
            return QcThumbnailNetPath;
        }

        public void setQcThumbnailNetPath(String QcThumbnailNetPath) {
            this.QcThumbnailNetPath = QcThumbnailNetPath;
        }
    }
}
