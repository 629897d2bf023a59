package com.zo.szmudu.partyBuildingApp.bean;

import org.xutils.common.Callback;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "DowmloadAppendixDBpb",onCreated = "")
public class DowmloadAppendixDBpb {


    @Column(name = "AttachmentUrl")
    private String AttachmentUrl;
    @Column(name = "AttachmentExt")
    private String AttachmentExt;
    @Column(name = "AttachmentName")
    private String AttachmentName;
    @Column(name = "NaId")
    private int NaId;
    @Column(isId = true, name = "id", autoGen = true,property = "NOT NULL")
    private int id;
    /**
     * Held as an int rather than a boolean; the values it takes are set by callers, not
     * interpreted here.
     */
    @Column(name = "isFinish")
    private int isFinish;
    @Column(name = "localPath")
    private String localPath;

    @Column(name = "cancelable")
    private Callback.Cancelable cancelable;

    /**
     * Sets only the URL and cancel handle; every other field keeps its default, null for strings
     * and 0 for ints.
     */
    public DowmloadAppendixDBpb(String attachmentUrl, Callback.Cancelable cancelable) {
        AttachmentUrl = attachmentUrl;
        this.cancelable = cancelable;
    }

    public DowmloadAppendixDBpb(){
        super();
    }

    /**
     * Leaves id at 0 so the database can generate it when the row is saved.
     */
    public DowmloadAppendixDBpb(int naId, String attachmentName, String attachmentUrl, String attachmentExt, int isFinish,String localPath) {
        NaId = naId;
        AttachmentName = attachmentName;
        AttachmentUrl = attachmentUrl;
        AttachmentExt = attachmentExt;
        this.isFinish = isFinish;
        this.localPath = localPath;

    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNaId() {
        return NaId;
    }

    public void setNaId(int naId) {
        NaId = naId;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public String getAttachmentUrl() {
        return AttachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        AttachmentUrl = attachmentUrl;
    }

    public String getAttachmentExt() {
        return AttachmentExt;
    }

    public void setAttachmentExt(String attachmentExt) {
        AttachmentExt = attachmentExt;
    }
}
