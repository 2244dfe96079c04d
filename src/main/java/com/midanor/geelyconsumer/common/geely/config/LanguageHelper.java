/*
 * Keeps the user's language choice as an integer key under PREF_LOCALE in the default preferences,
 * where 0 follows the device, 1 is Simplified Chinese and 2 is English, and resolves that choice
 * to an English flag or a locale code.
 */
package com.midanor.geelyconsumer.common.geely.config;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.prefs.DefaultPrefHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.LanguageItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {

    public static final int LOCALE_AUTO = 0;
    public static final int LOCALE_SIMPLIFIED_CHINESE = 1;
    public static final int LOCALE_ENGLISH = 2;


    public static void saveLocale(LanguageItem item) {
        DefaultPrefHelper.getInstance().putInt("PREF_LOCALE", item.getKey());
    }

    public static List<LanguageItem> getLanguageItems() {
        List<LanguageItem> languageItems = Arrays.asList(
                new LanguageItem(0, null, R.string.lan_auto),
                new LanguageItem(1, Locale.SIMPLIFIED_CHINESE, R.string.lan_simplified_Chinese),
                new LanguageItem(2, Locale.ENGLISH, R.string.lan_English)
        );
        return languageItems;
    }

    /**
     * A stored key that matches no item falls back to the first item, the automatic one.
     */
    public static LanguageItem getCurrentLanguage() {
        int key = DefaultPrefHelper.getInstance().getInt("PREF_LOCALE", 0);
        for (LanguageItem languageItem : getLanguageItems()) {
            if (key == languageItem.getKey()) {
                return languageItem;
            }
        }

        return getLanguageItems().get(0);
    }

    /**
     * Only key 1, or key 0 on a device whose default language is Chinese, gives false; key 0 on a
     * French device gives true, and so does any unrecognized key such as 7.
     */
    public static boolean isEnglish() {
        int locale = DefaultPrefHelper.getInstance().getInt("PREF_LOCALE", LOCALE_AUTO);
        boolean isEnglish = true;
        if (locale == LOCALE_SIMPLIFIED_CHINESE) {
            isEnglish = false;
        } else if (locale == LOCALE_AUTO
                //自动获取
                && Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            isEnglish = false;
        }

        return isEnglish;
    }

    public static String getLocaleCode() {
        return isEnglish() ? "en_US" : "zh_CN";
    }
}
