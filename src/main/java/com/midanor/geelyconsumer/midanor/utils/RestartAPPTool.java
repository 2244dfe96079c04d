package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of common.utils.RestartAPPTool: the same helpers.
 */
public class RestartAPPTool extends com.midanor.geelyconsumer.common.utils.RestartAPPTool {
}
