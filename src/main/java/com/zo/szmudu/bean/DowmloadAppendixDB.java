package com.zo.szmudu.bean;

import org.xutils.common.Callback;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils table (database SZWomen.db) for downloaded attachments, one row a download.
 * isFinish: 0 = not started, 1 = downloading, 2 = paused, 3 = finished.
 * total / current are the byte counts last reported while downloading.
 * The same class also serves as the in-memory entry of MyApplication.dowmloadAppendixDBs, which
 * keeps the running download's Cancelable by its URL; that handle is not a column.
 */
@Table(name = "DowmloadAppendixDB")
public class DowmloadAppendixDB {

    /**
     * xUtils assigns this key on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "AttachmentName")
    private String AttachmentName;
    @Column(name = "AttachmentUrl")
    private String AttachmentUrl;
    /**
     * Takes the states 0 to 3 from the class comment. The no-argument and URL-only constructors
     * leave it at 0.
     */
    @Column(name = "isFinish")
    private int isFinish;
    @Column(name = "localPath")
    private String localPath;
    /**
     * Both stay 0 until progress is recorded. current over total gives the share done: 512 of 2048
     * is 25%. A total of 0 means no size is known yet.
     */
    @Column(name = "total")
    private long total;
    @Column(name = "current")
    private long current;

    /**
     * The running download's handle; only meaningful in memory.
     */
    private Callback.Cancelable cancelable;

    /**
     * xUtils needs a no-argument constructor to build instances from rows.
     */
    public DowmloadAppendixDB() {
    }

    /**
     * In-memory entry that tracks a running download by its URL.
     */
    public DowmloadAppendixDB(String attachmentUrl, Callback.Cancelable cancelable) {
        // Name, path and progress stay null or 0. This entry only serves to find the running
        // download by its URL.
        AttachmentUrl = attachmentUrl;
        this.cancelable = cancelable;
    }

    /**
     * A record to save.
     */
    public DowmloadAppendixDB(String attachmentName, String attachmentUrl, int isFinish, String localPath,
                              Callback.Cancelable cancelable, long total, long current) {
        AttachmentName = attachmentName;
        AttachmentUrl = attachmentUrl;
        this.isFinish = isFinish;
        this.localPath = localPath;
        // The handle is kept on the object but has no @Column. It is never saved, so rows read
        // back carry none.
        this.cancelable = cancelable;
        this.total = total;
        this.current = current;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}
