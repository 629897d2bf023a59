/*
 * Holds ResCode, ResErrorMsg, Token, TokenModify, four paging fields and a list of
 * MaterialInfoForStudyMaterialListBean items, all through getters and setters that pass values and
 * references through untouched. One public static list on the class, created empty, is shared by
 * every caller. It stands apart from the instance list, which stays null until set. The item bean
 * carries several int-valued flags and counts alongside strings, and the class neither limits
 * those ints to a range nor relates them to one another.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//学习资料
public class Xuexiziliao {

    /**
     * The only static list of this class. Being public and non-final, it can be swapped by any
     * code, and holders of the old reference will not see the new one.
     */
    public static List<MaterialInfoForStudyMaterialListBean> xuexiziliaoList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * Paging values are stored as given; for example, CurrentPage 3 with PageSize 10 and NCount 5
     * is kept without complaint, because no method compares them.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Defaults to null, so code reading it before a setter call must guard against null rather
     * than expect an empty list.
     */
    private List<MaterialInfoForStudyMaterialListBean> MaterialInfoForStudyMaterialList;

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

    public List<MaterialInfoForStudyMaterialListBean> getMaterialInfoForStudyMaterialList() {
        return MaterialInfoForStudyMaterialList;
    }

    public void setMaterialInfoForStudyMaterialList(List<MaterialInfoForStudyMaterialListBean> MaterialInfoForStudyMaterialList) {
        this.MaterialInfoForStudyMaterialList = MaterialInfoForStudyMaterialList;
    }

    public static class MaterialInfoForStudyMaterialListBean {

        private String TopicTitle;
        private String Title;
        /**
         * An int returned exactly as stored, with no conversion or rounding in this class.
         */
        private int SecondStudyDuration;
        private String FormatCreateTime;
        /**
         * IsMustLearn, ThisUserIsCompelete and ThisUserTestIsPass are ints, not booleans, so any
         * int is accepted; the class gives no meaning to 0, 1 or other values.
         */
        private int IsMustLearn;
        private int MaterialId;
        /**
         * MaterialNetPath and ImageUrlNetPath are plain strings with no format check, so an empty
         * or null value is stored and returned as is.
         */
        private String MaterialNetPath;
        private int ThisUserIsCompelete;
        private int ThisUserTestIsPass;
        /**
         * ChoiceQuestionCount and PassRightCount are unrelated here: storing PassRightCount 5 with
         * ChoiceQuestionCount 3 succeeds, since no method compares them.
         */
        private int ChoiceQuestionCount;
        private int PassRightCount;
        private String ImageUrlNetPath;

        public String getTopicTitle() {
            return TopicTitle;
        }

        public void setTopicTitle(String TopicTitle) {
            this.TopicTitle = TopicTitle;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getSecondStudyDuration() {
            return SecondStudyDuration;
        }

        public void setSecondStudyDuration(int SecondStudyDuration) {
            this.SecondStudyDuration = SecondStudyDuration;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getIsMustLearn() {
            return IsMustLearn;
        }

        public void setIsMustLearn(int IsMustLearn) {
            this.IsMustLearn = IsMustLearn;
        }

        public int getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(int MaterialId) {
            this.MaterialId = MaterialId;
        }

        public String getMaterialNetPath() {
            return MaterialNetPath;
        }

        public void setMaterialNetPath(String MaterialNetPath) {
            this.MaterialNetPath = MaterialNetPath;
        }

        public int getThisUserIsCompelete() {
            return ThisUserIsCompelete;
        }

        public void setThisUserIsCompelete(int ThisUserIsCompelete) {
            this.ThisUserIsCompelete = ThisUserIsCompelete;
        }

        public int getThisUserTestIsPass() {
            return ThisUserTestIsPass;
        }

        public void setThisUserTestIsPass(int ThisUserTestIsPass) {
            this.ThisUserTestIsPass = ThisUserTestIsPass;
        }

        public int getChoiceQuestionCount() {
            return ChoiceQuestionCount;
        }

        public void setChoiceQuestionCount(int ChoiceQuestionCount) {
            this.ChoiceQuestionCount = ChoiceQuestionCount;
        }

        public int getPassRightCount() {
            return PassRightCount;
        }

        public void setPassRightCount(int PassRightCount) {
            this.PassRightCount = PassRightCount;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }
    }
}
