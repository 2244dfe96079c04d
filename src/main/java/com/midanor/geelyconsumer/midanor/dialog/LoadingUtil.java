package com.midanor.geelyconsumer.midanor.dialog;

/**
 * The legacy name of common.utils.LoadingUtil: the same loading dialog.
 */
public class LoadingUtil extends com.midanor.geelyconsumer.common.utils.LoadingUtil {
}
