/*
 * Declares the views and variables of the skin-picker row that ItemChangeSkinBinding implements.
 * The constructor keeps the name text and check icon, and the abstract setters deliver the click
 * target, the skin item and its index.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.label.model.ChangeSkinDataBean;
import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of item_change_skin (impl: ItemChangeSkinBinding),
 * one row of the skin picker.
 */
public abstract class SkinSelectItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final ImageView checkIcon;

    public OnItemClickListener adapter;
    public ChangeSkinDataBean item;
    /**
     * Being an int, it is 0 before setPosition runs, so a click before then reports index 0.
     */
    public int position;

    /**
     * nameText and checkIcon are stored as given; the rest goes straight to ViewDataBinding.
     */
    public SkinSelectItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            TextView nameText, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.checkIcon = checkIcon;
    }

    public abstract void setAdapter(OnItemClickListener adapter);

    public abstract void setItem(ChangeSkinDataBean item);

    public abstract void setPosition(int position);
}
