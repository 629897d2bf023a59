/*
 * Decodes a quiz paper: DataBean carries the scoring rules and the question list, and each
 * RecordBean is a question with its ResultVo options. Answer state lives in the same objects the
 * reply filled in: RecordBean.right and ResultVo.select are set on the client, and everything else
 * comes from the reply. Option correctness goes through fastjson's JSONField, so the boolean binds
 * to the reply key isRight.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识竞赛题目返回（/questionBank/getQuestionList）：count 为题目总数（字符串），everyValue 每题分值，
 * passValue 及格分，countValue 总分，limitTime 限时（秒）；选项 isRight 为布尔值。
 * RecordBean.right 和 ResultVo.select 由答题页面自己记录。
 */
public class GqtKnowledgeContestChoiceQuestionBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        /**
         * A String, unlike the int scores beside it. Integer.parseInt(getCount()) turns "20" into
         * 20 and throws NumberFormatException on null or non-numeric text, while list.size() gives
         * the number of questions actually received.
         */
        private String count;
        /**
         * For example, 7 right answers at an everyValue of 10 make 70 points, which reaches a
         * passValue of 60.
         */
        private int everyValue;
        private int passValue;
        private int countValue;
        /**
         * Seconds, so 600 is a ten-minute limit; 0 when the reply omits it.
         */
        private int limitTime;
        private List<RecordBean> list = new ArrayList<>();

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getEveryValue() {
            return everyValue;
        }

        public void setEveryValue(int everyValue) {
            this.everyValue = everyValue;
        }

        public int getPassValue() {
            return passValue;
        }

        public void setPassValue(int passValue) {
            this.passValue = passValue;
        }

        public int getCountValue() {
            return countValue;
        }

        public void setCountValue(int countValue) {
            this.countValue = countValue;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(int limitTime) {
            this.limitTime = limitTime;
        }

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }

    /**
     * Declared at top level in the outer class rather than inside DataBean, so it is referenced as
     * GqtKnowledgeContestChoiceQuestionBean.RecordBean.
     */
    public static class RecordBean {
        private String guid;
        private String questionName;
        /**
         * An int rather than a boolean, so it is tested by value; it is 0 when the reply omits it.
         */
        private int isMultipleChoice;
        private List<ResultVo> resultVoList = new ArrayList<>();
        /**
         * Defaults to false. It has no annotation and binds under the bean name right, so only a
         * reply key named right could fill it.
         */
        private boolean right;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public int getIsMultipleChoice() {
            return isMultipleChoice;
        }

        public void setIsMultipleChoice(int isMultipleChoice) {
            this.isMultipleChoice = isMultipleChoice;
        }

        public List<ResultVo> getResultVoList() {
            return resultVoList;
        }

        public void setResultVoList(List<ResultVo> resultVoList) {
            this.resultVoList = resultVoList;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }
    }

    public static class ResultVo {
        private String resultName;
        //接口字段名为 isRight
        private boolean isRight;
        private boolean select;

        public String getResultName() {
            return resultName;
        }

        public void setResultName(String resultName) {
            this.resultName = resultName;
        }

        /**
         * Without this annotation, the JavaBeans name from isRight()/setRight() would be right,
         * and the reply's isRight key would not bind. Both the getter and the setter carry it, so
         * reading and writing use the same key.
         */
        @JSONField(name = "isRight")
        public boolean isRight() {
            return isRight;
        }

        @JSONField(name = "isRight")
        public void setRight(boolean right) {
            isRight = right;
        }

        /**
         * select defaults to false, so a newly decoded paper starts with no option chosen.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
