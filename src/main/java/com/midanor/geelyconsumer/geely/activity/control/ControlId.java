/*
 * Integer ids for remote vehicle commands. ControlQueue keys pending sessions by these values,
 * picks a configured timeout for some of them, and gives START_ENGINE special handling of push
 * results.
 */
package com.midanor.geelyconsumer.geely.activity.control;

public class ControlId {

    public static final int FLASH = 0x301; // 闪灯
    public static final int HONK = 0x302; // 鸣笛
    public static final int HONK_AND_FLASH = 0x300; // 闪灯鸣笛
    public static final int HONK_AND_FLASH_IN = 0x303; // 寻车

    public static final int CENTRALOCK_STATUS  = 0x100; // 中控锁定请求指令

    public static final int WINDOW_OPEN  = 0x800; // 车窗

    public static final int WINDOW_CLOSE  = 0x801; // 车窗

    public static final int TRUNK_OPEN  = 0x1000; // 后备厢

    public static final int AIRCONDITION  = 0x401; // 空调

    public static final int AIRCONDITION_STOP  = 0x400; // 空调


    public static final int SEAT_PREHEAT_OPEN  = 0x500; // 座椅预热

    public static final int SEAT_PREHEAT_CLOSE  = 0x501; // 座椅预热

    public static final int OPEN_PM25  = 0x600; // 开启PM2.5

    /**
     * The only id whose push with operation result 4 or 5 is turned into a success event by
     * ControlQueue.
     */
    public static final int START_ENGINE  = 0x700; // 启动发动机

    public static final int APPOINTMENT_CHARGE  = 0x1200; // 定时充电

    public static final int CANCEL_APPOINT_UNLOCK = 0x1400;  //取消预约解锁

    public static final int APPOINT_UNLOCK = 0x1401;  //预约解锁

    public static final int CLIMATE = 0x1405;   //预约空调

    public static final int CLIMATE_STOP = 0x1460;  //预约空调

    /**
     * Has no case in ControlQueue's timeout switch, so it always waits the default time.
     */
    public static final int UNKNOWN_CONTROL = 0x900;

}
