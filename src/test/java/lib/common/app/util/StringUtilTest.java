package lib.common.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void phoneNumbersAreElevenDigitMobileNumbers() {
        assertTrue(StringUtil.isPhoneNumber("13800138000"));
        assertTrue(StringUtil.isPhoneNumber("19912345678"));
        assertFalse(StringUtil.isPhoneNumber("12800138000"));
        assertFalse(StringUtil.isPhoneNumber("1380013800"));
        assertFalse(StringUtil.isPhoneNumber("138001380001"));
        assertFalse(StringUtil.isPhoneNumber("1380013800a"));
        assertFalse(StringUtil.isPhoneNumber(null));
    }

    @Test
    public void numbersIncludeNegativeColours() {
        assertTrue(StringUtil.isNumber("-16777216"));
        assertTrue(StringUtil.isNumber("255"));
        assertFalse(StringUtil.isNumber("#FFFFFF"));
        assertFalse(StringUtil.isNumber("-"));
        assertFalse(StringUtil.isNumber(""));
        assertFalse(StringUtil.isNumber(null));
    }
}
