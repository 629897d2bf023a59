/*
 * Has no data field, so it suits calls where only the outcome matters. Status is a String and must
 * be compared with equals, not ==.
 */
package com.zo.szmudu.gqtApp.bean;

/**
 * 青年团接口的通用返回：status 为 "1" 表示成功，"401" 表示 token 失效；msg 为提示信息。
 */
public class GqtResponseBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
