/*
 * Static string checks that return false on null, built on TextUtils and two precompiled patterns.
 */
package lib.common.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks shared by beans and screens.
 */
public class StringUtil {

    /**
     * matches() must cover the whole string: "-12" and "0" pass, while "1.5" and "+3" fail.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");
    // Mainland China mobile number: 11 digits, 1 then 3-9.
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Whole decimal number, optionally negative (colours are stored as negative ints).
     */
    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    public static boolean isPhoneNumber(String s) {
        // Spaces, a leading +86 or a twelfth digit all make the whole-string match fail.
        return s != null && PHONE.matcher(s).matches();
    }
}
