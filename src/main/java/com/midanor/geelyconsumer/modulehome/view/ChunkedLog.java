/*
 * Writes Android log messages split into pieces of at most chunkSize characters, so text longer
 * than one logcat entry can hold is not cut off. Each level has a one-argument form that uses
 * defaultTag and a two-argument form that holds the split loop. The loops differ only in which Log
 * level they call. The static enabled flag gates every write.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.util.Log;

/**
 *日志类
 */

public class ChunkedLog {

	/**
	 * Shared by all callers; when false, every method returns without logging anything.
	 */
	private static boolean enabled = true;
	private static int chunkSize = 2000;
	private static String defaultTag = "TAG";

	public static void verbose(String message) {
		verbose(defaultTag, message);
	}

	public static void verbose(String tag, String message) {
		if (enabled) {
			// A null message throws NullPointerException here; an empty one still logs a single
			// empty entry under the tag plus 0.
			int length = message.length();
			int start = 0;
			int end = chunkSize;
			// At most 100 chunks are written, so only the first 200,000 characters (100 × 2000)
			// reach the log. The chunk index is appended to the tag, so a 4500-character message
			// goes out as TAG0 [0,2000), TAG1 [2000,4000) and TAG2 [4000,4500).
			for (int i = 0; i < 100; i++) {
				if (length <= end) {
					Log.v(tag + i, message.substring(start, length));
					break;
				}
				Log.v(tag + i, message.substring(start, end));
				start = end;
				end = end + chunkSize;
			}
		}
	}

	public static void debug(String message) {
		debug(defaultTag, message);
	}

	public static void debug(String tag, String message) {
		if (enabled) {
			int length = message.length();
			int start = 0;
			int end = chunkSize;
			for (int i = 0; i < 100; i++) {
				if (length <= end) {
					Log.d(tag + i, message.substring(start, length));
					break;
				}
				Log.d(tag + i, message.substring(start, end));
				start = end;
				end = end + chunkSize;
			}
		}
	}

	public static void info(String message) {
		info(defaultTag, message);
	}

	public static void info(String tag, String message) {
		if (enabled) {
			int length = message.length();
			int start = 0;
			int end = chunkSize;
			for (int i = 0; i < 100; i++) {
				if (length <= end) {
					Log.i(tag + i, message.substring(start, length));
					break;
				}
				Log.i(tag + i, message.substring(start, end));
				start = end;
				end = end + chunkSize;
			}
		}
	}

	public static void warn(String message) {
		warn(defaultTag, message);
	}

	public static void warn(String tag, String message) {
		if (enabled) {
			int length = message.length();
			int start = 0;
			int end = chunkSize;
			for (int i = 0; i < 100; i++) {
				if (length <= end) {
					Log.w(tag + i, message.substring(start, length));
					break;
				}
				Log.w(tag + i, message.substring(start, end));
				start = end;
				end = end + chunkSize;
			}
		}
	}

	public static void error(String message) {
		error(defaultTag, message);
	}

	public static void error(String tag, String message) {
		if (enabled) {
			int length = message.length();
			int start = 0;
			int end = chunkSize;
			// Same split as verbose, written at error level.
			for (int i = 0; i < 100; i++) {
				if (length <= end) {
					Log.e(tag + i, message.substring(start, length));
					break;
				}
				Log.e(tag + i, message.substring(start, end));
				start = end;
				end = end + chunkSize;
			}
		}
	}
}
