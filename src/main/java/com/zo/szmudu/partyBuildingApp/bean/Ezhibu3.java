/*
 * Holds a response listing news items: result code, error message, token fields, a count and the
 * list of items, each just a title and a network path. Unlike the other list responses it has no
 * paging fields. Two static item lists are shared across all instances and last as long as the
 * process.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class Ezhibu3 {
    

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * The count is stored on its own and is never compared with the list size.
     */
    private int NCount;
    private List<NewsListInEbranchInfoForApiListBean> NewsListInEbranchInfoForApiList;
    /**
     * Static, created once and never cleared in this class, so callers that reuse it across loads
     * must empty it first or items repeat.
     */
    public static List<NewsListInEbranchInfoForApiListBean> mNewsList = new ArrayList<>();
    public static List<NewsListInEbranchInfoForApiListBean> mNewsList2 = new ArrayList<>();

    public int getNCount() {
        return NCount;
    }

    public void setNCount(int NCount) {
        this.NCount = NCount;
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

    public List<NewsListInEbranchInfoForApiListBean> getNewsListInEbranchInfoForApiList() {
        return NewsListInEbranchInfoForApiList;
    }

    public void setNewsListInEbranchInfoForApiList(List<NewsListInEbranchInfoForApiListBean> NewsListInEbranchInfoForApiList) {
        this.NewsListInEbranchInfoForApiList = NewsListInEbranchInfoForApiList;
    }

    /**
     * One news entry; both fields are strings, and nothing here checks or builds the path.
     */
    public static class NewsListInEbranchInfoForApiListBean {

        private String Title;
        private String NetPath;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getNetPath() {
            return NetPath;
        }

        public void setNetPath(String NetPath) {
            this.NetPath = NetPath;
        }
    }
}
