/*
 * Models one response for a paged topic list: a result code, an error message, token fields,
 * paging values (a flag, the current page, the page size and NCount) and a list of topic entries.
 * Each entry is a nested plain bean with an image path, title, introduction, summary, preformatted
 * create and update times, author, sequence number and topic id. Every getter and setter only
 * stores or returns its field, with no checks or conversion. A static list of the same entry type
 * sits beside the instance fields and is shared by all code that reaches the class.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题学习列表
 */
public class ZhuantiList {
    /**
     * Static, so a single mutable list is shared by every caller for the life of the process. It
     * starts empty, and nothing in this class fills or clears it.
     */
    public static List<TopicInfoForStudyTopicListBean> zhuantiListList = new ArrayList<>();

    private int ResCode;
    /**
     * Typed as Object, so it holds whatever value was set, including null, and callers must check
     * the type before using it.
     */
    private Object ResErrorMsg;
    /**
     * Also typed as Object, with the same need for a type check before use.
     */
    private Object Token;
    private int TokenModify;
    /**
     * The boolean getter is named isIsPaging because the JavaBean rule adds "is" to the field
     * name.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Stays null until the setter is called; the getter hands back this same list object, so
     * changes made through it change this response.
     */
    private List<TopicInfoForStudyTopicListBean> TopicInfoForStudyTopicList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public Object getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(Object ResErrorMsg) {
        this.ResErrorMsg = ResErrorMsg;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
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

    public List<TopicInfoForStudyTopicListBean> getTopicInfoForStudyTopicList() {
        return TopicInfoForStudyTopicList;
    }

    public void setTopicInfoForStudyTopicList(List<TopicInfoForStudyTopicListBean> TopicInfoForStudyTopicList) {
        this.TopicInfoForStudyTopicList = TopicInfoForStudyTopicList;
    }

    /**
     * Static nested class, so entries can be created and kept without any outer ZhuantiList
     * instance.
     */
    public static class TopicInfoForStudyTopicListBean {

        private String ImageUrlNetPath;
        private String Title;
        private String BriefIntroduction;
        private String Summary;
        /**
         * An int rather than a boolean, so callers compare it against numbers themselves.
         */
        private int IsCurrent;
        /**
         * Already a formatted string; no date parsing or formatting happens here.
         */
        private String FormatCreateTime;
        private int AuthorId;
        private String AuthorName;
        private String FormatUpdateTime;
        private int SeqNo;
        private int TopicId;

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBriefIntroduction() {
            return BriefIntroduction;
        }

        public void setBriefIntroduction(String BriefIntroduction) {
            this.BriefIntroduction = BriefIntroduction;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public int getIsCurrent() {
            return IsCurrent;
        }

        public void setIsCurrent(int IsCurrent) {
            this.IsCurrent = IsCurrent;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getAuthorId() {
            return AuthorId;
        }

        public void setAuthorId(int AuthorId) {
            this.AuthorId = AuthorId;
        }

        public String getAuthorName() {
            return AuthorName;
        }

        public void setAuthorName(String AuthorName) {
            this.AuthorName = AuthorName;
        }

        public String getFormatUpdateTime() {
            return FormatUpdateTime;
        }

        public void setFormatUpdateTime(String FormatUpdateTime) {
            this.FormatUpdateTime = FormatUpdateTime;
        }

        public int getSeqNo() {
            return SeqNo;
        }

        public void setSeqNo(int SeqNo) {
            this.SeqNo = SeqNo;
        }

        public int getTopicId() {
            return TopicId;
        }

        public void setTopicId(int TopicId) {
            this.TopicId = TopicId;
        }
    }
}
