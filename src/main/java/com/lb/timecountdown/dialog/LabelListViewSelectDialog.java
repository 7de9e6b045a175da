/*
 * Shows the event categories in a dialog with two modes. Mode 1 lists the stored labels behind a
 * built "全部" row and reports a tap to the listener. Mode 2 shows copies of the labels, which can
 * be dragged to reorder, swiped to delete or tapped to rename. `labels` keeps the order read from
 * LabelDao and `adapter.labels` keeps the shown order; saveLabelSort hands both to
 * LabelDao.updateEventLabelSort, and both dismiss and the done button run it first. Create, rename
 * and delete open RenameDialog or CommonCCDialog with callbacks that receive this dialog, and
 * deletes and updates post a StatusData on EventBus.
 */
package com.lb.timecountdown.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.base.dialog.AppDialog;
import com.lb.timecountdown.bean.request.LabelRequest;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventLabel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.event.message.StatusData;
import app.label.LabelDeleteOnSubscribe;
import app.label.ui.LabelListAdapter;
import app.label.ui.LabelSelectCallback;
import app.net.request.ApiClient;
import app.net.request.BaseObserver;
import app.countdown.core.page.label.LabelCreateCallback;
import app.countdown.core.page.label.LabelDeleteAction;
import app.countdown.core.page.label.LabelRenameCallback;
import app.countdown.core.page.label.LabelSelectListener;
import app.util.AdSdkHelper;
import core.util.AppUtils;
import com.lb.timecountdown.db.entity.EventItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import android.graphics.Color;
import org.greenrobot.eventbus.EventBus;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 标签管理界面
 */
public class LabelListViewSelectDialog extends AppDialog implements OnItemClickListener, View.OnClickListener {

    public LabelListAdapter adapter;            // 标签 列表
    public SwipeRecyclerView recyclerView;     // 列表 View

    /**
     * Order as last read from the database, with "全部" at index 0 after setMode(1). Mode 2 leaves
     * it untouched, so saveLabelSort can compare it with adapter.labels.
     */
    public List<EventLabel> labels;

    public ImageView editView;                 // 编辑分类 按钮
    public ImageView addView;                  // 新增分类 按钮
    public TextView doneView;                  // 完成 按钮
    public String mainLabelName;                // 主标签名 一般为 “全部”
    /**
     * Receives taps in mode 1. The create, rename and delete paths also cast it to
     * LabelSelectListener to get its context, so they do nothing while it is null.
     */
    public OnLabelSelectedListener listener;


