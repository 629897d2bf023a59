/*
 * Models a list-of-tests response: the outer status and paging fields plus a list of test
 * summaries. Each summary has ids, a title, a question count and int flags for required study and
 * this user's pass state. One static list lets every caller share summaries across the process.
 * All values move only through getters and setters with no checks, so counts and flags are stored
 * exactly as given.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线考试->主页学习
 */
public class OnlineTestXuexi {
    /**
     * Static, non-final and created empty at class load. Nothing here clears it, so whatever one
     * caller adds stays visible to all others until it is removed.
     */
    public static List<OnlineTestXuexi.OnlineTestInfoForApiListBean> mOnlineTestXuexiList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;

    /**
     * Null until set; the getter returns this same reference.
     */
    private List<OnlineTestInfoForApiListBean> OnlineTestInfoForApiList;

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

    public List<OnlineTestInfoForApiListBean> getOnlineTestInfoForApiList() {
        return OnlineTestInfoForApiList;
    }

    public void setOnlineTestInfoForApiList(List<OnlineTestInfoForApiListBean> OnlineTestInfoForApiList) {
        this.OnlineTestInfoForApiList = OnlineTestInfoForApiList;
    }

    /**
     * Static nested class with an implicit no-argument constructor. The count field is declared
     * apart from the others but behaves the same way.
     */
    public static class OnlineTestInfoForApiListBean {
        /**
         * No rule ties this to PassRightCount, and neither setter checks the other value, so
         * either can be set higher than the other.
         */
        private int ChoiceQuestionCount;

        public int getChoiceQuestionCount() {
            return ChoiceQuestionCount;
        }

        public void setChoiceQuestionCount(int choiceQuestionCount) {
            ChoiceQuestionCount = choiceQuestionCount;
        }

        private int OtId;
        private int MaterialId;
        private String Title;
        private int IsMustLearn;
        /**
         * An int rather than a boolean, defaulting to 0 until set. This class does not derive it
         * from the counts.
         */
        private int ThisUserTestIsPass;
        private int PassRightCount;

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }

        public int getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(int MaterialId) {
            this.MaterialId = MaterialId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIsMustLearn() {
            return IsMustLearn;
        }

        public void setIsMustLearn(int IsMustLearn) {
            this.IsMustLearn = IsMustLearn;
        }

        public int getThisUserTestIsPass() {
            return ThisUserTestIsPass;
        }

        public void setThisUserTestIsPass(int ThisUserTestIsPass) {
            this.ThisUserTestIsPass = ThisUserTestIsPass;
        }

        public int getPassRightCount() {
            return PassRightCount;
        }

        public void setPassRightCount(int PassRightCount) {
            this.PassRightCount = PassRightCount;
        }
    }
}
