/*
 * Carries a detail response made of status fields and one experience object, which adds a Body
 * text and a list of photo entries to the fields seen in the list entries. Each photo entry holds
 * two paths, one for the full photo and one for its thumbnail. Nothing here is derived or checked;
 * a reader goes from the outer bean to the detail object and then to the photo list, and each may
 * be null when not set.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class StudyExperienceDetailBean {

    /**
     * Null until set, so it must be checked before any detail field is read.
     */
    private ExpInfoForExpDetailForApiBean ExpInfoForExpDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public ExpInfoForExpDetailForApiBean getExpInfoForExpDetailForApi() {
        return ExpInfoForExpDetailForApi;
    }

    public void setExpInfoForExpDetailForApi(ExpInfoForExpDetailForApiBean ExpInfoForExpDetailForApi) {
        this.ExpInfoForExpDetailForApi = ExpInfoForExpDetailForApi;
    }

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

    public static class ExpInfoForExpDetailForApiBean {

        private String ExperienceId;
        private String RealName;
        private String PortraitNetPath;
        private String DepName;
        private String BriefName;
        private String Title;
        /**
         * Unlike the list entry types, this object has Body, so the full text can be read only
         * through this response.
         */
        private String Body;
        private String FormatCreateTime;
        /**
         * Stored as an int and not limited here to any set of values.
         */
        private int IsThisUserExp;
        /**
         * Null until set; photos keep the order supplied, and an entry's paths may each be
         * missing.
         */
        private List<BaseStudyCommonExpPhotoInfoForApiListBean> BaseStudyCommonExpPhotoInfoForApiList;

        public String getExperienceId() {
            return ExperienceId;
        }

        public void setExperienceId(String ExperienceId) {
            this.ExperienceId = ExperienceId;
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

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String BriefName) {
            this.BriefName = BriefName;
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

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getIsThisUserExp() {
            return IsThisUserExp;
        }

        public void setIsThisUserExp(int IsThisUserExp) {
            this.IsThisUserExp = IsThisUserExp;
        }

        public List<BaseStudyCommonExpPhotoInfoForApiListBean> getBaseStudyCommonExpPhotoInfoForApiList() {
            return BaseStudyCommonExpPhotoInfoForApiList;
        }

        public void setBaseStudyCommonExpPhotoInfoForApiList(List<BaseStudyCommonExpPhotoInfoForApiListBean> BaseStudyCommonExpPhotoInfoForApiList) {
            this.BaseStudyCommonExpPhotoInfoForApiList = BaseStudyCommonExpPhotoInfoForApiList;
        }

        /**
         * One photo; its two paths are independent strings, so a thumbnail can be present without
         * the full photo or the other way round, and a viewer should check each.
         */
        public static class BaseStudyCommonExpPhotoInfoForApiListBean {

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
