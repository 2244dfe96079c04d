/*
 * Contract for an in-memory map from storage key to LogGroup, with put, lookup, removal, clearing
 * and key listing.
 */
package cn.com.elvilor.logsdk.cache.memory;

import cn.com.elvilor.logsdk.LogGroup;

import java.util.Collection;

public interface MemoryCache {
    public boolean put(String storageKey, LogGroup group);
    public LogGroup get(String storageKey);
    public LogGroup remove(String storageKey);
    public void clear();
    public Collection<String> keys();
}
