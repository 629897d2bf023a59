/*
 * Holds a response with a formatted overall point total and a list of per-type totals, alongside a
 * result code, an error message and token fields. It has only getters and setters; the nested bean
 * pairs a point type name with its formatted total for that type.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.List;

public class DepUserDialogBO {


    /**
     * The total is held as a string, so no arithmetic is done on it here and it is passed on as
     * received.
     */
    private String FormatPointSumAll;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * Null until set; no default list is created, and the setter stores the given list itself
     * rather than a copy.
     */
    private List<PointSumByTypeInfoForApiListBean> PointSumByTypeInfoForApiList;

    public String getFormatPointSumAll() {
        return FormatPointSumAll;
    }

    public void setFormatPointSumAll(String FormatPointSumAll) {
        this.FormatPointSumAll = FormatPointSumAll;
    }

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

    public List<PointSumByTypeInfoForApiListBean> getPointSumByTypeInfoForApiList() {
        return PointSumByTypeInfoForApiList;
    }

    public void setPointSumByTypeInfoForApiList(List<PointSumByTypeInfoForApiListBean> PointSumByTypeInfoForApiList) {
        this.PointSumByTypeInfoForApiList = PointSumByTypeInfoForApiList;
    }

    /**
     * One row per point type; both values are strings, so this class does no numeric work or
     * checks on them.
     */
    public static class PointSumByTypeInfoForApiListBean {

        private String PointTypeName;
        private String FormatPointNumSumByType;

        public String getPointTypeName() {
            return PointTypeName;
        }

        public void setPointTypeName(String PointTypeName) {
            this.PointTypeName = PointTypeName;
        }

        public String getFormatPointNumSumByType() {
            return FormatPointNumSumByType;
        }

        public void setFormatPointNumSumByType(String FormatPointNumSumByType) {
            this.FormatPointNumSumByType = FormatPointNumSumByType;
        }
    }
}
