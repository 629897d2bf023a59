/*
 * Decodes the online test questions for a course into a total and RecordBean questions, each
 * holding ResultVo options. It mirrors the quiz paper bean but keeps option correctness as a
 * String, so the two option types are not interchangeable, and code moving between them must
 * convert "1" to true. Only total and records travel with this reply; it carries no scoring rules.
 */
package com.zo.szmudu.gqtApp.bean.m2;

import java.util.ArrayList;
import java.util.List;

/**
 * 微团课在线测试题目返回（/getQuestionListByTheme）：选项 isRight 为 "1" 正确、"0" 错误；right 和 select 由答题页面自己记录。
 */
public class GqtOnlineChoiceQuestionBean {
    private String status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int total;
        /**
         * Starts empty, so getRecords() returns null only after setRecords(null).
         */
        private List<RecordBean> records = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordBean> records) {
            this.records = records;
        }
    }

    public static class RecordBean {
        private String guid;
        private String questionName;
        /**
         * An int held as is; 0 when the reply omits it.
         */
        private int isMultipleChoice;
        private List<ResultVo> resultVoList = new ArrayList<>();
        /**
         * false until set, so before checking, a question reads as not answered correctly.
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
        /**
         * The plain String accessors getIsRight/setIsRight already give the bean name isRight, so
         * this needs no annotation, unlike the boolean version. "1".equals(getIsRight()) is false
         * for null and for "0".
         */
        private String isRight;
        /**
         * false by default, so every option starts unselected.
         */
        private boolean select;

        public String getResultName() {
            return resultName;
        }

        public void setResultName(String resultName) {
            this.resultName = resultName;
        }

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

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
