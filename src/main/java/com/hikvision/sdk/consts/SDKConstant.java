/*
 * Gathers the integer and string codes shared across the SDK: cascade flags, system and node
 * types, PTZ command numbers and actions, and message codes for playback and live views. It also
 * holds the mutable login, session and version values. version starts as the text of
 * VERSION_NUMBER, and resetVersion puts it back before SdkUtils.parseVersionList may replace it
 * with a value reported by the server.
 */
package com.hikvision.sdk.consts;

public class SDKConstant {

  private SDKConstant(){
  }
  

  /**
   * loginAddress, sessionId and version are shared, mutable static state with no synchronization.
   */
  public static String loginAddress = "";

  public static String sessionId = "";

  public final static double VERSION_NUMBER =2.6;
  
  /**
   * Concatenating with an empty string gives "2.6"; resetVersion builds the same text, so a reset
   * always restores this starting value.
   */
  public static String version = "" + VERSION_NUMBER;
  
  public static void resetVersion(){
    version = VERSION_NUMBER+""; 
  }
  
  public interface CascadeFlag{
    int NOT_CASCADE = 0;

    int CASCADE = 1;
    
  }

  public interface SysType {
    public static final int TYPE_VIDEO = 1;    
  }

  public interface NodeType {
    public static final int TYPE_CAMERA_OR_DOOR = 3;
  }

  public interface PTZCommandConstant
  {
    public static final String ACTION_START = "START";
    public static final String ACTION_STOP = "STOP";

    /**
     * The numeric codes are not contiguous: presets are 8, 9 and 39, lens commands 11 to 16, auto
     * 29 and directions 21 to 24. A comma list of supported codes can be tested with
     * SdkUtils.csvContainsInt, which compares their decimal text.
     */
    public static final int CUSTOM_CMD_SET_PRESET = 8;
    public static final int CUSTOM_CMD_CLE_PRESET = 9;
    public static final int CUSTOM_CMD_GOTO_PRESET = 39;
    public static final int CUSTOM_CMD_ZOOM_IN = 11;
    public static final int CUSTOM_CMD_ZOOM_OUT = 12;
    public static final int CUSTOM_CMD_FOCUS_NEAR = 13;
    public static final int CUSTOM_CMD_FOCUS_FAR = 14;
    public static final int CUSTOM_CMD_IRIS_UP = 15;
    public static final int CUSTOM_CMD_IRIS_DOWN = 16;
    public static final int CUSTOM_CMD_AUTO= 29;

    public final static int CUSTOM_CMD_UP = 21;
    public final static int CUSTOM_CMD_DOWN = 22;
    public final static int CUSTOM_CMD_LEFT = 23;
    public final static int CUSTOM_CMD_RIGHT = 24;
  }
  
  public interface Capability
  {
    int DEVICE_TALK = 0 + 1;
  }
  

  /**
   * Playback codes run from 1005 to 1011 and overlap the live codes (1004 to 1009) with different
   * meanings. For example, 1005 is SD_CARD_UN_USABLE here but SD_CARD_SIZE_NOT_ENOUGH in
   * LiveSDKConstant, so a handler must know which view sent the code.
   */
  public interface PlayBackSDKConstant {
    int ERR_BASE = 1000;

    int SD_CARD_UN_USABLE = ERR_BASE + 5;

    int SD_CARD_SIZE_NOT_ENOUGH = ERR_BASE + 6;
    
    int MSG_REMOTELIST_UI_UPDATE = ERR_BASE + 7;

    int CAPTURE_FAILED = ERR_BASE + 8;

    int CAPTURE_SUCCESS = ERR_BASE + 9;

    int RECORD_FAILED = ERR_BASE + 10;

    int RECORD_SUCCESS = ERR_BASE + 11;
    
    /**
     * Record types 1 to 4 are each paired with a display label string.
     */
    int RECORD_TYPE_NVT  = 1;
    String RECORD_TYPE_NVT_STR  = "设备存储";
    int RECORD_TYPE_PU  =2 ;
    String RECORD_TYPE_PU_STR = "PCNVR存储";
    int RECORD_TYPE_NVR = 3;
    String RECORD_TYPE_NVR_STR = "CVR存储";
    int RECORD_TYPE_CVM = 4;
    String RECORD_TYPE_CVM_STR = "CVM存储";
  }

  public interface LiveSDKConstant {
    int BASE = 1000;

    int SD_CARD_UN_USABLE = BASE + 4;

    int SD_CARD_SIZE_NOT_ENOUGH = BASE + 5;

    int CAPTURE_FAILED = BASE + 6;

    int CAPTURE_SUCCESS = BASE + 7;

    int RECORD_FAILED = BASE + 8;

    int RECORD_SUCCESS = BASE + 9;

    /**
     * Stream types 1 to 3 select between main and sub streams, but only main and sub have a name
     * constant below.
     */
    int MAIN_HIGH_STREAM = 1;

    int SUB_STANDARD_STREAM = 2;

    int SUB_STREAM = 3;
    
    public static final String MAIN_STREAM_NAME = "MAIN";
    
    public static final String SUB_STREAM_NAME = "SUB";
    
  }

}
