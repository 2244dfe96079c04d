/*
 * Shows toasts and turns map-service result codes into readable messages. Each code listed in
 * showerror throws an AMapException with a fixed message, and the method's own catch shows that
 * message as a long toast and logs a framed block. Any other code gets a generic toast with the
 * number. Every log line goes through print at info level under TAG. The static block builds LINE
 * when the class loads, before any method can use it.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtil {
	/**
	 * Frame width in characters: LINE is this many separator characters, and printLog fits content
	 * into LENGTH-2, so 78 characters between the bars.
	 */
	static final int LENGTH = 80;
	static final String BOARD_CHAR = "|";
	static final String LINE_CHAR = "=";
	/**
	 * Filled once by the static block with 80 copies of LINE_CHAR and used as the top, middle and
	 * closing border of each error block.
	 */
	static String LINE;
	public static final String TAG = "AMAP_ERROR";
	static{
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			line.append(LINE_CHAR);
		}
		LINE = line.toString();
	}

	/**
	 * Short-duration toast for literal text, while the resource-id overload below uses the long
	 * duration.
	 */
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int textResId) {
		Toast.makeText(context, textResId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Listed codes are thrown and caught at once, so each mapped message reaches the same catch
	 * branch. For example, 1002 ends as a long toast of that case's text and a log block showing
	 * code 1002. Codes absent from the switch, such as 1014 or 1805, take the default branch.
	 */
	public static void showerror(Context context, int rCode) {
		try {
			switch (rCode) {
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
			case 2000:
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				throw new AMapException("ID不存在");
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

			default:
				// Unmapped codes show the generic prefix followed by the number itself.
				Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG).show();
				logError("查询失败", rCode);
				break;
			}
		} catch (Exception e) {
			// For a mapped code the message is exactly that case's text.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			logError(e.getMessage(), rCode);
		}
	}
	
	
	/**
	 * Each line is a separate log entry: rule, title, rule, the message, the code, a blank line,
	 * guidance text, then a closing rule.
	 */
	private static void logError(String info, int errorCode){
		print(LINE);
		print("                                   错误信息                                     ");
		print(LINE);
		print(info);
		print("错误码: " + errorCode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		print(LINE);
	}
	
	/**
	 * Frames a string between BOARD_CHAR bars at 80 characters, padding with spaces or wrapping
	 * every 78 characters by recursion. A 100-character string prints its first 78 characters,
	 * then the other 22 plus 56 spaces. A string of exactly 78 takes the else branch and is
	 * followed by an all-space line from the empty remainder.
	 */
	private static void printLog(String log){
		if (log.length() < (LENGTH-2)) {
			StringBuilder line = new StringBuilder();
			line.append(BOARD_CHAR);
			line.append(log);
			int left = LENGTH - 2 - log.length();
			for (int index = 0; index < left ; index ++) {
				line.append(" ");
			}
			line.append(BOARD_CHAR);
			print(line.toString());
		}else {
			String front = log.substring(0, (LENGTH-2));
			print(BOARD_CHAR + front + BOARD_CHAR);
			printLog(log.substring(LENGTH-2) );
		}
	}

	private static void print(String line){
		Log.i(TAG, line);
	}
}
