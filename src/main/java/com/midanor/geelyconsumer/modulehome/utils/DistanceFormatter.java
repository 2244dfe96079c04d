package com.midanor.geelyconsumer.modulehome.utils;

import java.util.Locale;

/** Formats the scores and distances of dealers; a missing value counts as 0. */
public class DistanceFormatter {

    /** A score rounded to a whole number. */
    public static int toInt(Double score) {
        return score == null ? 0 : (int) Math.round(score);
    }

    /** A score as a number of lit stars, 0 to 5. */
    public static int toStarCount(Double score) {
        return Math.max(0, Math.min(5, toInt(score)));
    }

    /** A score with one decimal. */
    public static String format(Double score) {
        return String.format(Locale.US, "%.1f", score == null ? 0d : score);
    }

    /** A distance in km with one decimal, without its unit. */
    public static String formatDistance(Double km) {
        return String.format(Locale.US, "%.1f", km == null ? 0d : km);
    }
}
