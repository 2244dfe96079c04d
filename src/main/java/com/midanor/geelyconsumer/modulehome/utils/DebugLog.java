package com.midanor.geelyconsumer.modulehome.utils;

import android.util.Log;

/**
 *
 * 日志管理工具类
 *
 */
public class DebugLog {
	
	// 用于控制日志输出
	private static boolean DEBUG = true;
	
	/**
	 * 调试日志输出设置
	 * @param isPrintLog true 输出日志，false 屏蔽日志
	 */
	public static void setLogOption(boolean isPrintLog) {
		DEBUG = isPrintLog;
	}
	
	/**
	 * 工具类，私有构造方法
	 */
	private DebugLog() {
		
	}
	
	/**
	 * 调试日志
	 * @param tag 显示的Tag名称
	 * @param desc Log日志显示的内容
	 * 
	 */
	public static void debug(String tag, String desc) {
		if (DEBUG)
			Log.d(tag, desc);
	} 
	
	/**
	 * 详细日志
	 * @param tag 显示的Tag名称
	 * @param desc Log日志显示的内容
	 * 
	 */
	public static void verbose(String tag, String desc) {
		if (DEBUG)
			Log.v(tag, desc);
	}	
	
	/**
	 * 警告日志
	 * @param tag 显示的Tag名称
	 * @param desc Log日志显示的内容
	 * 
	 */
	public static void warn(String tag, String desc) {
		if (DEBUG)
			Log.w(tag, desc);
	}
	
	/**
	 * 一般信息日志
	 * @param tag 显示的Tag名称
	 * @param desc Log日志显示的内容
	 * 
	 */
	public static void info(String tag, String desc) {
		if (DEBUG)
			Log.i(tag, desc);
	}
	
	/**
	 * 错误日志
	 * @param tag 显示的Tag名称
	 * @param desc Log日志显示的内容
	 * 
	 */
	public static void error(String tag, String desc) {
		if (DEBUG)
			Log.e(tag, desc);
	}	
}
