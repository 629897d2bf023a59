/*
 * Carries one page of a like list as plain data: paging counters, a result code, a message and a
 * token, plus entries holding a time text, a name and a portrait path. Each field is set and read
 * on its own through its setter and getter, with no checks and no derived values.
 */
package com.zo.szmudu.bean.m3;

import java.util.List;

public class MicroBlogPraiseBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Stored by reference: a null or empty list is accepted as given, and the getter returns that
     * same object rather than a copy.
     */
    private List<LikeForLikeListForApiListBean> LikeForLikeListForApiList;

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
        // The parameter shadows the field, so this. is needed here; without it the parameter would
        // be assigned to itself and NCount would stay unchanged.
        this.NCount = NCount;
    }

    public List<LikeForLikeListForApiListBean> getLikeForLikeListForApiList() {
        return LikeForLikeListForApiList;
    }

    public void setLikeForLikeListForApiList(List<LikeForLikeListForApiListBean> LikeForLikeListForApiList) {
        this.LikeForLikeListForApiList = LikeForLikeListForApiList;
    }

    /**
     * Static nested type, so a list element can be created without any MicroBlogPraiseBean
     * instance; its String fields stay null until set.
     */
    public static class LikeForLikeListForApiListBean {

        private String FormatCreateTime;
        private String RealName;
        private String PortraitNetPath;

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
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
