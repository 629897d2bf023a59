/*
 * Maps a material detail response in which fastjson reads the detail object from the key
 * CommonInfoForApiDetail and the attachment list from AttachmentInfoForApiList, instead of from
 * keys derived from the accessor names. Each attachment entry is a name and a path. Apart from
 * those two renames, fields are stored as given and returned unchanged.
 */
package com.zo.szmudu.bean.m2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StudyMaterialDetailBean {

    private MaterialInfoForMaterialDetailForApiBean MaterialInfoForMaterialDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    /**
     * The annotation sits on both the getter and the setter so that reading and writing use the
     * same key; without it on the setter, input that uses CommonInfoForApiDetail would leave this
     * field null after parsing.
     */
    @JSONField(name = "CommonInfoForApiDetail")
    public MaterialInfoForMaterialDetailForApiBean getMaterialInfoForMaterialDetailForApi() {
        return MaterialInfoForMaterialDetailForApi;
    }

    @JSONField(name = "CommonInfoForApiDetail")
    public void setMaterialInfoForMaterialDetailForApi(MaterialInfoForMaterialDetailForApiBean MaterialInfoForMaterialDetailForApi) {
        this.MaterialInfoForMaterialDetailForApi = MaterialInfoForMaterialDetailForApi;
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

    public static class MaterialInfoForMaterialDetailForApiBean {

        private String MaterialId;
        private List<BaseStudyCommonMaAttachmentInfoForApiListBean> BaseStudyCommonMaAttachmentInfoForApiList;

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

        /**
         * The same rename for the attachment list: input must use AttachmentInfoForApiList for
         * fastjson to fill it, or the list stays null.
         */
        @JSONField(name = "AttachmentInfoForApiList")
        public List<BaseStudyCommonMaAttachmentInfoForApiListBean> getBaseStudyCommonMaAttachmentInfoForApiList() {
            return BaseStudyCommonMaAttachmentInfoForApiList;
        }

        @JSONField(name = "AttachmentInfoForApiList")
        public void setBaseStudyCommonMaAttachmentInfoForApiList(List<BaseStudyCommonMaAttachmentInfoForApiListBean> BaseStudyCommonMaAttachmentInfoForApiList) {
            this.BaseStudyCommonMaAttachmentInfoForApiList = BaseStudyCommonMaAttachmentInfoForApiList;
        }

        /**
         * One attachment; AttachmentName and AttachmentNetPath are independent strings, and
         * neither is checked.
         */
        public static class BaseStudyCommonMaAttachmentInfoForApiListBean {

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
