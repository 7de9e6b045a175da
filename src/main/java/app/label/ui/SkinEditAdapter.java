/*
 * Binds CommonDataBean rows through BindingListAdapter. It marks the row whose id equals
 * selectedId and shows the edit icons while editable is true. onItemClick casts its bean to
 * CommonDataBean and passes it, with the position, to itemClickListener when one is set.
 */
package app.label.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.databinding.SkinEditItemBinding;
import app.label.model.CommonDataBean;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBinder;
import app.ui.listener.OnItemClickListener;
import app.util.ColorUtils;

@SuppressWarnings("unchecked")
public class SkinEditAdapter extends BindingListAdapter implements OnItemClickListener {

    public SkinEditAdapter(Context context) {
        super(context);
    }

    public ItemBinder<CommonDataBean> itemClickListener;

    /**
     * Read only in bindItem, so a change shows once the rows are rebound; unlike setSelectedId,
     * assigning it triggers no refresh.
     */
    public boolean editable = false;
    /**
     * With -1, no row is marked unless some bean has id -1.
     */
    public int selectedId = -1;

    @Override
    public void onItemClick(Object bean, int position) {
        // The bean must be a CommonDataBean, or the cast throws.
        CommonDataBean commonDataBean = (CommonDataBean) bean;
        if (itemClickListener != null) {
            itemClickListener.bind(commonDataBean, position);
        }
    }

    /**
     * Stores the id and rebinds the rows, so the check mark follows it.
     */
    public void setSelectedId(int selectedId) {
        Log.d("SWH_PRACRICE", "selectId :" + selectedId);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bean, int position) {
        SkinEditItemBinding dialogItemLabelSelectBinding = (SkinEditItemBinding) binding;
        CommonDataBean commonDataBean = (CommonDataBean) bean;
        // Besides the item, the binding gets this adapter and the position; nameText is also set
        // directly.
        dialogItemLabelSelectBinding.setItem(commonDataBean);
        dialogItemLabelSelectBinding.setAdapter(this);
        dialogItemLabelSelectBinding.setPosition(position);
        dialogItemLabelSelectBinding.nameText.setText(commonDataBean.name);
        dialogItemLabelSelectBinding.editIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
        // With selectedId 3, only the row whose id is 3 shows the check and the theme color; every
        // other row hides the check and turns gray.
        dialogItemLabelSelectBinding.checkIcon.setVisibility(selectedId == commonDataBean.id ? View.VISIBLE : View.GONE);
        dialogItemLabelSelectBinding.nameText.setTextColor(ColorUtils.getColor(selectedId == commonDataBean.id ? R.color.theme_color : R.color.ltgray_9C9C9C));
        // Applies the binding at once, so a recycled row shows this bean's values straight away.
        dialogItemLabelSelectBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout.
        return R.layout.item_tx;
    }
}
