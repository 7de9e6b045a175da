/*
 * Exercises the static DAO helpers for events, labels and focus records against a real database
 * emptied before each test. It covers saving and reading back by label, id, count and order, and
 * soft deletion through is_delete. It also covers the sync_operate flag that marks rows still to
 * upload, the label sort update after a drag, focus pause lists surviving a session clear, and
 * deleteSQL emptying the tables.
 */
package com.lb.timecountdown.db.dao;

import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.EventItemDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.db.entity.FocusItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoHelpersTest {

    @Before
    public void openDatabase() {
        // Every test starts from empty tables, so the counts and ids below assume nothing was
        // stored before.
        resetDatabase(true);
    }

    /**
     * Fills every field with fixed values except name, label and order time, so only those three
     * differ between the events a test compares.
     */
    private static EventItem event(String name, String label, long orderTime) {
        EventItem item = new EventItem(name, 1000L, 0, 0, 1, 1, "time", label, 0, 1, "bg", -1, 0, 1, 2);
        item.setOrderTime(orderTime);
        return item;
    }

    private static List<String> names(List<EventItem> items) {
        List<String> names = new ArrayList<>();
        for (EventItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void eventsReadBackByLabelIdCountAndOrderUntilSoftDeleted() {
        // Saved out of order as c (30), a (10), b (20); the reads below must still return a, b, c.
        EventDao.saveEventItem(event("c", "工作", 30));
        EventDao.saveEventItem(event("a", "生活", 10));
        EventItem b = event("b", "工作", 20);
        EventDao.saveEventItem(b);

        assertEquals(Arrays.asList("a", "b", "c"), names(EventDao.getAll()));
        assertEquals(Arrays.asList("b", "c"), names(EventDao.getGroupList("工作")));
        // With "全部" as the label both labels' events come back; ordered by OrderTime, 0 and 2
        // leave the first two: a (10) and b (20).
        assertEquals(Arrays.asList("a", "b"), names(EventDao.getCustomList("全部", EventItemDao.Properties.OrderTime, 0, 2)));
        assertEquals(3, EventDao.getCount());
        assertEquals("b", EventDao.getById(b.getId()).getName());
        // getById accepts the long id or its string form and finds the same row.
        assertEquals("b", EventDao.getById(String.valueOf(b.getId())).getName());

        // A soft delete keeps the row stored but hides it from getAll, getCount and getById; with
        // sync_operate true it still waits to be uploaded.
        b.setIs_delete(1);
        b.setSync_operate(true);
        EventDao.updateEventItem(b);
        assertEquals(Arrays.asList("a", "c"), names(EventDao.getAll()));
        assertEquals(2, EventDao.getCount());
        assertNull(EventDao.getById(b.getId()));

        // Only the deleted row still waits for the server, so it alone survives clearing synced rows.
        EventDao.delSync_operateEventItem();
        assertEquals(0, EventDao.getCount());
        assertEquals(Arrays.asList("b"), names(EventDao.getBySync_operate()));
    }

    @Test
    public void labelsReadBackByNameAndOrderAndKeepANewSortOrder() {
        EventLabel work = new EventLabel("工作", 2L, 0);
        EventLabel life = new EventLabel("生活", 1L, 0);
        EventLabel gone = new EventLabel("旧", 3L, 0);
        LabelDao.saveEventLabelList(Arrays.asList(work, life, gone));
        gone.setIs_delete(1);
        LabelDao.updateEventLabel(gone);

        // getAll leaves out the soft-deleted "旧" and lists "生活" (order 1) before "工作" (order 2).
        List<EventLabel> labels = LabelDao.getAll();
        assertEquals("生活", labels.get(0).getName());
        assertEquals(2, labels.size());
        assertEquals(work.getId(), LabelDao.getByName("工作").getId());
        // getByTime matches on the value given second to the constructor: 1L picks "生活".
        assertEquals("生活", LabelDao.getByTime(1L).getName());
        assertNull(LabelDao.getByName("旧"));

        // The dialog's rows: the unsaved "全部" row first, then the labels dragged into a new order.
        labels.add(0, new EventLabel("全部", 0));
        // labels is [全部, 生活, 工作] and dragged is [全部, 工作, 生活]. After the update "工作" comes first in
        // getAll and is flagged for sync.
        List<EventLabel> dragged = new ArrayList<>(Arrays.asList(labels.get(0), labels.get(2), labels.get(1)));
        LabelDao.updateEventLabelSort(labels, dragged);
        List<EventLabel> sorted = LabelDao.getAll();
        assertEquals("工作", sorted.get(0).getName());
        assertTrue(sorted.get(0).getSync_operate());
    }

    @Test
    public void focusRecordsKeepTheirPauseListsUntilUploaded() {
        // The first record ends with true and the second with false; only the first comes back as
        // pending, with pause times 10, 20 and durations 1, 2.
        FocusItem item = new FocusItem(null, 5000L, 3, 60, 57, 0, 2, 65000L, Arrays.asList(10L, 20L), Arrays.asList(1L, 2L), 0, 1, true);
        FocusDao.saveFocusItem(item);
        FocusDao.saveFocusItem(new FocusItem(null, 6000L, 0, 60, 60, 0, 1, 66000L, null, null, 0, 0, false));

        // Clearing the session cache makes the next query load from the database, so the pause
        // lists must survive storage rather than just stay on the cached objects.
        DBManager.daoSession.clear();
        List<FocusItem> pending = FocusDao.getBySync_operate();
        assertEquals(1, pending.size());
        assertEquals(Arrays.asList(10L, 20L), pending.get(0).getPauseTime());
        assertEquals(Arrays.asList(1L, 2L), pending.get(0).getPauseTimeDuration());

        FocusDao.delAllFocusItem();
        assertTrue(FocusDao.getBySync_operate().isEmpty());
    }

    @Test
    public void deleteSqlWipesEverything() {
        EventDao.saveEventItem(event("a", "工作", 1));
        LabelDao.saveEventLabel(new EventLabel("工作", 1L, 1));
        // deleteSQL empties both events and labels, and getById(1L) returning null shows the first
        // saved id is gone as well.
        DBManager.getInstance(RuntimeEnvironment.getApplication()).deleteSQL();
        assertEquals(0, EventDao.getCount());
        assertTrue(LabelDao.getAll().isEmpty());
        assertNull(EventDao.getById(1L));
    }
}
