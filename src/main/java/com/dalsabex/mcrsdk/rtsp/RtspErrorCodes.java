/*
 * Groups int and long constants whose names spell out their own values, in a class with a private
 * constructor, so it is reached only through its static fields. The values fall in runs: 0 to 9,
 * two-digit runs from 10 to 68, three-digit runs from 100 to 119 and from 201 to 904, four-digit
 * runs from 1001 to 9000, nine long values from 2098688 to 2098696, and -1 to -3. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. A changed value
 * reaches those classes only after they are recompiled.
 */
package com.dalsabex.mcrsdk.rtsp;

/**
 * The declarations are not in numeric order, so search by name rather than by position before
 * adding a value. No two fields share a value, so any set of them can serve as distinct case
 * labels in one switch.
 */
public class RtspErrorCodes {
    /**
     * CODE_100 and CODE_101 open the list, but CODE_102 to CODE_119 are declared near the end;
     * together they cover 100 to 119 without gaps.
     */
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    /**
     * Each single-digit code closes the block of its tens: CODE_1 follows CODE_19 and CODE_2
     * follows CODE_29. CODE_0 appears only after CODE_9.
     */
    public static final int CODE_1 = 1;
    /**
     * The hundreds runs start at x01 rather than x00, and their lengths differ: 201 to 206, 301 to
     * 305, 401 to 404, 501 to 504, 601 to 604, 701 to 704, 801 to 805 and 901 to 904.
     */
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    public static final int CODE_203 = 203;
    public static final int CODE_204 = 204;
    public static final int CODE_205 = 205;
    public static final int CODE_206 = 206;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_2 = 2;
    public static final int CODE_301 = 301;
    public static final int CODE_302 = 302;
    public static final int CODE_303 = 303;
    public static final int CODE_304 = 304;
    public static final int CODE_305 = 305;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_38 = 38;
    public static final int CODE_39 = 39;
    public static final int CODE_3 = 3;
    public static final int CODE_401 = 401;
    public static final int CODE_402 = 402;
    public static final int CODE_403 = 403;
    public static final int CODE_404 = 404;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_47 = 47;
    public static final int CODE_48 = 48;
    public static final int CODE_49 = 49;
    public static final int CODE_4 = 4;
    public static final int CODE_501 = 501;
    public static final int CODE_502 = 502;
    public static final int CODE_503 = 503;
    public static final int CODE_504 = 504;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_53 = 53;
    public static final int CODE_54 = 54;
    public static final int CODE_55 = 55;
    public static final int CODE_56 = 56;
    public static final int CODE_57 = 57;
    public static final int CODE_58 = 58;
    public static final int CODE_59 = 59;
    public static final int CODE_5 = 5;
    public static final int CODE_601 = 601;
    public static final int CODE_602 = 602;
    public static final int CODE_603 = 603;
    public static final int CODE_604 = 604;
    /**
     * The sixties run stops at CODE_68 and does not reach 69.
     */
    public static final int CODE_60 = 60;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_63 = 63;
    public static final int CODE_64 = 64;
    public static final int CODE_65 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_67 = 67;
    public static final int CODE_68 = 68;
    public static final int CODE_6 = 6;
    public static final int CODE_701 = 701;
    public static final int CODE_702 = 702;
    public static final int CODE_703 = 703;
    public static final int CODE_704 = 704;
    public static final int CODE_7 = 7;
    public static final int CODE_801 = 801;
    public static final int CODE_802 = 802;
    public static final int CODE_803 = 803;
    public static final int CODE_804 = 804;
    public static final int CODE_805 = 805;
    public static final int CODE_8 = 8;
    public static final int CODE_901 = 901;
    public static final int CODE_902 = 902;
    public static final int CODE_903 = 903;
    public static final int CODE_904 = 904;
    public static final int CODE_9 = 9;
    /**
     * CODE_0 is the only zero here, so an int field left at Java's default of 0 compares equal to
     * it.
     */
    public static final int CODE_0 = 0;
    /**
     * The first four-digit runs go up by hundreds in threes from x001 (1001, 1101, 1201, 1301)
     * before 4001 to 4003; 8000 to 8002 and 9000 start at x000 instead.
     */
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1103 = 1103;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1203 = 1203;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1302 = 1302;
    public static final int CODE_1303 = 1303;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_4001 = 4001;
    public static final int CODE_4002 = 4002;
    public static final int CODE_4003 = 4003;
    public static final int CODE_8000 = 8000;
    public static final int CODE_8001 = 8001;
    public static final int CODE_8002 = 8002;
    public static final int CODE_8500 = 8500;
    public static final int CODE_8501 = 8501;
    public static final int CODE_8502 = 8502;
    public static final int CODE_8503 = 8503;
    public static final int CODE_8504 = 8504;
    public static final int CODE_9000 = 9000;
    /**
     * These nine consecutive values are declared long although each fits in an int, so assigning
     * one to an int needs an explicit cast. Comparing one with an int widens the int to long.
     */
    public static final long LONG_CODE_2098688 = 2098688;
    public static final long LONG_CODE_2098689 = 2098689;
    public static final long LONG_CODE_2098690 = 2098690;
    public static final long LONG_CODE_2098691 = 2098691;
    public static final long LONG_CODE_2098692 = 2098692;
    public static final long LONG_CODE_2098693 = 2098693;
    public static final long LONG_CODE_2098694 = 2098694;
    public static final long LONG_CODE_2098695 = 2098695;
    public static final long LONG_CODE_2098696 = 2098696;
    /**
     * The negative codes -1, -2 and -3 are the only values below CODE_0, so a sign test separates
     * them from every other constant in the class.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_MINUS_3 = -3;

    private RtspErrorCodes() {
    }
}
