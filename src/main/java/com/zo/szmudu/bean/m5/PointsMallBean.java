/*
 * Holds one page of goods offered for points, together with a status block, paging values and
 * CanUsePoint. Each good carries an id, title, point price, sale count, two int flags and image
 * paths. No method compares CanUsePoint with a good's PerPoint or reads the flags. The class only
 * keeps what is set, leaving int fields at 0, the boolean at false and references at null until
 * then.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class PointsMallBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * A single int for the whole page rather than one per good. With CanUsePoint at 120 and a good
     * priced at 150, any check of whether the good is affordable must be made by the caller.
     */
    private int CanUsePoint;
    private List<MartGoodInfoForGoodListForApiListBean> MartGoodInfoForGoodListForApiList;

    public int getResCode() {
        return ResCode;
    }

    /**
     * These setters assign to the capitalized field through a lowercase parameter, which behaves
     * the same as the this-qualified form used elsewhere in this package.
     */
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

    public int getCanUsePoint() {
        return CanUsePoint;
    }

    public void setCanUsePoint(int CanUsePoint) {
        this.CanUsePoint = CanUsePoint;
    }

    public List<MartGoodInfoForGoodListForApiListBean> getMartGoodInfoForGoodListForApiList() {
        return MartGoodInfoForGoodListForApiList;
    }

    public void setMartGoodInfoForGoodListForApiList(List<MartGoodInfoForGoodListForApiListBean> MartGoodInfoForGoodListForApiList) {
        this.MartGoodInfoForGoodListForApiList = MartGoodInfoForGoodListForApiList;
    }

    public static class MartGoodInfoForGoodListForApiListBean {

        /**
         * The good id is a string, and the detail type in this package holds a field with the same
         * name.
         */
        private String GoodId;
        private String Title;
        private int PerPoint;
        private int SaleCount;
        /**
         * IsNeedRevAddr and IsThisUserCanExch are ints, not booleans, so any int is accepted and
         * callers must test them by number rather than as true or false.
         */
        private int IsNeedRevAddr;
        private String ImageNetPath;
        private String ThumbnailNetPath;
        private int IsThisUserCanExch;

        public String getGoodId() {
            return GoodId;
        }

        public void setGoodId(String GoodId) {
            this.GoodId = GoodId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getPerPoint() {
            return PerPoint;
        }

        public void setPerPoint(int PerPoint) {
            this.PerPoint = PerPoint;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(int SaleCount) {
            this.SaleCount = SaleCount;
        }

        public int getIsNeedRevAddr() {
            return IsNeedRevAddr;
        }

        public void setIsNeedRevAddr(int IsNeedRevAddr) {
            this.IsNeedRevAddr = IsNeedRevAddr;
        }

        public String getImageNetPath() {
            return ImageNetPath;
        }

        public void setImageNetPath(String ImageNetPath) {
            this.ImageNetPath = ImageNetPath;
        }

        public String getThumbnailNetPath() {
            return ThumbnailNetPath;
        }

        public void setThumbnailNetPath(String ThumbnailNetPath) {
            this.ThumbnailNetPath = ThumbnailNetPath;
        }

        public int getIsThisUserCanExch() {
            return IsThisUserCanExch;
        }

        public void setIsThisUserCanExch(int IsThisUserCanExch) {
            this.IsThisUserCanExch = IsThisUserCanExch;
        }
    }
}
