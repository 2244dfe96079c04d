package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.FormatUtil: the same helpers.
 */
public class FormatUtil extends com.midanor.geelyconsumer.common.utils.FormatUtil {
}
