/*
 * Holds a sign-in page response: a status block and a nested page object with an int IsSigninToday
 * and a list of day entries. Each day entry has an int IsSignined, a FlowerTotalCount and a date
 * already formatted as text. The nesting goes two levels deep, so reading a day requires both the
 * page object and its list to be set, and each stays null until assigned.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class SignManageBean {

    private SigninPageInfoForApiBean SigninPageInfoForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public SigninPageInfoForApiBean getSigninPageInfoForApi() {
        return SigninPageInfoForApi;
    }

    public void setSigninPageInfoForApi(SigninPageInfoForApiBean SigninPageInfoForApi) {
        this.SigninPageInfoForApi = SigninPageInfoForApi;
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

    public static class SigninPageInfoForApiBean {

        /**
         * Kept as an int rather than a boolean and not derived from the day list, so it can
         * disagree with that list's entries if they are set inconsistently.
         */
        private int IsSigninToday;
        /**
         * The setter stores the given list itself, so changes made to it afterward are seen
         * through the getter.
         */
        private List<SigninContentInfoForListForApiListBean> SigninContentInfoForListForApiList;

        public int getIsSigninToday() {
            return IsSigninToday;
        }

        public void setIsSigninToday(int IsSigninToday) {
            this.IsSigninToday = IsSigninToday;
        }

        public List<SigninContentInfoForListForApiListBean> getSigninContentInfoForListForApiList() {
            return SigninContentInfoForListForApiList;
        }

        public void setSigninContentInfoForListForApiList(List<SigninContentInfoForListForApiListBean> SigninContentInfoForListForApiList) {
            this.SigninContentInfoForListForApiList = SigninContentInfoForListForApiList;
        }

        public static class SigninContentInfoForListForApiListBean {

            private int IsSignined;
            private int FlowerTotalCount;
            /**
             * The day is held as formatted text, so ordering or matching days means parsing or
             * comparing strings.
             */
            private String FormatOneDate;

            public int getIsSignined() {
                return IsSignined;
            }

            public void setIsSignined(int IsSignined) {
                this.IsSignined = IsSignined;
            }

            public int getFlowerTotalCount() {
                return FlowerTotalCount;
            }

            public void setFlowerTotalCount(int FlowerTotalCount) {
                this.FlowerTotalCount = FlowerTotalCount;
            }

            public String getFormatOneDate() {
                return FormatOneDate;
            }

            public void setFormatOneDate(String FormatOneDate) {
                this.FormatOneDate = FormatOneDate;
            }
        }
    }
}
