/*
 * Replacement for the open library Matisse (com.zhihu.matisse), which no registry serves at a
 * fitting version: the settings of the selection under way, set by SelectionCreator and read by
 * the picker activity.
 */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public int maxSelectable;
    public int spanCount;
    public ImageEngine imageEngine;
    public boolean countable;
    public float thumbnailScale;
    public int themeId;
    public int orientation;
    public boolean capture;
    public CaptureStrategy captureStrategy;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Starts a new selection with the defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.maxSelectable = 1;
        INSTANCE.spanCount = 3;
        INSTANCE.imageEngine = null;
        INSTANCE.countable = false;
        INSTANCE.thumbnailScale = 0.5f;
        INSTANCE.themeId = 0;
        INSTANCE.orientation = -1;
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        return INSTANCE;
    }
}
