/*
 * Models an exam response whose payload is a list of question wrappers, each pairing one question
 * bean, its option beans and an int recording the choice made. Status and paging fields sit on the
 * outer object, and two static lists let any caller share wrapper lists across the process. The
 * wrapper must be built through one of its two constructors, since it declares no no-argument one;
 * the question and option beans are plain holders with default constructors. No method here
 * validates, copies or links values: getters return the stored reference and setters replace it.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线考试
 */

public class OnlineTest {
    /**
     * Static shared lists created empty at class load, both holding wrapper beans. This class
     * neither fills nor clears them, so whatever one caller adds stays visible to all others until
     * it is removed.
     */
    public static List<EnhancedChoiceInfoForStudyChoiceListBean> onlineTestList = new ArrayList<>();
    public static List<EnhancedChoiceInfoForStudyChoiceListBean> mChoiceOptionInfoList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;

    /**
     * Null until set, and not connected to the static lists, so filling one does not fill the
     * other.
     */
    private List<EnhancedChoiceInfoForStudyChoiceListBean> EnhancedChoiceInfoForStudyChoiceList;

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

    /**
     * Returns the stored list itself, so adding to it changes this response.
     */
    public List<EnhancedChoiceInfoForStudyChoiceListBean> getEnhancedChoiceInfoForStudyChoiceList() {
        return EnhancedChoiceInfoForStudyChoiceList;
    }

    public void setEnhancedChoiceInfoForStudyChoiceList(List<EnhancedChoiceInfoForStudyChoiceListBean> EnhancedChoiceInfoForStudyChoiceList) {
        this.EnhancedChoiceInfoForStudyChoiceList = EnhancedChoiceInfoForStudyChoiceList;
    }

    /**
     * Wraps one question with its options and the selected-choice int. It has two constructors and
     * no no-argument one, so any code that creates it must pass at least the option list.
     */
    public static class EnhancedChoiceInfoForStudyChoiceListBean {

        /**
         * Left at 0 when the one-argument constructor is used. This class gives no range, so
         * callers decide which value means no choice has been made.
         */
        private int radioButtonChecked;

        /**
         * Stores the given question and list references directly, so later changes to that list
         * are visible here.
         */
        public EnhancedChoiceInfoForStudyChoiceListBean(int radioButtonChecked, ChoiceQuestionInfoForStudyChoiceListBean choiceQuestionInfoForStudyChoiceList, List<ChoiceOptionInfoForStudyChoiceListBean> choiceOptionInfoForStudyChoiceList) {
            this.radioButtonChecked = radioButtonChecked;
            ChoiceQuestionInfoForStudyChoiceList = choiceQuestionInfoForStudyChoiceList;
            ChoiceOptionInfoForStudyChoiceList = choiceOptionInfoForStudyChoiceList;
        }

        public int getRadioButtonChecked() {
            return radioButtonChecked;
        }

        public void setRadioButtonChecked(int radioButtonChecked) {
            this.radioButtonChecked = radioButtonChecked;
        }

        /**
         * Leaves the question null and radioButtonChecked at 0, so callers must set the question
         * before calling getters on it.
         */
        public EnhancedChoiceInfoForStudyChoiceListBean(List<ChoiceOptionInfoForStudyChoiceListBean> choiceOptionInfoForStudyChoiceList) {
            ChoiceOptionInfoForStudyChoiceList = choiceOptionInfoForStudyChoiceList;
        }

        /**
         * These field declarations come after the constructors but carry no initializers, so their
         * position does not affect what the constructors assign.
         */
        private ChoiceQuestionInfoForStudyChoiceListBean ChoiceQuestionInfoForStudyChoiceList;

        private List<ChoiceOptionInfoForStudyChoiceListBean> ChoiceOptionInfoForStudyChoiceList;

        public ChoiceQuestionInfoForStudyChoiceListBean getChoiceQuestionInfoForStudyChoiceList() {
            return ChoiceQuestionInfoForStudyChoiceList;
        }

        public void setChoiceQuestionInfoForStudyChoiceList(ChoiceQuestionInfoForStudyChoiceListBean ChoiceQuestionInfoForStudyChoiceList) {
            this.ChoiceQuestionInfoForStudyChoiceList = ChoiceQuestionInfoForStudyChoiceList;
        }

        public List<ChoiceOptionInfoForStudyChoiceListBean> getChoiceOptionInfoForStudyChoiceList() {
            return ChoiceOptionInfoForStudyChoiceList;
        }

        public void setChoiceOptionInfoForStudyChoiceList(List<ChoiceOptionInfoForStudyChoiceListBean> ChoiceOptionInfoForStudyChoiceList) {
            this.ChoiceOptionInfoForStudyChoiceList = ChoiceOptionInfoForStudyChoiceList;
        }

