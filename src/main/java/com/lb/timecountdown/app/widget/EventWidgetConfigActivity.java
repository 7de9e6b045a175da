/*
 * Lets the user tie a home-screen widget to one event. handleIntent reads the widget id and sets a
 * canceled result up front; initViews builds the list and loadData fills it from EventDao. When an
 * item reaches bind, its id is saved under the widget's key and the widget is drawn with it. The
 * result then turns to RESULT_OK before the screen closes.
 */
package com.lb.timecountdown.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.widget.EventAppWidget;

import app.databinding.ActivityEventWidgetConfigBinding;
import app.ui.binding.ItemBinder;
import app.ui.countdown.adapter.EventItemAdapter;
import app.util.AdSdkHelper;

/**
 * Configure screen of the home widget: the picked event's id is stored as "widget_<id>", the
 * widget is drawn and the launcher gets RESULT_OK.
 */
public class EventWidgetConfigActivity extends BaseActivity implements ItemBinder<EventItem> {

    /**
     * Stays invalid when the launching intent lacks the extra, which makes handleIntent finish at
     * once.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public ActivityEventWidgetConfigBinding binding;
    public EventItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_widget_config;
    }

    @Override
    public void handleIntent(Intent intent) {
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Backing out leaves the widget unplaced, as the launcher expects.
        setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (ActivityEventWidgetConfigBinding) dataBinding;
        adjustStatusBarMargin(binding.statusBar);
        binding.backButton.setOnClickListener(v -> finish());
        adapter = new EventItemAdapter(this);
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        adapter.items.clear();
        adapter.items.addAll(EventDao.getAll());
        // The list is cleared before refilling so that repeated loads do not duplicate rows; the
        // empty text shows when no event exists.
        binding.emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(EventItem item, int position) {
        // The key joins the widget id; for example, widget 12 is stored as widget_12 with the
        // event's id.
        AdSdkHelper.putValue(this, "widget_" + appWidgetId, item.getId());
        EventAppWidget.updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId, item);
        // The OK result replaces the canceled one set in handleIntent, so the launcher keeps the
        // widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }
}
