/*
 * Carries two per-user counts, ResCode, ResErrorMsg, Token, TokenModify and two item lists, with
 * getters and setters that hand references over unchanged. Two public static lists on the class,
 * created empty, give every caller one shared place for LearnTrendInfoListBean and
 * TopicInfoForStudyIndexListBean items, separate from the lists any instance holds. Unlike the
 * other beans in this package, ResErrorMsg and Token are typed Object here. Callers therefore get
 * no String guarantee and must check or cast before using them as strings.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//学习界面
public class Xuexi {

    /**
     * Class-wide and created empty, so reassigning or clearing it affects every reader at once;
     * nothing here synchronizes access.
     */
    public static List<LearnTrendInfoListBean> xuexiDongtaiList = new ArrayList<>();
    public static List<TopicInfoForStudyIndexListBean> topicInfoForStudyIndexList = new ArrayList<>();

    /**
     * Plain int defaulting to 0; the class does no range check, so a negative value is stored as
     * given.
     */
    private int ThisUserMustButNotLearnMaterialCount;
    private int ThisUserMustButNotLearnOnlineTestCount;
    private int ResCode;
    /**
     * Typed Object, so a setter call may store a String, a number or null alike, and
     * getResErrorMsg() returns it without conversion.
     */
    private Object ResErrorMsg;
    private Object Token;
    private int TokenModify;
    /**
     * Null until set, in contrast to the static lists above, which start empty.
     */
    private List<LearnTrendInfoListBean> LearnTrendInfoList;
    private List<TopicInfoForStudyIndexListBean> TopicInfoForStudyIndexList;

    public int getThisUserMustButNotLearnMaterialCount() {
        return ThisUserMustButNotLearnMaterialCount;
    }

    public void setThisUserMustButNotLearnMaterialCount(int ThisUserMustButNotLearnMaterialCount) {
        this.ThisUserMustButNotLearnMaterialCount = ThisUserMustButNotLearnMaterialCount;
    }

    public int getThisUserMustButNotLearnOnlineTestCount() {
        return ThisUserMustButNotLearnOnlineTestCount;
    }

    public void setThisUserMustButNotLearnOnlineTestCount(int ThisUserMustButNotLearnOnlineTestCount) {
        this.ThisUserMustButNotLearnOnlineTestCount = ThisUserMustButNotLearnOnlineTestCount;
    }

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public Object getResErrorMsg() {
        return ResErrorMsg;
    }

    public void setResErrorMsg(Object ResErrorMsg) {
        this.ResErrorMsg = ResErrorMsg;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public int getTokenModify() {
        return TokenModify;
    }

    public void setTokenModify(int TokenModify) {
        this.TokenModify = TokenModify;
    }

    public List<LearnTrendInfoListBean> getLearnTrendInfoList() {
        return LearnTrendInfoList;
    }

    public void setLearnTrendInfoList(List<LearnTrendInfoListBean> LearnTrendInfoList) {
        this.LearnTrendInfoList = LearnTrendInfoList;
    }

    public List<TopicInfoForStudyIndexListBean> getTopicInfoForStudyIndexList() {
        return TopicInfoForStudyIndexList;
    }

    public void setTopicInfoForStudyIndexList(List<TopicInfoForStudyIndexListBean> TopicInfoForStudyIndexList) {
        this.TopicInfoForStudyIndexList = TopicInfoForStudyIndexList;
    }

    /**
     * A separate type from Xuexizuji.LearnTrendInfoListBean, even though both have DepName,
     * RealName, MaterialTitle and TimeAgo. A list of one cannot be assigned to a list of the
     * other.
     */
    public static class LearnTrendInfoListBean {

        private String DepName;
        private String RealName;
        private String MaterialTitle;
        /**
         * TimeAgo is held as a String, so this class does no time arithmetic or ordering on it.
         */
        private String TimeAgo;

        public String getDepName() {
            return DepName;
        }

        public void setDepName(String DepName) {
            this.DepName = DepName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getMaterialTitle() {
            return MaterialTitle;
        }

        public void setMaterialTitle(String MaterialTitle) {
            this.MaterialTitle = MaterialTitle;
        }

        public String getTimeAgo() {
            return TimeAgo;
        }

        public void setTimeAgo(String TimeAgo) {
            this.TimeAgo = TimeAgo;
        }
    }

    /**
     * Holds ImageUrl and ImageUrlNetPath as independent strings, and nothing here derives one from
     * the other. Likewise, no link is kept between PlanlSavePath, PlanPrefix and StudyPlanUrl.
     */
    public static class TopicInfoForStudyIndexListBean {

        private String ImageUrlNetPath;
        private int TopicId;
        private String ImageUrl;
        private String PlanlSavePath;
        private String PlanPrefix;
        private String StudyPlanUrl;

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public int getTopicId() {
            return TopicId;
        }

        public void setTopicId(int TopicId) {
            this.TopicId = TopicId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getPlanlSavePath() {
            return PlanlSavePath;
        }

        public void setPlanlSavePath(String PlanlSavePath) {
            this.PlanlSavePath = PlanlSavePath;
        }

        public String getPlanPrefix() {
            return PlanPrefix;
        }

        public void setPlanPrefix(String PlanPrefix) {
            this.PlanPrefix = PlanPrefix;
        }

        public String getStudyPlanUrl() {
            return StudyPlanUrl;
        }

        public void setStudyPlanUrl(String StudyPlanUrl) {
            this.StudyPlanUrl = StudyPlanUrl;
        }
    }
}
