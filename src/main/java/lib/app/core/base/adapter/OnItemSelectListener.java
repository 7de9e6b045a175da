/*
 * Adapts ItemBinder to a listener whose implementers write only onSkinSelected; bind forwards to
 * it unchanged.
 */
package lib.app.core.base.adapter;

import app.ui.binding.ItemBinder;

/**
 * A tapped item of a list, handed on by its adapter (which calls bind) as onSkinSelected.
 */
public interface OnItemSelectListener<T> extends ItemBinder<T> {
    void onSkinSelected(Object data, int position);

    @Override
    default void bind(T data, int position) {
        onSkinSelected(data, position);
    }
}
