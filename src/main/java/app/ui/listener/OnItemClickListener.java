/*
 * Callback given a clicked item and its position in the list.
 */
package app.ui.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int pos);
}
