/*
 * Holds one page of a response as plain data: paging counters, a result code and message, a token,
 * and a list of record entries, each with a name, a title and a time text. Values arrive only
 * through the setters and leave only through the getters. No method reads, checks or combines
 * another field, so the setters can be called in any order.
 */
package com.zo.szmudu.bean.m2;

import java.util.List;

public class StudyRecordBean {

    /**
     * Until a setter runs, the int fields read 0, the boolean reads false, and the String and List
     * fields read null.
     */
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    /**
     * The setter keeps the caller's list reference and the getter hands the same one back, so a
     * change made through either is seen by both. Nothing here ties NCount or PageSize to the
     * list's size.
     */
    private List<MaReadRecInfoForMaReadRecListForApiListBean> MaReadRecInfoForMaReadRecListForApiList;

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

    public List<MaReadRecInfoForMaReadRecListForApiListBean> getMaReadRecInfoForMaReadRecListForApiList() {
        return MaReadRecInfoForMaReadRecListForApiList;
    }

    public void setMaReadRecInfoForMaReadRecListForApiList(List<MaReadRecInfoForMaReadRecListForApiListBean> MaReadRecInfoForMaReadRecListForApiList) {
        this.MaReadRecInfoForMaReadRecListForApiList = MaReadRecInfoForMaReadRecListForApiList;
    }

    /**
     * Static, so entries can be built without an enclosing StudyRecordBean instance.
     */
    public static class MaReadRecInfoForMaReadRecListForApiListBean {

        private String RealName;
        private String Title;
        private String FormatCreateTimeForList;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFormatCreateTimeForList() {
            return FormatCreateTimeForList;
        }

        public void setFormatCreateTimeForList(String FormatCreateTimeForList) {
            this.FormatCreateTimeForList = FormatCreateTimeForList;
        }
    }
}
