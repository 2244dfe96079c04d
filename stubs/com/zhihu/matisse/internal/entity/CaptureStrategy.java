/*
 * Replacement for the open library Matisse (com.zhihu.matisse), which no registry serves at a
 * fitting version: where a photo taken from the picker would be stored: whether in public
 * storage, and the FileProvider authority that shares it.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
