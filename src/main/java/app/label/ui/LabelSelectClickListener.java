/*
 * Handles a click on a label row's arrow by opening that row's right swipe menu in the dialog's
 * SwipeRecyclerView. It reaches the list through the adapter's selectListener, which the code
 * casts to LabelListViewSelectDialog.ItemCallback.
 */
package app.label.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;


public class LabelSelectClickListener implements View.OnClickListener{
    public final LabelListAdapter owner;
    /**
     * The adapter position captured at bind time, without the list's header rows.
     */
    public final int position;

    public LabelSelectClickListener(LabelListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.selectListener != null) {
            int position = this.position;
            SwipeRecyclerView recyclerView = ((LabelListViewSelectDialog.ItemCallback) owner.selectListener).dialog.recyclerView;
            // 如果当前有一个侧滑菜单是打开的。
            if (recyclerView.isSwipeItemMenuEnabled()) {
                recyclerView.smoothCloseMenu();
            }

            // Adapter positions in the list include the header rows, so with one header, row 2
            // sits at position 3.
            int realPosition = position + recyclerView.getHeaderCount();
            RecyclerView.ViewHolder vHolder = recyclerView.findViewHolderForAdapterPosition(realPosition);
            // The view holder is null when the row is not laid out, for example when it is
            // scrolled off screen; then no menu opens.
            if (null == vHolder)
                return;
            View itemView = vHolder.itemView;

            View itemChild = itemView;
            // Only a SwipeMenuLayout row can have a menu, so other item views are left alone.
            if (itemChild instanceof SwipeMenuLayout) {
                SwipeMenuLayout SwipeMenuLayout = (SwipeMenuLayout) itemChild;
                // The list keeps the opened row itself, so a later smoothCloseMenu closes it.
                boolean hasRightMenu = SwipeMenuLayout.hasRightMenu();
                // 只有存在右侧菜单时才展开
                if (hasRightMenu) {
                    // smoothOpenRightMenu adds the header count itself.
                    recyclerView.smoothOpenRightMenu(position, 200);
                }
            }
        }
    }
}
