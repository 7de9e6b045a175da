/*
 * Checks StringUtil's tests: a number starting 138 is a phone number and one starting 128 is not.
 * A negative decimal counts as a number, while a hex colour string and null do not.
 */
package lib.common.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void phoneNumbersAndNumbers() {
        assertTrue(StringUtil.isPhoneNumber("13800138000"));
        assertFalse(StringUtil.isPhoneNumber("12800138000"));
        // Colours are stored as negative decimal ints.
        assertTrue(StringUtil.isNumber("-16777216"));
        assertFalse(StringUtil.isNumber("#FFFFFF"));
        assertFalse(StringUtil.isNumber(null));
    }
}
