/*
 * Binds each focus record to a list row. A row shows the record's time as a formatted date, its
 * duration in whole minutes, and an interruption label whose text and color depend on the
 * interrupt value.
 */
package focus.timer.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;
import com.lb.timecountdown.db.entity.FocusItem;
import app.databinding.AdapterFocusItemBinding;
import app.ui.binding.BindingListAdapter;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

import java.util.Date;

public class FocusItemAdapter extends BindingListAdapter {
    public FocusItemAdapter(Context context) {
        super(context);
    }


    @Override // app.ui.binding.BindingListAdapter
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        AdapterFocusItemBinding adapterFocusItemBinding = (AdapterFocusItemBinding) viewDataBinding;
        FocusItem focusItem = (FocusItem) item;

        adapterFocusItemBinding.timeView.setText(AdSdkHelper.formatDate(new Date(focusItem.getTime()), true, true, true, true, false));
        // Integer division drops the remainder, so a duration of 150 shows as "2分钟".
        adapterFocusItemBinding.durationView.setText(focusItem.getDuration() / 60 + "分钟");
        String interruptText = "是";
        // Only the value 1 shows "否" in white; any other value shows "是" in the accent color.
        if (focusItem.getInterrupt() == 1) {
            interruptText = "否";
        }
        adapterFocusItemBinding.interruptView.setText(interruptText);
        adapterFocusItemBinding.interruptView.setTextColor(ColorUtils.getColor(focusItem.getInterrupt() != 1 ? R.color.accent : R.color.white));
        // Applies the pending binding changes at once so the row shows the new values immediately.
        adapterFocusItemBinding.executePendingBindings();
    }

    /**
     * Tells the adapter's observers that the whole data set changed; synchronized serializes only
     * concurrent callers of this method.
     */
    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    @Override // app.ui.binding.BindingListAdapter
    public int getLayoutId(int viewType) {
        return R.layout.adapter_focus_list_item;
    }
}
