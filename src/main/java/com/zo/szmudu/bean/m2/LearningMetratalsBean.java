/*
 * Holds a paged list of material entries along with status and paging fields, each entry mixing
 * text, network paths, counters and int flags. Fields are plain storage behind get/set pairs: no
 * entry value is computed from another, and the outer paging numbers are not checked against the
 * list. A reader takes status and paging from the outer bean, then walks
 * getMaterialInfoForMaterialListForApiList, which is null until set.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class LearningMetratalsBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * The getter for this boolean is isIsPaging, following the is-prefix convention, so bean tools
     * find it under that method name and not through a get method.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until its setter runs; an empty list and a missing one must both be handled before
     * iterating.
     */
    private List<MaterialInfoForMaterialListForApiListBean> MaterialInfoForMaterialListForApiList;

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

    public List<MaterialInfoForMaterialListForApiListBean> getMaterialInfoForMaterialListForApiList() {
        return MaterialInfoForMaterialListForApiList;
    }

    public void setMaterialInfoForMaterialListForApiList(List<MaterialInfoForMaterialListForApiListBean> MaterialInfoForMaterialListForApiList) {
        this.MaterialInfoForMaterialListForApiList = MaterialInfoForMaterialListForApiList;
    }

    /**
     * One material entry; its ints default to 0 when never set, so an unset count or flag reads
     * the same as a supplied 0.
     */
    public static class MaterialInfoForMaterialListForApiListBean {

        private String MaterialId;
        private String Title;
        private String BodyTxt;
        /**
         * An int whose unit this class does not fix, so code that displays it must get the unit
         * from elsewhere.
         */
        private int Duration;
        private String FormatMaterialPublishTime;
        private String DepName;
        private String BriefName;
        /**
         * PageNetPath and ThumbnailNetPath are plain strings; nothing here checks their form, and
         * either may be null.
         */
        private String PageNetPath;
        private String ThumbnailNetPath;
        /**
         * RightCount, VisitTypeNum and MaAttachmentCount are plain ints with no bound enforced
         * here, so a negative value passes through unchanged.
         */
        private int RightCount;
        private int VisitTypeNum;
        /**
         * IsMustLearn, IsCompeleteMaterial and IsCompeleteChoice are separate int flags; setting
         * one never changes another, so a caller that shows overall completion must combine them
         * itself.
         */
        private int IsMustLearn;
        private int IsCompeleteMaterial;
        private int IsCompeleteChoice;
        private int MaAttachmentCount;

        public int getVisitTypeNum() {
            return VisitTypeNum;
        }

        /**
         * These setters name the parameter with a lower-case first letter, which differs from the
         * field and so does not shadow it, and that is why the assignment works without this;
         * renaming the parameter to match the field would make the line assign the parameter to
         * itself and leave the field untouched.
         */
        public void setVisitTypeNum(int visitTypeNum) {
            VisitTypeNum = visitTypeNum;
        }

        public int getIsMustLearn() {
            return IsMustLearn;
        }

        public void setIsMustLearn(int isMustLearn) {
            IsMustLearn = isMustLearn;
        }

        public int getIsCompeleteMaterial() {
            return IsCompeleteMaterial;
        }

        public void setIsCompeleteMaterial(int isCompeleteMaterial) {
            IsCompeleteMaterial = isCompeleteMaterial;
        }

        public int getIsCompeleteChoice() {
            return IsCompeleteChoice;
        }

        public void setIsCompeleteChoice(int isCompeleteChoice) {
            IsCompeleteChoice = isCompeleteChoice;
        }

        public int getMaAttachmentCount() {
            return MaAttachmentCount;
        }

        public void setMaAttachmentCount(int maAttachmentCount) {
            MaAttachmentCount = maAttachmentCount;
        }

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBodyTxt() {
            return BodyTxt;
        }

        public void setBodyTxt(String BodyTxt) {
            this.BodyTxt = BodyTxt;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public String getFormatMaterialPublishTime() {
            return FormatMaterialPublishTime;
        }

        public void setFormatMaterialPublishTime(String FormatMaterialPublishTime) {
            this.FormatMaterialPublishTime = FormatMaterialPublishTime;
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

        public String getPageNetPath() {
            return PageNetPath;
        }

        public void setPageNetPath(String PageNetPath) {
            this.PageNetPath = PageNetPath;
        }

        public String getThumbnailNetPath() {
            return ThumbnailNetPath;
        }

        public void setThumbnailNetPath(String ThumbnailNetPath) {
            this.ThumbnailNetPath = ThumbnailNetPath;
        }

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int RightCount) {
            this.RightCount = RightCount;
        }
    }
}
