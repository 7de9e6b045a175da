/*
 * Binds the three generated DAOs to one database: the constructor registers each DAO class so its
 * config lands in daoConfigMap, which every new DaoSession receives. createAllTables and
 * dropAllTables call each DAO's static table SQL, and OpenHelper calls createAllTables when the
 * database is first created, so a new table must be added in all three places.
 */
package com.lb.timecountdown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of schema 1: creates and drops the three tables and opens DaoSessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helper, which compares it with the stored
     * version to choose between create and upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        EventItemDao.createTable(db, ifNotExists);
        EventLabelDao.createTable(db, ifNotExists);
        FocusItemDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        EventItemDao.dropTable(db, ifExists);
        EventLabelDao.dropTable(db, ifExists);
        FocusItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EventItemDao.class);
        registerDaoClass(EventLabelDao.class);
        registerDaoClass(FocusItemDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Plain CREATE TABLE, because the file is new and no table can exist yet.
            createAllTables(db, false);
        }
    }
}
