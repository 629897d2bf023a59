/*
 * Carries a paged list response made of status fields, paging fields and a list of experience
 * entries, each entry being a flat set of strings plus one int flag. All members are stored as
 * given and returned unchanged, and no field is derived from another. The nested entry type has
 * the same fields as the one in StudyExperienceBean but is a separate class, so entries of one
 * cannot go into the other's list without copying.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class ExperiencePersonalBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * A boolean getter takes the is prefix, which gives isIsPaging; bean tools derive the property
     * name from this method, so renaming it can change which key it matches.
     */
    private boolean IsPaging;
    /**
     * CurrentPage, PageSize and NCount are stored as given; nothing here checks that they agree
     * with each other or with the list size, so code that computes further pages must treat them
     * as unchecked.
     */
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until set; an unset list and an empty one are different states, and a reader must
     * handle both.
     */
    private List<StudyFulianExperienceInfoForExpListForApiListBean> StudyFulianExperienceInfoForExpListForApiList;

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

    public List<StudyFulianExperienceInfoForExpListForApiListBean> getStudyFulianExperienceInfoForExpListForApiList() {
        return StudyFulianExperienceInfoForExpListForApiList;
    }

    public void setStudyFulianExperienceInfoForExpListForApiList(List<StudyFulianExperienceInfoForExpListForApiListBean> StudyFulianExperienceInfoForExpListForApiList) {
        this.StudyFulianExperienceInfoForExpListForApiList = StudyFulianExperienceInfoForExpListForApiList;
    }

    /**
     * One list entry; its int IsThisUserExp is not restricted here, so callers decide which values
     * mark the current user's own entry.
     */
    public static class StudyFulianExperienceInfoForExpListForApiListBean {

        private String ExperienceId;
        private String RealName;
        private String PortraitNetPath;
        private String DepName;
        private String BriefName;
        private String Title;
        /**
         * A ready-made string, so no parsing or time-zone handling happens here, and sorting by it
         * compares text rather than times.
         */
        private String FormatCreateTime;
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
