/*
 * Lets the user reorder the events of the current home label by long-press dragging, then saves
 * that order. Items load once in initViews from the label stored under mainLabelName; an empty
 * label or the all-events label loads every event. Each drag step swaps the two items' order times
 * as well as their positions, so the order time values follow the new list order. rightClick
 * writes the whole list in one DAO call and then closes. The back action instead reloads the label
 * by creation time and resets each order time to it. An EventBus subscription refreshes the
 * displayed times while no drag is running.
 */
package com.lb.timecountdown.app.main.sort;

import core.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.EventItemDao;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import app.databinding.ActivityMainSortBinding;
import app.ui.toolbar.ToolbarActionListener;
import app.ui.countdown.adapter.EventItemAdapter;
import app.util.AdSdkHelper;
import app.util.ColorUtils;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainSortActivity extends TimeBaseActivity implements ToolbarActionListener {

    public ActivityMainSortBinding binding;
    public EventItemAdapter eventAdapter;
    /**
     * True from drag start until the state returns to idle. It is used to skip bus-driven time
     * refreshes while a row is being dragged.
     */
    public boolean dragging = false;
    public String labelName;

    public OnItemMoveListener moveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

            int fromViewType = source.getItemViewType();
            int toViewType = target.getItemViewType();
            // Rows of different view types can't trade places, so returning false rejects the
            // move.
            if (fromViewType != toViewType) {
                return false;
            }

            // 条目交换，不是移动
            int fromPosition = source.getAdapterPosition() - binding.eventList.getHeaderCount();
            int toPosition = target.getAdapterPosition() - binding.eventList.getHeaderCount();
            // Order times are exchanged before the list swap. If item 2 has 100 and item 3 has
            // 200, then after the swap the item now at index 2 holds 100 and the one at index 3
            // holds 200, so ascending order time still matches list order.
            long fromTime = eventAdapter.items.get(fromPosition).getOrderTime();
            long toTime = eventAdapter.items.get(toPosition).getOrderTime();
            eventAdapter.items.get(fromPosition).setOrderTime(toTime);
            eventAdapter.items.get(toPosition).setOrderTime(fromTime);
            // 处理数据移动操作
            Collections.swap(eventAdapter.items, fromPosition, toPosition);
            // Tells the RecyclerView that only these two positions traded places.
            eventAdapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {}
    };
    public OnItemStateChangedListener stateListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A swipe state leaves dragging unchanged.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragging = true;
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                dragging = false;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_sort;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (ActivityMainSortBinding) dataBinding;
        adjustStatusBarMargin(binding.titleBar);
        binding.setActivity(this);

        AppUtils.showBg(this, ColorUtils.getMainBg(), binding.bgImage, true);

        eventAdapter = new EventItemAdapter(this);

        binding.eventList.setOnItemMoveListener(moveListener);
        binding.eventList.setOnItemStateChangedListener(stateListener);
        // A long press starts a drag, which drives moveListener and stateListener.
        binding.eventList.setLongPressDragEnabled(true);
        binding.eventList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.eventList.setAdapter(eventAdapter);

        labelName = (String) AdSdkHelper.getValue(IApplication.instance, "mainLabelName", "全部");
        List<EventItem> list = null;
        // An empty label or the all-events label loads every event; any other label loads only its
        // group.
        if (TextUtils.isEmpty(labelName) || labelName.equals("全部")) {
            list = EventDao.getAll();
        } else {
            list = EventDao.getGroupList(labelName);
        }

        // A null list becomes empty, so the adapter is still cleared and refreshed.
        if (list == null) {
            list = new ArrayList<>();
        }
        eventAdapter.items.clear();
        eventAdapter.items.addAll(list);
        eventAdapter.refreshTime();

        // Registered here so that eventBusEntity receives refresh events while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent eventRefreshEvent) {
        if (!eventRefreshEvent.flag) {
            return;
        }
        // Times refresh only for events with the flag set and type 1, and never during a drag.
        if (!this.dragging && eventRefreshEvent.type == 1) {
            eventAdapter.refreshTime();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void outAct(View v) {
        // Nothing to reset before initViews has created the adapter.
        if (eventAdapter == null) {
            return;
        }
        // Reloads by creation time and copies each creation time into the order time, which puts
        // the adapter back in creation order. This is saved only if rightClick runs, and the
        // screen stays open.
        List<EventItem> list = EventDao.getCustomList(labelName, EventItemDao.Properties.CreateTime);
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (EventItem item : list) {
                item.setOrderTime(item.getCreateTime());
            }
        }

        eventAdapter.items.clear();
        eventAdapter.items.addAll(list);
        eventAdapter.refreshTime();
    }

    @Override
    public void rightClick(View v) {
        showLoading();

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Persists the adapter's items, with their swapped order times, through one DAO
                // call and emits its boolean result.
                boolean isSuccess = EventDao.updateEventItemTx(eventAdapter.items);

                e.onNext(isSuccess);
                e.onComplete();
            }
        }).compose(upstream -> AppUtils.applySchedulers(this, upstream)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                // The screen closes whatever the emitted result is.
                finish();
            }
        });
    }
}
