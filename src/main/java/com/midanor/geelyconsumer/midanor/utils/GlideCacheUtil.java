package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.GlideCacheUtil: the same helpers.
 */
public class GlideCacheUtil extends com.midanor.geelyconsumer.common.utils.GlideCacheUtil {
}
