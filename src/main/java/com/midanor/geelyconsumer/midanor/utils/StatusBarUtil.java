package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.StatusBarUtil: the same helpers.
 */
public class StatusBarUtil extends com.midanor.geelyconsumer.common.utils.StatusBarUtil {
}
