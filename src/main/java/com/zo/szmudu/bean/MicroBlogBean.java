/*
 * Holds a paged reply of short posts: result code, message, token, paging values and a list of
 * posts. Each post holds text fields, counters, the int fields IsCurrentUser and
 * IsCurrentUserLike, and its own list of photo entries, each with a full-size path and a thumbnail
 * path. The class stores what setters give it and computes nothing, so list sizes, counters and
 * paging values are never checked against each other; unset lists stay null.
 */
package com.zo.szmudu.bean;

import java.util.List;

public class MicroBlogBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    /**
     * Paging values are kept as set; no page count is computed from NCount and PageSize.
     */
    private int NCount;
    /**
     * The getter returns this same list object, so changes through it are shared; null when never
     * set.
     */
    private List<CommonMicroBlogForApiListBean> CommonMicroBlogForApiList;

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

    public List<CommonMicroBlogForApiListBean> getCommonMicroBlogForApiList() {
        return CommonMicroBlogForApiList;
    }

    public void setCommonMicroBlogForApiList(List<CommonMicroBlogForApiListBean> CommonMicroBlogForApiList) {
        this.CommonMicroBlogForApiList = CommonMicroBlogForApiList;
    }

    /**
     * One post; every member is a getter and setter pair with no validation.
     */
    public static class CommonMicroBlogForApiListBean {

        private String SayId;
        private String RealName;
        private String PortraitNetPath;
        /**
         * Post text as a single String; empty and null are both possible and not told apart here.
         */
        private String SayTxt;
        private String FormatCreateTime;
        /**
         * ReplyCount, FlowerCount and LikeCount are independent ints defaulting to 0; none is
         * derived from the photo list or from the other counts.
         */
        private int ReplyCount;
        private int FlowerCount;
        private int LikeCount;
        /**
         * Both fields are int rather than boolean, so their range is up to whoever sets them; this
         * class does not restrict them to 0 and 1.
         */
        private int IsCurrentUser;
        private int IsCurrentUserLike;
        /**
         * Photo entries of this post; may be null or empty, and no counter here records its size.
         */
        private List<BaseMicroBlogCommonPhotoInfoForSayListForApiListBean> BaseMicroBlogCommonPhotoInfoForSayListForApiList;

        public String getSayId() {
            return SayId;
        }

        public void setSayId(String SayId) {
            this.SayId = SayId;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public String getSayTxt() {
            return SayTxt;
        }

        public void setSayTxt(String SayTxt) {
            this.SayTxt = SayTxt;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public int getFlowerCount() {
            return FlowerCount;
        }

        public void setFlowerCount(int FlowerCount) {
            this.FlowerCount = FlowerCount;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(int LikeCount) {
            this.LikeCount = LikeCount;
        }

        public int getIsCurrentUser() {
            return IsCurrentUser;
        }

        public void setIsCurrentUser(int IsCurrentUser) {
            this.IsCurrentUser = IsCurrentUser;
        }

        public int getIsCurrentUserLike() {
            return IsCurrentUserLike;
        }

        public void setIsCurrentUserLike(int IsCurrentUserLike) {
            this.IsCurrentUserLike = IsCurrentUserLike;
        }

        public List<BaseMicroBlogCommonPhotoInfoForSayListForApiListBean> getBaseMicroBlogCommonPhotoInfoForSayListForApiList() {
            return BaseMicroBlogCommonPhotoInfoForSayListForApiList;
        }

        public void setBaseMicroBlogCommonPhotoInfoForSayListForApiList(List<BaseMicroBlogCommonPhotoInfoForSayListForApiListBean> BaseMicroBlogCommonPhotoInfoForSayListForApiList) {
            this.BaseMicroBlogCommonPhotoInfoForSayListForApiList = BaseMicroBlogCommonPhotoInfoForSayListForApiList;
        }

        /**
         * One photo: PhotoNetPath and ThumbnailNetPath are separate strings, so either may be null
         * while the other is set.
         */
        public static class BaseMicroBlogCommonPhotoInfoForSayListForApiListBean {

            private String PhotoNetPath;
            private String ThumbnailNetPath;

            public String getPhotoNetPath() {
                return PhotoNetPath;
            }

            public void setPhotoNetPath(String PhotoNetPath) {
                this.PhotoNetPath = PhotoNetPath;
            }

            public String getThumbnailNetPath() {
                return ThumbnailNetPath;
            }

            public void setThumbnailNetPath(String ThumbnailNetPath) {
                this.ThumbnailNetPath = ThumbnailNetPath;
            }
        }
    }
}
