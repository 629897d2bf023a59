/*
 * Holds one response of a paged choice-question list: a result code and message, a token, paging
 * values and the list of questions. Each question carries its text, the correct option ids, marks
 * and texts, a multiple-choice flag and its list of options. Field names match the sample keys
 * letter for letter. Beyond those keys, each question holds an isRight flag and each option an
 * IsSelect flag that no sample key fills, so both start false and change only through their
 * setters.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.List;

public class ChoiceQuestionListBean {

    /**
     * ResCode : 0
     * ResMsg : string
     * Token : string
     * IsPaging : true
     * CurrentPage : 0
     * PageSize : 0
     * NCount : 0
     * MaChoiceQuesInfoForListForApiList : [{"Question":"string","RightChoiceOptIds":"string","RightChoiceOptMarks":"string","RightChoiceOptTxts":"string","IsMultipleChoice":0,"BaseStudyCommonChoiceOptInfoForApiList":[{"ChoiceOptId":"string","OptMark":"string","OptTxt":"string","IsRight":0}]}]
     */

    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * The getter is named isIsPaging because the boolean property itself is called IsPaging.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * No list is created here, so this stays null until it is set.
     */
    private List<MaChoiceQuesInfoForListForApiListBean> MaChoiceQuesInfoForListForApiList;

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

    public List<MaChoiceQuesInfoForListForApiListBean> getMaChoiceQuesInfoForListForApiList() {
        return MaChoiceQuesInfoForListForApiList;
    }

    public void setMaChoiceQuesInfoForListForApiList(List<MaChoiceQuesInfoForListForApiListBean> MaChoiceQuesInfoForListForApiList) {
        this.MaChoiceQuesInfoForListForApiList = MaChoiceQuesInfoForListForApiList;
    }

    /**
     * Holds one question with its options. This class does not work out isRight from the selected
     * options; it only stores the value given to setRight.
     */
    public static class MaChoiceQuesInfoForListForApiListBean {
        /**
         * Question : string
         * RightChoiceOptIds : string
         * RightChoiceOptMarks : string
         * RightChoiceOptTxts : string
         * IsMultipleChoice : 0
         * BaseStudyCommonChoiceOptInfoForApiList : [{"ChoiceOptId":"string","OptMark":"string","OptTxt":"string","IsRight":0}]
         */

        private String Question;//题目内容
        /**
         * For a question with two correct options, each of the three Right* strings holds two
         * comma-joined entries, such as marks "A,C", so splitting on the comma yields one entry
         * per correct option.
         */
        private String RightChoiceOptIds;//正确的选项Id；多个用,分隔
        private String RightChoiceOptMarks;//正确的选项编号；多个用,分隔
        private String RightChoiceOptTxts;//正确的选项文本；多个用,分隔
        /**
         * Stored as an int rather than a boolean, so checks must compare against 1.
         */
        private int IsMultipleChoice;//是否多选：0-否  1-是
        private List<BaseStudyCommonChoiceOptInfoForApiListBean> BaseStudyCommonChoiceOptInfoForApiList;//选项信息集合

        /**
         * Not among the sample keys; as a boolean it holds false until setRight is called, and its
         * accessors follow the isRight/setRight boolean naming.
         */
        private boolean isRight;//该题是否答对

        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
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
         * The IsRight value here is an int, 0 or 1, while the enclosing question's isRight is a
         * boolean; they are separate fields despite the similar names.
         */
        public static class BaseStudyCommonChoiceOptInfoForApiListBean {
            /**
             * ChoiceOptId : string
             * OptMark : string
             * OptTxt : string
             * IsRight : 0
             */

            private String ChoiceOptId;//选项Id
            private String OptMark;//选项编号
            private String OptTxt;//选项文本
            private int IsRight;//是否正确：0-否  1-是

            /**
             * Set only through setSelect; it starts false for every newly built option and is not
             * among the sample keys.
             */
            private boolean IsSelect;//该题目的某一个选项是否选中

            public boolean isSelect() {
                return IsSelect;
            }

            public void setSelect(boolean select) {
                IsSelect = select;
            }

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
