/*
 * Holds one detail response: a single detail object, a list of image entries, and the result code,
 * error message, token and token modify value, with no paging fields. The detail object carries a
 * topic id, Id, ExperienceId, title, body, user name, an already formatted create time and an int
 * IsBigGroup. Each image entry carries an ExperienceId and an image net path. Nothing in the class
 * links an image's ExperienceId to the detail's ids, so any matching is left to callers. Accessors
 * read and write fields directly, so unset references stay null and ints stay 0, and a static
 * image list sits on the class itself.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class StudyExperienceDetail {

    /**
     * This static list is created empty when the class loads, so every caller shares this one
     * list. It is separate from the per-instance ExperienceImageInfoForApiList.
     */
    public static List<ExperienceImageInfoForApiListBean> mExperienceImageInfoList = new ArrayList<>();

    /**
     * getExperienceInfoDetailForApi returns null until this field's setter runs.
     */
    private ExperienceInfoDetailForApiBean ExperienceInfoDetailForApi;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private List<ExperienceImageInfoForApiListBean> ExperienceImageInfoForApiList;

    public ExperienceInfoDetailForApiBean getExperienceInfoDetailForApi() {
        return ExperienceInfoDetailForApi;
    }

    public void setExperienceInfoDetailForApi(ExperienceInfoDetailForApiBean ExperienceInfoDetailForApi) {
        this.ExperienceInfoDetailForApi = ExperienceInfoDetailForApi;
    }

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

    public List<ExperienceImageInfoForApiListBean> getExperienceImageInfoForApiList() {
        return ExperienceImageInfoForApiList;
    }

    public void setExperienceImageInfoForApiList(List<ExperienceImageInfoForApiListBean> ExperienceImageInfoForApiList) {
        this.ExperienceImageInfoForApiList = ExperienceImageInfoForApiList;
    }

    public static class ExperienceInfoDetailForApiBean {

        private int TopicId;
        private int Id;
        private String Title;
        private String Body;
        private String FormatCreateTime;
        private String UserName;
        /**
         * IsBigGroup is an int, not a boolean, so any value, including a negative one, is stored
         * as given with no range check.
         */
        private int IsBigGroup;

        public int getExperienceId() {
            return ExperienceId;
        }

        public void setExperienceId(int experienceId) {
            ExperienceId = experienceId;
        }

        /**
         * This field is declared after its accessors, which Java allows. This ExperienceId is a
         * separate field from Id and from the image entries' ExperienceId.
         */
        private int ExperienceId;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String formatCreateTime) {
            FormatCreateTime = formatCreateTime;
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

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public int getIsBigGroup() {
            return IsBigGroup;
        }

        public void setIsBigGroup(int IsBigGroup) {
            this.IsBigGroup = IsBigGroup;
        }
    }

    /**
     * As a static nested class, each entry pairs an int ExperienceId with one image path String,
     * without needing an outer instance.
     */
    public static class ExperienceImageInfoForApiListBean {

        private int ExperienceId;
        private String ExperienceImageNetPath;

        public int getExperienceId() {
            return ExperienceId;
        }

        public void setExperienceId(int ExperienceId) {
            this.ExperienceId = ExperienceId;
        }

        public String getExperienceImageNetPath() {
            return ExperienceImageNetPath;
        }

        public void setExperienceImageNetPath(String ExperienceImageNetPath) {
            this.ExperienceImageNetPath = ExperienceImageNetPath;
        }
    }
}
