/*
 * Declares the background card's image view plus the listener, position and style model that the
 * style row forwards to it. AdapterStyleBgItemBindingImpl calls these setters in the same pass
 * that then executes this card's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.model.ComponentStyle;
import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of item_card_res_bg (impl: ItemCardResBgBinding): the background picture of a style row.
 */
public abstract class CardResBgBinding extends ViewDataBinding {
    public final ImageView imageView;

    /**
     * These stay null until the row's first pass, because the row pushes them only from
     * executeBindings.
     */
    public OnItemClickListener itemClickListener;
    public Integer position;
    public ComponentStyle bgViewModel;

    public CardResBgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItemClickListener(OnItemClickListener itemClickListener);

    public abstract void setPosition(Integer position);

    public abstract void setBgViewModel(ComponentStyle bgViewModel);
}
