package app.ui.binding;

import androidx.databinding.ObservableArrayList;

import b.j.j;

/**
 * Each event first repoints adapter.items at the sender, so every cast assumes the sender is an
 * ObservableArrayList.
 */
public class AdapterListChangeCallback<M> extends j.a_2 {

    public BindingListAdapter adapter;

    public AdapterListChangeCallback(BindingListAdapter adapter){
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(j sender) {
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.a_5.a();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void b(j sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.a_5.b(positionStart, itemCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void c(j sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        adapter.a_5.c(positionStart, itemCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(j sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        // Changed ranges are reported with a null payload.
        adapter.a_5.a(positionStart, itemCount, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(j sender, int fromPosition, int toPosition, int itemCount) {
        adapter.items = (ObservableArrayList<M>) sender;
        // A move is handled like a whole-list change, not as a per-item move.
        adapter.a_5.a();
    }

}
