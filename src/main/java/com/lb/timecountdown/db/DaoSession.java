/*
 * Builds one session over a database that owns a DAO for each of three entity types. The
 * constructor copies each DAO's config from the shared map, sets its identity scope, creates the
 * DAO bound to this session and registers it by entity class; clear() then empties those scopes.
 */
package com.lb.timecountdown.db;

import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.db.entity.FocusItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig eventItemDaoConfig;
    public final DaoConfig eventLabelDaoConfig;
    public final DaoConfig focusItemDaoConfig;

    public final EventItemDao eventItemDao;
    public final EventLabelDao eventLabelDao;
    public final FocusItemDao focusItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so this session's identity scope is its own; a map lacking the
        // DAO's key makes get return null and clone throw.
        eventItemDaoConfig = daoConfigMap.get(EventItemDao.class).clone();
        eventItemDaoConfig.initIdentityScope(type);

        eventLabelDaoConfig = daoConfigMap.get(EventLabelDao.class).clone();
        eventLabelDaoConfig.initIdentityScope(type);

        focusItemDaoConfig = daoConfigMap.get(FocusItemDao.class).clone();
        focusItemDaoConfig.initIdentityScope(type);

        eventItemDao = new EventItemDao(eventItemDaoConfig, this);
        eventLabelDao = new EventLabelDao(eventLabelDaoConfig, this);
        focusItemDao = new FocusItemDao(focusItemDaoConfig, this);

        // Registering by entity class lets the base session find the right DAO when handed an
        // entity object.
        registerDao(EventItem.class, eventItemDao);
        registerDao(EventLabel.class, eventLabelDao);
        registerDao(FocusItem.class, focusItemDao);
    }
    
    /**
     * Drops cached entities so later loads read fresh rows.
     */
    public void clear() {
        eventItemDaoConfig.clearIdentityScope();
        eventLabelDaoConfig.clearIdentityScope();
        focusItemDaoConfig.clearIdentityScope();
    }

    public EventItemDao getEventItemDao() {
        return eventItemDao;
    }

    public EventLabelDao getEventLabelDao() {
        return eventLabelDao;
    }

    public FocusItemDao getFocusItemDao() {
        return focusItemDao;
    }

}
