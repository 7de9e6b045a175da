/*
 * Tests MarketRedirect. Each case writes a channel into the app's meta-data, calls onConfirm and
 * checks the activity it started. Two store packages are registered as handlers of the market URI.
 * A known channel picks its store, an unknown one gets the default, and a channel whose store has
 * no handler falls back to a web-page intent.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.lb.timecountdown.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MarketRedirectTest {

    private static final String MARKET = "market://details?id=com.lb.timecountdown";

    private static void setChannel(MainActivity main, String channel) {
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", channel);
        // Replaces the whole meta-data bundle, so each call leaves only the new channel.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).applicationInfo.metaData = meta;
    }

    private static void installStore(MainActivity main, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".DetailsActivity";
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        // Each call adds another resolver for the same market intent, so after both calls both
        // packages can handle it.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), info);
    }

    private static Intent redirect(MainActivity main) {
        new MarketRedirect(new VersionUpdateCallback(main, main)).onConfirm();
        // Takes the intent off the shadow's queue, so each redirect returns only what that
        // onConfirm started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theChannelPicksItsStoreAndAMissingStoreFallsBackToTheWebPage() {
        // get() without setup creates only the activity object; none of its lifecycle callbacks
        // run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        installStore(main, "com.tencent.android.qqdownloader");
        installStore(main, "com.oppo.market");

        setChannel(main, "4451");
        // Channel "4451" is expected to pick the second registered store, with the market URI as
        // data.
        Intent oppo = redirect(main);
        assertEquals("com.oppo.market", oppo.getComponent().getPackageName());
        assertEquals(MARKET, oppo.getDataString());

        // an unknown channel takes the default store
        setChannel(main, "9999");
        assertEquals("com.tencent.android.qqdownloader", redirect(main).getComponent().getPackageName());

        // meizu's store isn't installed: the app's own download page opens in a browser
        setChannel(main, "meizu");
        Intent web = redirect(main);
        // No component means the system picks a handler, such as a browser, for the page.
        assertNull(web.getComponent());
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.lb.timecountdown", web.getDataString());
    }
}
