/*
 * Rates a password against a user name on four levels, -1 to 2, through checks run in a fixed
 * order where the first one that matches decides. Rejections come first: empty, shorter than 8,
 * equal to the name or its reverse, or made of one character kind only. Regex tests for two-kind
 * mixes then pick 0 or 1, and anything left over is 2. The checker keeps no state, so the single
 * instance from getInstance() serves any caller.
 */
package com.hikvision.sdk.net.callback;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PasswordStrengthChecker {

    /**
     * 评估密码强度
     *
     * @return -1：密码为空、少于8位、与账户名或账户名反序相同，或只由数字、大写字母、小写字母、特殊字符其中一种组成
     * 0：由小写字母与数字，或大写字母与数字组成
     * 1：由数字与特殊字符、大写字母与特殊字符、小写字母与特殊字符，或大小写字母组成
     * 2：其他
     */
    public int evaluateStrength(String userName, String password) {
        if (null == password || TextUtils.isEmpty(password)) {
            return -1;
        }

        if (8 > password.length()) {
            return -1;
        }

        if (password.equals(userName)) {
            return -1;
        }

        // Example: user name "admin123" reverses to "321nimda", so that password returns -1.
        if (password.equals(reverse(userName))) {
            return -1;
        }

        // A password of one kind returns here before the mix tests, e.g. "12345678" gives -1
        // rather than reaching 0.
        if (isAllDigits(password) ||
                isAllUppercase(password) ||
                isAllLowercase(password) ||
                isAllSymbols(password)) {
            return -1;
        }

        // Example: "abcd1234" matches the lowercase-and-digit pattern and gives 0, while
        // "Abcd1234" fails both patterns here and all four in isMixedCharacterKinds, so it falls
        // through to 2.
        if ((8 <= password.length()) && isLetterDigitMix(password)) {
            return 0;
        }

        // Example: "abcd!@#$" fails the letter-digit test but matches lowercase-and-symbol, giving
        // 1.
        if ((8 <= password.length()) && isMixedCharacterKinds(password)) {
            return 1;
        }


        return 2;
    }


    private boolean isAllDigits(String input) {
        final String regex = "^[0-9]+$";
        return Pattern.compile(regex).matcher(input).matches();
    }

    private boolean isAllUppercase(String input) {
        final String regex = "^[A-Z]+$";

        return Pattern.compile(regex).matcher(input).matches();
    }

    private boolean isAllLowercase(String input) {
        final String regex = "^[a-z]+$";

        return Pattern.compile(regex).matcher(input).matches();
    }

    private String reverse(String str) {
        return new StringBuffer().append(str).reverse().toString();
    }

    private boolean isAllSymbols(String input) {
        //Unicode特殊字符
        final String regex = "^[~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、]+$";
        return Pattern.compile(regex).matcher(input).matches();
    }

    private boolean isLetterDigitMix(String input) {
        //小写字母与数字
        final String regex = "^(?![a-z]+$)(?![0-9]+$)[0-9a-z]+$";
        //大写字母与数字
        final String regex2 = "^(?![0-9]+$)(?![A-Z]+$)[0-9A-Z]+$";

        //满足其中任意一项
        return (Pattern.compile(regex).matcher(input).matches()) || ((Pattern.compile(regex2).matcher(input).matches()));
    }

    /**
     * Each pattern uses two negative lookaheads to exclude strings of only one of its two kinds,
     * so a match needs at least one character of each kind.
     */
    private boolean isMixedCharacterKinds(String input) {
        final String regex = "^(?![0-9]+$)(?![~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、]+$)[~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、0-9]+$";
        //大写字母与特殊字符
        final String regex2 = "^(?![A-Z]+$)(?![~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、]+$)[~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、A-Z]+$";
        final String regex3 = "^(?![a-z]+$)(?![~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、]+$)[~`@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\|:;“'‘<,\\.>?/、a-z]+$";
        //英文大小写，其中大写字母任意一个及其以上，小写字母任意一个及其以上
        final String regex4 = "^(?![A-Z]+$)(?![a-z]+$)[a-zA-Z]+$";

        //满足其中任意一项
        return (Pattern.compile(regex).matcher(input).matches()) ||
                (Pattern.compile(regex2).matcher(input).matches()) ||
                (Pattern.compile(regex3).matcher(input).matches()) ||
                (Pattern.compile(regex4).matcher(input).matches());
    }

    private static class SingletonHolder {
        private static final PasswordStrengthChecker INSTANCE = new PasswordStrengthChecker();
    }

    /**
     * SingletonHolder is initialised on the first call, so the JVM creates the instance once and
     * only when it is first needed.
     */
    public static PasswordStrengthChecker getInstance() {
        return PasswordStrengthChecker.SingletonHolder.INSTANCE;
    }
}
