/*
 * Plain data holder for one page of sub-organisation results: a result code and message, a token,
 * paging figures and the list of entries. Every field has a plain getter and setter with no
 * checks, so values come back exactly as they were set. The nested entry type carries the id,
 * name, intro, image path and leaf flag of one department.
 */
package com.zo.szmudu.bean.m1;

import java.util.List;

/**
 * Paged response of FulianAppIndexSubOrg/SubOrgContentInfoList: the sub-organisations (departments) under one DepId.
 */
public class SubOrgBean {

    /**
     * Result code and message of the call; nothing here interprets them, so callers decide which
     * code means success.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * Paging flag. Its getter is named isIsPaging, so JavaBeans-style property lookup sees the
     * property as isPaging.
     */
    private boolean IsPaging;
    /**
     * CurrentPage, PageSize and NCount are kept as given with no range checks, and any that is
     * never set stays 0.
     */
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Entries of this page. The list is null until set, so check it before iterating.
     */
    private List<FulianSubOrgInfoForListForApiListBean> FulianSubOrgInfoForListForApiList;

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

    public List<FulianSubOrgInfoForListForApiListBean> getFulianSubOrgInfoForListForApiList() {
        return FulianSubOrgInfoForListForApiList;
    }

    public void setFulianSubOrgInfoForListForApiList(List<FulianSubOrgInfoForListForApiListBean> FulianSubOrgInfoForListForApiList) {
        this.FulianSubOrgInfoForListForApiList = FulianSubOrgInfoForListForApiList;
    }

    /**
     * One sub-organisation; IsLeaf == 1 means it has no children (open its detail), otherwise drill down by DepId.
     */
    public static class FulianSubOrgInfoForListForApiListBean {

        private String DepId;
        private String DepName;
        private String DepIntro;
        private String ImgNetPath;
        /**
         * Leaf flag kept as an int rather than a boolean. It defaults to 0, which by the rule
         * above counts as not a leaf, so an unset entry is drilled into.
         */
        private int IsLeaf;

        public String getDepId() {
            return DepId;
        }

        public void setDepId(String DepId) {
            this.DepId = DepId;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getDepIntro() {
            return DepIntro;
        }

        public void setDepIntro(String DepIntro) {
            this.DepIntro = DepIntro;
        }

        public String getImgNetPath() {
            return ImgNetPath;
        }

        public void setImgNetPath(String ImgNetPath) {
            this.ImgNetPath = ImgNetPath;
        }

        public int getIsLeaf() {
            return IsLeaf;
        }

        public void setIsLeaf(int IsLeaf) {
            this.IsLeaf = IsLeaf;
        }
    }
}
