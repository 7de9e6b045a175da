/*
 * Creates the event home-screen widget through Robolectric's widget manager and configures it with
 * EventWidgetConfigActivity. Reading the rendered text views, it checks that the widget first
 * prompts for an event. Once configured, it should show the event's name, time text and remaining
 * state, and store the event id under "widget_" plus the widget id. On the next onUpdate it should
 * switch to the passed state.
 */
package com.lb.timecountdown.widget;

import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.widget.EventWidgetConfigActivity;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.util.AdSdkHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventAppWidgetTest {

    /**
     * Shadow of the app's AppWidgetManager; it creates widgets and holds the view each one
     * currently shows.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void openDatabase() {
        resetDatabase(false);
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * Reads one view's text from the widget's current layout; the view must be a TextView.
     */
    private String text(int widgetId, int viewId) {
        View view = widgets.getViewFor(widgetId);
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    @Test
    public void aConfiguredWidgetShowsItsEventAndFollowsItsChanges() {
        // 90,000,000 ms is 25 hours ahead, so the event is still to come and the widget should
        // read "剩余".
        EventItem item = new EventItem("考试", System.currentTimeMillis() + 90_000_000L, 0, 0, 1, 1, "后天", "全部", 0, 1,
                "", -1, 0, 1, 2);
        EventDao.saveEventItem(item);
        int widgetId = widgets.createWidget(EventAppWidget.class, R.layout.widget);
        // Before configuration the widget shows the prompt to pick an event.
        assertEquals("点击选择添加事件", text(widgetId, R.id.eventNameView));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventWidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        EventWidgetConfigActivity activity = Robolectric.buildActivity(EventWidgetConfigActivity.class, intent).setup().get();
        // Binding the first stored event at position 0 should save the choice, redraw the widget,
        // set RESULT_OK and finish the screen.
        activity.bind(EventDao.getAll().get(0), 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(item.getId(), AdSdkHelper.getLong("widget_" + widgetId));
        assertEquals("考试", text(widgetId, R.id.eventNameView));
        assertEquals("后天", text(widgetId, R.id.timeNameView));
        assertEquals("剩余", text(widgetId, R.id.timeMsgView));

        // A passed time reads "已过" at the next periodic update.
        item.setTime(System.currentTimeMillis() - 60_000L);
        EventDao.updateEventItem(item);
        new EventAppWidget().onUpdate(RuntimeEnvironment.getApplication(),
                AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()), new int[]{widgetId});
        assertEquals("已过", text(widgetId, R.id.timeMsgView));
    }
}
