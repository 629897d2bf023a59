/*
 * Holds one response with no paging: an explanatory string, two int values, the result code, error
 * text and token fields, and a list of AppraisalPointInfoForApiListBean rows. Each row pairs a
 * description and a unit with two counts. Every method only stores or returns a field, so nothing
 * here compares the counts or derives a status from them. A static list of rows is shared
 * process-wide.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Minzhupingyi {

    /**
     * Starts empty and is shared by every caller. It is never filled from
     * AppraisalPointInfoForApiList by this class.
     */
    public static List<AppraisalPointInfoForApiListBean> mMinzhupingyiList = new ArrayList<>();

    private String AppraisalProcessExplain;
    /**
     * SelfAppraisalStatus and DepAppraisalResult are two separate ints with no checks or links
     * between them. Any value passed to the setters is kept as is.
     */
    private int SelfAppraisalStatus;
    private int DepAppraisalResult;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private List<AppraisalPointInfoForApiListBean> AppraisalPointInfoForApiList;

    public String getAppraisalProcessExplain() {
        return AppraisalProcessExplain;
    }

    public void setAppraisalProcessExplain(String AppraisalProcessExplain) {
        this.AppraisalProcessExplain = AppraisalProcessExplain;
    }

    public int getSelfAppraisalStatus() {
        return SelfAppraisalStatus;
    }

    public void setSelfAppraisalStatus(int SelfAppraisalStatus) {
        this.SelfAppraisalStatus = SelfAppraisalStatus;
    }

    public int getDepAppraisalResult() {
        return DepAppraisalResult;
    }

    public void setDepAppraisalResult(int DepAppraisalResult) {
        this.DepAppraisalResult = DepAppraisalResult;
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

    public List<AppraisalPointInfoForApiListBean> getAppraisalPointInfoForApiList() {
        return AppraisalPointInfoForApiList;
    }

    public void setAppraisalPointInfoForApiList(List<AppraisalPointInfoForApiListBean> AppraisalPointInfoForApiList) {
        this.AppraisalPointInfoForApiList = AppraisalPointInfoForApiList;
    }

    public static class AppraisalPointInfoForApiListBean {

        private String ApDesc;
        private String ApUnit;
        /**
         * ApCount and ActualCount are independent ints and nothing computes a difference or ratio.
         * For example, ApCount 4 with ActualCount 6 is stored as given, with no clamping.
         */
        private int ApCount;
        private int ActualCount;

        public String getApDesc() {
            return ApDesc;
        }

        public void setApDesc(String ApDesc) {
            this.ApDesc = ApDesc;
        }

        public String getApUnit() {
            return ApUnit;
        }

        public void setApUnit(String ApUnit) {
            this.ApUnit = ApUnit;
        }

        public int getApCount() {
            return ApCount;
        }

        public void setApCount(int ApCount) {
            this.ApCount = ApCount;
        }

        public int getActualCount() {
            return ActualCount;
        }

        public void setActualCount(int ActualCount) {
            this.ActualCount = ActualCount;
        }
    }
}
