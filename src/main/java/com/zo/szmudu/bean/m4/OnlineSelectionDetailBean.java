/*
 * Data holder for a single detail response: ResCode, ResMsg and Token sit beside one nested
 * VoteQuesInfoForDetailForApiBean, which holds scalar fields and a list of
 * VoteOptInfoForApiListBean items, giving three levels of nesting. Every method is a plain get or
 * set with no checks. The nested object and its list are reached only by following the getters
 * from outer to inner, and either can be null if it was never set. Counts and flags are all ints.
 */
package com.zo.szmudu.bean.m4;

import java.util.List;

public class OnlineSelectionDetailBean {
    /**
     * Null until set, so callers that read the nested fields must check this first; the getter
     * returns the same instance each time.
     */
    private VoteQuesInfoForDetailForApiBean VoteQuesInfoForDetailForApi;
    private int ResCode;
    private String ResMsg;
    private String Token;

    public VoteQuesInfoForDetailForApiBean getVoteQuesInfoForDetailForApi() {
        return VoteQuesInfoForDetailForApi;
    }

    public void setVoteQuesInfoForDetailForApi(VoteQuesInfoForDetailForApiBean VoteQuesInfoForDetailForApi) {
        this.VoteQuesInfoForDetailForApi = VoteQuesInfoForDetailForApi;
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

    /**
     * The same six scalar fields also appear in the item class of OnlineSelectionListBean, but the
     * two types are unrelated, so a value cannot be passed from one to the other without copying
     * it field by field.
     */
    public static class VoteQuesInfoForDetailForApiBean {
        private String VoteQuesId;
        private String QuesTxt;
        private int VoteType;
        /**
         * Stored as given; no method sums or compares it with the HasVoteCount values of the items
         * in VoteOptInfoForApiList.
         */
        private int VoteCount;
        /**
         * Held as an int rather than a boolean, so readers compare it with numbers; the setter
         * accepts any int.
         */
        private int IsVoteOver;
        private int IsThisUserVote;
        private List<VoteOptInfoForApiListBean> VoteOptInfoForApiList;

        public String getVoteQuesId() {
            return VoteQuesId;
        }

        public void setVoteQuesId(String VoteQuesId) {
            this.VoteQuesId = VoteQuesId;
        }

        public String getQuesTxt() {
            return QuesTxt;
        }

        public void setQuesTxt(String QuesTxt) {
            this.QuesTxt = QuesTxt;
        }

        public int getVoteType() {
            return VoteType;
        }

        public void setVoteType(int VoteType) {
            this.VoteType = VoteType;
        }

        public int getVoteCount() {
            return VoteCount;
        }

        public void setVoteCount(int VoteCount) {
            this.VoteCount = VoteCount;
        }

        public int getIsVoteOver() {
            return IsVoteOver;
        }

        public void setIsVoteOver(int IsVoteOver) {
            this.IsVoteOver = IsVoteOver;
        }

        public int getIsThisUserVote() {
            return IsThisUserVote;
        }

        public void setIsThisUserVote(int IsThisUserVote) {
            this.IsThisUserVote = IsThisUserVote;
        }

        public List<VoteOptInfoForApiListBean> getVoteOptInfoForApiList() {
            return VoteOptInfoForApiList;
        }

        public void setVoteOptInfoForApiList(List<VoteOptInfoForApiListBean> VoteOptInfoForApiList) {
            this.VoteOptInfoForApiList = VoteOptInfoForApiList;
        }

        /**
         * A static class nested two levels deep, so instances stand alone and can be built and
         * filled without any outer object.
         */
        public static class VoteOptInfoForApiListBean {
            private String VoteOptId;
            private String OptTxt;
            private String ImageNetPath;
            private String ThumbnailNetPath;
            private int HasVoteCount;
            private int IsThisUserHasVote;

            public String getVoteOptId() {
                return VoteOptId;
            }

            public void setVoteOptId(String VoteOptId) {
                this.VoteOptId = VoteOptId;
            }

            public String getOptTxt() {
                return OptTxt;
            }

            public void setOptTxt(String OptTxt) {
                this.OptTxt = OptTxt;
            }

            public String getImageNetPath() {
                return ImageNetPath;
            }

            public void setImageNetPath(String ImageNetPath) {
                this.ImageNetPath = ImageNetPath;
            }

            public String getThumbnailNetPath() {
                return ThumbnailNetPath;
            }

            public void setThumbnailNetPath(String ThumbnailNetPath) {
                this.ThumbnailNetPath = ThumbnailNetPath;
            }

            public int getHasVoteCount() {
                return HasVoteCount;
            }

            public void setHasVoteCount(int HasVoteCount) {
                this.HasVoteCount = HasVoteCount;
            }

            public int getIsThisUserHasVote() {
                return IsThisUserHasVote;
            }

            public void setIsThisUserHasVote(int IsThisUserHasVote) {
                this.IsThisUserHasVote = IsThisUserHasVote;
            }
        }
    }
}
