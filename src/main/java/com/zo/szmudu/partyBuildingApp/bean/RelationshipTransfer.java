/*
 * Holds one paged list response whose records each carry an old and a new department name plus a
 * modification time that is already formatted. The outer object keeps the result code, error text,
 * a token with its modify value, paging values and the record list. Every accessor reads or writes
 * its field directly, with no checks, so an unset string or list stays null and an unset number
 * stays 0. A separate static list of the same record type lives on the class itself, apart from
 * any instance.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class RelationshipTransfer {

    /**
     * Because this list is static and created empty when the class loads, one list is shared by
     * the whole process across all instances. Anything added here stays until it is removed, and
     * it has no tie to getModifyDepRecordInfoForApiList.
     */
    public static List<ModifyDepRecordInfoForApiListBean> mRelationshipTransferList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<ModifyDepRecordInfoForApiListBean> ModifyDepRecordInfoForApiList;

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

    public List<ModifyDepRecordInfoForApiListBean> getModifyDepRecordInfoForApiList() {
        return ModifyDepRecordInfoForApiList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setModifyDepRecordInfoForApiList(List<ModifyDepRecordInfoForApiListBean> ModifyDepRecordInfoForApiList) {
        this.ModifyDepRecordInfoForApiList = ModifyDepRecordInfoForApiList;
    }

    public static class ModifyDepRecordInfoForApiListBean {

        private String OldDepName;
        private String NewDepName;
        /**
         * FormatModifyTime is kept as a String, so this class does no date parsing or validation.
         */
        private String FormatModifyTime;

        public String getOldDepName() {
            return OldDepName;
        }

        public void setOldDepName(String OldDepName) {
            this.OldDepName = OldDepName;
        }

        public String getNewDepName() {
            return NewDepName;
        }

        public void setNewDepName(String NewDepName) {
            this.NewDepName = NewDepName;
        }

        public String getFormatModifyTime() {
            return FormatModifyTime;
        }

        public void setFormatModifyTime(String FormatModifyTime) {
            this.FormatModifyTime = FormatModifyTime;
        }
    }
}
