/*
 * Contract for a file-backed cache keyed by storage key: save messages, return their file, remove
 * or clear entries, and close.
 */
package cn.com.elvilor.logsdk.cache.disk;

import java.io.File;
import java.io.IOException;

public interface DiskCache {
    public boolean save(String storageKey, String message, boolean grouped)
            throws IOException;

    public File get(String storageKey);

    public void close();

    public boolean remove(String storageKey);

    public void clear();

    public File getDirectory();
}
