package focus.timer.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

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
    public ItemBinder<Integer> listener;
    public int selectedIndex;
    public int selectedValue;

    public FocusPageAdapter(Context context, int i) {
        super(context);
        this.selectedValue = i;
        // Starts at 0 whatever the value; bind corrects it once the matching row is drawn.
        this.selectedIndex = 0;
    }

    /**
     * Only forwards the tap; the selection changes only when setSelectedValue is called.
     */
    @Override // app.ui.listener.OnItemClickListener
    public void onItemClick(Object obj, int i) {
        Integer num = (Integer) obj;
        ItemBinder<Integer> itemBinder = this.listener;
        if (itemBinder != null) {
            itemBinder.bind(num, i);
        }
    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    public synchronized void setSelectedValue(final int value) {
        this.selectedValue = value;
        // Redraws the old row first so it loses its highlight. If no item matches the value,
        // selectedIndex keeps the old position.
        notifyItemChanged(this.selectedIndex);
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
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        AdapterDurationItemBinding adapterDurationItemBinding = (AdapterDurationItemBinding) viewDataBinding;
        Integer num = (Integer) obj;

        adapterDurationItemBinding.setValue(num);
        adapterDurationItemBinding.setListener(this);
        adapterDurationItemBinding.setPosition(Integer.valueOf(i));
        // The selected value is shown plain, every other value underlined
        if (this.selectedValue == num.intValue()) {
            this.selectedIndex = i;
            adapterDurationItemBinding.valueText.getPaint().setFlags(0);
        } else {
            adapterDurationItemBinding.valueText.getPaint().setFlags(8);
        }
        adapterDurationItemBinding.valueText.setText("" + num);
        adapterDurationItemBinding.valueText.setTextColor(ColorUtils.getColor(this.selectedValue == num.intValue() ? 2130968860 : 2130968687));
        adapterDurationItemBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int i) {
        return 2131361856;
    }
}
