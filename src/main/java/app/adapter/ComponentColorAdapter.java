/*
 * Holds ComponentColorBean items copied from the given list, or none if the list is null, and uses
 * adapter_component_color for every row; bindItem sets nothing on the binding.
 */
package app.adapter;

import android.content.Context;

import com.lb.timecountdown.R;
import app.databinding.ColorItemBinding;
import app.ui.binding.BindingListAdapter;
import com.lb.timecountdown.bean.ComponentColorBean;

import java.util.List;

public class ComponentColorAdapter extends BindingListAdapter<ComponentColorBean, ColorItemBinding> {
    
    public ComponentColorAdapter(Context context, List<ComponentColorBean> list) {
        super(context);
        if (list != null) {
            items.addAll(list);
        }
    }
    
    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_component_color;
    }
    
    @Override
    public void bindItem(ColorItemBinding binding, ComponentColorBean bean, int position) {
    }
}
