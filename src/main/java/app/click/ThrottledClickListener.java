/*
 * Drops rapid repeat clicks: each click is timestamped into a fixed window, and the wrapped
 * listener runs only when the window's oldest time is over 500 ms old.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {

    public final long[] timestamps;
    public final View.OnClickListener listener;

    public ThrottledClickListener(long[] timestamps, View.OnClickListener listener){
        this.timestamps = timestamps;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // With two slots, a click passes only if the previous click was over 500 ms earlier.
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
        if (timestamps[0] < (SystemClock.uptimeMillis() - 500l)) {
            listener.onClick(v);
        }
    }
}
