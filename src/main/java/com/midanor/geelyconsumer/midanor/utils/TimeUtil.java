package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.TimeUtil: the same helpers.
 */
public class TimeUtil extends com.midanor.geelyconsumer.common.utils.TimeUtil {
}
