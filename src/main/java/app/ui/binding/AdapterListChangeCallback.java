/*
 * Relays ObservableList change events to a BindingListAdapter as RecyclerView notifications. Each
 * handler first points the adapter's items at the list that fired, then issues the matching notify
 * call, so the adapter reads from the changed list.
 */
package app.ui.binding;

import androidx.databinding.ObservableArrayList;

import androidx.databinding.ObservableList;

public class AdapterListChangeCallback<M> extends ObservableList.OnListChangedCallback<ObservableList<M>> {

    public BindingListAdapter adapter;

    public AdapterListChangeCallback(BindingListAdapter adapter){
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(ObservableList<M> sender) {
        // The cast assumes the sender is an ObservableArrayList; any other ObservableList
        // implementation would throw ClassCastException here and in each handler below.
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemRangeInserted(ObservableList<M> sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemRangeRemoved(ObservableList<M> sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemRangeChanged(ObservableList<M> sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        // A null payload makes RecyclerView rebind those rows in full rather than partially.
        adapter.notifyItemRangeChanged(positionStart, itemCount, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemRangeMoved(ObservableList<M> sender, int fromPosition, int toPosition, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        // A range move has no single notify call, so the whole list is refreshed.
        adapter.notifyDataSetChanged();
    }

}
