/*
 * Binds ChangeSkinDataBean rows through BindingListAdapter and marks the one whose id equals
 * selectedId with a check and the theme color. It has no edit mode. onItemClick casts its bean to
 * ChangeSkinDataBean and passes it, with the position, to itemClickListener when one is set.
 */
package app.label.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.databinding.SkinSelectItemBinding;
import app.label.model.ChangeSkinDataBean;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBinder;
import app.ui.listener.OnItemClickListener;
import app.util.ColorUtils;

@SuppressWarnings("unchecked")
public class SkinSelectAdapter extends BindingListAdapter implements OnItemClickListener {

    public SkinSelectAdapter(Context context) {
        super(context);
    }

    public ItemBinder<ChangeSkinDataBean> itemClickListener;

    /**
     * With -1, no row is marked unless some bean has id -1; setSelectedId changes it and rebinds.
     */
    public int selectedId = -1;

    @Override
    public void onItemClick(Object bean, int position) {
        // The bean must be a ChangeSkinDataBean, or the cast throws.
        ChangeSkinDataBean changeSkinDataBean = (ChangeSkinDataBean) bean;
        if (itemClickListener != null) {
            itemClickListener.bind(changeSkinDataBean, position);
        }
    }

    /**
     * Stores the id and rebinds the rows, so the check mark follows it.
     */
    public void setSelectedId(int selectedId) {
        Log.d("SWH_PRACRICE","selectId :" + selectedId);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bean, int position) {
        SkinSelectItemBinding dialogItemLabelSelectBinding = (SkinSelectItemBinding) binding;
        ChangeSkinDataBean changeSkinDataBean = (ChangeSkinDataBean) bean;
        dialogItemLabelSelectBinding.setItem(changeSkinDataBean);
        dialogItemLabelSelectBinding.setAdapter(this);
        dialogItemLabelSelectBinding.setPosition(position);
        dialogItemLabelSelectBinding.nameText.setText(changeSkinDataBean.name);
        // With selectedId 5, the row whose id is 5 gets the check and the theme color. Every other
        // row takes the else branch, so a recycled row loses the mark it had before.
        if (selectedId == changeSkinDataBean.id) {
            dialogItemLabelSelectBinding.checkIcon.setVisibility(View.VISIBLE);
            dialogItemLabelSelectBinding.nameText.setTextColor(ColorUtils.getColor(R.color.theme_color));
        }else{
            dialogItemLabelSelectBinding.checkIcon.setVisibility(View.GONE);
            dialogItemLabelSelectBinding.nameText.setTextColor(ColorUtils.getColor(R.color.ltgray_9C9C9C));
        }
        // Applies the binding at once, so a recycled row shows this bean's values straight away.
        dialogItemLabelSelectBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout.
        return R.layout.item_change_skin;
    }
}
