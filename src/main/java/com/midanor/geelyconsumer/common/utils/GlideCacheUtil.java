/*
 * Reports Glide's disk cache size as text and clears Glide's caches. The size comes from summing
 * the files under Glide's default cache folder. Clearing runs in two steps: the memory cache on
 * the calling main thread, and the disk cache on a new thread.
 */
package com.midanor.geelyconsumer.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image cache (memory and disk).
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** The disk cache's size, e.g. "1.25MB". */
    public String getCacheSize(Context context) {
        // Glide's default disk cache folder sits inside the app cache dir.
        return formatSize(folderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    /** Clears the memory cache now and the disk cache on a background thread. */
    public void clearImageAllCache(final Context context) {
        // Glide requires clearMemory on the main thread, so a call from another thread skips it
        // and clears the disk only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // clearDiskCache must not run on the main thread.
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Sums file lengths recursively. A missing folder is not a file and lists as null, so it
     * counts 0.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // For example, 1536 bytes is 1.5 KB, giving "1.50KB". 2,621,440 bytes is 2560 KB, giving
        // "2.50MB".
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        return new BigDecimal(kb / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
