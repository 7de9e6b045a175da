/*
 * Shows the ad SDK's dislike dialog using the layout dialog_dislike, listing filterWords as
 * centered black text rows. Picking any row closes the dialog and, if listener is set, empties the
 * container of the DislikeHolder behind it. filterWords and listener are public fields assigned
 * from outside, and the adapter reads filterWords on every call.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.lb.timecountdown.R;

import app.ad.express.DislikeHolder;

import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface DislikeListener {

    }

    public DislikeListener listener;
    public List<FilterWord> filterWords;

    protected DislikeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.listView);
        FilterWordAdapter adapter = new FilterWordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // listener must be a DislikeHolder, or the cast throws; the chosen word itself is
                // not used.
                if (listener != null) {
                    DislikeHolder holder = (DislikeHolder) listener;
                    holder.container.removeAllViews();
                }
            }
        });
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Returns the single id R.id.listView, the same view that onCreate fills.
        return new int[]{R.id.listView};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the dialog shows no rows.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            return filterWords == null ? null : filterWords.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(i);
            // Builds a new view on every call and ignores the recycled view; padding is 40 pixels
            // on each side.
            TextView content = new TextView(getContext());
            content.setPadding(40, 40, 40, 40);
            content.setTextColor(Color.BLACK);
            content.setGravity(Gravity.CENTER);
            content.setText(word.getName());
            return content;
        }
    }

}
