/*
 * Models a paged list of experience entries with status and paging fields, shaped like
 * ExperiencePersonalBean, but the list is named ExpInfoForExpListForApiList and uses its own entry
 * type. Every value is held as set and returned unchanged, with no checks. Bean tools take
 * property names from the accessor names, so renaming a getter or setter changes which property it
 * maps to.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class StudyExperienceBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until set; its order is whatever was supplied, and nothing here sorts it by
     * FormatCreateTime or by any other field.
     */
    private List<ExpInfoForExpListForApiListBean> ExpInfoForExpListForApiList;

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

    public List<ExpInfoForExpListForApiListBean> getExpInfoForExpListForApiList() {
        return ExpInfoForExpListForApiList;
    }

    public void setExpInfoForExpListForApiList(List<ExpInfoForExpListForApiListBean> ExpInfoForExpListForApiList) {
        this.ExpInfoForExpListForApiList = ExpInfoForExpListForApiList;
    }

    /**
     * Has the same fields as the entry type in ExperiencePersonalBean yet is a distinct class, so
     * a list of one cannot be passed to the other's setter; converting needs a field-by-field
     * copy.
     */
    public static class ExpInfoForExpListForApiListBean {

        private String ExperienceId;
        private String RealName;
        /**
         * May be null or empty, and nothing here supplies a fallback.
         */
        private String PortraitNetPath;
        private String DepName;
        private String BriefName;
        private String Title;
        private String FormatCreateTime;
        /**
         * An int flag with no restriction here; its values are taken as given.
         */
        private int IsThisUserExp;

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
    }
}
