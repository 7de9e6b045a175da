/*
 * Renders compact event cards with the name, the time label and the gap between the event's target
 * time and one shared baseTime, labelled as remaining or past. refreshTime moves baseTime to now
 * and rebinds all items, so every card is measured against the same moment. A card either uses
 * fixed theme colours with its image hidden, or shows a background image loaded by Glide with the
 * text in the item's font colour.
 */
package app.ui.countdown.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lb.timecountdown.R;
import com.lb.timecountdown.db.entity.EventItem;

import app.ui.binding.BindingListAdapter;
import app.ui.listener.OnItemClickListener;
import app.config.FileKeyProvider;
import app.databinding.EventItemSmallBinding;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

public class EventItemSmallAdapter extends BindingListAdapter<EventItem, EventItemSmallBinding> implements OnItemClickListener {
    /**
     * Set at construction; only refreshTime updates it.
     */
    public long baseTime = System.currentTimeMillis();

    public EventItemSmallAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(Object item, int pos) {
        EventItem eventItem = (EventItem) item;
    }

    public synchronized void refreshTime() {
        baseTime = System.currentTimeMillis();
        // rebind all items against the new base time
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_event_set_item;
    }

    @Override
    public void bindItem(EventItemSmallBinding binding, EventItem item, int pos) {
        binding.setListener(this);
        binding.setItem(item);
        binding.setPosition(pos);
        binding.nameText.setText(item.getName());
        binding.timeNameText.setText(item.getTime_name());
        // Example: a target 3000 ms after baseTime yields 3000 and "剩余". One 3000 ms before yields
        // -3000, shown as 3000 with "已过". Zero falls on the past side.
        long timeCha = AdSdkHelper.getTargetTime(item.getLoop_type(), item.getTime()) - baseTime;
        binding.timeText.setText(AdSdkHelper.formatTime(item.getTimeFormat(), Math.abs(timeCha)));
        binding.stateText.setText((timeCha > 0) ? "剩余" : "已过");
        // The default look hides the image and paints the text and background with theme colours.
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
            // Image source by type: 1 is a bundled asset, 2 a drawable found by name from
            // getBg_url, 3 a file in the image directory, and anything else a server thumbnail
            // URL.
            if (item.getImgBgType() == 1) {
                Glide.with(this.context).load("file:///android_asset/" + item.getBg_thumb_name()).into(binding.bgImage);
            } else if (item.getImgBgType() == 2) {
                int resId = ColorUtils.getDrawableId(item.getBg_url());
                Glide.with(this.context).load(resId).into(binding.bgImage);
            } else if (item.getImgBgType() == 3) {
                String file = FileKeyProvider.getImageDir() + item.getBg_thumb_name();
                // A missing local file or failed download shows the placeholder image instead of
                // an empty view.
                Glide.with(this.context).load(file).placeholder(R.drawable.glide_placeholder_error).error(R.drawable.glide_placeholder_error).into(binding.bgImage);
            } else {
                Glide.with(this.context).load(SyncConfig.serverUrl + item.getBg_thumb_url()).placeholder(R.drawable.glide_placeholder_error).error(R.drawable.glide_placeholder_error).into(binding.bgImage);
            }
            // Over an image, the text takes the item's own font colour.
            binding.nameText.setTextColor(item.getFontColorInt());
            binding.timeNameText.setTextColor(item.getFontColorInt());
            binding.timeText.setTextColor(item.getFontColorInt());
            binding.stateText.setTextColor(item.getFontColorInt());
        }
        // Forces the bindings to apply immediately so a reused view does not flash old content.
        binding.executePendingBindings();
    }
}
