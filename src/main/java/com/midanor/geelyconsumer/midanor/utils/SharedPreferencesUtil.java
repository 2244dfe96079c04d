package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of the app's preferences: the same store as common.utils.SharedPreferencesUtil.
 */
public class SharedPreferencesUtil extends com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil {
}
