/*
 * Turns AMap search error codes into user-facing messages. handleErrorCode maps each known code to
 * a Chinese message, shows it in a long Toast, and writes a boxed block to the Android log through
 * logErrorDetails and logInfo. The separator used by that block is built once in the static
 * initializer. Codes without a case get a generic failure toast that includes the raw number. The
 * two toast helpers are independent wrappers around Toast.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class AMapErrorUtils {

    /**
     * Log tag for every line written through logInfo, so the whole error block can be filtered
     * with this one tag.
     */
    public static final String TAG = "AMAP_ERROR";

    static final String EQUALS_CHAR = "=";

    static final String BORDER_CHAR = "|";

    /**
     * Width of the separator and of each bordered line in logPaddedLine; the two border characters
     * leave LINE_WIDTH - 2 = 78 characters of text per line.
     */
    static final int LINE_WIDTH = 80;

    /**
     * Assigned only by the static block below, which fills it with LINE_WIDTH copies of
     * EQUALS_CHAR, that is 80 '=' characters.
     */
    static String SEPARATOR_LINE;

    static {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LINE_WIDTH; i++) {
            sb.append(EQUALS_CHAR);
        }
        SEPARATOR_LINE = sb.toString();
    }

    /**
     * @brief 显示Toast消息
     * @param context
     * @param message
     */
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @brief 显示Toast消息
     * @param context
     * @param resId
     */
    public static void showShortToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Every branch ends in exactly one long Toast and one log block. A matching case throws an
     * AMapException carrying its message inside the try, and the catch below turns that message
     * into the output, so no exception leaves this method. Toast.makeText needs a thread with a
     * Looper, so call this from the UI thread.
     */
    public static void handleErrorCode(Context context, int code) {
        try {
            switch (code) {
                case 1001:
                    throw new AMapException("用户签名未通过");
                case 1002:
                    throw new AMapException("用户key不正确或过期");
                case 1003:
                    throw new AMapException("请求服务不存在");
                case 1004:
                    throw new AMapException("访问已超出日访问量");
                case 1005:
                    throw new AMapException("用户访问过于频繁");
                case 1006:
                    throw new AMapException("用户IP无效");
                case 1007:
                    throw new AMapException("用户域名无效");
                case 1008:
                    throw new AMapException("用户MD5安全码未通过");
                case 1009:
                    throw new AMapException("请求key与绑定平台不符");
                case 1010:
                    throw new AMapException("IP访问超限");
                case 1011:
                    throw new AMapException("服务不支持https请求");
                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");
                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                case 1100:
                    throw new AMapException("请求服务响应错误");
                case 1101:
                    throw new AMapException("引擎返回数据异常");
                case 1102:
                    throw new AMapException("服务端请求链接超时");
                case 1103:
                    throw new AMapException("读取服务结果超时");
                case 1200:
                    throw new AMapException("请求参数非法");
                case 1201:
                    throw new AMapException("缺少必填参数");
                case 1202:
                    throw new AMapException("请求协议非法");
                case 1203:
                    throw new AMapException("其他未知错误");
                case 1800:
                    throw new AMapException("没有对应的错误");
                case 1801:
                    throw new AMapException("协议解析错误 - ProtocolException");
                case 1802:
                    throw new AMapException("socket 连接超时 - SocketTimeoutException");
                case 1803:
                    throw new AMapException("url异常 - MalformedURLException");
                case 1804:
                    throw new AMapException("未知主机 - UnKnowHostException");
                case 1806:
                    throw new AMapException("http或socket连接失败 - ConnectionException");
                case 1900:
                    throw new AMapException("未知错误");
                case 1901:
                    throw new AMapException("无效的参数 - IllegalArgumentException");
                case 1902:
                    throw new AMapException("IO 操作异常 - IOException");
                case 1903:
                    throw new AMapException("空指针异常 - NullPointException");
                case 2000:
                    throw new AMapException("tableID格式不正确不存在");
                case 2001:
                    throw new AMapException("ID不存在");
                case 2002:
                    throw new AMapException("服务器维护中");
                case 2003:
                    throw new AMapException("key对应的tableID不存在");
                case 2100:
                    throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
                case 2101:
                    throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
                case 2200:
                    throw new AMapException("已开启自动上传");
                case 2201:
                    throw new AMapException("USERID非法");
                case 2202:
                    throw new AMapException("NearbyInfo对象为空");
                case 2203:
                    throw new AMapException("两次单次上传的间隔低于7秒");
                case 2204:
                    throw new AMapException("Point为空，或与前次上传的相同");
                case 3000:
                    throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                case 3001:
                    throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                case 3002:
                    throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                case 3003:
                    throw new AMapException("起点终点距离过长");
                case 4000:
                    throw new AMapException("短串分享认证失败");
                case 4001:
                    throw new AMapException("短串请求失败");
                // Any code without a case reaches here, including gaps in the ranges such as 1805;
                // the toast shows the number, e.g. 9999 gives "查询失败：9999".
                default:
                    Toast.makeText(context, "查询失败：" + code, Toast.LENGTH_LONG).show();
                    logErrorDetails("查询失败", code);
                    break;
            }
        } catch (Exception e) {
            // The message is the one given to the AMapException by the matching case, and the
            // original code is logged next to it.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            logErrorDetails(e.getMessage(), code);
        }
    }

    /**
     * Writes ten Info lines in order: separator, centred title, separator, the message, the code,
     * a blank line, three lines of guidance and a closing separator.
     */
    private static void logErrorDetails(String errorMsg, int errorCode) {
        logInfo(SEPARATOR_LINE);
        logInfo("                                   错误信息                                     ");
        logInfo(SEPARATOR_LINE);
        logInfo(errorMsg);
        logInfo("错误码: " + errorCode);
        logInfo("                                                                               ");
        logInfo("如果需要更多信息，请根据错误码到以下地址进行查询");
        logInfo("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        logInfo("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        logInfo(SEPARATOR_LINE);
    }

    /**
     * Wraps text into 80-character bordered lines. Text shorter than 78 characters is padded with
     * spaces to 78 and enclosed in '|'. Longer text prints its first 78 characters, then recurses
     * on the rest. For example, 100 characters give one full line and then a line with 22
     * characters plus 56 spaces. Text of exactly 78 characters takes the else branch and ends with
     * a line of 78 spaces, from the empty remainder.
     */
    private static void logPaddedLine(String message) {
        if (message.length() < LINE_WIDTH - 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(BORDER_CHAR).append(message);
            for (int i = 0; i < LINE_WIDTH - 2 - message.length(); i++) {
                sb.append(" ");
            }
            sb.append(BORDER_CHAR);
            logInfo(sb.toString());
        } else {
            logInfo(BORDER_CHAR + message.substring(0, LINE_WIDTH - 2) + BORDER_CHAR);
            logPaddedLine(message.substring(LINE_WIDTH - 2));
        }
    }

    /**
     * Single sink for all log output in this class, at Info level under TAG.
     */
    private static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
