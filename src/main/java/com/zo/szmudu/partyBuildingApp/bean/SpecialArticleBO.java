/*
 * Holds one response that carries two separate article lists, one typed as basic-level entries and
 * one as big-group entries. They sit next to a result code, error message, token, token modify
 * value and paging fields. Both entry types have the same six String fields: title, body text,
 * image URL path, article net path, type name and an already formatted create time. They stay
 * distinct classes, so a list of one type cannot be passed where the other is expected. Every
 * accessor reads or writes its field directly with no checks or copies, and unlike its sibling
 * beans this class keeps no static list.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.List;

public class SpecialArticleBO {

    /**
     * Both lists stay null until their setters run; neither is created empty.
     */
    private List<BasicLevelSpecialArticleInfoForApiListBean> BasicLevelSpecialArticleInfoForApiList;
    private List<BigGroupSpecialArticleInfoForApiListBean> BigGroupSpecialArticleInfoForApiList;

    /**
     * These accessors come before the field declarations they use. Java resolves fields from
     * anywhere in the class body, so this order has no effect.
     */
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

    /**
     * The scalar response fields default to 0, null or false until they are set.
     */
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;

    /**
     * Returns the stored reference, so changes made through it alter this object's big-group list.
     */
    public List<BigGroupSpecialArticleInfoForApiListBean> getBigGroupSpecialArticleInfoForApiList() {
        return BigGroupSpecialArticleInfoForApiList;
    }

    /**
     * Stores the given list as is, so the caller keeps the same reference and can still change its
     * contents.
     */
    public void setBigGroupSpecialArticleInfoForApiList(List<BigGroupSpecialArticleInfoForApiListBean> BigGroupSpecialArticleInfoForApiList) {
        this.BigGroupSpecialArticleInfoForApiList = BigGroupSpecialArticleInfoForApiList;
    }

    public List<BasicLevelSpecialArticleInfoForApiListBean> getBasicLevelSpecialArticleInfoForApiList() {
        return BasicLevelSpecialArticleInfoForApiList;
    }

    public void setBasicLevelSpecialArticleInfoForApiList(List<BasicLevelSpecialArticleInfoForApiListBean> BasicLevelSpecialArticleInfoForApiList) {
        this.BasicLevelSpecialArticleInfoForApiList = BasicLevelSpecialArticleInfoForApiList;
    }

    /**
     * As a static nested class, entries are created on their own, without an outer
     * SpecialArticleBO.
     */
    public static class BigGroupSpecialArticleInfoForApiListBean {

        /**
         * FormatCreateTime is stored already formatted, and nothing here parses or compares it.
         */
        private String FormatCreateTime;
        private String ImageUrlNetPath;
        private String Title;
        /**
         * BodyTxt is held as a plain String with no trimming or length limit.
         */
        private String BodyTxt;
        private String SpecialArticleNetPath;
        private String SpecialTypeName;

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

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public String getSpecialArticleNetPath() {
            return SpecialArticleNetPath;
        }

        public void setSpecialArticleNetPath(String SpecialArticleNetPath) {
            this.SpecialArticleNetPath = SpecialArticleNetPath;
        }

        public String getSpecialTypeName() {
            return SpecialTypeName;
        }

        public void setSpecialTypeName(String SpecialTypeName) {
            this.SpecialTypeName = SpecialTypeName;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }
    }

    /**
     * It has the same six fields as the big-group entry but is a separate type, so converting
     * between the two means copying each field.
     */
    public static class BasicLevelSpecialArticleInfoForApiListBean {

        private String FormatCreateTime;
        private String Title;
        private String BodyTxt;
        private String ImageUrlNetPath;
        private String SpecialArticleNetPath;
        private String SpecialTypeName;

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

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        /**
         * Unlike the neighbouring setters, the parameter here is in lower camel case, so the field
         * is assigned without this.
         */
        public void setImageUrlNetPath(String imageUrlNetPath) {
            ImageUrlNetPath = imageUrlNetPath;
        }

        public String getSpecialArticleNetPath() {
            return SpecialArticleNetPath;
        }

        public void setSpecialArticleNetPath(String SpecialArticleNetPath) {
            this.SpecialArticleNetPath = SpecialArticleNetPath;
        }

        public String getSpecialTypeName() {
            return SpecialTypeName;
        }

        public void setSpecialTypeName(String SpecialTypeName) {
            this.SpecialTypeName = SpecialTypeName;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }
    }
}
