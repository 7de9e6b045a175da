/*
 * Checks that fixed numeric resource ids still resolve to the names and colour the app's code
 * expects, so that a resource change which renumbers them fails here first.
 */
package com.lb.timecountdown;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The code addresses these resources by number: the build must keep each number on its name. */
    @Test
    public void numericIdsKeepTheirResources() {
        // Resources come from the test application, which is built from the app's own resource
        // table.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("activity_main", res.getResourceEntryName(0x7f0a0030));
        assertEquals("add_icon", res.getResourceEntryName(0x7f070147));
        assertEquals("main_bg_img_1", res.getResourceEntryName(0x7f060174));
        assertEquals("AppDialog", res.getResourceEntryName(0x7f0d017e));
        assertEquals(0xFFFFFFFF, res.getColor(0x7f04011c, null));
    }
}
