/*
 * Holds one paged response whose entries each bundle a main record with two lists of media links.
 * The outer class repeats the result code, error text, token and paging fields of the other list
 * responses. Each EnhancedFreeShowInfoForApiListBean nests a FreeShowInfoForApiBean, a list of
 * picture entries with full and thumbnail paths, and a list of audio entries with one path each. A
 * consumer walks from the response to an entry, then to the record or a media list, and any level
 * may be null when it was never set. Two static lists of entries are shared process-wide.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import java.util.ArrayList;
import java.util.List;

public class Freeshow {

    /**
     * Starts empty and is shared by every caller in the process. Nothing in this class fills or
     * clears it.
     */
    public static List<EnhancedFreeShowInfoForApiListBean> freeshowList = new ArrayList<>();
    /**
     * A second, independent list of the same entry type. Items added to freeshowList do not appear
     * here unless a caller adds them too.
     */
    public static List<EnhancedFreeShowInfoForApiListBean> freeshowPersonalList = new ArrayList<>();

    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    /**
     * Null until set. The getter returns the stored reference itself, so a caller that mutates the
     * returned list changes this response's contents.
     */
    private List<EnhancedFreeShowInfoForApiListBean> EnhancedFreeShowInfoForApiList;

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

    public List<EnhancedFreeShowInfoForApiListBean> getEnhancedFreeShowInfoForApiList() {
        return EnhancedFreeShowInfoForApiList;
    }

    public void setEnhancedFreeShowInfoForApiList(List<EnhancedFreeShowInfoForApiListBean> EnhancedFreeShowInfoForApiList) {
        this.EnhancedFreeShowInfoForApiList = EnhancedFreeShowInfoForApiList;
    }

    /**
     * Groups one record with its media. The two lists are separate fields, so an entry can carry
     * pictures, audio, both or neither, and each list is null rather than empty if never set.
     */
    public static class EnhancedFreeShowInfoForApiListBean {

        /**
         * A single nested object, not a list. Callers reading FsContent or the publisher fields
         * must check it for null first.
         */
        private FreeShowInfoForApiBean FreeShowInfoForApi;
        private List<FreeShowPictureInfoListForApiBean> FreeShowPictureInfoListForApi;
        private List<FreeShowAudioInfoForApiListBean> FreeShowAudioInfoForApiList;

        public FreeShowInfoForApiBean getFreeShowInfoForApi() {
            return FreeShowInfoForApi;
        }

        public void setFreeShowInfoForApi(FreeShowInfoForApiBean FreeShowInfoForApi) {
            this.FreeShowInfoForApi = FreeShowInfoForApi;
        }

        public List<FreeShowPictureInfoListForApiBean> getFreeShowPictureInfoListForApi() {
            return FreeShowPictureInfoListForApi;
        }

        public void setFreeShowPictureInfoListForApi(List<FreeShowPictureInfoListForApiBean> FreeShowPictureInfoListForApi) {
            this.FreeShowPictureInfoListForApi = FreeShowPictureInfoListForApi;
        }

        public List<FreeShowAudioInfoForApiListBean> getFreeShowAudioInfoForApiList() {
            return FreeShowAudioInfoForApiList;
        }

        public void setFreeShowAudioInfoForApiList(List<FreeShowAudioInfoForApiListBean> FreeShowAudioInfoForApiList) {
            this.FreeShowAudioInfoForApiList = FreeShowAudioInfoForApiList;
        }

        public static class FreeShowInfoForApiBean {

            private int FsId;
            private String FsContent;
            /**
             * Stored as an int, not a boolean. The setter accepts any value and nothing here maps
             * values to meanings.
             */
            private int ThisUserIsPraised;
            private String FormatFsCreateTime;
            private String ExplainCreateTime;
            private String PublisherName;
            /**
             * Held as one string rather than a list, so any split into separate names has to
             * happen where it is read.
             */
            private String PraiseManRealNames;
            /**
             * Three separate portrait strings are kept. Nothing here joins PortraitPrefix with
             * PortraitSavePath or checks either against PortraitNetPath, so each is returned
             * exactly as stored.
             */
            private String PortraitSavePath;
            private String PortraitPrefix;
            private String PortraitNetPath;

            public int getFsId() {
                return FsId;
            }

            public void setFsId(int FsId) {
                this.FsId = FsId;
            }

            public String getFsContent() {
                return FsContent;
            }

            public void setFsContent(String FsContent) {
                this.FsContent = FsContent;
            }

            public int getThisUserIsPraised() {
                return ThisUserIsPraised;
            }

            public void setThisUserIsPraised(int ThisUserIsPraised) {
                this.ThisUserIsPraised = ThisUserIsPraised;
            }

            public String getFormatFsCreateTime() {
                return FormatFsCreateTime;
            }

            public void setFormatFsCreateTime(String FormatFsCreateTime) {
                this.FormatFsCreateTime = FormatFsCreateTime;
            }

            public String getExplainCreateTime() {
                return ExplainCreateTime;
            }

            public void setExplainCreateTime(String ExplainCreateTime) {
                this.ExplainCreateTime = ExplainCreateTime;
            }

            public String getPublisherName() {
                return PublisherName;
            }

            public void setPublisherName(String PublisherName) {
                this.PublisherName = PublisherName;
            }

            public String getPraiseManRealNames() {
                return PraiseManRealNames;
            }

            public void setPraiseManRealNames(String PraiseManRealNames) {
                this.PraiseManRealNames = PraiseManRealNames;
            }

            public String getPortraitSavePath() {
                return PortraitSavePath;
            }

            /**
             * The parameter is lower-case and the field upper-case, so the bare assignment below
             * still writes the field, because Java names are case-sensitive. Renaming the
             * parameter to exactly match the field would make the line assign the parameter to
             * itself and leave the field unchanged.
             */
            public void setPortraitSavePath(String portraitSavePath) {
                PortraitSavePath = portraitSavePath;
            }

            public String getPortraitPrefix() {
                return PortraitPrefix;
            }

            public void setPortraitPrefix(String portraitPrefix) {
                PortraitPrefix = portraitPrefix;
            }

            public String getPortraitNetPath() {
                return PortraitNetPath;
            }

            public void setPortraitNetPath(String portraitNetPath) {
                PortraitNetPath = portraitNetPath;
            }
        }

        public static class FreeShowPictureInfoListForApiBean {

            private String PicNetPath;
            /**
             * A second path per picture, kept alongside PicNetPath. The two are independent
             * strings and nothing here derives one from the other.
             */
            private String ThumbnailPicNetPath;

            public String getPicNetPath() {
                return PicNetPath;
            }

            public void setPicNetPath(String PicNetPath) {
                this.PicNetPath = PicNetPath;
            }

            public String getThumbnailPicNetPath() {
                return ThumbnailPicNetPath;
            }

            public void setThumbnailPicNetPath(String ThumbnailPicNetPath) {
                this.ThumbnailPicNetPath = ThumbnailPicNetPath;
            }
        }

        public static class FreeShowAudioInfoForApiListBean {

            private String AudNetPath;

            public String getAudNetPath() {
                return AudNetPath;
            }

            public void setAudNetPath(String AudNetPath) {
                this.AudNetPath = AudNetPath;
            }
        }
    }
}
