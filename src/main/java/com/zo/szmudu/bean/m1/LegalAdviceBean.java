/*
 * Holds the parsed legal adviser list response: the status fields, paging fields and a list of
 * adviser entries. Each entry has a photo path, full name, employer, short intro and phone. Field
 * names match the JSON keys, and the accessors use JavaBean naming.
 */
package com.zo.szmudu.bean.m1;

import java.util.List;

/**
 * Paged response of FulianAppIndexLegalAdvice/LegalAdviceContentList: the legal advisers.
 */
public class LegalAdviceBean {

    /**
     * A missing key leaves the Java default: 0 for the ints, false for IsPaging and null for the
     * strings and the list.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null rather than empty when the key is absent, so a caller has to check before adding the
     * rows to an adapter.
     */
    private List<LegalAdviceContentInfoForListForApiListBean> LegalAdviceContentInfoForListForApiList;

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
     * The accessor is isIsPaging because the boolean field is IsPaging and JavaBean boolean
     * getters take the is prefix. Changing either name changes the property.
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

    public List<LegalAdviceContentInfoForListForApiListBean> getLegalAdviceContentInfoForListForApiList() {
        return LegalAdviceContentInfoForListForApiList;
    }

    public void setLegalAdviceContentInfoForListForApiList(List<LegalAdviceContentInfoForListForApiListBean> LegalAdviceContentInfoForListForApiList) {
        this.LegalAdviceContentInfoForListForApiList = LegalAdviceContentInfoForListForApiList;
    }

    /**
     * One legal adviser.
     */
    public static class LegalAdviceContentInfoForListForApiListBean {

        /**
         * A network path held as text; nothing in this class loads or checks it.
         */
        private String PhotoNetPath;
        private String FullName;
        private String EnterpriceName;
        private String BriefIntro;
        /**
         * Kept as text, so leading zeros and separators survive as received.
         */
        private String Phone;

        public String getPhotoNetPath() {
            return PhotoNetPath;
        }

        public void setPhotoNetPath(String PhotoNetPath) {
            this.PhotoNetPath = PhotoNetPath;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getEnterpriceName() {
            return EnterpriceName;
        }

        public void setEnterpriceName(String EnterpriceName) {
            this.EnterpriceName = EnterpriceName;
        }

        public String getBriefIntro() {
            return BriefIntro;
        }

        public void setBriefIntro(String BriefIntro) {
            this.BriefIntro = BriefIntro;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
