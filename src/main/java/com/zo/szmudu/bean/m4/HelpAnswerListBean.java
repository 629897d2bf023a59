/*
 * Holds one page of answers as plain data: paging counters, a result code, a message and a token,
 * plus a list of answer entries with content, a name and a portrait path. Each accessor just
 * stores or returns its own field, with no validation and no derived values.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class HelpAnswerListBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Null until setQuizAnsInfoForListForApiList runs. The same reference is kept and returned, so
     * an empty list and a missing one stay distinguishable.
     */
    private List<QuizAnsInfoForListForApiListBean> QuizAnsInfoForListForApiList;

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

    public List<QuizAnsInfoForListForApiListBean> getQuizAnsInfoForListForApiList() {
        return QuizAnsInfoForListForApiList;
    }

    public void setQuizAnsInfoForListForApiList(List<QuizAnsInfoForListForApiListBean> QuizAnsInfoForListForApiList) {
        this.QuizAnsInfoForListForApiList = QuizAnsInfoForListForApiList;
    }

    /**
     * Has the same fields as the answer type nested inside HelpQaListBean's question entries, but
     * the two are separate classes, and a list of one cannot be assigned to a list of the other.
     */
    public static class QuizAnsInfoForListForApiListBean {

        private String AnsContent;
        private String RealName;
        private String PortraitNetPath;

        public String getAnsContent() {
            return AnsContent;
        }

        public void setAnsContent(String AnsContent) {
            // AnsContent is stored exactly as given; nothing here trims it or rejects null.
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
