/*
 * Maps EventLabel objects to rows of one SQLite table for greenDAO. Properties names each column
 * with its position, createTable and dropTable hold the SQL that DaoMaster runs, bindValues writes
 * an entity's fields into an insert or update statement, and the readEntity methods build or
 * refill an entity from a cursor. All of these share one column order, so adding a field means
 * changing all of them together. A null id lets SQLite choose the row id, which
 * updateKeyAfterInsert then writes back into the entity.
 */
package com.lb.timecountdown.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.timecountdown.db.entity.EventLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for EventLabel, table EVENT_LABEL; columns in the order of the 7-argument constructor.
 */
public class EventLabelDao extends AbstractDao<EventLabel, Long> {

    /**
     * The create and drop SQL spell the name out instead of using this constant, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "EVENT_LABEL";

    /**
     * The first argument is the column's position, equal to the cursor offset and one less than
     * the bindValues index; the last is the SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Order_by = new Property(2, long.class, "order_by", false, "ORDER_BY");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Is_delete = new Property(4, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(5, int.class, "operate", false, "OPERATE");
        public final static Property Sync_operate = new Property(6, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }

    public EventLabelDao(DaoConfig config) {
        super(config);
    }

    public EventLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left alone; without it, an existing table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_LABEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER_BY\" INTEGER NOT NULL ," + // 2: order_by
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 5: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 6: sync_operate
    }

    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a missing table from making this throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_LABEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventLabel entity) {
        // Clears the previous entity's values, so a null id or name ends up as SQL NULL rather
        // than the value bound last time.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound (NULL), so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrder_by());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIs_delete());
        stmt.bindLong(6, entity.getOperate());
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(7, entity.getSync_operate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EventLabel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrder_by());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIs_delete());
        stmt.bindLong(6, entity.getOperate());
        stmt.bindLong(7, entity.getSync_operate() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when they
        // follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EventLabel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; NOT NULL columns are read without a null check.
        return new EventLabel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // order_by
                cursor.getInt(offset + 3), // count
                cursor.getInt(offset + 4), // is_delete
                cursor.getInt(offset + 5), // operate
                cursor.getShort(offset + 6) != 0 // sync_operate
        );
    }

    @Override
    public void readEntity(Cursor cursor, EventLabel entity, int offset) {
        // Refills an existing entity in the same order as the constructor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_by(cursor.getLong(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setIs_delete(cursor.getInt(offset + 4));
        entity.setOperate(cursor.getInt(offset + 5));
        entity.setSync_operate(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(EventLabel entity, long rowId) {
        // Called after an insert with SQLite's row id, which is the _id because that column is
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EventLabel entity) {
        // A null entity gives null instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EventLabel entity) {
        // False for an entity whose id was never set, which save() treats as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored labels.
        return true;
    }
}
