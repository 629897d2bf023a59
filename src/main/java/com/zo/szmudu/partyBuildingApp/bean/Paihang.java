/*
 * Holds one paged study-ranking result as plain fields with getters and setters. It carries status
 * fields, paging counters, a single MyStudyRankInfoForApi entry, a single
 * MyDepStudyRankByDepInfoForApi entry, and two row lists, one per person and one per department.
 * The only computed member is isHasNext, which decides from CurrentPage, PageSize and NCount
 * whether more rows may follow. Two static lists, paihangListZhibu and paihangListGeren, are
 * shared by every instance. Nothing inside the class touches them, so callers own filling and
 * clearing them. Every rank and score value in the nested beans is stored as a String.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

// 学习排行
public class Paihang {

    /**
     * Status fields are only stored. The class never reads ResCode or Token itself, so any success
     * check or token handling happens in callers.
     */
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * IsPaging is kept but isHasNext does not consult it, so a false IsPaging does not stop
     * isHasNext from returning true.
     */
    private boolean IsPaging;
    /**
     * Inputs to isHasNext. All three default to 0 until set, and an NCount of 0 makes isHasNext
     * return false whatever the other two hold.
     */
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Single-entry objects held beside the lists. They stay null until set, so callers must check
     * them before reading their fields.
     */
    private MyStudyRankInfoForApiBean MyStudyRankInfoForApi;
    private List<StudyRankInfoForApiListBean> StudyRankInfoForApiList;
    private MyDepStudyRankByDepInfoForApiBean MyDepStudyRankByDepInfoForApi;

    /**
     * Static lists belong to the class, not to one response, so they keep their contents across
     * instances until a caller clears them. paihangListZhibu holds department rows and
     * paihangListGeren holds person rows.
     */
    public static List<StudyRankByDepInfoForApiListBean> paihangListZhibu = new ArrayList<>();
    public static List<StudyRankInfoForApiListBean> paihangListGeren = new ArrayList<>();

    /**
     * True when CurrentPage times PageSize is at most NCount and NCount is not zero. With PageSize
     * 10 and NCount 25, page 2 gives 20 <= 25, which is true, while page 3 gives 30 <= 25, which
     * is false. The comparison is inclusive, so NCount 20 on page 2 still gives true. A PageSize
     * of 0 makes the product 0, so any positive NCount yields true. The product is an int and
     * wraps on very large values.
     */
    public boolean isHasNext() {
        return this.CurrentPage * this.PageSize <= this.NCount && this.NCount != 0;
    }

    /**
     * Department rows are declared apart from the other fields but handled the same way. The
     * setter keeps the given list reference, so later changes to that list show through the
     * getter.
     */
    private List<StudyRankByDepInfoForApiListBean> StudyRankByDepInfoForApiList;


    public MyStudyRankInfoForApiBean getMyStudyRankInfoForApi() {
        return MyStudyRankInfoForApi;
    }

    public void setMyStudyRankInfoForApi(MyStudyRankInfoForApiBean MyStudyRankInfoForApi) {
        this.MyStudyRankInfoForApi = MyStudyRankInfoForApi;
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

    /**
     * The getter keeps the is-prefix on a field already named IsPaging, which gives the doubled
     * name isIsPaging.
     */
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



    /**
     * Has the same six String fields as StudyRankInfoForApiListBean but is a separate type. An
     * instance of one cannot be used where the other is expected, or added to paihangListGeren,
     * without copying its fields across.
     */
    public static class MyStudyRankInfoForApiBean {

        private String UId;
        /**
         * RowNum and RankNum are Strings, so any numeric sort or comparison needs parsing first.
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String RowNum;
        private String RankNum;
        private String RealName;
        private String FormatPointNumSum;
        private String PortraitNetPath;

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }

    /**
     * Element type of StudyRankInfoForApiList and of the static paihangListGeren.
     */
    public static class StudyRankInfoForApiListBean {

        private String UId;
        private String RowNum;
        private String RankNum;
        private String RealName;
        private String FormatPointNumSum;
        private String PortraitNetPath;

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String RankNum) {
            this.RankNum = RankNum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }

        public String getPortraitNetPath() {
            return PortraitNetPath;
        }

        public void setPortraitNetPath(String PortraitNetPath) {
            this.PortraitNetPath = PortraitNetPath;
        }
    }

    public MyDepStudyRankByDepInfoForApiBean getMyDepStudyRankByDepInfoForApi() {
        return MyDepStudyRankByDepInfoForApi;
    }

    /**
     * The parameter is lower camel case and differs from the field only by case, so the assignment
     * needs no this prefix.
     */
    public void setMyDepStudyRankByDepInfoForApi(MyDepStudyRankByDepInfoForApiBean myDepStudyRankByDepInfoForApi) {
        MyDepStudyRankByDepInfoForApi = myDepStudyRankByDepInfoForApi;
    }

    /**
     * Seven String fields, with FormatDepPointNumSum kept beside FormatPointNumSum so one entry
     * carries both values. The field set matches StudyRankByDepInfoForApiListBean, but the two
     * remain distinct types.
     */
    public static class MyDepStudyRankByDepInfoForApiBean {

        private String RowNum;
        private String DepId;
        private String DepName;
        private String RankNum;
        private String FormatDepPointNumSum;
        private String RealName;
        private String FormatPointNumSum;

        public String getDepId() {
            return DepId;
        }

        public void setDepId(String depId) {
            DepId = depId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String rowNum) {
            RowNum = rowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String rankNum) {
            RankNum = rankNum;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String depName) {
            DepName = depName;
        }

        public String getFormatDepPointNumSum() {
            return FormatDepPointNumSum;
        }

        public void setFormatDepPointNumSum(String formatDepPointNumSum) {
            FormatDepPointNumSum = formatDepPointNumSum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String formatPointNumSum) {
            FormatPointNumSum = formatPointNumSum;
        }
    }

    public List<StudyRankInfoForApiListBean> getStudyRankInfoForApiList() {
        return StudyRankInfoForApiList;
    }

    /**
     * Stores the reference as given, with no copy and no null check. Passing null makes
     * getStudyRankInfoForApiList return null.
     */
    public void setStudyRankInfoForApiList(List<StudyRankInfoForApiListBean> list) {
        this.StudyRankInfoForApiList = list;
    }

    public List<StudyRankByDepInfoForApiListBean> getStudyRankByDepInfoForApiList() {
        return StudyRankByDepInfoForApiList;
    }

    public void setStudyRankByDepInfoForApiList(List<StudyRankByDepInfoForApiListBean> StudyRankByDepInfoForApiList) {
        this.StudyRankByDepInfoForApiList = StudyRankByDepInfoForApiList;
    }

    /**
     * Element type of StudyRankByDepInfoForApiList and of the static paihangListZhibu.
     */
    public static class StudyRankByDepInfoForApiListBean {

        private String RowNum;
        private String DepId;
        private String DepName;
        private String RankNum;
        private String FormatDepPointNumSum;
        private String RealName;
        private String FormatPointNumSum;

        public String getDepId() {
            return DepId;
        }

        public void setDepId(String depId) {
            DepId = depId;
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getRankNum() {
            return RankNum;
        }

        public void setRankNum(String RankNum) {
            this.RankNum = RankNum;
        }

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getFormatDepPointNumSum() {
            return FormatDepPointNumSum;
        }

        public void setFormatDepPointNumSum(String FormatDepPointNumSum) {
            this.FormatDepPointNumSum = FormatDepPointNumSum;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getFormatPointNumSum() {
            return FormatPointNumSum;
        }

        public void setFormatPointNumSum(String FormatPointNumSum) {
            this.FormatPointNumSum = FormatPointNumSum;
        }
    }
}
