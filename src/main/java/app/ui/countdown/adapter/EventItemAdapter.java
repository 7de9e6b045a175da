/*
 * Renders event cards with the name, the time label and the distance between the event's target
 * time and baseTime, plus a label saying whether that moment is ahead or past. Every bind measures
 * against the same shared baseTime, so visible cards agree with each other. refreshTime advances
 * baseTime and rebinds everything. Clicks on a card are passed to listener. A card uses either
 * fixed theme colours with no image, or the item's font colour over an image that Glide loads from
 * one of four sources.
 */
package app.ui.countdown.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lb.timecountdown.R;
import com.lb.timecountdown.db.entity.EventItem;

import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBinder;
import app.ui.listener.OnItemClickListener;
import app.config.FileKeyProvider;
import app.databinding.EventItemBinding;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

public class EventItemAdapter extends BindingListAdapter<EventItem, EventItemBinding> implements OnItemClickListener {
    /**
     * Captured when the adapter is built and frozen until refreshTime, so the shown times do not
     * tick on their own.
     */
    public long baseTime = System.currentTimeMillis();
    /**
     * May be null, in which case clicks are silently ignored.
     */
    public ItemBinder<EventItem> listener;

    public EventItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(Object item, int pos) {
        EventItem eventItem = (EventItem) item;
        if (listener != null)
            listener.bind(eventItem, pos);
    }

    public synchronized void refreshTime() {
        baseTime = System.currentTimeMillis();
        // rebind all items against the new base time
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_event_item;
    }

    @Override
    public void bindItem(EventItemBinding binding, EventItem item, int pos) {
        binding.setListener(this);
        binding.setItem(item);
        binding.setPosition(pos);
        binding.nameText.setText(item.getName());
        binding.timeNameText.setText(item.getTime_name());
        // Positive means the target is still ahead. Example: a target 10000 ms after baseTime
        // gives 10000 and "剩余". A target 5000 ms before gives -5000, shown as 5000 with "已过".
        // Exactly 0 counts as past.
        long timeCha = AdSdkHelper.getTargetTime(item.getLoop_type(), item.getTime()) - baseTime;
        binding.timeText.setText(AdSdkHelper.formatTime(item.getTimeFormat(), Math.abs(timeCha)));
        binding.stateText.setText((timeCha > 0) ? "剩余" : "已过");
        // Default cards hide the image, give all four texts one theme colour and use a plain
        // background colour.
        if (item.isDefaultImg()) {
            binding.nameText.setTextColor(ColorUtils.getColor(2130968860));
            binding.timeNameText.setTextColor(ColorUtils.getColor(2130968860));
            binding.timeText.setTextColor(ColorUtils.getColor(2130968860));
            binding.stateText.setTextColor(ColorUtils.getColor(2130968860));
            binding.bgImage.setVisibility(View.GONE);
            binding.contentLayout.setBackgroundColor(ColorUtils.getColor(2130968648));
        } else {
            binding.contentLayout.setBackgroundColor(ColorUtils.getColor(2130968649));
            binding.bgImage.setVisibility(View.VISIBLE);
            // Type 1 loads an asset, 2 a drawable looked up by name, 3 a local file under
            // FileKeyProvider.getImageDir(), anything else a remote thumbnail prefixed by
            // SyncConfig.serverUrl.
            if (item.getImgBgType() == 1) {
                Glide.with(this.context).load("file:///android_asset/" + item.getBg_thumb_name()).into(binding.bgImage);
            } else if (item.getImgBgType() == 2) {
                int resId = ColorUtils.getDrawableId(item.getBg_url());
                Glide.with(this.context).load(resId).into(binding.bgImage);
            } else if (item.getImgBgType() == 3) {
                String file = FileKeyProvider.getImageDir() + item.getBg_thumb_name();
                // Only file and remote loads set a placeholder and an error image.
                Glide.with(this.context).load(file).placeholder(R.drawable.glide_placeholder_error).error(R.drawable.glide_placeholder_error).into(binding.bgImage);
            } else {
                Glide.with(this.context).load(SyncConfig.serverUrl + item.getBg_thumb_url()).placeholder(R.drawable.glide_placeholder_error).error(R.drawable.glide_placeholder_error).into(binding.bgImage);
            }
            // Custom backgrounds use the item's own font colour so the text can be read over the
            // image.
            binding.nameText.setTextColor(item.getFontColorInt());
            binding.timeNameText.setTextColor(item.getFontColorInt());
            binding.timeText.setTextColor(item.getFontColorInt());
            binding.stateText.setTextColor(item.getFontColorInt());
        }
        // Applies the binding changes now rather than on the next frame, so a recycled view never
        // shows the previous item.
        binding.executePendingBindings();
    }
}
