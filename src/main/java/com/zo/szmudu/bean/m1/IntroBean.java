/*
 * Holds the parsed intro response: the status fields plus one nested object that carries the page
 * body as an HTML string. Field names match the JSON keys.
 */
package com.zo.szmudu.bean.m1;

/**
 * Response of FulianAppIndexIntro/IntroContentDetail: the federation intro page as HTML.
 */
public class IntroBean {

    /**
     * An absent key leaves the default: 0 here, and null for the strings and the nested object.
     */
    private int ResCode;
    private String ResMsg;
    private String Token;
    /**
     * Null when the response has no such object, so BodyHtml is reached only through a null check.
     */
    private IntroContentInfoForDetailForApiBean IntroContentInfoForDetailForApi;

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

    public IntroContentInfoForDetailForApiBean getIntroContentInfoForDetailForApi() {
        return IntroContentInfoForDetailForApi;
    }

    public void setIntroContentInfoForDetailForApi(IntroContentInfoForDetailForApiBean IntroContentInfoForDetailForApi) {
        this.IntroContentInfoForDetailForApi = IntroContentInfoForDetailForApi;
    }

    /**
     * The intro content; BodyHtml is raw HTML shown with WebView.loadDataWithBaseURL.
     */
    public static class IntroContentInfoForDetailForApiBean {

        /**
         * HTML is held unparsed as one string.
         */
        private String BodyHtml;

        public String getBodyHtml() {
            return BodyHtml;
        }

        public void setBodyHtml(String BodyHtml) {
            this.BodyHtml = BodyHtml;
        }
    }
}
