/*
 * Declares the background tile's two views and the listener, item and position fields.
 * AdapterResBgItemBinding's setters write these fields, and its click lambda reads them when the
 * tile is tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.bean.BgBean;

import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of adapter_res_bg_item (impl: AdapterResBgItemBinding),
 * one tile of the background picker.
 */
public abstract class BgItemBinding extends ViewDataBinding {
    public final View selectedMark;
    public final ImageView bgImage;

    public OnItemClickListener listener;
    public BgBean item;
    /**
     * A primitive int, so it reads 0 until setPosition runs, unlike the Integer positions of the
     * style cards.
     */
    public int position;

    public BgItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            View selectedMark, ImageView bgImage) {
        super(bindingComponent, root, localFieldCount);
        this.selectedMark = selectedMark;
        this.bgImage = bgImage;
    }

    public abstract void setListener(OnItemClickListener listener);

    public abstract void setItem(BgBean item);

    public abstract void setPosition(int position);
}
