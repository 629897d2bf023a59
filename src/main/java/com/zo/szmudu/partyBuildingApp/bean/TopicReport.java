/*
 * Carries one paged list response whose items are reports. Each report has a title, body, article
 * source, an already formatted create time, visitor count, image URL path, thumbnail URL and a
 * TopicReportNetPath. The outer object stores the result code, error message, token, token modify
 * value, paging flag, current page, page size and NCount beside the item list. Each accessor moves
 * a value to or from one field with no validation, copying or conversion. A static list of the
 * item type lives on the class and is shared apart from any response instance.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicReport {

    /**
     * Created empty once when the class loads and shared across the process, so changes made
     * through it are seen by every caller, independent of TopicReportInfoForApiList.
     */
    public static List<TopicReportInfoForApiListBean> topicReportList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * This stays null until set, and the setter keeps the caller's reference, so both sides see
     * later edits to the list.
     */
    private List<TopicReportInfoForApiListBean> TopicReportInfoForApiList;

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

    public List<TopicReportInfoForApiListBean> getTopicReportInfoForApiList() {
        return TopicReportInfoForApiList;
    }

    public void setTopicReportInfoForApiList(List<TopicReportInfoForApiListBean> TopicReportInfoForApiList) {
        this.TopicReportInfoForApiList = TopicReportInfoForApiList;
    }

    /**
     * As a static nested class, report items can exist without an outer TopicReport.
     */
    public static class TopicReportInfoForApiListBean {

        private String Title;
        private String ImageUrlNetPath;
        /**
         * VisitorCount is a plain int stored as given, with no bounds or counting logic.
         */
        private int VisitorCount;
        private String ThumbnailUrl;
        /**
         * FormatCreateTime is an already formatted String, and this class never parses or compares
         * it.
         */
        private String FormatCreateTime;
        private String ArticleSource;
        private String Body;
        private String TopicReportNetPath;

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        /**
         * Because the parameter name is in lower camel case, the field can be assigned without
         * this.
         */
        public void setImageUrlNetPath(String imageUrlNetPath) {
            ImageUrlNetPath = imageUrlNetPath;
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

        public String getArticleSource() {
            return ArticleSource;
        }

        public void setArticleSource(String ArticleSource) {
            this.ArticleSource = ArticleSource;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getVisitorCount() {
            return VisitorCount;
        }

        public void setVisitorCount(int VisitorCount) {
            this.VisitorCount = VisitorCount;
        }

        public String getThumbnailUrl() {
            return ThumbnailUrl;
        }

        public void setThumbnailUrl(String ThumbnailUrl) {
            this.ThumbnailUrl = ThumbnailUrl;
        }

        public String getTopicReportNetPath() {
            return TopicReportNetPath;
        }

        public void setTopicReportNetPath(String TopicReportNetPath) {
            this.TopicReportNetPath = TopicReportNetPath;
        }
    }
}
