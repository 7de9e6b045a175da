/*
 * A data-bound list adapter over Integer items. Each number is drawn underlined in link colour,
 * except the one matching selectedValue, which is shown plain in white. Taps go to listener
 * unchanged. The owner then calls setSelectedValue, which redraws the old and new rows, and
 * bindItem keeps selectedIndex in step with the row it last drew for that value.
 */
package focus.timer.adapter;

import android.content.Context;
import android.graphics.Paint;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.databinding.AdapterDurationItemBinding;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBinder;
import app.ui.listener.OnItemClickListener;
import app.util.ColorUtils;

/**
 * Offers a row of page numbers; the one equal to selectedValue is highlighted and the rest are
 * underlined.
 */
public class FocusPageAdapter extends BindingListAdapter implements OnItemClickListener {
    /**
     * Null means taps are ignored; set it to receive the tapped Integer and its position.
     */
    public ItemBinder<Integer> listener;
    /**
     * Position of the highlighted row, so setSelectedValue can redraw it. It is only as current as
     * the last matching bind or setSelectedValue.
     */
    public int selectedIndex;
    public int selectedValue;

    public FocusPageAdapter(Context context, int selectedValue) {
        super(context);
        this.selectedValue = selectedValue;
        // Starts at 0 whatever the value; bind corrects it once the matching row is drawn.
        this.selectedIndex = 0;
    }

    /**
     * Only forwards the tap; the selection changes only when setSelectedValue is called.
     */
    @Override // app.ui.listener.OnItemClickListener
    public void onItemClick(Object data, int position) {
        ItemBinder<Integer> itemBinder = this.listener;
        if (itemBinder != null) {
            itemBinder.bind((Integer) data, position);
        }
    }

    public synchronized void refresh() {
        // Redraws every row, which makes bindItem derive selectedIndex again from selectedValue.
        notifyDataSetChanged();
    }

    public synchronized void setSelectedValue(final int value) {
        this.selectedValue = value;
        // Redraws the old row first so it loses its highlight. If no item matches the value,
        // selectedIndex keeps the old position.
        notifyItemChanged(this.selectedIndex);
        // Example: items [15, 25, 45] with 25 at index 1 selected. setSelectedValue(45) redraws
        // row 1, finds 45 at i = 2, stores 2 and redraws row 2.
        for (int i = 0; i < items.size(); i++) {
            // With duplicate values the first match is selected here, while bind keeps whichever
            // matching row it drew last.
            if (((Integer) items.get(i)).intValue() == value) {
                this.selectedIndex = i;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        AdapterDurationItemBinding adapterDurationItemBinding = (AdapterDurationItemBinding) viewDataBinding;
        Integer num = (Integer) item;

        adapterDurationItemBinding.setValue(num);
        // The adapter is set as each row's listener, so row taps come back to onItemClick.
        adapterDurationItemBinding.setListener(this);
        adapterDurationItemBinding.setPosition(position);
        // The selected value is shown plain, every other value underlined
        if (this.selectedValue == num.intValue()) {
            this.selectedIndex = position;
            adapterDurationItemBinding.valueText.getPaint().setFlags(0);
        } else {
            adapterDurationItemBinding.valueText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        adapterDurationItemBinding.valueText.setText("" + num);
        adapterDurationItemBinding.valueText.setTextColor(ColorUtils.getColor(this.selectedValue == num.intValue() ? R.color.white : R.color.link_text));
        // Applies the bound values now instead of on the next frame, so a recycled row doesn't
        // briefly show the previous item's number.
        adapterDurationItemBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_focus_page_item;
    }
}
