/*
 * Holds one detail reply: a result code, message and token at the top level, plus one nested
 * object whose only content is a list of attachments, each with a name and a network path. Every
 * field starts at its Java default, 0 or null, until a setter fills it, so callers must allow for
 * a null nested object or list.
 */
package com.zo.szmudu.bean;

import java.util.List;

public class InfoCommonDetailBean {

    private CommonInfoForApiDetailBean CommonInfoForApiDetail;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public CommonInfoForApiDetailBean getCommonInfoForApiDetail() {
        return CommonInfoForApiDetail;
    }

    public void setCommonInfoForApiDetail(CommonInfoForApiDetailBean CommonInfoForApiDetail) {
        this.CommonInfoForApiDetail = CommonInfoForApiDetail;
    }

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

    public static class CommonInfoForApiDetailBean {
        private List<AttachmentInfoForApiListBean> AttachmentInfoForApiList;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<AttachmentInfoForApiListBean> getAttachmentInfoForApiList() {
            return AttachmentInfoForApiList;
        }

        public void setAttachmentInfoForApiList(List<AttachmentInfoForApiListBean> AttachmentInfoForApiList) {
            this.AttachmentInfoForApiList = AttachmentInfoForApiList;
        }

        /**
         * One attachment entry; both values are plain strings with no check on their form.
         */
        public static class AttachmentInfoForApiListBean {
            private String AttachmentName;
            private String AttachmentNetPath;

            public String getAttachmentName() {
                return AttachmentName;
            }

            public void setAttachmentName(String AttachmentName) {
                this.AttachmentName = AttachmentName;
            }

            public String getAttachmentNetPath() {
                return AttachmentNetPath;
            }

            public void setAttachmentNetPath(String AttachmentNetPath) {
                this.AttachmentNetPath = AttachmentNetPath;
            }
        }
    }
}
