/*
 * Subtype of ItemBinder that adds no methods of its own.
 */
package app.ui.binding;

public interface TypedItemBinder<T> extends ItemBinder<T> {
}
