/*
 * Holds only a result code, a message and a token, each set and read through plain accessors with
 * no checks; unset fields read as 0 or null.
 */
package com.zo.szmudu.bean;

public class SimpleBean {

    private int ResCode;
    private String ResMsg;
    private String Token;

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
}
