/*
 * Data holder for a paged list response whose items are
 * MartRevAddrInfoForRevAddrListForApiListBean records, each with an id, an int IsDefault flag and
 * three strings. Like the other list beans, it pairs ResCode, ResMsg and Token with IsPaging,
 * CurrentPage, PageSize and NCount, and its accessors only store and return fields. No method
 * checks how many items have IsDefault set.
 */
package com.zo.szmudu.bean.m5;

import java.util.List;

public class AddressListBean {

    private int ResCode;
    private String ResMsg;
    private String Token;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * The getter hands back the stored list itself, so sorting or removing entries through it
     * changes what later readers of this bean see.
     */
    private List<MartRevAddrInfoForRevAddrListForApiListBean> MartRevAddrInfoForRevAddrListForApiList;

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

    public List<MartRevAddrInfoForRevAddrListForApiListBean> getMartRevAddrInfoForRevAddrListForApiList() {
        return MartRevAddrInfoForRevAddrListForApiList;
    }

    public void setMartRevAddrInfoForRevAddrListForApiList(List<MartRevAddrInfoForRevAddrListForApiListBean> MartRevAddrInfoForRevAddrListForApiList) {
        this.MartRevAddrInfoForRevAddrListForApiList = MartRevAddrInfoForRevAddrListForApiList;
    }

    public static class MartRevAddrInfoForRevAddrListForApiListBean {
        private String RevAddrId;
        /**
         * An int, not a boolean; the setter takes any value and does not change the flag on other
         * items in the list.
         */
        private int IsDefault;
        private String Person;
        private String Phone;
        /**
         * Person, Phone and Address are free strings stored as given, with no format check on
         * Phone and no splitting of Address into parts.
         */
        private String Address;

        public String getRevAddrId() {
            return RevAddrId;
        }

        public void setRevAddrId(String RevAddrId) {
            this.RevAddrId = RevAddrId;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getPerson() {
            return Person;
        }

        public void setPerson(String Person) {
            this.Person = Person;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
