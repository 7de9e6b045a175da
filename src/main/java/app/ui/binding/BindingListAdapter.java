package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.j.g_2;

/**
 * Items live in an ObservableArrayList, and its changes are forwarded to this adapter through
 * listChangeCallback.
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.e_2 {

    public Context context;
    public ObservableArrayList<T> items;
    public AdapterListChangeCallback<T> listChangeCallback;

    public BindingListAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        this.listChangeCallback = new AdapterListChangeCallback<>(this);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void a(RecyclerView recyclerView) {
        // Paired with the removal in b(RecyclerView). Without that removal, the list keeps a
        // reference to this adapter.
        items.addOnListChangedCallback(listChangeCallback);
    }

    @Override
    public void b(RecyclerView recyclerView) {
        items.removeOnListChangedCallback(listChangeCallback);
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewDataBinding binding = g_2.a(layoutInflater, getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding.f);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast, so every layout returned by getLayoutId must produce a binding of type
        // B.
        B binding = (B) g_2.a(holder.itemView);
        bindItem(binding, items.get(position), position);
    }

    public abstract void bindItem(B binding, T item, int position);

    public abstract int getLayoutId(int viewType);

}
