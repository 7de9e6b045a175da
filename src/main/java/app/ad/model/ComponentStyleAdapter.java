/*
 * Binds ComponentStyle items into a list, where each row shows an image, a color swatch or a font
 * sample by the item's type, plus a marker for the row equal to selected. Selection runs through
 * onItemClick: it replaces selected, refreshes the previously recorded row and the clicked row,
 * then forwards the item to listener. While those rows rebind, bindItem records selectedPosition
 * for the row that matches. Because matching uses ComponentStyle.equals, items whose source or
 * type never compare equal can never show the marker.
 */
package app.ad.model;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lb.timecountdown.R;
import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding.AdapterStyleBgItemBinding;
import app.sync.SyncConfig;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBinder;
import app.ui.listener.OnItemClickListener;
import app.util.ColorUtils;

import com.bumptech.glide.Glide;

public class ComponentStyleAdapter extends BindingListAdapter<ComponentStyle, AdapterStyleBgItemBinding> implements OnItemClickListener {
    public ItemBinder<ComponentStyle> listener;
    /**
     * 当前选中item.
     */
    public ComponentStyle selected = new ComponentStyle();
    /**
     * Starts at 0 and changes only when bindItem binds a row equal to selected.
     */
    public int selectedPosition = 0;

    public ComponentStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.adapter_style_bg_item;
    }

    @Override
    public void bindItem(AdapterStyleBgItemBinding binding, ComponentStyle bean, int position) {
        binding.setItemClickListener(this);
        binding.setBgViewModel(bean);
        binding.setPosition(position);
        boolean isSelected = bean.equals(selected);
        switch (bean.type) {
            case 0: {
                // Source 1 loads from bundled assets; every other source loads from
                // SyncConfig.serverUrl plus path.
                String uri = bean.source == 1 ? "file:///android_asset/" + bean.assetName : SyncConfig.serverUrl + bean.path;
                Glide.with(context).load(uri).error(R.drawable.picture_loading).placeholder(R.drawable.picture_loading).into(binding.resBgBinding.imageView);
            }break;
            case 1: {
                // In type 1 lists the first row is special. When the current selection has source
                // 3, it shows that selection's file from the image directory, with this row's
                // resId as placeholder and error image. Otherwise it shows the row's own resource.
                if (position == 0) {
                    if (selected.source == 3) {
                        Glide.with(context).load(FileKeyProvider.getImageDir() + selected.assetName).placeholder(bean.resId)
                                .error(bean.resId)
                                .into(binding.resBgBinding.imageView);
                    }
                    else {
                        Glide.with(context).load(Integer.valueOf(bean.resId)).error(R.drawable.picture_loading).placeholder(R.drawable.picture_loading)
                                .into(binding.resBgBinding.imageView);
                    }
                }
                else {
                    if (bean.source == 2) {
                        Glide.with(context).load(Integer.valueOf(bean.resId)).error(R.drawable.picture_loading).placeholder(R.drawable.picture_loading)
                                .into(binding.resBgBinding.imageView);
                    }
                    else {
                        Glide.with(context).load(SyncConfig.serverUrl + bean.path)
                                .placeholder(R.drawable.picture_loading)
                                .error(R.drawable.picture_loading)
                                .into(binding.resBgBinding.imageView);
                    }
                }
            }break;
            case 2:
            case 4: {
                Log.d("SWH_PRACRICE", "ivFontColor " + position + " :" + bean.color);
                // Type 4 at position 0 shows a holder background labelled "无阴影". Other rows set
                // the color and clear the text, because reused views may still carry that label.
                if (bean.type == 4 && position == 0) {
                    binding.fontColorBinding.textView.setBackground(ColorUtils.getResources().getDrawable(R.drawable.time_row_holder));
                    binding.fontColorBinding.textView.setText("无阴影");
                }
                else {
                    binding.fontColorBinding.textView.setBackgroundColor(bean.color);
                    binding.fontColorBinding.textView.setText("");
                }
            }break;
            case 3: {
                // fontIndex is used directly as an index into BgPresets.typefaces, so it must lie
                // within that array.
                binding.fontStyleBinding.textView.setTypeface(BgPresets.typefaces[bean.fontIndex]);
            }break;
        }
        // Recording the position during binding is what lets the next click refresh the old row
        // and clear its marker.
        if (isSelected) {
            selectedPosition = position;
        }
        binding.selectedView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }
    
    /**
     * Only triggers a full rebind; no items are removed.
     */
    public synchronized void clearAll() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // For example, with selectedPosition 2 and a click at 5, row 2 rebinds without its marker,
        // and row 5 rebinds with it and sets selectedPosition to 5.
        selected = (ComponentStyle) obj;
        // The old row is used only when its index is below getItemCount().
        if (selectedPosition < getItemCount()) notifyItemChanged(selectedPosition);
        notifyItemRangeChanged(position, 1, null);
        if (listener != null) {
            listener.bind((ComponentStyle) obj, position);
        }
    }
}
