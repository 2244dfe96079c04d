// Stand-in for the closed Tencent MTA analytics SDK: when reports are sent.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT, PERIOD
}
