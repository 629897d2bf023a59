/*
 * Holds the response for one good's details: a status block and a single nested good. Its fields
 * repeat those of the list entries in PointsMallBean, plus IntroHtml. The two good types are
 * separate classes with no conversion between them, so turning a list entry into a detail needs
 * field-by-field copying, and a field added to one type is not added to the other.
 */
package com.zo.szmudu.bean.m5;

public class PointsMallDetail {

    /**
     * Null until set, so check it before reading the good's fields.
     */
    private MartGoodInfoForGoodDetailForApiBean MartGoodInfoForGoodDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public MartGoodInfoForGoodDetailForApiBean getMartGoodInfoForGoodDetailForApi() {
        return MartGoodInfoForGoodDetailForApi;
    }

    public void setMartGoodInfoForGoodDetailForApi(MartGoodInfoForGoodDetailForApiBean MartGoodInfoForGoodDetailForApi) {
        this.MartGoodInfoForGoodDetailForApi = MartGoodInfoForGoodDetailForApi;
    }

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

    public static class MartGoodInfoForGoodDetailForApiBean {

        private String GoodId;
        private String Title;
        private int PerPoint;
        private int SaleCount;
        /**
         * An int flag like its list counterpart: any int value is stored, and no method here
         * interprets it.
         */
        private int IsNeedRevAddr;
        private String ImageNetPath;
        private String ThumbnailNetPath;
        /**
         * The introduction is kept as a raw HTML string that nothing here parses, strips or
         * escapes, so whatever displays it receives the markup exactly as stored.
         */
        private String IntroHtml;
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

        public String getIntroHtml() {
            return IntroHtml;
        }

        public void setIntroHtml(String IntroHtml) {
            this.IntroHtml = IntroHtml;
        }

        public int getIsThisUserCanExch() {
            return IsThisUserCanExch;
        }

        public void setIsThisUserCanExch(int IsThisUserCanExch) {
            this.IsThisUserCanExch = IsThisUserCanExch;
        }
    }
}
