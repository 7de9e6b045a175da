/*
 * Shows a grid of background choices and keeps one selected. bindItem marks the item equal to
 * selectedBg and records its position in selectedPos. onItemClick uses that position to redraw the
 * old mark, redraws the clicked item and passes the new choice to listener.
 */
package app.ui.countdown.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.bean.BgBean;

import core.util.AppUtils;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.TypedItemBinder;
import app.ui.listener.OnItemClickListener;
import app.databinding.BgItemBinding;
import app.util.AdSdkHelper;

public class BgAdapter extends BindingListAdapter implements OnItemClickListener {

    /**
     * Optional; when set, it receives the chosen background and its position after each click.
     */
    public TypedItemBinder<BgBean> listener;
    public BgBean selectedBg;
    /**
     * Starts at 0 and is only corrected when the selected item is bound, so it may point at a row
     * that was never selected.
     */
    public int selectedPos;
    public boolean shareTimeRecorded;

    public BgAdapter(Context context, BgBean selectedBg) {
        super(context);
        this.selectedBg = selectedBg;
        this.selectedPos = 0;
        // True when the stored "firstShareTime" value is non-empty.
        this.shareTimeRecorded = !TextUtils.isEmpty(AdSdkHelper.getString("firstShareTime"));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.adapter_res_bg_item;
    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object o, int pos) {
        BgItemBinding itemBinding = (BgItemBinding) binding;
        BgBean item = (BgBean) o;
        itemBinding.setListener(this);
        itemBinding.setItem(item);
        itemBinding.setPosition(pos);
        // selectedBg must not be null here, because equals is called on it for every bound item.
        if (selectedBg.equals(item)) {
            selectedPos = pos;
        }
        itemBinding.selectedMark.setVisibility(selectedBg.equals(item) ? View.VISIBLE : View.GONE);
        AppUtils.showBg((BaseActivity) context, item, itemBinding.bgImage, false);
        itemBinding.executePendingBindings();
    }

    @Override
    public void onItemClick(Object item, int pos) {
        selectedBg = (BgBean) item;
        // redraw the previously selected item and the newly selected one
        if (selectedPos < this.getItemCount()) {
            this.notifyItemChanged(selectedPos);
        }
        // Only the clicked row is redrawn; its bind sees the new selectedBg and shows the mark.
        notifyItemRangeChanged(pos, 1, null);
        if (listener != null)
            listener.bind(selectedBg, pos);
    }
}
