/*
 * An immutable rectangle given by its top-left corner and size. The constructor stores the four
 * ints unchecked, so negative or zero sizes pass through.
 */
package com.hikvision.sdk.net.bean;

/**
 * 显示区域(像素).
 */
public class Region {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public Region(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
