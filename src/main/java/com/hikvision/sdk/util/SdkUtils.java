/*
 * Helpers used around the SDK's network and playback calls. They parse the platform's version
 * reply into SDKConstant.version, split camera record-position and GUID lists, compute MD5 hex
 * digests and extract hosts from URLs. They also bind XML through Simple XML and convert between
 * Calendar and timestamp strings. Most helpers turn bad or empty input into null, an empty string,
 * the current time or a default rather than an exception. parseRecordPositions differs: a
 * non-numeric entry throws NumberFormatException.
 */
package com.hikvision.sdk.util;

import android.text.TextUtils;

import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.net.bean.CameraInfo;
import com.hikvision.sdk.net.bean.VersionData;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

public class SdkUtils {

	public static void parseVersionList(String sjson) {
    // Resetting first means any failure below leaves the default version rather than a value kept
    // from an earlier reply.
    SDKConstant.resetVersion();
    if (isAnyEmpty(sjson)) return;
    List<VersionData> versionDatas = new ArrayList<VersionData>();
    try {
      JSONObject json = new JSONObject(sjson);
      // The version field holds a JSON array encoded as a string, so it is parsed a second time
      // with Gson into VersionData entries. A missing field gives an empty string, for which Gson
      // returns null and the method returns early.
      String so = JsonUtils.optString(json, "version", "");
      Type type = new com.google.gson.reflect.TypeToken<LinkedList<VersionData>>(){}.getType();
      com.google.gson.Gson gson = new com.google.gson.Gson();
      versionDatas = gson.fromJson(so, type);      
    } catch (Exception e) {
      e.printStackTrace();
    }
    String version ;
    int size ;
    if(versionDatas != null){
      size = versionDatas.size();
    }else{
      return;
    }
    for(int i = 0; i<size; i++){
      VersionData data = versionDatas.get(i);
      version = data.getSubSystemVersion();
      // Only the first entry with subsystem code 0 and a version of at least five characters is
      // used; later entries are ignored.
      if(data.getSubSystemCode() == 0 && !isAnyEmpty(version) && version.length() >= 5){
        extractVersion(version);
        return ;
      }
    }
  }
  
  // Keeps the text from the second character up to the first dot at or after index 4.
  private static void extractVersion(String version){
    if(version == null || version.length() <= 0 || version.length() < 5){
      return ;
    }
    // For V2.6.1 the first dot at or after index 4 sits at 4, so the version becomes 2.6. When no
    // such dot exists, indexOf gives -1 and the version is left unchanged.
    int start = 4;
    int end = version.indexOf(".", start);
    if( end > 0 && end < version.length()){
      SDKConstant.version = version.substring(1, end);
    }
  }  

	public static int[] parseRecordPositions(CameraInfo camera) {
		int[] r = null;
		String ps = camera.getRecordPos();
		if (isAnyEmpty(ps)){
			return r;
		}
		// Entries are parsed as given, so an empty element, as in 1,,2, throws
		// NumberFormatException. An empty or null position string returns null rather than an
		// empty array.
		String[] strArr = ps.split(",");
		r = new int[strArr.length];
		for (int i = 0; i < strArr.length; i++) {
			r[i] = Integer.valueOf(strArr[i]);
		}
		return r;
	}

	public static String[] getGuids(CameraInfo backupCamera) {
		String str = backupCamera.getGuid();
		if (SdkUtils.isAnyEmpty(str)) {
			return null;
		}
		// Returns null, not an empty array, when there is no GUID text.
		return str.split(",");
	}

