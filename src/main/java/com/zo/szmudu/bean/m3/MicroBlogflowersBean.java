/*
 * Holds one page of a flower list as plain data: paging counters, a result code, a message and a
 * token, plus entries carrying a time text, a name and a portrait path. Every member is a plain
 * accessor, so fields can be set in any order and none depends on another.
 */
package com.zo.szmudu.bean.m3;

import java.util.List;

public class MicroBlogflowersBean {

    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * Null until setLikeForFlowerListForApiList runs. The setter stores the given reference, so
     * later edits to that list show through the getter.
     */
    private List<LikeForFlowerListForApiListBean> LikeForFlowerListForApiList;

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

    /**
     * Reads false until setIsPaging(true) is called; no other field changes it.
     */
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

    public List<LikeForFlowerListForApiListBean> getLikeForFlowerListForApiList() {
        return LikeForFlowerListForApiList;
    }

    public void setLikeForFlowerListForApiList(List<LikeForFlowerListForApiListBean> LikeForFlowerListForApiList) {
        this.LikeForFlowerListForApiList = LikeForFlowerListForApiList;
    }

    /**
     * Has the same three fields as MicroBlogPraiseBean's entry type, but it is a separate class,
     * so an element of one list cannot go into the other without copying each field.
     */
    public static class LikeForFlowerListForApiListBean {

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
