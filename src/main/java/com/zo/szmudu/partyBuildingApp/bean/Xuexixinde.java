/*
 * Holds ResCode, ResErrorMsg, Token, TokenModify, four paging fields and one list of
 * ExperienceInfoForApiBean items, each reached through getters and setters that store and return
 * values as given. Two public static lists on the class share that one element type. The same item
 * object can therefore sit in both, and an edit made through one list shows in the other. The
 * paging fields are only stored: no method here computes pages or checks CurrentPage against
 * PageSize or NCount.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//学习心得
public class Xuexixinde {

    /**
     * Both static lists start empty and are shared by every caller. Since they are non-final,
     * replacing one with a new list leaves earlier references pointing at the old one.
     */
    public static List<ExperienceInfoForApiBean> xuexixindeListJituan = new ArrayList<>();
    public static List<ExperienceInfoForApiBean> xuexixindeListZhibu = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * The getter for this boolean is named isIsPaging, built from the is prefix plus the field
     * name, so renaming the field in step with its accessors changes what callers must invoke.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<ExperienceInfoForApiBean> ExperienceInfoForApi;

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

    public List<ExperienceInfoForApiBean> getExperienceInfoForApi() {
        return ExperienceInfoForApi;
    }

    public void setExperienceInfoForApi(List<ExperienceInfoForApiBean> ExperienceInfoForApi) {
        this.ExperienceInfoForApi = ExperienceInfoForApi;
    }

    /**
     * Item bean holding UserId, UserName and RealName together, with no consistency enforced
     * between them.
     */
    public static class ExperienceInfoForApiBean {

        private String PortraitNetPath;
        private int UserId;
        private String UserName;
        private int TopicId;
        private String Title;
        private String Body;
        private String FormatCreateTime;
        private int ExperienceId;
        private String RealName;

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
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

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getExperienceId() {
            return ExperienceId;
        }

        public void setExperienceId(int ExperienceId) {
            this.ExperienceId = ExperienceId;
        }

        public String getRealName() {
            return RealName;
        }

        /**
         * The parameter realName and the field RealName differ in case, and Java names are
         * case-sensitive, so the unqualified assignment reaches the field without this. Renaming
         * the parameter to RealName would make the line assign the parameter to itself and leave
         * the field unchanged.
         */
        public void setRealName(String realName) {
            RealName = realName;
        }
    }
}
