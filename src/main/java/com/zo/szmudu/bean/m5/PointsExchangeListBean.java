/*
 * Holds one page of exchange records from a response: a status block, paging values (a paging
 * flag, current page, page size and NCount) and a list of record summaries. Values are stored
 * exactly as set. Nothing checks that the list size matches PageSize or relates CurrentPage to
 * NCount, so callers must work out any paging logic from these numbers themselves.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class PointsExchangeListBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The setter keeps the given list reference and the getter hands back that same reference. The
     * list may be null or empty, and edits made by any holder are shared.
     */
    private List<MartExchRecInfoForListForApiListBean> MartExchRecInfoForListForApiList;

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

    public List<MartExchRecInfoForListForApiListBean> getMartExchRecInfoForListForApiList() {
        return MartExchRecInfoForListForApiList;
    }

    public void setMartExchRecInfoForListForApiList(List<MartExchRecInfoForListForApiListBean> MartExchRecInfoForListForApiList) {
        this.MartExchRecInfoForListForApiList = MartExchRecInfoForListForApiList;
    }

    public static class MartExchRecInfoForListForApiListBean {

        /**
         * The record id is kept as text, not a number, so it is passed on unchanged and must be
         * compared with equals rather than ==.
         */
        private String ExchRecId;
        private String RecTitle;
        private String RecImageNetPath;
        private String RecThumbnailNetPath;
        /**
         * The creation time is held only as formatted text with no date type, so sorting by it
         * compares strings, not instants.
         */
        private String FormatCreateTime;
        /**
         * Per-item points, count and total are three independent ints, matching the fields of the
         * detail type. The total is not recomputed from the other two.
         */
        private int RecPerPoint;
        private int ExchCount;
        private int RecTotalPoint;

        public String getExchRecId() {
            return ExchRecId;
        }

        public void setExchRecId(String ExchRecId) {
            this.ExchRecId = ExchRecId;
        }

        public String getRecTitle() {
            return RecTitle;
        }

        public void setRecTitle(String RecTitle) {
            this.RecTitle = RecTitle;
        }

        public String getRecImageNetPath() {
            return RecImageNetPath;
        }

        public void setRecImageNetPath(String RecImageNetPath) {
            this.RecImageNetPath = RecImageNetPath;
        }

        public String getRecThumbnailNetPath() {
            return RecThumbnailNetPath;
        }

        public void setRecThumbnailNetPath(String RecThumbnailNetPath) {
            this.RecThumbnailNetPath = RecThumbnailNetPath;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public int getRecPerPoint() {
            return RecPerPoint;
        }

        public void setRecPerPoint(int RecPerPoint) {
            this.RecPerPoint = RecPerPoint;
        }

        public int getExchCount() {
            return ExchCount;
        }

        public void setExchCount(int ExchCount) {
            this.ExchCount = ExchCount;
        }

        public int getRecTotalPoint() {
            return RecTotalPoint;
        }

        public void setRecTotalPoint(int RecTotalPoint) {
            this.RecTotalPoint = RecTotalPoint;
        }
    }
}
