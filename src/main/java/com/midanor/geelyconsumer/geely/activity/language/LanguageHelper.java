/*
 * Keeps the user's language choice as an integer key in default preferences and maps it back to a
 * LanguageItem or an English/Chinese decision. switchLanguage writes the key, and the other
 * methods read it on every call, so a new choice applies to their next call.
 */
package com.midanor.geelyconsumer.geely.activity.language;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.application.PrefDefaultHelper;
import com.midanor.geelyconsumer.geely.data.entity.LanguageItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {
    /**
     * Key values saved in preferences; 0 is also the default when nothing has been saved.
     */
    public static final int LAN_KEY_AUTO = 0;
    public static final int LAN_KEY_CHS = 1;
    public static final int LAN_KEY_EN = 2;
    public static void switchLanguage(LanguageItem item){
        PrefDefaultHelper.getInstance().putInt("PREF_LOCALE", item.getKey());
    }

    public static List<LanguageItem> getAllLanguages(){
        return Arrays.asList(new LanguageItem[]{new LanguageItem(LAN_KEY_AUTO,(Locale)null, R.string.lan_auto),
                new LanguageItem(LAN_KEY_CHS,Locale.SIMPLIFIED_CHINESE, R.string.lan_simplified_Chinese),
                new LanguageItem(LAN_KEY_EN,Locale.ENGLISH, R.string.lan_English)});

    }

    public static LanguageItem getAppLanguage(){
        int lanKey = PrefDefaultHelper.getInstance().getInt("PREF_LOCALE", 0);
        for (LanguageItem languageItem : getAllLanguages()) {
            if (lanKey == languageItem.getKey()) {
                return languageItem;
            }
        }
        // An unknown saved key falls back to the first entry, the auto item.
        return getAllLanguages().get(0);
    }

    /**
     *是否是英文
     */
    public static boolean isEnglish() {

        int lanKey = PrefDefaultHelper.getInstance().getInt("PREF_LOCALE", 0);
        if (lanKey == LAN_KEY_CHS) {
            return false;
        } else if (lanKey == LAN_KEY_AUTO) {//设置为跟随系统
            // In auto mode, any default locale whose language is "zh" (zh_TW too) counts as
            // Chinese.
            Locale local = Locale.getDefault();
            if(local.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())){
                return false;
            }
        }
        // The English key and any unknown key reach here.
        return true;
    }

    public static String getCurrentLanguageName(){
        return isEnglish() ? "en_US" : "zh_CN";
    }
}
