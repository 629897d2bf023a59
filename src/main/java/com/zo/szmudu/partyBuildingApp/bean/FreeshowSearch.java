/*
 * Holds a response made of the shared result code, error text and token fields plus a plain list
 * of strings, with no paging fields and no static list.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.List;

public class FreeshowSearch {

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * A List of String, not of beans. It is null until set, and the getter returns the stored list
     * itself rather than a copy.
     */
    private List<String> HistoryKeyWordList;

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

    public List<String> getHistoryKeyWordList() {
        return HistoryKeyWordList;
    }

    public void setHistoryKeyWordList(List<String> HistoryKeyWordList) {
        this.HistoryKeyWordList = HistoryKeyWordList;
    }
}
