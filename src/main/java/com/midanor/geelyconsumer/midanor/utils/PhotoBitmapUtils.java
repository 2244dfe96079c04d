package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.PhotoBitmapUtils: the same helpers.
 */
public class PhotoBitmapUtils extends com.midanor.geelyconsumer.common.utils.PhotoBitmapUtils {
}
