/*
 * Holds one page of notices from a response: result code, error message, token fields, paging
 * details and the notice list, plus a static list shared by all instances for the whole process.
 * Each notice has a type, id, title, body, author and source department names, formatted creation
 * time, a network path and its own list of attachments. Attachments are the one part that can be
 * passed between components: they implement Parcelable, writing the id and three strings in a
 * fixed order and reading them back through the creator.
 */
package com.zo.szmudu.partyBuildingApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses every compiler warning for this class and all of its nested types.
 */
@SuppressWarnings("all")
public class Ezhibu {


    private int ResCode;
    private String ResErrorMsg;
    private String Token;
    private int TokenModify;
    private boolean IsPaging;
    private int CurrentPage;
    private int PageSize;
    private int NCount;
    private List<NoticeInfoForApiListBean> NoticeInfoForApiList;
    /**
     * Static and shared by every instance; created once per class load and never cleared here, so
     * entries persist until a caller removes them.
     */
    public static List<NoticeInfoForApiListBean> noticeInfoList = new ArrayList<>();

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

    public List<NoticeInfoForApiListBean> getNoticeInfoForApiList() {
        return NoticeInfoForApiList;
    }

    public void setNoticeInfoForApiList(List<NoticeInfoForApiListBean> NoticeInfoForApiList) {
        this.NoticeInfoForApiList = NoticeInfoForApiList;
    }

    public static class NoticeInfoForApiListBean {
        /**
         * Int code whose meanings are defined outside this class; it is stored and returned
         * without checks.
         */
        private int Type;
        private int NId;
        private String Title;
        private String Body;
        private String CreateUserName;
        private String SourceDepName;
        private String FormatCreateTime;
        private String NoticeNetPath;
        /**
         * Null until set; each notice carries its own attachment list, independent of the other
         * notices.
         */
        private List<NoticeAttachmentInfoForApiListBean> NoticeAttachmentInfoForApiList;

        public int getNId() {
            return NId;
        }

        public void setNId(int NId) {
            this.NId = NId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public String getSourceDepName() {
            return SourceDepName;
        }

        public void setSourceDepName(String SourceDepName) {
            this.SourceDepName = SourceDepName;
        }

        public String getFormatCreateTime() {
            return FormatCreateTime;
        }

        public void setFormatCreateTime(String FormatCreateTime) {
            this.FormatCreateTime = FormatCreateTime;
        }

        public String getNoticeNetPath() {
            return NoticeNetPath;
        }

        public void setNoticeNetPath(String NoticeNetPath) {
            this.NoticeNetPath = NoticeNetPath;
        }

        public List<NoticeAttachmentInfoForApiListBean> getNoticeAttachmentInfoForApiList() {
            return NoticeAttachmentInfoForApiList;
        }

        public void setNoticeAttachmentInfoForApiList(List<NoticeAttachmentInfoForApiListBean> NoticeAttachmentInfoForApiList) {
            this.NoticeAttachmentInfoForApiList = NoticeAttachmentInfoForApiList;
        }

        /**
         * Parcelable so attachments can travel in a Bundle or Intent; the write order and the read
         * order must match field for field.
         */
        public static class NoticeAttachmentInfoForApiListBean implements Parcelable {
            private int NaId;
            private String AttachmentName;
            private String AttachmentUrl;
            private String AttachmentExt;

            /**
             * Public no-argument constructor for ordinary creation with setters; rebuilding from a
             * Parcel uses the separate protected constructor.
             */
            public NoticeAttachmentInfoForApiListBean() {
            }

            public int getNaId() {
                return NaId;
            }

            public void setNaId(int NA) {
                this.NaId = NA;
            }

            public String getAttachmentName() {
                return AttachmentName;
            }

            public void setAttachmentName(String AttachmentName) {
                this.AttachmentName = AttachmentName;
            }

            public String getAttachmentUrl() {
                return AttachmentUrl;
            }

            public void setAttachmentUrl(String AttachmentUrl) {
                this.AttachmentUrl = AttachmentUrl;
            }

            public String getAttachmentExt() {
                return AttachmentExt;
            }

            public void setAttachmentExt(String AttachmentExt) {
                this.AttachmentExt = AttachmentExt;
            }



            /**
             * Creator the platform uses to rebuild attachments: createFromParcel delegates to the
             * Parcel constructor, and newArray returns an array of nulls of the requested size.
             */
            public static final Creator<NoticeAttachmentInfoForApiListBean> CREATOR = new Creator<NoticeAttachmentInfoForApiListBean>() {
                @Override
                public NoticeAttachmentInfoForApiListBean createFromParcel(Parcel in) {
                    return new NoticeAttachmentInfoForApiListBean(in);
                }

                @Override
                public NoticeAttachmentInfoForApiListBean[] newArray(int size) {
                    return new NoticeAttachmentInfoForApiListBean[size];
                }
            };

            /**
             * Reads in exactly the order writeToParcel writes: int id, then name, URL and
             * extension. Swapping any two reads would put values into the wrong fields without
             * raising an error.
             */
            protected NoticeAttachmentInfoForApiListBean(Parcel in) {
                NaId = in.readInt();
                AttachmentName = in.readString();
                AttachmentUrl = in.readString();
                AttachmentExt = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the contract with the Parcel constructor; a new field must be
                // added at the same position in both.
                dest.writeInt(NaId);
                dest.writeString(AttachmentName);
                dest.writeString(AttachmentUrl);
                dest.writeString(AttachmentExt);
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written into the parcel.
                return 0;
            }
        }
    }
}
