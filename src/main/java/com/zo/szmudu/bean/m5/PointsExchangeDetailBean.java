/*
 * Holds the response for one exchange record's details: a status block (result code, message,
 * token) and a single nested record with recipient contact data, item title, image paths and point
 * figures. The class only stores and returns values and validates or derives none, so unset int
 * fields read 0 and unset strings and objects read null.
 */
package com.zo.szmudu.bean.m5;

public class PointsExchangeDetailBean {

    /**
     * Null until set, for example when no record has been assigned, so check it before reading the
     * record's fields.
     */
    private MartExchRecInfoForDetailForApiBean MartExchRecInfoForDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public MartExchRecInfoForDetailForApiBean getMartExchRecInfoForDetailForApi() {
        return MartExchRecInfoForDetailForApi;
    }

    public void setMartExchRecInfoForDetailForApi(MartExchRecInfoForDetailForApiBean MartExchRecInfoForDetailForApi) {
        this.MartExchRecInfoForDetailForApi = MartExchRecInfoForDetailForApi;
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

    public static class MartExchRecInfoForDetailForApiBean {

        /**
         * Recipient name, phone and address are plain strings with no format check, so an empty or
         * malformed value is stored as it is.
         */
        private String RecPerson;
        private String RecPhone;
        private String RecAddress;
        private String Remark;
        private String RecTitle;
        /**
         * Separate paths are held for the full image and the thumbnail, and neither falls back to
         * the other when null.
         */
        private String RecImageNetPath;
        private String RecThumbnailNetPath;
        /**
         * RecPerPoint, ExchCount and RecTotalPoint are set independently. With 50 points per item
         * and a count of 3, RecTotalPoint holds whatever was set, not 150, because nothing here
         * multiplies the first two.
         */
        private int RecPerPoint;
        private int ExchCount;
        private int RecTotalPoint;

        public String getRecPerson() {
            return RecPerson;
        }

        public void setRecPerson(String RecPerson) {
            this.RecPerson = RecPerson;
        }

        public String getRecPhone() {
            return RecPhone;
        }

        public void setRecPhone(String RecPhone) {
            this.RecPhone = RecPhone;
        }

        public String getRecAddress() {
            return RecAddress;
        }

        public void setRecAddress(String RecAddress) {
            this.RecAddress = RecAddress;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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
