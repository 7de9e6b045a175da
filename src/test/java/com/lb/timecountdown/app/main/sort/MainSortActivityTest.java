/*
 * Checks MainSortActivity, where events are reordered by drag and the order is saved only on
 * confirm. Setup saves three events whose createTime rises while orderTime falls, so the two
 * orderings are opposite. The screen first lists e2, e1, e0. A drag followed by rightClick writes
 * the new order. outAct shows creation order without saving and without finishing, and destroying
 * the screen must leave it off the EventBus.
 */
package com.lb.timecountdown.app.main.sort;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class MainSortActivityTest {

    @Before
    public void addEvents() {
        resetDatabase(false);
        bindTimeService();
        for (int i = 0; i < 3; i++) {
            EventItem item = new EventItem("e" + i, 1000L, 0, 0, 1, 1, "t", "工作", 0, 1, "bg", -1, 0, 1, 2);
            item.setCreateTime(10 + i);
            // e0, e1, e2 get orderTime 30, 20, 10 and createTime 10, 11, 12, so sorting by order
            // gives e2, e1, e0 and by creation e0, e1, e2.
            item.setOrderTime(30 - 10 * i);
            EventDao.saveEventItem(item);
        }
    }

    /**
     * Maps events to names so a whole order can be compared as one string such as [e2, e1, e0].
     */
    private static List<String> names(List<EventItem> items) {
        List<String> names = new ArrayList<>();
        for (EventItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private static MainSortActivity start() {
        MainSortActivity sort = Robolectric.buildActivity(MainSortActivity.class).setup().get();
        // Idled so the list is filled before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        return sort;
    }

    @Test
    public void aDraggedOrderIsSavedOnConfirm() throws Exception {
        MainSortActivity sort = start();
        assertEquals("[e2, e1, e0]", names(sort.eventAdapter.items).toString());
        RecyclerView list = sort.binding.eventList;
        // Moving row 0 onto row 1 swaps e2 and e1 in the list; true means the move was accepted.
        assertTrue(sort.moveListener.onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        sort.rightClick(null);
        // The save ends with the screen finishing, so the database is read only after that.
        waitFor(sort::isFinishing);
        // The stored order is the dragged one, e1 before e2, with e0 left last.
        assertEquals("[e1, e2, e0]", names(EventDao.getAll()).toString());
    }

    @Test
    public void theLeftActionPutsBackTheCreationOrderWithoutSaving() {
        ActivityController<MainSortActivity> controller = Robolectric.buildActivity(MainSortActivity.class).setup();
        MainSortActivity sort = controller.get();
        // The list returns to creation order while the database keeps the order saved in setup.
        sort.outAct(null);
        assertEquals("[e0, e1, e2]", names(sort.eventAdapter.items).toString());
        assertEquals("[e2, e1, e0]", names(EventDao.getAll()).toString());
        assertFalse(sort.isFinishing());
        // After destroy the screen must be unregistered from the default EventBus, so it hears no
        // later test's events.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(sort));
    }
}
