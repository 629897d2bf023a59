/*
 * Data holder for a single response without paging: ResCode, ResMsg and Token beside one nested
 * FulianMyInfoForForApiBean that carries profile strings, an int FlowerTotalCount and a
 * preformatted FormatTotalPointSum string. Every method is a plain get or set.
 */
package com.zo.szmudu.bean.m5;

public class PersonalDataBean {
    /**
     * Null until set, so reading any profile value first needs a null check on this object.
     */
    private FulianMyInfoForForApiBean FulianMyInfoForForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public FulianMyInfoForForApiBean getFulianMyInfoForForApi() {
        return FulianMyInfoForForApi;
    }

    public void setFulianMyInfoForForApi(FulianMyInfoForForApiBean FulianMyInfoForForApi) {
        this.FulianMyInfoForForApi = FulianMyInfoForForApi;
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

    public static class FulianMyInfoForForApiBean {
        private String RealName;
        private String Phone;
        private String DepName;
        private String BriefName;
        /**
         * Stored as a plain string; nothing here checks the value or loads anything from it.
         */
        private String PortraitNetPath;
        /**
         * An int count kept next to a points total held as a string, so the two cannot be added or
         * compared without parsing the string.
         */
        private int FlowerTotalCount;
        /**
         * Already formatted text; this class does no number formatting, so any change of format
         * happens before the setter is called.
         */
        private String FormatTotalPointSum;

        public int getFlowerTotalCount() {
            return FlowerTotalCount;
        }

        public void setFlowerTotalCount(int flowerTotalCount) {
            FlowerTotalCount = flowerTotalCount;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String BriefName) {
            this.BriefName = BriefName;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        public String getFormatTotalPointSum() {
            return FormatTotalPointSum;
        }

        public void setFormatTotalPointSum(String FormatTotalPointSum) {
            this.FormatTotalPointSum = FormatTotalPointSum;
        }
    }
}
