/*
 * Loads bundled font files from the app's assets as Typeface objects. Nothing is cached, so each
 * call reads the file again and returns a new Typeface; a missing asset path makes
 * Typeface.createFromAsset throw.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 *
 * 添加字体
 */

public class TextFontUtils {

    //微软雅黑-细体
    public static Typeface getMicYaHeiLight(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/msyhl.ttc");
        return font;
    }
    //微软雅黑-标准
    public static Typeface getMicYaHeiUI(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/msyh.ttc");
        return font;
    }
    //微软雅黑-粗体
    public static Typeface getMicYaHeiBd(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/msyhbd.ttc");
        return font;
    }
    public static Typeface getSofiaProRegular(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/SofiaProRegular.otf");
        return font;
    }
    public static Typeface getSofiaProRegularBD(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/SofiaProBold.otf");
        return font;
    }
}
