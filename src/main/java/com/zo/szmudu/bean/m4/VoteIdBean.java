/*
 * Holds a list of records that each carry one VoteOptId string, and fastjson annotations on the
 * getters fix the JSON keys to the capitalized names VoteRecInfoList and VoteOptId.
 */
package com.zo.szmudu.bean.m4;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VoteIdBean {
    private List<VoteRecInfoListBean> VoteRecInfoList;

    /**
     * Without this name, fastjson would take the key from the getter name, starting with a
     * lowercase letter.
     */
    @JSONField(name = "VoteRecInfoList")
    public List<VoteRecInfoListBean> getVoteRecInfoList() {
        return VoteRecInfoList;
    }

    public void setVoteRecInfoList(List<VoteRecInfoListBean> VoteRecInfoList) {
        this.VoteRecInfoList = VoteRecInfoList;
    }

    public static class VoteRecInfoListBean {
        private String VoteOptId;

        @JSONField(name = "VoteOptId")
        public String getVoteOptId() {
            return VoteOptId;
        }

        public void setVoteOptId(String VoteOptId) {
            this.VoteOptId = VoteOptId;
        }
    }
}
