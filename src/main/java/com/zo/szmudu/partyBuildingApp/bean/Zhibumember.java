/*
 * Holds ResCode, ResErrorMsg, Token, TokenModify, four paging fields and a list of
 * UserInfoForApiDepUserListBean items, each reached through a getter and setter that store and
 * return values without copying or checking. One public static list on the class, created empty,
 * is shared by every caller. It is separate from the instance list, which stays null until set, so
 * filling one leaves the other unchanged.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//支部成员
public class Zhibumember {

    /**
     * Public and non-final, so code anywhere can clear, fill or replace it. ArrayList itself does
     * no locking, so use from several threads needs outside coordination.
     */
    public static List<UserInfoForApiDepUserListBean> zhibumemberList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * The four paging values default to false and 0 and are only stored; nothing here keeps
     * CurrentPage within any bound.
     */
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<UserInfoForApiDepUserListBean> UserInfoForApiDepUserList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public String getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(String ResErrorMsg) {
        this.ResErrorMsg = ResErrorMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getTokenModify() {
        return TokenModify;
    }

    public void setTokenModify(int TokenModify) {
        this.TokenModify = TokenModify;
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

    public List<UserInfoForApiDepUserListBean> getUserInfoForApiDepUserList() {
        return UserInfoForApiDepUserList;
    }

    public void setUserInfoForApiDepUserList(List<UserInfoForApiDepUserListBean> UserInfoForApiDepUserList) {
        this.UserInfoForApiDepUserList = UserInfoForApiDepUserList;
    }

    /**
     * Item bean made entirely of String fields; none is checked, so null, empty or badly formed
     * values pass through unchanged.
     */
    public static class UserInfoForApiDepUserListBean {

        private String UserName;
        private String PartyMemberTypeName;
        private String RealName;
        /**
         * Kept as a String, so leading zeros and signs such as + survive exactly as stored, which
         * an int or long field would not keep.
         */
        private String TelNum;
        private String PortraitNetPath;
        private String MicroSignature;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPartyMemberTypeName() {
            return PartyMemberTypeName;
        }

        public void setPartyMemberTypeName(String PartyMemberTypeName) {
            this.PartyMemberTypeName = PartyMemberTypeName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getTelNum() {
            return TelNum;
        }

        public void setTelNum(String TelNum) {
            this.TelNum = TelNum;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }

        /**
         * Returns whatever string was last set, or null if setMicroSignature was never called.
         */
        public String getMicroSignature() {
            return MicroSignature;
        }

        public void setMicroSignature(String MicroSignature) {
            this.MicroSignature = MicroSignature;
        }
    }
}
