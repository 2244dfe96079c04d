/*
 * Result holder; code defaults to -1, and message and data default to empty strings.
 */
package com.midanor.geelyconsumer.common.geely.poi;

public class SimpleResult {
    public int code = -1;
    public String message = "";
    public String data = "";
}
