/*
 * Integer ids for remote control commands, passed as controlId through ControlService and
 * ControlSessionManager. Sub-controls sit just above their base, as with RHL_CONTROL 768 and 769
 * to 771. Only some ids have their own wait time in ControlSessionManager; the rest, including the
 * numbered CONTROL_ constants, fall back to its default.
 */
package com.midanor.geelyconsumer.geely.activity.control;

public class ControlType {

    public static final int RDL_CONTROL = 256;
    public static final int RHL_CONTROL = 768;
    public static final int RHL_SUB_CONTROL = 769;
    public static final int RHL_SUB_CONTROL_2 = 770;
    public static final int RHL_SUB_CONTROL_3 = 771;
    public static final int RCE_CONTROL = 1024;
    public static final int RCE_SUB_CONTROL = 1025;
    public static final int RSH_CONTROL = 1280;
    public static final int RSH_SUB_CONTROL = 1281;
    public static final int RPC_CONTROL = 1536;
    public static final int RES_CONTROL = 1792;
    public static final int RWS_CONTROL = 2048;
    public static final int RWS_SUB_CONTROL = 2049;
    public static final int CONTROL_2304 = 2304;
    public static final int RTU_CONTROL = 4096;
    public static final int CONTROL_4608 = 4608;
    public static final int CONTROL_5120 = 5120;
    public static final int CONTROL_5121 = 5121;
    public static final int CONTROL_5125 = 5125;
    public static final int CONTROL_5216 = 5216;
}
