/*
 * Gives static greenDAO access to the label table through DBManager.daoSession, in the same way
 * EventDao does for events: lookups by name or order_by, saves that replace by id, a sync pair for
 * pending rows, and a reorder. The reorder compares id sequences, reloads each label and rewrites
 * only order_by and the sync flag in one transaction.
 */
package com.lb.timecountdown.db.dao;

import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.EventLabelDao;
import com.lb.timecountdown.db.entity.EventLabel;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the stored labels. Reads skip soft-deleted rows; lists come by order_by.
 */
public class LabelDao {

    public static EventLabelDao dao() {
        return DBManager.daoSession.getEventLabelDao();
    }

    private static QueryBuilder<EventLabel> visible() {
        return dao().queryBuilder().where(EventLabelDao.Properties.Is_delete.notEq(1));
    }

    /**
     * A mutable list: the label dialog puts its "全部" row in front.
     */
    public static List<EventLabel> getAll() {
        return new ArrayList<>(visible().orderAsc(EventLabelDao.Properties.Order_by).list());
    }

    public static EventLabel getByName(String name) {
        List<EventLabel> list = visible().where(EventLabelDao.Properties.Name.eq(name)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static EventLabel getByTime(long order_by) {
        // Matches the position exactly and returns the first visible label that holds it, or null.
        List<EventLabel> list = visible().where(EventLabelDao.Properties.Order_by.eq(order_by)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static void saveEventLabel(EventLabel label) {
        dao().insertOrReplace(label);
    }

    public static void saveEventLabelList(List<EventLabel> labels) {
        if (labels != null && !labels.isEmpty()) {
            dao().insertOrReplaceInTx(labels);
        }
    }

    public static void updateEventLabel(EventLabel label) {
        if (label != null) {
            dao().insertOrReplace(label);
        }
    }

    /**
     * Stores the order of newOrder (the dialog's rows) when it differs from old: order_by becomes the
     * position, and the moved labels are marked for sync. The unsaved "全部" row (id 0) is skipped.
     */
    public static void updateEventLabelSort(List<EventLabel> old, List<EventLabel> newOrder) {
        List<Long> oldIds = stored(old);
        List<Long> newIds = stored(newOrder);
        // The same ids in the same order mean the dialog moved nothing, so no row is written.
        if (oldIds.equals(newIds)) {
            return;
        }
        List<EventLabel> changed = new ArrayList<>();
        for (Long id : newIds) {
            // Reloading takes the other columns from the database rather than from the dialog's
            // copies; a label removed in the meantime loads as null and is skipped.
            EventLabel label = dao().load(id);
            // Counted from the labels kept so far, so skipped ids leave no gap. Example: old [0,
            // 3, 7] and new [0, 7, 3] give ids [3, 7] and [7, 3]; label 7 gets order_by 1 and
            // label 3 gets 2.
            long position = changed.size() + 1;
            if (label == null) {
                continue;
            }
            label.setOrder_by(position);
            label.setSync_operate(true);
            changed.add(label);
        }
        // updateInTx writes only rows that already exist, all in one transaction.
        dao().updateInTx(changed);
    }

    private static List<Long> stored(List<EventLabel> labels) {
        List<Long> ids = new ArrayList<>();
        if (labels != null) {
            for (EventLabel label : labels) {
                // A null id (never stored) and id 0 are both left out.
                if (label.getId() != null && label.getId() != 0L) {
                    ids.add(label.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Rows not yet on the server, deleted ones included.
     */
    public static List<EventLabel> getBySync_operate() {
        return new ArrayList<>(dao().queryBuilder()
                .where(EventLabelDao.Properties.Sync_operate.eq(true)).list());
    }

    public static void delAllEventLabel() {
        dao().deleteAll();
    }

    /**
     * Deletes the rows that are on the server and keeps the pending ones.
     */
    public static void delSync_operateEventLabel() {
        dao().queryBuilder().where(EventLabelDao.Properties.Sync_operate.eq(false))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves greenDAO's cached labels in place; detaching them keeps deleted
        // rows from coming back on later reads.
        dao().detachAll();
    }
}
