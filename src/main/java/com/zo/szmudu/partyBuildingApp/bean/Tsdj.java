/*
 * Holds ResCode, ResErrorMsg, Token, TokenModify and four lists of item beans, each reached
 * through a plain getter and setter that store and return the same reference without copying or
 * checking. Beside these per-instance fields, four public static lists of the same element types
 * live on the class itself. They start empty rather than null and are shared by every caller.
 * Nothing in this class moves data between the instance lists and the static ones, so any transfer
 * is left to the code that uses them.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

//特色党建
public class Tsdj {

    /**
     * Static and created eagerly, so this list exists before any Tsdj instance and is not null
     * unless reassigned. Because it is public and non-final, any code can replace or clear it, and
     * every reader sees the change.
     */
    public static List<SpecialTopicInfoForMiddleIconForApiListBean> mSpecialTopicInfoList = new ArrayList<>();
    /**
     * Like the list above, these three are class-wide. Each matches one instance list below by
     * element type. The element types are fixed, so a BigGroup list cannot hold Enterprise beans
     * even though their fields match.
     */
    public static List<BigGroupArticleListForApiBean> mBigGroupArticleList = new ArrayList<>();
    public static List<EnterpriseArticleListForApiBean> mEnterpriseArticleList = new ArrayList<>();
    public static List<BaseLevelArticleListForApiBean> mBaseLevelArticleList = new ArrayList<>();

    /**
     * Defaults to 0 until set; the class attaches no meaning to any value and does no check on it.
     */
    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    /**
     * Instance lists default to null, not empty, so a reader must handle null when no setter has
     * run. For example, getBigGroupArticleListForApi() on a fresh object returns null, while
     * mBigGroupArticleList returns an empty list.
     */
    private List<SpecialTopicInfoForMiddleIconForApiListBean> SpecialTopicInfoForMiddleIconForApiList;
    private List<BigGroupArticleListForApiBean> BigGroupArticleListForApi;
    private List<EnterpriseArticleListForApiBean> EnterpriseArticleListForApi;
    private List<BaseLevelArticleListForApiBean> BaseLevelArticleListForApi;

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

    public List<SpecialTopicInfoForMiddleIconForApiListBean> getSpecialTopicInfoForMiddleIconForApiList() {
        // Returns the stored reference itself, so adding to the returned list changes the list
        // this object holds.
        return SpecialTopicInfoForMiddleIconForApiList;
    }

    public void setSpecialTopicInfoForMiddleIconForApiList(List<SpecialTopicInfoForMiddleIconForApiListBean> SpecialTopicInfoForMiddleIconForApiList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // through this object; passing null is accepted.
        this.SpecialTopicInfoForMiddleIconForApiList = SpecialTopicInfoForMiddleIconForApiList;
    }

    public List<BigGroupArticleListForApiBean> getBigGroupArticleListForApi() {
        return BigGroupArticleListForApi;
    }

    public void setBigGroupArticleListForApi(List<BigGroupArticleListForApiBean> BigGroupArticleListForApi) {
        this.BigGroupArticleListForApi = BigGroupArticleListForApi;
    }

    public List<EnterpriseArticleListForApiBean> getEnterpriseArticleListForApi() {
        return EnterpriseArticleListForApi;
    }

    public void setEnterpriseArticleListForApi(List<EnterpriseArticleListForApiBean> EnterpriseArticleListForApi) {
        this.EnterpriseArticleListForApi = EnterpriseArticleListForApi;
    }

    public List<BaseLevelArticleListForApiBean> getBaseLevelArticleListForApi() {
        return BaseLevelArticleListForApi;
    }

    public void setBaseLevelArticleListForApi(List<BaseLevelArticleListForApiBean> BaseLevelArticleListForApi) {
        this.BaseLevelArticleListForApi = BaseLevelArticleListForApi;
    }

    /**
     * Item bean identified by StId; unlike the three article beans, it has no
     * SpecialArticleNetPath.
     */
    public static class SpecialTopicInfoForMiddleIconForApiListBean {

        private int StId;
        private String Title;
        private String ImageUrlNetPath;

        public int getStId() {
            return StId;
        }

        public void setStId(int StId) {
            this.StId = StId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }
    }

    /**
     * Has the same four fields as EnterpriseArticleListForApiBean and
     * BaseLevelArticleListForApiBean but is its own type. Moving an item between these lists
     * therefore means building a new object and copying each field.
     */
    public static class BigGroupArticleListForApiBean {

        private int SaId;
        private String Title;
        private String ImageUrlNetPath;
        private String SpecialArticleNetPath;

        public int getSaId() {
            return SaId;
        }

        public void setSaId(int SaId) {
            this.SaId = SaId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public String getSpecialArticleNetPath() {
            return SpecialArticleNetPath;
        }

        public void setSpecialArticleNetPath(String SpecialArticleNetPath) {
            this.SpecialArticleNetPath = SpecialArticleNetPath;
        }
    }

    /**
     * Identical field for field to the other two article beans, but a change to one of them does
     * not carry over to the others and must be repeated by hand if they are to stay alike.
     */
    public static class EnterpriseArticleListForApiBean {

        private int SaId;
        private String Title;
        private String ImageUrlNetPath;
        private String SpecialArticleNetPath;

        public int getSaId() {
            return SaId;
        }

        public void setSaId(int SaId) {
            this.SaId = SaId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public String getSpecialArticleNetPath() {
            return SpecialArticleNetPath;
        }

        public void setSpecialArticleNetPath(String SpecialArticleNetPath) {
            this.SpecialArticleNetPath = SpecialArticleNetPath;
        }
    }

    /**
     * Last of the three article shapes. SaId defaults to 0 when never set, and the class does not
     * tell that apart from a real id of 0.
     */
    public static class BaseLevelArticleListForApiBean {

        private int SaId;
        private String Title;
        private String ImageUrlNetPath;
        private String SpecialArticleNetPath;

        public int getSaId() {
            return SaId;
        }

        public void setSaId(int SaId) {
            this.SaId = SaId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrlNetPath() {
            return ImageUrlNetPath;
        }

        public void setImageUrlNetPath(String ImageUrlNetPath) {
            this.ImageUrlNetPath = ImageUrlNetPath;
        }

        public String getSpecialArticleNetPath() {
            return SpecialArticleNetPath;
        }

        public void setSpecialArticleNetPath(String SpecialArticleNetPath) {
            this.SpecialArticleNetPath = SpecialArticleNetPath;
        }
    }
}
