/*
 * Base RecyclerView adapter for data-binding rows backed by an ObservableArrayList. While the
 * adapter is attached to a RecyclerView, a change callback turns list edits into notify calls.
 * onCreateViewHolder inflates the subclass's layout through DataBindingUtil, and onBindViewHolder
 * recovers that binding from the row view and hands it with the item to bindItem.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The change callback is registered on this list instance at attach time, so assign a new list
     * only while detached.
     */
    public ObservableArrayList<T> items;
    public AdapterListChangeCallback<T> listChangeCallback;

    public BindingListAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        this.listChangeCallback = new AdapterListChangeCallback<>(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Paired with the removal in onDetachedFromRecyclerView. Without that removal, the list keeps a
        // reference to this adapter.
        items.addOnListChangedCallback(listChangeCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        items.removeOnListChangedCallback(listChangeCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // B must match the layout's binding type; because the generic cast is unchecked, a
        // mismatch surfaces as ClassCastException inside bindItem.
        B binding = (B) DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, items.get(position), position);
    }

    public abstract void bindItem(B binding, T item, int position);

    /**
     * Receives the value of getItemViewType, 0 unless a subclass overrides it.
     */
    public abstract int getLayoutId(int viewType);

}