        /**
         * Static nested class with an implicit no-argument constructor. Its lowercase isRight is a
         * separate field from the capitalized IsRight of the option beans.
         */
        public static class ChoiceQuestionInfoForStudyChoiceListBean {

            /**
             * An int rather than a boolean, so any value can be stored; it stays 0 until set.
             */
            private int isRight;
            /**
             * Held as a String separate from RightOptionIds. Nothing here derives one from the
             * other, so both must be set for them to agree.
             */
            private String RightOptionLetters;

            public String getRightOptionLetters() {
                return RightOptionLetters;
            }

            public void setRightOptionLetters(String rightOptionLetters) {
                RightOptionLetters = rightOptionLetters;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            /**
             * A second option list, independent of the wrapper's own list. This bean does not keep
             * the two in step, so a caller that changes one must update the other itself.
             */
            private List<ChoiceOptionInfoForStudyChoiceListBean> mOptionList;

            public List<ChoiceOptionInfoForStudyChoiceListBean> getmOptionList() {
                return mOptionList;
            }

            public void setmOptionList(List<ChoiceOptionInfoForStudyChoiceListBean> mOptionList) {
                this.mOptionList = mOptionList;
            }

            private int ChoiceQuestionId;
            private int TopicId;
            private int MaterialId;
            private String Question;
            private String Remark;
            private int AuthorId;
            private String AuthorName;
            private String FormatCreateTime;
            private String FormatUpdateTime;
            private int SameMaterialSeqNo;
            private int IsValid;
            /**
             * Kept as a single unparsed String; this class does not split it into individual ids.
             */
            private String RightOptionIds;
            /**
             * An int with no range check here; it stays 0 until set.
             */
            private int IsMultipleChoice;

            public int getChoiceQuestionId() {
                return ChoiceQuestionId;
            }

            public void setChoiceQuestionId(int ChoiceQuestionId) {
                this.ChoiceQuestionId = ChoiceQuestionId;
            }

            public int getTopicId() {
                return TopicId;
            }

            public void setTopicId(int TopicId) {
                this.TopicId = TopicId;
            }

            public int getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(int MaterialId) {
                this.MaterialId = MaterialId;
            }

            public String getQuestion() {
                return Question;
            }

            public void setQuestion(String Question) {
                this.Question = Question;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getAuthorId() {
                return AuthorId;
            }

            public void setAuthorId(int AuthorId) {
                this.AuthorId = AuthorId;
            }

            public String getAuthorName() {
                return AuthorName;
            }

            public void setAuthorName(String AuthorName) {
                this.AuthorName = AuthorName;
            }

            public String getFormatCreateTime() {
                return FormatCreateTime;
            }

            public void setFormatCreateTime(String FormatCreateTime) {
                this.FormatCreateTime = FormatCreateTime;
            }

            public String getFormatUpdateTime() {
                return FormatUpdateTime;
            }

            public void setFormatUpdateTime(String FormatUpdateTime) {
                this.FormatUpdateTime = FormatUpdateTime;
            }

            public int getSameMaterialSeqNo() {
                return SameMaterialSeqNo;
            }

            public void setSameMaterialSeqNo(int SameMaterialSeqNo) {
                this.SameMaterialSeqNo = SameMaterialSeqNo;
            }

            public int getIsValid() {
                return IsValid;
            }

            public void setIsValid(int IsValid) {
                this.IsValid = IsValid;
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
         * One answer option. QuestionId is a plain int with no link to a question object, so
         * options relate to questions only through that id value.
         */
        public static class ChoiceOptionInfoForStudyChoiceListBean {

            private int ChoiceOptionId;
            private int QuestionId;
            private String OptionContent;
            /**
             * The capitalized IsRight, distinct from the question bean's lowercase isRight; both
             * are ints that default to 0.
             */
            private int IsRight;
            /**
             * Ordering value kept as an int. This class never sorts by it, so list order is
             * whatever order the caller stores.
             */
            private int SameQuestionSeqNo;
            private int IsValid;

            public int getChoiceOptionId() {
                return ChoiceOptionId;
            }

            public void setChoiceOptionId(int ChoiceOptionId) {
                this.ChoiceOptionId = ChoiceOptionId;
            }

            public int getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(int QuestionId) {
                this.QuestionId = QuestionId;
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

            public int getSameQuestionSeqNo() {
                return SameQuestionSeqNo;
            }

            public void setSameQuestionSeqNo(int SameQuestionSeqNo) {
                this.SameQuestionSeqNo = SameQuestionSeqNo;
            }

            public int getIsValid() {
                return IsValid;
            }

            public void setIsValid(int IsValid) {
                this.IsValid = IsValid;
            }
        }
    }
}
