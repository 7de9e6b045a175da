package focus.timer.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.db.entity.FocusItem;
import app.databinding.AdapterFocusItemBinding;
import app.ui.binding.BindingListAdapter;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

import java.util.Date;

/**
 * Binds one stored focus record per row: its start time, whole minutes, and whether it was
 * interrupted.
 */
public class FocusItemAdapter extends BindingListAdapter {
    public FocusItemAdapter(Context context) {
        super(context);
    }


    @Override // app.ui.binding.BindingListAdapter
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        AdapterFocusItemBinding adapterFocusItemBinding = (AdapterFocusItemBinding) viewDataBinding;
        FocusItem focusItem = (FocusItem) obj;

        adapterFocusItemBinding.timeView.setText(AdSdkHelper.formatDate(new Date(focusItem.getTime()), true, true, true, true, false));
        TextView textView = adapterFocusItemBinding.durationView;
        StringBuilder sb = new StringBuilder();
        // Integer division drops leftover seconds, so 150 shows as 2 and 59 as 0.
        sb.append(focusItem.getDuration() / 60);
        sb.append("分钟");
        textView.setText(sb.toString());
        TextView textView2 = adapterFocusItemBinding.interruptView;
        String str = "是";
        // Only an interrupt value of exactly 1 shows "否"; any other value, including 0, shows "是".
        if (focusItem.getInterrupt() == 1) {
            str = "否";
        }
        textView2.setText(str);
        // The text color follows the same test as the text, so keep the two conditions in step.
        adapterFocusItemBinding.interruptView.setTextColor(ColorUtils.getColor(focusItem.getInterrupt() != 1 ? 2130968655 : 2130968860));
        adapterFocusItemBinding.executePendingBindings();
    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    @Override // app.ui.binding.BindingListAdapter
    public int getLayoutId(int i) {
        return 2131361855;
    }
}
