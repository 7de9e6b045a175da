/*
 * Declares the colour swatch card's text view and three values: click listener, position and style
 * model. AdapterStyleBgItemBindingImpl pushes the same three into every card of a row. The
 * implementing class decides how they reach the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.model.ComponentStyle;
import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of item_card_font_color (impl: ItemCardFontColorBinding): the colour swatch of a style row.
 */
public abstract class CardFontColorBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * All three are null until the parent row's first pass calls the setters.
     */
    public OnItemClickListener itemClickListener;
    public Integer position;
    public ComponentStyle bgViewModel;

    public CardFontColorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setItemClickListener(OnItemClickListener itemClickListener);

    public abstract void setPosition(Integer position);

    public abstract void setBgViewModel(ComponentStyle bgViewModel);
}
