/*
 * Sets up process-wide services when the app process starts: the XFrame utilities and logger, the
 * xUtils runtime, and an image loader and HTTP engine handed to XFrame, then two local xUtils
 * databases. The two DbManager handles sit in static fields so any component can reach them once
 * onCreate has finished; before that they are null. Each database opens with write-ahead logging,
 * then saves and deletes one placeholder row so its table exists before first real use.
 */
package com.zo.szmudu.application;

import android.app.Application;
import android.util.Log;

import com.youth.xframe.XFrame;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;
import com.zo.szmudu.utils.http.XutilsHttpEngine;
import com.zo.szmudu.utils.imageload.XutilsImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MyApplication extends Application {
    /**
     * One list shared by the whole process, created empty when the class loads; nothing in this
     * class reads or fills it.
     */
    public static List<DowmloadAppendixDB> dowmloadAppendixDBs=new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        XFrame.init(this);
        XFrame.initXLog().setDebug(false);

        // x.Ext.init binds the xUtils runtime to this Application; it runs before initDB because
        // x.getDb there uses that runtime.
        x.Ext.init(this);
        x.Ext.setDebug(false);

        XFrame.initXImageLoader(new XutilsImageLoader(getApplicationContext())); // 图片加载引擎
        XFrame.initXHttp(new XutilsHttpEngine()); // 网络请求引擎

        initDB();
    }

    /**
     * Handles for the two databases opened in initDB; null until onCreate reaches it, and left
     * null if x.getDb fails.
     */
    public static DbManager db;
    public static DbManager dbpb;
    private void initDB() {
        // Settings for SZWomen.db: version 1, WAL turned on each time it opens, and a log line for
        // each table xUtils creates.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("SZWomen.db")
                // 不设置dbDir时, 默认存储在app的私有目录.
                // 创建数据库的表结构和结构变更都是根据DowmloadAppendixDB的属性注解来自动处理的.
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    // Runs no migration steps, so raising the version number changes no existing
                    // table through this callback.
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        Log.i("JAVA", "onTableCreated：" + table.getName());
                    }
                });

        // 写入并删除一条占位记录, 以便提前建表
        try {
            db = x.getDb(daoConfig);
            // Saving an entity makes xUtils create its table if missing; this row is only a
            // placeholder and is removed right after.
            db.save(new DowmloadAppendixDB(
                    "attachmentName",
                    "attachmentUrl",
                    0,
                    "localPath",
                    null,
                    0L,
                    0L));

            // Finds the placeholder again by its attachmentUrl value so that row can be deleted;
            // the table itself stays.
            DowmloadAppendixDB fileDB = db.selector(DowmloadAppendixDB.class)
                    .where("attachmentUrl", "=", "attachmentUrl")
                    .findFirst();
            db.delete(fileDB);
        } catch (DbException e) {
            // A DbException from any of these steps is only printed; startup goes on and db keeps
            // whatever x.getDb returned.
            e.printStackTrace();
        }

        // Second database, party.db, set up the same way but for DowmloadAppendixDBpb rows and
        // kept in dbpb.
        DbManager.DaoConfig daoConfig_pb = new DbManager.DaoConfig()
                .setDbName("party.db")
                // 不设置dbDir时, 默认存储在app的私有目录.
                // 创建数据库的表结构和结构变更都是根据DowmloadAppendixDBpb的属性注解来自动处理的.
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        Log.i("JAVA", "onTableCreated：" + table.getName());
                    }
                });

        try {
            dbpb = x.getDb(daoConfig_pb);
            // Same save-then-delete step as above, so the DowmloadAppendixDBpb table exists before
            // any real row is written.
            dbpb.save(new DowmloadAppendixDBpb(0,
                    "attachmentName",
                    "attachmentUrl",
                    "attachmentExt",
                    0,
                    "localPath"));

            DowmloadAppendixDBpb fileDB = dbpb.selector(DowmloadAppendixDBpb.class)
                    .where("attachmentUrl", "=", "attachmentUrl")
                    .findFirst();
            dbpb.delete(fileDB);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
