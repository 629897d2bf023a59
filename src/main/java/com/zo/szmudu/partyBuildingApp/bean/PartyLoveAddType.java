/*
 * Holds a list of PartyMemberCareTypeInfoForListForApiListBean entries, each a TypeNum and
 * TypeName pair, plus the usual status fields. It has no paging counters and no static shared
 * list, so each instance carries only its own data.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.List;

public class PartyLoveAddType {

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * The setter stores the reference as given, and the field is null until it is set.
     */
    private List<PartyMemberCareTypeInfoForListForApiListBean> PartyMemberCareTypeInfoForListForApiList;

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    public String getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(String resErrorMsg) {
        ResErrorMsg = resErrorMsg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getTokenModify() {
        return TokenModify;
    }

    public void setTokenModify(int tokenModify) {
        TokenModify = tokenModify;
    }

    public List<PartyMemberCareTypeInfoForListForApiListBean> getPartyMemberCareTypeInfoForListForApiList() {
        return PartyMemberCareTypeInfoForListForApiList;
    }

    public void setPartyMemberCareTypeInfoForListForApiList(List<PartyMemberCareTypeInfoForListForApiListBean> partyMemberCareTypeInfoForListForApiList) {
        PartyMemberCareTypeInfoForListForApiList = partyMemberCareTypeInfoForListForApiList;
    }

    public static class PartyMemberCareTypeInfoForListForApiListBean {

        /**
         * TypeNum is an int that defaults to 0 when never set, so a missing number and 0 look
         * alike. TypeName is independent text and nothing here keeps the two matched.
         */
        private int TypeNum;
        private String TypeName;

        public int getTypeNum() {
            return TypeNum;
        }

        public void setTypeNum(int typeNum) {
            TypeNum = typeNum;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }
    }
}
