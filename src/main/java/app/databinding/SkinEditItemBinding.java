/*
 * Declares the views and variables of the text row that ItemTxBinding implements. The constructor
 * stores the three child views, and the abstract setters, which are the only entry points, pass in
 * the click target, the row's data and its index.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.label.model.CommonDataBean;
import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of item_tx (impl: ItemTxBinding),
 * one text row with check and edit icons (reminder, ringtone and unit lists).
 */
public abstract class SkinEditItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final ImageView editIcon;
    public final ImageView checkIcon;

    public OnItemClickListener adapter;
    public CommonDataBean item;
    /**
     * A primitive int, so it reads 0 until set and can never be null, unlike the boxed Integer
     * positions on the style cards.
     */
    public int position;

    /**
     * editIcon and checkIcon are both ImageView, so their order is checked only by position;
     * swapping them would compile but mix up the icons.
     */
    public SkinEditItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            TextView nameText, ImageView editIcon, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.editIcon = editIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setAdapter(OnItemClickListener adapter);

    public abstract void setItem(CommonDataBean item);

    public abstract void setPosition(int position);
}