	public static String md5Hex(String str) {
		final char HexCode[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		String result = "";
		try {
			byte[] bytes = str.getBytes();

			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes);
			bytes = messageDigest.digest();

			char[] resultCharArray = new char[bytes.length * 2];
			int index = 0;
			for (byte b : bytes) {
				// Each digest byte becomes two lowercase hex digits, high nibble first, giving 32
				// characters for MD5. The mask drops the sign extension, so byte -93 (0xA3) yields
				// a then 3.
				resultCharArray[index++] = HexCode[(b >>> 4) & 0xf];
				resultCharArray[index++] = HexCode[b & 0xf];
			}
			result = new String(resultCharArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the digest can't be computed, the empty string set at the start is returned.
		return result;
	}

	

	/**
	 * With no arguments the loop never runs and the result is false.
	 */
	public static boolean isAnyEmpty(String... values) {
		boolean result = false;
		for (String value : values) {
			if (value == null || value.isEmpty()) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean isEmptyString(String value){
		if(value != null && value.length() > 0){
			return false;
		}
		return true;
	}

	public static String extractHostFromUrl(String url) {
		if (isAnyEmpty(url)) {
			return "";
		}
		int start = url.indexOf("//");
		start = (start == -1) ? url.lastIndexOf("/") : start + 1;
		if (start == -1) {
			return "";
		}
		int limit = url.indexOf("/", start + 1);
		if (limit == -1) {
			limit = url.length();
		}
		int end = url.indexOf(":", start + 1);
		if (end == -1 || end > limit) {
			return url.substring(start + 1, limit);
		}
		return url.substring(start + 1, end);
	}


	public static <T> T fromXml(String xml, Class<T> clazz) {
		try {
			if (isAnyEmpty(xml) || clazz == null) {
					return null;
			}
			// The text is encoded to UTF-8 bytes and read back as UTF-8 for Persister. Empty
			// input, a null class or any parsing error returns null.
			return new Persister().read(clazz, new InputStreamReader(new ByteArrayInputStream(xml.getBytes("UTF-8")), "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatUtcTimestamp(Calendar calendar) {
		String humanReadbleStr = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.", Locale.SIMPLIFIED_CHINESE)
				.format(calendar.getTime());
		// The comma and trailing dot in the pattern act as placeholders: the comma becomes T and
		// the dot becomes .000Z, yielding yyyy-MM-ddTHH:mm:ss.000Z.
		return humanReadbleStr.replace(',', 'T').replace(".", ".000Z");
	}

  /**
   * Accepts the compact form written by formatCompactTime, yyyyMMddTHHmmssZ, by turning T into a
   * space and dropping Z. Empty input, or text that fails to parse, yields the current time
   * instead.
   */
  public static Calendar parseTimeString(String timeString) {
    Date now = new Date(System.currentTimeMillis());
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(now);
    if(SdkUtils.isEmptyString(timeString)){
      return calendar;
    }
    String newTimeString = timeString.replace("T", " ").replace("Z", "");
    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.SIMPLIFIED_CHINESE);
    try {
      Date st = fmt.parse(newTimeString);
      calendar.setTime(st);
    } catch (ParseException e) {
    }
    return calendar;
  }
  
  public static String formatCompactTime(Calendar calendar){
    String humanReadbleStr = new SimpleDateFormat("yyyyMMdd,HHmmss.", Locale.SIMPLIFIED_CHINESE).format(calendar.getTime());
    // Uses the same placeholder trick as formatUtcTimestamp: the comma becomes T and the dot
    // becomes Z, giving yyyyMMddTHHmmssZ.
    return humanReadbleStr.replace(',', 'T').replace(".", "Z");    
  }
  
  // Fills year, month (1-based), day, hour, minute and second in that order.
  public static com.dalsabex.mcrsdk.rtsp.a toRtspTime(Calendar calendar){
    com.dalsabex.mcrsdk.rtsp.a t = new com.dalsabex.mcrsdk.rtsp.a();
    t.a(calendar.get(Calendar.YEAR));
    t.b(calendar.get(Calendar.MONTH) + 1);
    t.c(calendar.get(Calendar.DAY_OF_MONTH));
    t.d(calendar.get(Calendar.HOUR_OF_DAY));
    t.e(calendar.get(Calendar.MINUTE));
    t.f(calendar.get(Calendar.SECOND));
    return t;
  }
  
	public static boolean csvContainsInt(String commaSeparatedStr, int cmd) {
		if (!TextUtils.isEmpty(commaSeparatedStr)) {
			String[] supportedPtzCmds = commaSeparatedStr.split(",");
			for (String s : supportedPtzCmds) {
				// Each token is compared with the decimal text of cmd, so tokens with spaces or
				// leading zeros don't match; for example, "21, 22" contains 21 but not 22.
				if (s.equals(cmd + "")) {
					return true;
				}
			}
		}
		return false;
	}  
}
