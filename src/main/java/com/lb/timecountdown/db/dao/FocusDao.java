/*
 * Reaches the focus record table through DBManager.daoSession: records are written one at a time,
 * the pending ones are read back in Time order as a mutable copy, and all can be wiped at once.
 */
package com.lb.timecountdown.db.dao;

import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.FocusItemDao;
import com.lb.timecountdown.db.entity.FocusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the stored focus records; only the ones not yet on the server are kept.
 */
public class FocusDao {

    public static FocusItemDao dao() {
        return DBManager.daoSession.getFocusItemDao();
    }

    public static void saveFocusItem(FocusItem item) {
        // A record with the same key is replaced, so saving twice keeps one row.
        dao().insertOrReplace(item);
    }

    /**
     * Records waiting for upload, oldest first.
     */
    public static List<FocusItem> getBySync_operate() {
        return new ArrayList<>(dao().queryBuilder()
                .where(FocusItemDao.Properties.Sync_operate.eq(true))
                .orderAsc(FocusItemDao.Properties.Time).list());
    }

    public static void delAllFocusItem() {
        dao().deleteAll();
    }
}
