/*
 * Abstract binding for one row of the small event preview list, with a subclass supplying the
 * row's views and implementing setters for the click listener, EventItem and position. It mirrors
 * EventItemBinding field for field, yet the two share no supertype beyond ViewDataBinding, so code
 * written for one row type cannot take the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.db.entity.EventItem;

import app.ui.listener.OnItemClickListener;

/**
 * Caller-side binding of adapter_event_set_item (impl: AdapterEventSetItemBinding),
 * one row of the small event preview list.
 */
public abstract class EventItemSmallBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView timeNameText;
    public final TextView timeText;
    public final TextView stateText;
    public final ImageView bgImage;
    public final View contentLayout;

    public OnItemClickListener listener;
    public EventItem item;
    public int position;

    public EventItemSmallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            TextView nameText, TextView timeNameText, TextView timeText, TextView stateText, ImageView bgImage, View contentLayout) {
        // The local field count passes straight to ViewDataBinding and bounds the observable ids a
        // subclass can use.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.timeNameText = timeNameText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.bgImage = bgImage;
        this.contentLayout = contentLayout;
    }

    public abstract void setListener(OnItemClickListener listener);

    public abstract void setItem(EventItem item);

    public abstract void setPosition(int position);
}
