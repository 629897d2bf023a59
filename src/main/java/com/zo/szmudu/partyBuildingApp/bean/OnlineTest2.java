/*
 * Models a second exam response with the same outer status and paging fields. Its payload wraps a
 * slimmer question bean that carries only the question text, the right-answer strings, a
 * multiple-choice int and a lowercase isRight, plus option beans holding two ids, content and an
 * IsRight int. Each wrapper is created through its single three-argument constructor, which stores
 * the references it is given. Two static lists share wrappers across the process, and nothing in
 * this class fills, copies or clears them.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线考试2
 */

public class OnlineTest2 {
    /**
     * Created empty at class load and shared by every caller. These are separate lists from
     * OnlineTest's static lists, so neither set sees the other's entries.
     */
    public static List<EnhancedOnlineTestQuestionInfoForApiListBean> onlineTestList2 = new ArrayList<>();
    public static List<EnhancedOnlineTestQuestionInfoForApiListBean> mChoiceOptionInfoList2 = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;

    /**
     * Null until set, and independent of the static lists.
     */
    private List<EnhancedOnlineTestQuestionInfoForApiListBean> EnhancedOnlineTestQuestionInfoForApiList;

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

    public List<EnhancedOnlineTestQuestionInfoForApiListBean> getEnhancedOnlineTestQuestionInfoForApiList() {
        return EnhancedOnlineTestQuestionInfoForApiList;
    }

    public void setEnhancedOnlineTestQuestionInfoForApiList(List<EnhancedOnlineTestQuestionInfoForApiListBean> EnhancedOnlineTestQuestionInfoForApiList) {
        this.EnhancedOnlineTestQuestionInfoForApiList = EnhancedOnlineTestQuestionInfoForApiList;
    }

    /**
     * The only constructor takes three arguments, so there is no no-argument constructor. Every
     * instance must be given a choice int, a question and an option list, and the constructor does
     * not reject null for the two references.
     */
    public static class EnhancedOnlineTestQuestionInfoForApiListBean {
        /**
         * Starts at whatever value the constructor receives; after that it changes only through
         * the setter.
         */
        private int radioButtonChecked;

        public EnhancedOnlineTestQuestionInfoForApiListBean(int radioButtonChecked, OnlineTestQuestionInfoForApiBean onlineTestQuestionInfoForApi, List<OnlineTestOptionInfoForApiListBean> onlineTestOptionInfoForApiList) {
            this.radioButtonChecked = radioButtonChecked;
            OnlineTestQuestionInfoForApi = onlineTestQuestionInfoForApi;
            OnlineTestOptionInfoForApiList = onlineTestOptionInfoForApiList;
        }

        public int getRadioButtonChecked() {
            return radioButtonChecked;
        }

        public void setRadioButtonChecked(int radioButtonChecked) {
            this.radioButtonChecked = radioButtonChecked;
        }

        /**
         * Declared after the constructor without initializers, so the values the constructor
         * assigns are the ones these fields start with.
         */
        private OnlineTestQuestionInfoForApiBean OnlineTestQuestionInfoForApi;
        private List<OnlineTestOptionInfoForApiListBean> OnlineTestOptionInfoForApiList;

        public OnlineTestQuestionInfoForApiBean getOnlineTestQuestionInfoForApi() {
            return OnlineTestQuestionInfoForApi;
        }

        public void setOnlineTestQuestionInfoForApi(OnlineTestQuestionInfoForApiBean OnlineTestQuestionInfoForApi) {
            this.OnlineTestQuestionInfoForApi = OnlineTestQuestionInfoForApi;
        }

        /**
         * Returns the stored list reference, so edits made through it change this wrapper's
         * options.
         */
        public List<OnlineTestOptionInfoForApiListBean> getOnlineTestOptionInfoForApiList() {
            return OnlineTestOptionInfoForApiList;
        }

        public void setOnlineTestOptionInfoForApiList(List<OnlineTestOptionInfoForApiListBean> OnlineTestOptionInfoForApiList) {
            this.OnlineTestOptionInfoForApiList = OnlineTestOptionInfoForApiList;
        }

        /**
         * Static nested class with an implicit no-argument constructor. Its getters appear before
         * the field declarations, which Java allows.
         */
        public static class OnlineTestQuestionInfoForApiBean {
            private int isRight;

            public String getRightOptionLetters() {
                return RightOptionLetters;
            }

            public void setRightOptionLetters(String rightOptionLetters) {
                RightOptionLetters = rightOptionLetters;
            }

            /**
             * Stored apart from RightOptionIds, and nothing here keeps the two in agreement.
             */
            private String RightOptionLetters;

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            private String Question;
            /**
             * One unparsed String; no splitting or parsing is done here.
             */
            private String RightOptionIds;
            private int IsMultipleChoice;

            public String getQuestion() {
                return Question;
            }

            public void setQuestion(String Question) {
                this.Question = Question;
            }

            public String getRightOptionIds() {
                return RightOptionIds;
            }

            public void setRightOptionIds(String RightOptionIds) {
                this.RightOptionIds = RightOptionIds;
            }

            public int getIsMultipleChoice() {
                return IsMultipleChoice;
            }

            public void setIsMultipleChoice(int IsMultipleChoice) {
                this.IsMultipleChoice = IsMultipleChoice;
            }
        }

        /**
         * Holds both OtoId and ChoiceOptionId as plain ints. This class does not relate them to
         * each other or to any question.
         */
        public static class OnlineTestOptionInfoForApiListBean {

            private int OtoId;
            private int ChoiceOptionId;
            private String OptionContent;
            /**
             * An int that defaults to 0 until set, separate from the question's lowercase isRight.
             */
            private int IsRight;

            public int getOtoId() {
                return OtoId;
            }

            public void setOtoId(int OtoId) {
                this.OtoId = OtoId;
            }

            public int getChoiceOptionId() {
                return ChoiceOptionId;
            }

            public void setChoiceOptionId(int ChoiceOptionId) {
                this.ChoiceOptionId = ChoiceOptionId;
            }

            public String getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(String OptionContent) {
                this.OptionContent = OptionContent;
            }

            public int getIsRight() {
                return IsRight;
            }

            public void setIsRight(int IsRight) {
                this.IsRight = IsRight;
            }
        }
    }
}
