/*
 * Holds one page of questions as plain data, two levels deep. The outer bean has paging counters,
 * a result code, a message and a token, plus a list of question entries. Each question carries an
 * id, content, a name, a portrait path, an answer count and its own list of answer entries. Data
 * flows from the outer getter to each question's getter and then to its answer list, and every
 * level is null until its setter runs.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class HelpQaListBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Null until set. The getter returns the stored reference, so code walking the questions must
     * handle a null list before reaching any answers.
     */
    private List<QuizQuesInfoForListForApiListBean> QuizQuesInfoForListForApiList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    public String getResMsg() {
        return ResMsg;
    }

    public void setResMsg(String resMsg) {
        ResMsg = resMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public boolean isIsPaging() {
        return IsPaging;
    }

    public void setIsPaging(boolean isPaging) {
        IsPaging = isPaging;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getNCount() {
        return NCount;
    }

    public void setNCount(int NCount) {
        this.NCount = NCount;
    }

    /**
     * Returns the outer list unchanged; each element's answers are reached separately through that
     * element's own getter.
     */
    public List<QuizQuesInfoForListForApiListBean> getQuizQuesInfoForListForApiList() {
        return QuizQuesInfoForListForApiList;
    }

    public void setQuizQuesInfoForListForApiList(List<QuizQuesInfoForListForApiListBean> QuizQuesInfoForListForApiList) {
        this.QuizQuesInfoForListForApiList = QuizQuesInfoForListForApiList;
    }

    /**
     * Static, so a question entry can exist without a HelpQaListBean; it owns the nested answer
     * type below.
     */
    public static class QuizQuesInfoForListForApiListBean {

        private String QuesId;
        private String QuesContent;
        private String RealName;
        private String PortraitNetPath;
        /**
         * AnsCount is an independent int, and nothing here ties it to the size of
         * QuizAnsInfoForListForApiList. The two can differ, for example AnsCount 3 with a list of
         * one element.
         */
        private int AnsCount;
        /**
         * The element type is the class nested just below, not HelpAnswerListBean's class with the
         * same simple name. A list of the other class would not compile against this setter.
         */
        private List<QuizAnsInfoForListForApiListBean> QuizAnsInfoForListForApiList;

        public String getQuesId() {
            return QuesId;
        }

        public void setQuesId(String QuesId) {
            this.QuesId = QuesId;
        }

        public String getQuesContent() {
            return QuesContent;
        }

        public void setQuesContent(String QuesContent) {
            this.QuesContent = QuesContent;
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

        public int getAnsCount() {
            return AnsCount;
        }

        public void setAnsCount(int AnsCount) {
            this.AnsCount = AnsCount;
        }

        public List<QuizAnsInfoForListForApiListBean> getQuizAnsInfoForListForApiList() {
            return QuizAnsInfoForListForApiList;
        }

        public void setQuizAnsInfoForListForApiList(List<QuizAnsInfoForListForApiListBean> QuizAnsInfoForListForApiList) {
            this.QuizAnsInfoForListForApiList = QuizAnsInfoForListForApiList;
        }

        /**
         * Nested two levels down, so code outside refers to it as
         * HelpQaListBean.QuizQuesInfoForListForApiListBean.QuizAnsInfoForListForApiListBean. Its
         * three Strings read null until set.
         */
        public static class QuizAnsInfoForListForApiListBean {

            private String AnsContent;
            private String RealName;
            private String PortraitNetPath;

            public String getAnsContent() {
                return AnsContent;
            }

            public void setAnsContent(String AnsContent) {
                this.AnsContent = AnsContent;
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
        }
    }
}
