/*
 * Represents one paged list response whose items are articles. Each item has a title, body,
 * article source, author id and name, create and update times as formatted strings, visitor count,
 * sequence number, topic id, a SuperiorSpiritId, image and thumbnail URLs and a
 * SuperiorSpiritNetPath. The outer object adds the result code, error message, token, token modify
 * value and paging fields. Every accessor passes values straight to or from its field, and nothing
 * validates, copies or derives data, so a missing string or list reads back as null and a missing
 * number as 0. A static list of the item type on the class is kept apart from any single response.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Shangjijingshen {

    /**
     * Because this is static, a single list, created empty when the class loads, is shared by all
     * code in the process. Writes through shangjijingshenList are not tied to any instance's
     * SuperiorSpiritInfoForStudySuperiorSpiritList.
     */
    public static List<SuperiorSpiritInfoForStudySuperiorSpiritListBean> shangjijingshenList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * This stays null until set, and the setter keeps the given reference, so the bean and the
     * caller share one list.
     */
    private List<SuperiorSpiritInfoForStudySuperiorSpiritListBean> SuperiorSpiritInfoForStudySuperiorSpiritList;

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
     * Returns the stored reference itself, so adding or removing items through it changes this
     * response's list.
     */
    public List<SuperiorSpiritInfoForStudySuperiorSpiritListBean> getSuperiorSpiritInfoForStudySuperiorSpiritList() {
        return SuperiorSpiritInfoForStudySuperiorSpiritList;
    }

    public void setSuperiorSpiritInfoForStudySuperiorSpiritList(List<SuperiorSpiritInfoForStudySuperiorSpiritListBean> SuperiorSpiritInfoForStudySuperiorSpiritList) {
        this.SuperiorSpiritInfoForStudySuperiorSpiritList = SuperiorSpiritInfoForStudySuperiorSpiritList;
    }

    /**
     * As a static nested class, items can be created without an outer Shangjijingshen instance.
     */
    public static class SuperiorSpiritInfoForStudySuperiorSpiritListBean {

        private String Title;
        private String ImageUrlNetPath;
        private int SuperiorSpiritId;
        private int TopicId;
        /**
         * SeqNo is a plain int, and no ordering is applied here, so any sorting by it has to
         * happen where the list is used.
         */
        private int SeqNo;
        private String ThumbnailUrl;
        private int VisitorCount;
        /**
         * Both times are kept as already formatted Strings, so this class does no parsing, time
         * zone handling or comparison.
         */
        private String FormatUpdateTime;
        private String FormatCreateTime;
        private String AuthorName;
        private int AuthorId;
        private String ArticleSource;
        private String Body;
        private String SuperiorSpiritNetPath;

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        /**
         * The parameter imageUrlNetPath differs in case from the field, so the assignment needs no
         * this. qualifier.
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

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public String getFormatUpdateTime() {
            return FormatUpdateTime;
        }

        public void setFormatUpdateTime(String FormatUpdateTime) {
            this.FormatUpdateTime = FormatUpdateTime;
        }

        /**
         * VisitorCount is an int with no bound or increment logic here; it holds whatever value
         * was last set.
         */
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

        public int getSuperiorSpiritId() {
            return SuperiorSpiritId;
        }

        public void setSuperiorSpiritId(int SuperiorSpiritId) {
            this.SuperiorSpiritId = SuperiorSpiritId;
        }

        public String getSuperiorSpiritNetPath() {
            return SuperiorSpiritNetPath;
        }

        public void setSuperiorSpiritNetPath(String SuperiorSpiritNetPath) {
            this.SuperiorSpiritNetPath = SuperiorSpiritNetPath;
        }
    }
}
