/*
 * Holds one detail result: a single PartyMemberCareDetailForApiBean with text fields, plus a list
 * of picture entries that each wrap one path string. Status fields sit beside them. The static
 * mPartyLoverDetailList uses the same element type as the picture list but is shared across
 * instances and never touched inside the class, so callers decide when it is filled or cleared.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyLoverDetail {

    /**
     * The single detail object is null until set, so callers must check it before reading its
     * fields.
     */
    private PartyMemberCareDetailForApiBean PartyMemberCareDetailForApi;
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * The setter keeps the given reference, so a null list and an empty list remain different
     * states for callers.
     */
    private List<PartyMemberCarePicDetailForApiListBean> PartyMemberCarePicDetailForApiList;

    /**
     * Class-wide picture list that survives between instances until a caller clears it.
     */
    public static List<PartyMemberCarePicDetailForApiListBean> mPartyLoverDetailList = new ArrayList<>();

    public PartyMemberCareDetailForApiBean getPartyMemberCareDetailForApi() {
        return PartyMemberCareDetailForApi;
    }

    public void setPartyMemberCareDetailForApi(PartyMemberCareDetailForApiBean PartyMemberCareDetailForApi) {
        this.PartyMemberCareDetailForApi = PartyMemberCareDetailForApi;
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

    public List<PartyMemberCarePicDetailForApiListBean> getPartyMemberCarePicDetailForApiList() {
        return PartyMemberCarePicDetailForApiList;
    }

    public void setPartyMemberCarePicDetailForApiList(List<PartyMemberCarePicDetailForApiListBean> PartyMemberCarePicDetailForApiList) {
        this.PartyMemberCarePicDetailForApiList = PartyMemberCarePicDetailForApiList;
    }

    /**
     * Five String fields with no parsing. FormatVisitTime is kept as text, and TypeName is a name
     * string, not a number like TypeNum in PartyLoveAddType.
     */
    public static class PartyMemberCareDetailForApiBean {

        private String VisitorName;
        private String CaredManName;
        private String FormatVisitTime;
        private String TypeName;
        private String VisitContent;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public String getVisitContent() {
            return VisitContent;
        }

        public void setVisitContent(String visitContent) {
            VisitContent = visitContent;
        }

        public String getVisitorName() {
            return VisitorName;
        }

        public void setVisitorName(String VisitorName) {
            this.VisitorName = VisitorName;
        }

        public String getCaredManName() {
            return CaredManName;
        }

        public void setCaredManName(String CaredManName) {
            this.CaredManName = CaredManName;
        }

        public String getFormatVisitTime() {
            return FormatVisitTime;
        }

        public void setFormatVisitTime(String FormatVisitTime) {
            this.FormatVisitTime = FormatVisitTime;
        }
    }

    /**
     * Each element wraps exactly one String, PicNetPath, which stays null when it was never set.
     */
    public static class PartyMemberCarePicDetailForApiListBean {

        private String PicNetPath;

        public String getPicNetPath() {
            return PicNetPath;
        }

        public void setPicNetPath(String PicNetPath) {
            this.PicNetPath = PicNetPath;
        }
    }
}
