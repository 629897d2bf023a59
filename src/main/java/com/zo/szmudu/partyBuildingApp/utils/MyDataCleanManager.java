/*
 * Measures and deletes the app's internal and external cache directories; the external one is
 * counted or cleared only when storage state is MEDIA_MOUNTED. getTotalCacheSize sums sizes with
 * the recursive getFolderSize and formats the total through MyUtils.formatSize. clearAllCache
 * hands deletion to MyUtils.deleteFile.
 */
package com.zo.szmudu.partyBuildingApp.utils;

import android.content.Context;
import android.os.Environment;

import com.zo.szmudu.utils.MyUtils;

import java.io.File;

/**
 * 应用缓存：内部缓存目录和外部缓存目录的大小统计与清除
 */
public class MyDataCleanManager {

    /**
     * 缓存总大小，格式如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir() can return null; getFolderSize treats that as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return MyUtils.formatSize(cacheSize);
    }

    /**
     * 清除全部缓存（缓存目录在下次使用时会重新创建）
     */
    public static void clearAllCache(Context context) {
        MyUtils.deleteFile(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MyUtils.deleteFile(context.getExternalCacheDir());
        }
    }

    /**
     * Recursive sum of file lengths. A null or missing path gives 0. listFiles() returns null for
     * a plain file, so its length is used instead. A directory's own entry size is not added, only
     * its contents.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }
}
