/*
 * Holds one page of reminder entries from a response: result code, error message, token fields,
 * paging details and the list of reminders, each a numeric id with a message string. Two static
 * reminder lists are shared by every instance and kept for the life of the process; the class
 * never fills, clears or links them, so that is left to callers.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class Ezhibu2 {




    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Instance list for this response only; null until set, and independent of the static lists
     * below.
     */
    private List<TodoRemindingInfoForApiListBean> TodoRemindingInfoForApiList;

    /**
     * Created empty at class load; because it is static, building a fresh Ezhibu2 does not reset
     * it, and entries from earlier pages stay unless cleared.
     */
    public static List<TodoRemindingInfoForApiListBean> remindingInfoList = new ArrayList<>();
    /**
     * Second shared list with the same lifetime as the first; nothing here copies between them.
     */
    public static List<TodoRemindingInfoForApiListBean> remindingInfoList2 = new ArrayList<>();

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

    public List<TodoRemindingInfoForApiListBean> getTodoRemindingInfoForApiList() {
        return TodoRemindingInfoForApiList;
    }

    public void setTodoRemindingInfoForApiList(List<TodoRemindingInfoForApiListBean> TodoRemindingInfoForApiList) {
        this.TodoRemindingInfoForApiList = TodoRemindingInfoForApiList;
    }

    /**
     * One reminder: an int id and its message text, with no other state.
     */
    public static class TodoRemindingInfoForApiListBean {
        private int TodoId;
        private String Msg;

        public int getTodoId() {
            return TodoId;
        }

        public void setTodoId(int TodoId) {
            this.TodoId = TodoId;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
