/*
 * Tests three AdSdkHelper helpers. getTargetTime moves a start time to its next occurrence
 * according to a loop type, formatTime writes a duration in one of five units, and formatDate
 * writes a full date. For repeating loop types, the next occurrence must fall between now and one
 * period later, and it must keep the start's hour plus the field that the period leaves fixed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AdSdkHelperTest {

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void nextOccurrenceFollowsTheLoopType() {
        long now = System.currentTimeMillis();
        // The 15th at 10:30, more than a year ago.
        Calendar start = at(now - 400L * 24 * 3600 * 1000);
        start.set(Calendar.DAY_OF_MONTH, 15);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 30);
        long past = start.getTimeInMillis();
        // Loop type 1 returns the time as it is, even when it lies in the past, and loop type 4
        // keeps a time that is already in the future.
        assertEquals(past, AdSdkHelper.getTargetTime(1, past));
        assertEquals(now + 60000, AdSdkHelper.getTargetTime(4, now + 60000));

        // loop type -> period, and the field that every occurrence keeps
        int[] period = {0, 0, Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR};
        int[] kept = {0, 0, Calendar.MINUTE, Calendar.DAY_OF_WEEK, Calendar.DAY_OF_MONTH, Calendar.MONTH};
        for (int loop = 2; loop <= 5; loop++) {
            Calendar next = at(AdSdkHelper.getTargetTime(loop, past));
            Calendar limit = at(now);
            limit.add(period[loop], 1);
            assertTrue("loop " + loop, next.getTimeInMillis() >= now && next.before(limit));
            assertEquals(10, next.get(Calendar.HOUR_OF_DAY));
            assertEquals(start.get(kept[loop]), next.get(kept[loop]));
        }
    }

    @Test
    public void durationTextPerDisplayUnit() {
        // This is 2 days, 3 h, 4 min and 5 s. That makes 51 hours, 3064 minutes (51 × 60 + 4) and
        // 183845 seconds, and each smaller unit drops the remainder.
        long millis = ((2 * 24 + 3) * 60 + 4) * 60000L + 5000;
        assertEquals("2天", AdSdkHelper.formatTime(1, millis));
        assertEquals("51小时", AdSdkHelper.formatTime(2, millis));
        assertEquals("3064分钟", AdSdkHelper.formatTime(3, millis));
        assertEquals("183845秒", AdSdkHelper.formatTime(4, millis));
        assertEquals("2天03时04分05秒", AdSdkHelper.formatTime(5, millis));
    }

    @Test
    public void dateText() {
        Calendar newYear = Calendar.getInstance();
        newYear.clear();
        newYear.set(2021, Calendar.JANUARY, 1, 0, 0);
        // 1 January 2021 was a Friday. All five flags are on, so the date, time and weekday all
        // show, with zero-padded fields.
        assertEquals("2021年01月01日 00:00 星期五", AdSdkHelper.formatDate(newYear.getTime(), true, true, true, true, true));
    }
}
