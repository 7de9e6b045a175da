/*
 * Lists CommonDataBean items from a SkinEditAdapter under a given title and closes on the first
 * pick. The dialog registers itself as the adapter's click binder, so a tapped row arrives in
 * bind. bind forwards the item to listener when one is set and then dismisses.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.dialog.AppDialog;

import app.label.model.CommonDataBean;
import app.label.ui.SkinEditAdapter;
import app.ui.binding.ItemBinder;

public class NormalListViewSelectDialog extends AppDialog implements ItemBinder {
    public final RecyclerView recyclerView;
    public final SkinEditAdapter adapter;
    public OnItemSelectedListener listener;
    public TextView footerView;

    public NormalListViewSelectDialog(Context context, String titleText) {
        super(context, R.style.AppDialogWithBackground);
        setContentView(R.layout.select_dialog_2);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new SkinEditAdapter(context);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(titleText);
        recyclerView = findViewById(R.id.recycler_view);
        // footerView is exposed for callers; the dialog itself sets no text or click handler on
        // it.
        footerView = findViewById(R.id.tongyi_privacy);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = this;
    }

    @Override
    public void bind(Object item, int position) {
        // Items from this adapter must be CommonDataBean, or this cast throws ClassCastException.
        // The dialog closes even when no listener is set.
        CommonDataBean bean = (CommonDataBean) item;
        if (listener != null) {
            listener.onItemSelected(bean);
        }
        dismiss();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CommonDataBean item);
    }
}
