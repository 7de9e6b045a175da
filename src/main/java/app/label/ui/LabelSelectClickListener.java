package app.label.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import d.p.a.h_2;

/**
 * Click handler set on the arrow icon of label rows in mode 2.
 */
public class LabelSelectClickListener implements View.OnClickListener{
    public final LabelListAdapter owner;
    public final int position;

    public LabelSelectClickListener(LabelListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.selectListener != null) {
            int position = this.position;
            // selectListener must be a LabelListViewSelectDialog.ItemCallback, or this cast throws
            // ClassCastException.
            SwipeRecyclerView recyclerView = ((LabelListViewSelectDialog.ItemCallback) owner.selectListener).dialog.recyclerView;
            // 如果当前有一个侧滑菜单是打开的。
            if (recyclerView.J0 != null && recyclerView.J0.c()) {
                recyclerView.J0.a(recyclerView.J0.e);
            }

            // Adapter positions exclude header rows, so with one header, position 2 becomes 3.
            int realPosition = position + recyclerView.getHeaderCount();
            RecyclerView.ViewHolder vHolder = recyclerView.a(realPosition);
            // A null holder ends the click with no change.
            if (null == vHolder)
                return;
            View itemView = vHolder.itemView;

            View itemChild = recyclerView.i(itemView);
            if (itemChild instanceof SwipeMenuLayout) {
                SwipeMenuLayout SwipeMenuLayout = (SwipeMenuLayout) itemChild;
                recyclerView.J0 = SwipeMenuLayout;
                recyclerView.K0 = realPosition;
                h_2 swipeMenuListener = SwipeMenuLayout.m;
                if (swipeMenuListener != null) {
                    SwipeMenuLayout.n_2 = swipeMenuListener;
                    SwipeMenuLayout.b(200);
                }
            }
        }
    }
}
