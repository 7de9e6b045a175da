/*
 * Callback contract for binding one item at its list position.
 */
package app.ui.binding;

public interface ItemBinder<T> {
    void bind(T item, int position);
}
