/*
 * Declares the shape of a style row binding: the root layout, an image view and three child
 * bindings for the included font colour, font style and background cards. It also holds the
 * position, style model and click listener that the subclass pushes into those children. The
 * constructor passes each child to setContainedBinding, so the runtime treats it as part of this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.model.ComponentStyle;
import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of adapter_style_bg_item: one style row holding three included
 * sub-rows, of which the one matching bgViewModel.type shows.
 */
public abstract class AdapterStyleBgItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final CardFontColorBinding fontColorBinding;
    public final CardFontStyleBinding fontStyleBinding;
    public final CardResBgBinding resBgBinding;
    /** Selection mark (id effect). */
    public final ImageView selectedView;

    /**
     * Written by the subclass setters and read in its executeBindings, which forwards them to the
     * three children.
     */
    public Integer position;
    public ComponentStyle bgViewModel;
    public OnItemClickListener itemClickListener;

    public AdapterStyleBgItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           RelativeLayout rootLayout, CardFontColorBinding fontColorBinding,
                           CardFontStyleBinding fontStyleBinding, CardResBgBinding resBgBinding, ImageView selectedView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fontColorBinding = fontColorBinding;
        setContainedBinding(fontColorBinding);
        this.fontStyleBinding = fontStyleBinding;
        setContainedBinding(fontStyleBinding);
        this.resBgBinding = resBgBinding;
        setContainedBinding(resBgBinding);
        this.selectedView = selectedView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setBgViewModel(ComponentStyle bgViewModel);

    public abstract void setItemClickListener(OnItemClickListener itemClickListener);
}
