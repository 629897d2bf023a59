/*
 * Holds one paged list response whose items each carry an image URL path, a StId, a TopicId and a
 * title. The result code, error text, token, token modify value, paging flag, page numbers and
 * NCount sit beside the item list. Every accessor reads or writes one field with no checks, so
 * unset references stay null, ints stay 0 and the paging flag stays false.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Special {

    /**
     * This static list is created empty when the class loads and is shared by every user of the
     * class. It is separate from the list held by any Special instance.
     */
    public static List<SpecialTopicInfoForApiListBean> mSpecialList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<SpecialTopicInfoForApiListBean> SpecialTopicInfoForApiList;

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

    /**
     * The is-prefixed boolean getter sits on a field already named IsPaging, which yields the name
     * isIsPaging.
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

    public List<SpecialTopicInfoForApiListBean> getSpecialTopicInfoForApiList() {
        return SpecialTopicInfoForApiList;
    }

    /**
     * Keeps the passed reference rather than a copy, so the caller and this bean share the same
     * list afterward.
     */
    public void setSpecialTopicInfoForApiList(List<SpecialTopicInfoForApiListBean> SpecialTopicInfoForApiList) {
        this.SpecialTopicInfoForApiList = SpecialTopicInfoForApiList;
    }

    /**
     * As a static nested type, its instances need no outer Special. StId and TopicId are separate
     * ints, and nothing here relates one to the other.
     */
    public static class SpecialTopicInfoForApiListBean {

        private String ImageUrlNetPath;
        private int StId;
        private int TopicId;
        private String Title;

        public int getStId() {
            return StId;
        }

        public void setStId(int StId) {
            this.StId = StId;
        }

        public int getTopicId() {
            return TopicId;
        }

        public void setTopicId(int TopicId) {
            this.TopicId = TopicId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }
    }
}
