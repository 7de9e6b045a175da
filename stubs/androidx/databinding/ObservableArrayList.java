// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that reports add/addAll as inserted ranges, clear as a removed range and set as a changed item.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int REMOVED = 4;

    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> listeners;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        if (listeners == null) {
            listeners = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int type, int[] range) {
                    if (type == CHANGED) {
                        callback.onItemRangeChanged(sender, range[0], range[1]);
                    } else if (type == INSERTED) {
                        callback.onItemRangeInserted(sender, range[0], range[1]);
                    } else if (type == REMOVED) {
                        callback.onItemRangeRemoved(sender, range[0], range[1]);
                    } else {
                        callback.onChanged(sender);
                    }
                }
            });
        }
        listeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Only add, addAll, clear and set notify callbacks here. Removing, and adding or addAll at an
     * index, change the list without notifying anyone, whereas the library's ObservableArrayList
     * reports those as inserted or removed ranges.
     */
    @Override
    public boolean add(T object) {
        super.add(object);
        notifyRange(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyRange(INSERTED, oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRange(REMOVED, 0, oldSize);
        }
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        notifyRange(CHANGED, index, 1);
        return old;
    }

    private void notifyRange(int type, int start, int count) {
        if (listeners != null) {
            listeners.notifyCallbacks(this, type, new int[]{start, count});
        }
    }
}
