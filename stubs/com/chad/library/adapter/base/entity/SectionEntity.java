/*
 * Replacement for the open library BaseRecyclerViewAdapterHelper (com.chad.library), which no
 * registry serves at a fitting version: a row of a BaseSectionQuickAdapter, either a section
 * header with its title or an item wrapping t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
