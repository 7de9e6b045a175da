/*
 * Wraps greenDAO queries on the event table in static methods that reach the DAO through
 * DBManager.daoSession, so that session must be set before the first call. Reads start from a
 * shared builder that hides soft-deleted rows and then add a label filter, an id match or paging.
 * Writes replace rows by id. The sync pair collects pending rows, including hidden ones, and
 * clears the rest once they are on the server.
 */
package com.lb.timecountdown.db.dao;

import android.text.TextUtils;

import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.EventItemDao;
import com.lb.timecountdown.db.entity.EventItem;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the stored events. Reads skip soft-deleted rows (is_delete = 1), which are kept
 * until the sync has sent them; lists come by orderTime.
 */
public class EventDao {

    public static final String ALL_LABEL = "全部";

    public static EventItemDao dao() {
        return DBManager.daoSession.getEventItemDao();
    }

    private static QueryBuilder<EventItem> visible() {
        // notEq(1) keeps every row whose flag holds any other value, so 0 and anything besides 1
        // stay visible.
        return dao().queryBuilder().where(EventItemDao.Properties.Is_delete.notEq(1));
    }

    public static List<EventItem> getAll() {
        return visible().orderAsc(EventItemDao.Properties.OrderTime).list();
    }

    public static List<EventItem> getGroupList(String cateName) {
        return visible().where(EventItemDao.Properties.CateName.eq(cateName))
                .orderAsc(EventItemDao.Properties.OrderTime).list();
    }

    public static long getCount() {
        // Counts visible rows only, so soft-deleted events are not included.
        return visible().count();
    }

    /**
     * The id as text, as the widget settings keep it; null when there is none.
     */
    public static EventItem getById(String id) {
        // Null and empty text both give null; text that is not a number throws
        // NumberFormatException from Long.valueOf.
        return TextUtils.isEmpty(id) ? null : getById(Long.valueOf(id));
    }

    public static EventItem getById(Long id) {
        List<EventItem> list = visible().where(EventItemDao.Properties.Id.eq(id)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Events of one label ("全部" or empty: all labels) in the given order.
     */
    public static List<EventItem> getCustomList(String label, Property order) {
        return custom(label, order).list();
    }

    public static List<EventItem> getCustomList(String label, Property order, int offset, int limit) {
        // Paging comes after the label filter and the order, so offset 20 with limit 10 returns
        // the 21st to 30th matching events.
        return custom(label, order).offset(offset).limit(limit).list();
    }

    private static QueryBuilder<EventItem> custom(String label, Property order) {
        QueryBuilder<EventItem> builder = visible();
        // Example: label "work" adds a cateName filter, while null, empty or ALL_LABEL leave every
        // visible event in the result.
        if (!TextUtils.isEmpty(label) && !ALL_LABEL.equals(label)) {
            builder.where(EventItemDao.Properties.CateName.eq(label));
        }
        return builder.orderAsc(order);
    }

    /**
     * Inserts, or replaces the row with the same id (the server copy may already be stored).
     */
    public static void saveEventItem(EventItem item) {
        dao().insertOrReplace(item);
    }

    public static void saveEventItemList(List<EventItem> items) {
        if (items != null && !items.isEmpty()) {
            // A null or empty list returns without opening a transaction.
            dao().insertOrReplaceInTx(items);
        }
    }

    public static void updateEventItem(EventItem item) {
        // Writes the same way as saveEventItem and leaves updateTime as it is;
        // updateUpTimeEventItem stamps it first.
        dao().insertOrReplace(item);
    }

    public static void updateUpTimeEventItem(EventItem item) {
        item.setUpdateTime(System.currentTimeMillis());
        dao().insertOrReplace(item);
    }

    /**
     * Saves a new order in one transaction; the rows are marked for sync, since nothing else sends
     * it to the server. False when the write failed.
     */
    public static boolean updateEventItemTx(List<EventItem> items) {
        try {
            for (EventItem item : items) {
                // The flag is set on the caller's objects before the write, so after a failed
                // write they still carry it in memory.
                item.setSync_operate(true);
            }
            dao().insertOrReplaceInTx(items);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rows not yet on the server, deleted ones included.
     */
    public static List<EventItem> getBySync_operate() {
        return new ArrayList<>(dao().queryBuilder()
                .where(EventItemDao.Properties.Sync_operate.eq(true)).list());
    }

    public static void delAllEventItem() {
        dao().deleteAll();
    }

    /**
     * Deletes the rows that are on the server and keeps the pending ones.
     */
    public static void delSync_operateEventItem() {
        dao().queryBuilder().where(EventItemDao.Properties.Sync_operate.eq(false))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses greenDAO's cached entities, so detaching them all stops later
        // reads from returning rows that no longer exist.
        dao().detachAll();
    }
}
