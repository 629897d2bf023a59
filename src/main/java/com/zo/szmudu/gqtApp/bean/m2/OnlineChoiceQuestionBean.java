/*
 * Holds the same paged choice-question response that the sample comments describe, but several
 * Java property names differ from the response keys. Fastjson @JSONField annotations on the
 * renamed getters give each such property its sample key, for example
 * MaChoiceQuesInfoForListForApiList for the question list and ChoiceOptId for an option id.
 * Properties whose names already match a sample key, such as Question or IsMultipleChoice, carry
 * no annotation. As in the list bean, each question has an isRight flag and each option an
 * IsSelect flag with no sample key.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OnlineChoiceQuestionBean {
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
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Take care when renaming this: only the annotation on its getter ties it to the key
     * MaChoiceQuesInfoForListForApiList.
     */
    private List<OnQuesInfoForListForApiListBean> OnQuesInfoForListForApiList;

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
     * The getter is named isIsPaging because the boolean property itself is called IsPaging.
     */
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

    /**
     * The annotation sits on the getter, not on the field or the setter, and the setter's name
     * alone does not match the sample key.
     */
    @JSONField(name="MaChoiceQuesInfoForListForApiList")
    public List<OnQuesInfoForListForApiListBean> getOnQuesInfoForListForApiList() {
        return OnQuesInfoForListForApiList;
    }

    public void setOnQuesInfoForListForApiList(List<OnQuesInfoForListForApiListBean> OnQuesInfoForListForApiList) {
        this.OnQuesInfoForListForApiList = OnQuesInfoForListForApiList;
    }

    /**
     * Mirrors the question type of ChoiceQuestionListBean field for field, under different names
     * for the Right* strings and the option list.
     */
    public static class OnQuesInfoForListForApiListBean {
        /**
         * Question : string
         * RightChoiceOptIds : string
         * RightChoiceOptMarks : string
         * RightChoiceOptTxts : string
         * IsMultipleChoice : 0
         * BaseStudyCommonChoiceOptInfoForApiList : [{"ChoiceOptId":"string","OptMark":"string","OptTxt":"string","IsRight":0}]
         */

        private String Question;
        private String RightOnOptIds;
        private String RightOnOptMarks;
        private String RightOnOptTxts;
        private int IsMultipleChoice;
        private List<BaseStudyCommonOnOptInfoForOnListForApiListBean> BaseStudyCommonOnOptInfoForOnListForApiList;
        /**
         * Not among the sample keys; it stays false until setRight is called.
         */
        private boolean isRight;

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
        /**
         * Maps the renamed property back to RightChoiceOptIds. The same pattern repeats for the
         * marks and texts below.
         */
        @JSONField(name="RightChoiceOptIds")
        public String getRightOnOptIds() {
            return RightOnOptIds;
        }

        public void setRightOnOptIds(String RightOnOptIds) {
            this.RightOnOptIds = RightOnOptIds;
        }
        @JSONField(name="RightChoiceOptMarks")
        public String getRightOnOptMarks() {
            return RightOnOptMarks;
        }

        public void setRightOnOptMarks(String RightOnOptMarks) {
            this.RightOnOptMarks = RightOnOptMarks;
        }
        @JSONField(name="RightChoiceOptTxts")
        public String getRightOnOptTxts() {
            return RightOnOptTxts;
        }

        public void setRightOnOptTxts(String RightOnOptTxts) {
            this.RightOnOptTxts = RightOnOptTxts;
        }

        public int getIsMultipleChoice() {
            return IsMultipleChoice;
        }

        public void setIsMultipleChoice(int IsMultipleChoice) {
            this.IsMultipleChoice = IsMultipleChoice;
        }
        /**
         * Both the middle and the end of this name differ from the key, so this annotation is the
         * only link to BaseStudyCommonChoiceOptInfoForApiList.
         */
        @JSONField(name="BaseStudyCommonChoiceOptInfoForApiList")
        public List<BaseStudyCommonOnOptInfoForOnListForApiListBean> getBaseStudyCommonOnOptInfoForOnListForApiList() {
            return BaseStudyCommonOnOptInfoForOnListForApiList;
        }

        public void setBaseStudyCommonOnOptInfoForOnListForApiList(List<BaseStudyCommonOnOptInfoForOnListForApiListBean> BaseStudyCommonOnOptInfoForOnListForApiList) {
            this.BaseStudyCommonOnOptInfoForOnListForApiList = BaseStudyCommonOnOptInfoForOnListForApiList;
        }

        /**
         * Only the option id is renamed; OptMark, OptTxt and IsRight keep the sample key names and
         * need no annotation.
         */
        public static class BaseStudyCommonOnOptInfoForOnListForApiListBean {
            /**
             * ChoiceOptId : string
             * OptMark : string
             * OptTxt : string
             * IsRight : 0
             */

            private String OnOptId;
            private String OptMark;
            private String OptTxt;
            /**
             * Selection state with no sample key; it is false for a new option until setSelect is
             * called.
             */
            private boolean IsSelect;
            /**
             * An int, 0 or 1 as in the sample, separate from the question-level boolean isRight.
             */
            private int IsRight;

            public boolean isSelect() {
                return IsSelect;
            }

            public void setSelect(boolean select) {
                IsSelect = select;
            }
            /**
             * Names the property ChoiceOptId to match the option id key in the sample.
             */
            @JSONField(name="ChoiceOptId")
            public String getOnOptId() {
                return OnOptId;
            }

            public void setOnOptId(String OnOptId) {
                this.OnOptId = OnOptId;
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
