package app.ad.model;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lb.timecountdown.R;
import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding2.CardBindingBase;
import app.sync.SyncConfig;
import app.ui.binding.BindingListAdapter;
import com.lb.timecountdown.app.ui.binding.OnItemSelectListener;
import app.ui.listener.OnItemClickListener;
import com.lb.timecountdown.app.util.ColorUtils;

import d.c.a.c_2;

/**
 * Binds ComponentStyle rows and marks the one equal to selected.
 */
public class ComponentStyleAdapter extends BindingListAdapter<ComponentStyle, CardBindingBase> implements OnItemClickListener {
    public OnItemSelectListener<ComponentStyle> listener;
    /**
     * 当前选中item.
     */
    public ComponentStyle selected = new ComponentStyle();
    public int selectedPosition = 0;

    public ComponentStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.card_binding;
    }

    @Override
    public void bindItem(CardBindingBase binding, ComponentStyle bean, int position) {
        binding.setAdapter(this);
        binding.setItem(bean);
        binding.setPosition(position);
        // Selection uses equals, so a different instance with matching fields counts as selected.
        boolean isSelected = bean.equals(selected);
        switch (bean.type) {
            case 0: {
                // Source 1 loads from bundled assets; every other source loads from
                // SyncConfig.baseUrl plus path.
                String uri = bean.source == 1 ? "file:///android_asset/" + bean.assetName : SyncConfig.baseUrl + bean.path;
                c_2.d(context).a(uri).a(R.drawable.picture_loading).c(R.drawable.picture_loading).a(binding.imageItem.imageView);
            }break;
            case 1: {
                // For type 1, the first row shows the current selection's asset under
                // FileKeyProvider's prefix when that selection's source is 3; otherwise it shows
                // its own resId.
                if (position == 0) {
                    if (selected.source == 3) {
                        c_2.d(context).a(FileKeyProvider.getPathPrefix() + selected.assetName).c(bean.resId)
                                .a(bean.resId)
                                .a(binding.imageItem.imageView);
                    }
                    else {
                        c_2.d(context).a(Integer.valueOf(bean.resId)).a(R.drawable.picture_loading).c(R.drawable.picture_loading)
                                .a(binding.imageItem.imageView);
                    }
                }
                else {
                    // Source 2 uses a bundled resource id; other sources load the remote path.
                    if (bean.source == 2) {
                        c_2.d(context).a(Integer.valueOf(bean.resId)).a(R.drawable.picture_loading).c(R.drawable.picture_loading)
                                .a(binding.imageItem.imageView);
                    }
                    else {
                        c_2.d(context).a(SyncConfig.baseUrl + bean.path)
                                .c(R.drawable.picture_loading)
                                .a(R.drawable.picture_loading)
                                .a(binding.imageItem.imageView);
                    }
                }
            }break;
            case 2:
            case 4: {
                Log.d("SWH_PRACRICE", "ivFontColor " + position + " :" + bean.color);
                // In type 4 lists the first row is the no-shadow entry, drawn with a placeholder
                // background instead of a color.
                if (bean.type == 4 && position == 0) {
                    binding.colorItem.textView.setBackground(ColorUtils.getResources().getDrawable(R.drawable.time_row_holder));
                    binding.colorItem.textView.setText("无阴影");
                }
                else {
                    binding.colorItem.textView.setBackgroundColor(bean.color);
                    binding.colorItem.textView.setText("");
                }
            }break;
            case 3: {
                // fontIndex must be a valid index into BgPresets.typefaces, or this throws
                // ArrayIndexOutOfBoundsException.
                binding.fontItem.textView.setTypeface(BgPresets.typefaces[bean.fontIndex]);
            }break;
        }
        // selectedPosition is only ever set here, so it keeps the last bound row that matched.
        if (isSelected) {
            selectedPosition = position;
        }
        binding.selectedView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.c();
    }
    
    public synchronized void clearAll() {
        a_5.a();
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // selected is replaced first, so any rebinding triggered below compares rows against the
        // new choice.
        selected = (ComponentStyle) obj;
        // The old row is used only when its index is below a().
        if (selectedPosition < a()) c(selectedPosition);
        a_5.a(position, 1, null);
        // The listener is optional and may be null.
        if (listener != null) {
            listener.onItemSelected((ComponentStyle) obj, position);
        }
    }
}
