/*
 * Holds one response made of status fields (ResCode, ResMsg, Token) and a single nested question
 * object, which in turn owns a list of option objects. Every member is a plain field behind a
 * get/set pair, with no checks and no derived values, so an instance carries exactly what its
 * setters were given. A reader goes top down: the outer bean, then
 * getStudyFulianChoiceQuesInfoForOneDayForApi, then getBaseStudyCommonChoiceOptInfoForApiList, and
 * any step can yield null when nothing set it.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class DailyAnswerBean {

    /**
     * Stays null until its setter runs, so a reader must test it before going down to the question
     * and its options.
     */
    private StudyFulianChoiceQuesInfoForOneDayForApiBean StudyFulianChoiceQuesInfoForOneDayForApi;
    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a supplied 0.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;

    public StudyFulianChoiceQuesInfoForOneDayForApiBean getStudyFulianChoiceQuesInfoForOneDayForApi() {
        return StudyFulianChoiceQuesInfoForOneDayForApi;
    }

    public void setStudyFulianChoiceQuesInfoForOneDayForApi(StudyFulianChoiceQuesInfoForOneDayForApiBean StudyFulianChoiceQuesInfoForOneDayForApi) {
        this.StudyFulianChoiceQuesInfoForOneDayForApi = StudyFulianChoiceQuesInfoForOneDayForApi;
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

    /**
     * A static nested type, so it can be created without an outer instance; the outer bean holds
     * at most one of it.
     */
    public static class StudyFulianChoiceQuesInfoForOneDayForApiBean {

        private String ChoiceQuesId;
        private String Question;
        /**
         * An int rather than a boolean, so any value can be stored; nothing here limits it to two
         * states.
         */
        private int IsCompelete;
        /**
         * The right answer is kept twice, as these three strings and as IsRight on each option;
         * nothing here keeps the two in step, so code that changes one must update the other.
         */
        private String RightChoiceOptIds;
        private String RightChoiceOptMarks;
        private String RightChoiceOptTxts;
        /**
         * Whether several options may be right is recorded only here, and it is not checked
         * against how many options have IsRight set.
         */
        private int IsMultipleChoice;
        /**
         * Null until set; the order is the order supplied, and the bean neither sorts nor removes
         * duplicates.
         */
        private List<BaseStudyCommonChoiceOptInfoForApiListBean> BaseStudyCommonChoiceOptInfoForApiList;

        public String getChoiceQuesId() {
            return ChoiceQuesId;
        }

        public void setChoiceQuesId(String ChoiceQuesId) {
            this.ChoiceQuesId = ChoiceQuesId;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public int getIsCompelete() {
            return IsCompelete;
        }

        public void setIsCompelete(int IsCompelete) {
            this.IsCompelete = IsCompelete;
        }

        public String getRightChoiceOptIds() {
            return RightChoiceOptIds;
        }

        public void setRightChoiceOptIds(String RightChoiceOptIds) {
            this.RightChoiceOptIds = RightChoiceOptIds;
        }

        public String getRightChoiceOptMarks() {
            return RightChoiceOptMarks;
        }

        public void setRightChoiceOptMarks(String RightChoiceOptMarks) {
            this.RightChoiceOptMarks = RightChoiceOptMarks;
        }

        public String getRightChoiceOptTxts() {
            return RightChoiceOptTxts;
        }

        public void setRightChoiceOptTxts(String RightChoiceOptTxts) {
            this.RightChoiceOptTxts = RightChoiceOptTxts;
        }

        public int getIsMultipleChoice() {
            return IsMultipleChoice;
        }

        public void setIsMultipleChoice(int IsMultipleChoice) {
            this.IsMultipleChoice = IsMultipleChoice;
        }

        public List<BaseStudyCommonChoiceOptInfoForApiListBean> getBaseStudyCommonChoiceOptInfoForApiList() {
            return BaseStudyCommonChoiceOptInfoForApiList;
        }

        public void setBaseStudyCommonChoiceOptInfoForApiList(List<BaseStudyCommonChoiceOptInfoForApiListBean> BaseStudyCommonChoiceOptInfoForApiList) {
            this.BaseStudyCommonChoiceOptInfoForApiList = BaseStudyCommonChoiceOptInfoForApiList;
        }

        /**
         * One answer option, whose ChoiceOptId, OptMark and OptTxt line up by name with the
         * parent's three RightChoiceOpt strings.
         */
        public static class BaseStudyCommonChoiceOptInfoForApiListBean {

            private String ChoiceOptId;
            private String OptMark;
            private String OptTxt;
            private int IsRight;

            public String getChoiceOptId() {
                return ChoiceOptId;
            }

            public void setChoiceOptId(String ChoiceOptId) {
                this.ChoiceOptId = ChoiceOptId;
            }

            public String getOptMark() {
                return OptMark;
            }

            public void setOptMark(String OptMark) {
                this.OptMark = OptMark;
            }

            public String getOptTxt() {
                return OptTxt;
            }

            public void setOptTxt(String OptTxt) {
                this.OptTxt = OptTxt;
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