    /**
     * The views must be found and the adapter built before setMode(1) at the end, because setMode
     * touches every button, the RecyclerView and adapter.labels. The listener fields below are set
     * by field initializers, which Java runs right after super() and before this body, so they are
     * already non-null when registered here.
     */
    public LabelListViewSelectDialog(Context context, String name) {
        super(context, R.style.AppDialogWithBackground);
        setContentView(R.layout.select_dialog);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labels = new ArrayList<>();
        mainLabelName = name;

        adapter = new LabelListAdapter(name, new ItemCallback(this));

        recyclerView = findViewById(R.id.list);

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);             //  列表长按 删除 侧滑

        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);

        recyclerView.setOnItemMoveListener(itemMoveListener);           // 长按拖动排序 回调

        recyclerView.setOnItemStateChangedListener(itemStateChangedListener);       // 单纯用作 拖动排序 时候 分割线变化

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        recyclerView.setOnItemClickListener(this);              // RecyclerView onclick

        recyclerView.setAdapter(adapter);

        doneView = findViewById(R.id.done_btn);
        doneView.setOnClickListener(this);

        editView = findViewById(R.id.edit_view);
        editView.setOnClickListener(this);

        addView = findViewById(R.id.add_view);
        addView.setOnClickListener(this);

        setMode(1);
    }

    /**
     * Gives every row one red "删除" item, 70 dp wide, on its right side. Row 0 has swiping switched
     * off in mode 2, so "全部" never shows it.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
            new SwipeMenuItem(context).setText("删除").setTextColor(Color.WHITE).setBackgroundColor(Color.RED)
                    .setWidth(AdSdkHelper.dp2px(context, 70)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

    // 删除 选中的分类
    public OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so the row slides back whether or not the delete goes
            // ahead; only the right-side menu leads to a delete.
            menuBridge.closeMenu();
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                // A stale position past the end of adapter.labels is ignored.
                if (adapter == null || adapter.labels.size() <= position) return;
                EventLabel label = adapter.labels.get(position);
                LabelListViewSelectDialog dialog = LabelListViewSelectDialog.this;

                // 弹出确认删除分类的对话框
                if (listener != null) {
                    // Assumes the listener is a LabelSelectListener, whose context hosts the
                    // confirmation. LabelDeleteAction gets this dialog and the tapped label, which
                    // in mode 2 is a copy taken from adapter.labels.
                    LabelSelectListener selectListener = (LabelSelectListener) listener;
                    CommonCCDialog confirmDialog = new CommonCCDialog(selectListener.context);
                    confirmDialog.binding.viewModel.title.set("确认是否删除？");
                    confirmDialog.binding.viewModel.message.set("被删除分类下的事件会自动归属到全部事件内");
                    confirmDialog.binding.viewModel.cancelText.set("取消");
                    confirmDialog.binding.viewModel.confirmText.set("确认");
                    confirmDialog.dialogAction = new LabelDeleteAction(selectListener, dialog, label);
                    confirmDialog.show();
                }
            }
        }
    };

    public OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 不同 viewType 不可以拖动。
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

            // Adapter positions count header rows, so the header count is subtracted to index
            // adapter.labels. Row 0 is "全部", and any drag from it or onto it is refused. Example:
            // dragging data row 3 over row 2 swaps those two entries and returns true; dragging
            // row 1 onto row 0 returns false and nothing moves.
            int source = srcHolder.getAdapterPosition() - recyclerView.getHeaderCount();
            int target = targetHolder.getAdapterPosition() - recyclerView.getHeaderCount();
            if (source != 0 && target != 0) {
                Collections.swap(adapter.labels, source, target);
                adapter.notifyItemMoved(source, target);

                return true;
            }
            return false;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {

        }
    };

    /**
     *  用作拖动排序时候 分割线变化
     */
    public OnItemStateChangedListener itemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            // The row root stays selected for the whole drag and is cleared only when the state
            // returns to idle. A swipe leaves the flag as it is.
            LinearLayout layoutRoot = viewHolder.itemView.findViewById(R.id.item_label_select);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                layoutRoot.setSelected(true);
            } else if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE){
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) layoutRoot.setSelected(false);
            }

        }
    };

    /**
     * Mode 1 reloads from the database and locks editing; mode 2 copies the current list into the
     * adapter and unlocks drag and swipe. Any other value changes neither list but still sets
     * adapter.mode and redraws.
     */
    public void setMode(int mode) {
        if (mode == 1) {
            doneView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);

            // An open swipe menu is closed before swiping is disabled, so no row is left half open
            // when edit mode ends.
            if (recyclerView.isSwipeItemMenuEnabled()) {
                recyclerView.smoothCloseMenu();
            }

            recyclerView.setLongPressDragEnabled(false);
            recyclerView.setSwipeItemMenuEnabled(false);

            adapter.labels.clear();
            // labels is replaced by a fresh list each time, so the order written by saveLabelSort
            // is what reappears. The "全部" row is built here from the total event count and is not
            // a stored label.
            labels = LabelDao.getAll();
            labels.add(0, new EventLabel("全部", (int) EventDao.getCount()));

            adapter.labels.addAll(labels);

        } else if (mode == 2) {

            doneView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);

            // Copies are shown so that drags and renames act only on adapter.labels, while labels
            // keeps the order from before editing.
            List<EventLabel>  edit_list = new ArrayList<>();
            edit_list.clear();

            for (EventLabel label:labels) {
                edit_list.add(new EventLabel(label));   // 用作对照
            }
            adapter.labels.clear();
            adapter.labels.addAll(edit_list);

            recyclerView.setLongPressDragEnabled(true);     //  设置长按拖动
            recyclerView.setSwipeItemMenuEnabled(true);     //  设置侧滑菜单
            // Position 0 is "全部", so its swipe menu is turned off.
            if (recyclerView.isSwipeItemMenuEnabled(0)) {
                recyclerView.setSwipeItemMenuEnabled(0, false);  //  锁定不能侧滑的位置
            }
        }

        Log.d("XYZ_PRACRICE", " 数据源：list " + AppUtils.toJson(labels));

        // filterName gets the name passed to the constructor, or "全部" once deleteLabel has reset
        // it.
        adapter.filterName = mainLabelName;
        adapter.mode = mode;

        Log.d("XYZ_PRACRICE", "LabelSwipeRecyclerViewAdapter list:" + AppUtils.toJson(adapter.labels));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // Closing always saves the order first. super.dismiss runs only when the save emits, so
        // the dialog closes after LabelDao.updateEventLabelSort has run.
        saveLabelSort(c -> {
            super.dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // 新增 label 点击事件
            case R.id.add_view: {
                if (listener != null) {
                    LabelSelectListener selectListener = (LabelSelectListener) listener;
                    // The "创建分类" title also makes RenameDialog show an interstitial ad before it
                    // confirms.
                    RenameDialog dialog = new RenameDialog(selectListener.context, "创建分类");
                    dialog.listener = new LabelCreateCallback(selectListener, this);
                    dialog.show();
                }

                break;
            }

            // 编辑 当前标签清单编辑
            case R.id.edit_view: {

                setMode(2);

                break;
            }

            // 标签拖动排序 完成且保存
            case R.id.done_btn: {
                // The order is saved before returning to mode 1, because setMode(1) reloads labels
                // from LabelDao and would otherwise drop the new order.
                saveLabelSort(c -> {setMode(1);});
                break;
            }
        }
    }


    @SuppressLint("CheckResult")
    public final void saveLabelSort(Consumer<Boolean> runnable) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // With labels null, an empty list is passed as the old order.
            if(null == labels){
                labels = new ArrayList<>();
            }
            LabelDao.updateEventLabelSort(labels, adapter.labels);
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(upstream -> AppUtils.applySchedulers(context, upstream)).subscribe(runnable);
    }


    /**
     * In mode 1 a tap reports the row, including "全部" at position 0, and then closes through
     * dismiss, which also saves the order. In mode 2 it opens a rename dialog for the tapped copy;
     * its "修改分类名" title skips RenameDialog's ad path.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (adapter != null && position < adapter.labels.size()) {

            if (adapter.mode == 1) {
                if (listener != null) {
                    listener.onLabelSelected(adapter.labels.get(position), this);
                }
                this.dismiss();
            } else {
                if (listener != null) {  // 点击分类修改新名称
                    EventLabel label = adapter.labels.get(position);
                    LabelSelectListener selectListener = (LabelSelectListener) listener;
                    Context context = selectListener.context;
                    label.getName();
                    RenameDialog dialog = new RenameDialog(context, "修改分类名");
                    dialog.listener = new LabelRenameCallback(selectListener, label, this, position);
                    dialog.show();
                }
            }
        }
    }


    /**
     * Soft delete: the row is flagged deleted and for sync rather than removed, and then its
     * events move to "全部". Returns false only for a null label.
     */
    public static boolean removeLabel(LabelListViewSelectDialog dialog, EventLabel delete_label) {

        if(null == delete_label){
            return false;
        }

        delete_label.setIs_delete(1);
        delete_label.setSync_operate(true);
        LabelDao.updateEventLabel(delete_label);

        moveEvents(delete_label.getName());

        return true;
    }

    @SuppressLint("CheckResult")
    public static void deleteLabel(LabelListViewSelectDialog dialog, EventLabel label) {

        // Looks up the entry of labels that has the same non-null id. In mode 2 the passed label
        // is a copy from adapter.labels, not the object held in labels. Without a match, the
        // passed label itself is used.
        EventLabel delete_label = label;

        if (dialog.labels != null) {
            for (EventLabel existing : dialog.labels) {
                if (existing.getId() != null && existing.getId().equals(label.getId())) {
                    delete_label = existing;
                    break;
                }
            }
        }

        EventLabel finalDelete_label = delete_label;
        // LabelDeleteOnSubscribe does the storage work. On its result, the resolved entry leaves
        // labels and the passed label leaves adapter.labels.
        Observable.create(new LabelDeleteOnSubscribe(dialog, finalDelete_label))
                .compose(upstream -> AppUtils.applySchedulers(dialog.context, upstream))
                .subscribe((Consumer<Boolean>) aBoolean -> {
            dialog.labels.remove(finalDelete_label);
            // 列表更新
            if (dialog.adapter != null) {
                dialog.adapter.labels.remove(label);
                dialog.adapter.notifyDataSetChanged();
            }
        });

        // 检查当前筛选分类是否被删除 并重置分类为“全部”
        String main = (String) AdSdkHelper.getValue(IApplication.instance, "mainLabelName", "全部");
        // This check runs right away, not after the delete finishes. If the deleted label was the
        // saved filter, both the stored value and this dialog fall back to "全部".
        if (delete_label.getName().equals(main)) {
            AdSdkHelper.putValue(IApplication.instance, "mainLabelName", "全部");
            dialog.mainLabelName = "全部";                // 赋予默认分类
        }

        // 通知标签已变更
        StatusData data = new StatusData(5, false);
        EventBus.getDefault().post(data);

    }

    /**
     * Saves the label, then reads it back by its order_by value; when a row is found, that stored
     * row replaces the passed object in the lists. Adding appends to both lists, while updating
     * replaces the entry at position and posts a StatusData; adding posts none. Example: renaming
     * the third row passes add false and position 2, so adapter.labels[2] is replaced and only
     * that row redraws.
     */
    public void addOrUpdateLabel(EventLabel label, boolean add, int position) {
        // 保存分类数据至数据库

        LabelDao.saveEventLabel(label);

        EventLabel temp = LabelDao.getByTime(label.getOrder_by());
        if(null != temp){
            label = temp;
        }

        if (add) {
            if(labels == null){labels = new ArrayList<>();}
            labels.add(label);
            if (adapter != null) {
                adapter.labels.add(label);
                adapter.notifyItemInserted(labels.size() - 1);
                Log.d("XYZ_PRACRICE", "新增 标签：" + AppUtils.toJson(labels));
            }

        } else {

            if(adapter.labels.size() > position){
                if (adapter != null) {
                    adapter.labels.set(position, label);
                    adapter.notifyItemChanged(position);
                }
            } else {
                // A position past the end only logs; the StatusData below is still posted.
                Log.e("XYZ_PRACRICE", " 标签数据有问题！！！！！！！！！！ ");
            }

            // 通知标签已变更
            StatusData data = new StatusData(5, false);
            EventBus.getDefault().post(data);
        }
    }

    /**
     * Sends the label to the server and stores the outcome locally either way. On success a new
     * label is stored as the server returned it, while an edited one keeps the local object. On
     * failure the local label is set to operate 1 and sync_operate true and is stored anyway.
     */
    public void saveLabelToServer(EventLabel label, boolean isNew, int position) {
        // context must be a BaseActivity, or this cast throws.
        Context activity = (BaseActivity) context;
        LabelRequest request = new LabelRequest(label);
        BaseObserver<EventLabel> observer = new BaseObserver<EventLabel>(context) {
            @Override
            public void onSuccess(EventLabel serverLabel) {
                // 保存标签数据至数据库
                addOrUpdateLabel(!isNew ? label : serverLabel, isNew, position);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("XYZ_PRACRICE", "新增标签 同步服务器 失败");
                label.setOperate(1);
                label.setSync_operate(true);
                addOrUpdateLabel(label, isNew, position);
            }
        };
        ApiClient.getTokenService().setCountDownCate(request)
                .compose(upstream -> AppUtils.applySchedulers(activity, upstream))
                .subscribe(observer);
    }

    /**
     * Called with the tapped row in mode 1, just before the dialog dismisses itself.
     */
    public interface OnLabelSelectedListener {
        void onLabelSelected(EventLabel label, LabelListViewSelectDialog listViewSelectDialog);
    }

    /**
     * The adapter's row callback; the arrow icon reaches the dialog's list through it.
     */
    public static class ItemCallback implements LabelSelectCallback {
        public final LabelListViewSelectDialog dialog;

        public ItemCallback(LabelListViewSelectDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * The events of a deleted category go to "全部", as the delete dialog says, flagged for the
     * next sync.
     */
    public static void moveEvents(String name) {
        for (EventItem item : EventDao.getGroupList(name)) {
            item.setCateName("全部");
            item.setCate_type(0);
            item.setSync_operate(true);
            EventDao.updateEventItem(item);
        }
    }



}
