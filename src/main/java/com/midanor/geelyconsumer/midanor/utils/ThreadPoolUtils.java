package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.ThreadPoolUtils: the same helpers.
 */
public class ThreadPoolUtils extends com.midanor.geelyconsumer.common.utils.ThreadPoolUtils {
}
