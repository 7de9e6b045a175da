/*
 * Maps FocusItem objects to rows of one SQLite table for greenDAO, in the same way as
 * EventLabelDao, with thirteen columns whose order is shared by Properties, the create SQL, both
 * bindValues overloads and both readEntity methods. Two List<Long> fields have no SQL type, so
 * bindValues turns each into comma-separated text through a LongListConverter and the read methods
 * turn that text back. A null list is stored as NULL and read back as null, while an empty list is
 * stored as empty text and read back as an empty list.
 */
package com.lb.timecountdown.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.timecountdown.db.entity.FocusItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for FocusItem, table FOCUS_ITEM; columns in the order of the 13-argument constructor.
 * The two pause lists are stored as comma-separated TEXT.
 */
public class FocusItemDao extends AbstractDao<FocusItem, Long> {

    /**
     * The create and drop SQL spell the name out instead of using this constant, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "FOCUS_ITEM";

    /**
     * Ordinals 0 to 12 equal the cursor offsets and are one less than the bindValues indices;
     * PauseTime and PauseTimeDuration are declared as String, the stored type, not List.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property PauseDuration = new Property(2, int.class, "pauseDuration", false, "PAUSE_DURATION");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        public final static Property FocusDuration = new Property(4, int.class, "focusDuration", false, "FOCUS_DURATION");
        public final static Property Interrupt = new Property(5, int.class, "interrupt", false, "INTERRUPT");
        public final static Property Depth = new Property(6, int.class, "depth", false, "DEPTH");
        public final static Property CompleteTime = new Property(7, long.class, "completeTime", false, "COMPLETE_TIME");
        public final static Property PauseTime = new Property(8, String.class, "pauseTime", false, "PAUSE_TIME");
        public final static Property PauseTimeDuration = new Property(9, String.class, "pauseTimeDuration", false, "PAUSE_TIME_DURATION");
        public final static Property Is_delete = new Property(10, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(11, int.class, "operate", false, "OPERATE");
        public final static Property Sync_operate = new Property(12, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }

    /**
     * List<Long> <-> "1,2,3"; null stays null.
     */
    public static class LongListConverter implements PropertyConverter<List<Long>, String> {
        @Override
        public List<Long> convertToEntityProperty(String databaseValue) {
            // A NULL column gives null, not an empty list.
            if (databaseValue == null) {
                return null;
            }
            List<Long> list = new ArrayList<>();
            // Empty parts are skipped: "3,,5" and "3,5" both give [3, 5], and "" gives an empty
            // list. A part that isn't a plain integer, surrounding spaces included, makes
            // Long.valueOf throw NumberFormatException.
            for (String part : databaseValue.split(",")) {
                if (!part.isEmpty()) {
                    list.add(Long.valueOf(part));
                }
            }
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<Long> entityProperty) {
            // null stays null, so the column is left unbound and becomes NULL.
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (Long value : entityProperty) {
                // A comma goes before every element but the first: [3, 5] gives "3,5", and an
                // empty list gives "".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
            return sb.toString();
        }
    }

    /**
     * Separate instances per column, although the converter keeps no state.
     */
    private final LongListConverter pauseTimeConverter = new LongListConverter();
    private final LongListConverter pauseTimeDurationConverter = new LongListConverter();

    public FocusItemDao(DaoConfig config) {
        super(config);
    }

    public FocusItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The two list columns are TEXT and may be NULL; every number column is NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOCUS_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"PAUSE_DURATION\" INTEGER NOT NULL ," + // 2: pauseDuration
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"FOCUS_DURATION\" INTEGER NOT NULL ," + // 4: focusDuration
                "\"INTERRUPT\" INTEGER NOT NULL ," + // 5: interrupt
                "\"DEPTH\" INTEGER NOT NULL ," + // 6: depth
                "\"COMPLETE_TIME\" INTEGER NOT NULL ," + // 7: completeTime
                "\"PAUSE_TIME\" TEXT," + // 8: pauseTime
                "\"PAUSE_TIME_DURATION\" TEXT," + // 9: pauseTimeDuration
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 10: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 11: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 12: sync_operate
    }

    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a missing table from making this throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOCUS_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FocusItem entity) {
        // clearBindings is what turns an unbound id or list into NULL instead of the previous
        // row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getPauseDuration());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFocusDuration());
        stmt.bindLong(6, entity.getInterrupt());
        stmt.bindLong(7, entity.getDepth());
        stmt.bindLong(8, entity.getCompleteTime());
        // Converted only when present; a null list leaves column 9 NULL.
        List<Long> pauseTime = entity.getPauseTime();
        if (pauseTime != null) {
            stmt.bindString(9, pauseTimeConverter.convertToDatabaseValue(pauseTime));
        }
        List<Long> pauseTimeDuration = entity.getPauseTimeDuration();
        // Same rule for column 10: a null list stays NULL, an empty one is bound as "".
        if (pauseTimeDuration != null) {
            stmt.bindString(10, pauseTimeDurationConverter.convertToDatabaseValue(pauseTimeDuration));
        }
        stmt.bindLong(11, entity.getIs_delete());
        stmt.bindLong(12, entity.getOperate());
        // Stored as 1 or 0 because SQLite has no boolean type; read back as true for any non-zero
        // value.
        stmt.bindLong(13, entity.getSync_operate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FocusItem entity) {
        // Same bindings for Android's SQLiteStatement; both overloads must use the same indices.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getPauseDuration());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFocusDuration());
        stmt.bindLong(6, entity.getInterrupt());
        stmt.bindLong(7, entity.getDepth());
        stmt.bindLong(8, entity.getCompleteTime());
        List<Long> pauseTime = entity.getPauseTime();
        if (pauseTime != null) {
            stmt.bindString(9, pauseTimeConverter.convertToDatabaseValue(pauseTime));
        }
        List<Long> pauseTimeDuration = entity.getPauseTimeDuration();
        if (pauseTimeDuration != null) {
            stmt.bindString(10, pauseTimeDurationConverter.convertToDatabaseValue(pauseTimeDuration));
        }
        stmt.bindLong(11, entity.getIs_delete());
        stmt.bindLong(12, entity.getOperate());
        stmt.bindLong(13, entity.getSync_operate() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FocusItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments come in column order; the list columns are checked for NULL before
        // converting, so the converter's own null case is never reached here.
        return new FocusItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // pauseDuration
                cursor.getInt(offset + 3), // duration
                cursor.getInt(offset + 4), // focusDuration
                cursor.getInt(offset + 5), // interrupt
                cursor.getInt(offset + 6), // depth
                cursor.getLong(offset + 7), // completeTime
                cursor.isNull(offset + 8) ? null : pauseTimeConverter.convertToEntityProperty(cursor.getString(offset + 8)),
                cursor.isNull(offset + 9) ? null : pauseTimeDurationConverter.convertToEntityProperty(cursor.getString(offset + 9)),
                cursor.getInt(offset + 10), // is_delete
                cursor.getInt(offset + 11), // operate
                cursor.getShort(offset + 12) != 0 // sync_operate
        );
    }

    @Override
    public void readEntity(Cursor cursor, FocusItem entity, int offset) {
        // Refills an existing entity in the same order; a NULL list column sets that field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setPauseDuration(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setFocusDuration(cursor.getInt(offset + 4));
        entity.setInterrupt(cursor.getInt(offset + 5));
        entity.setDepth(cursor.getInt(offset + 6));
        entity.setCompleteTime(cursor.getLong(offset + 7));
        entity.setPauseTime(cursor.isNull(offset + 8) ? null : pauseTimeConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setPauseTimeDuration(cursor.isNull(offset + 9) ? null : pauseTimeDurationConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setIs_delete(cursor.getInt(offset + 10));
        entity.setOperate(cursor.getInt(offset + 11));
        entity.setSync_operate(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FocusItem entity, long rowId) {
        // Copies SQLite's row id into the entity, because _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FocusItem entity) {
        // A null entity gives null instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FocusItem entity) {
        // A null id marks an entity that has not been inserted yet, which save() uses to choose
        // insert over update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored items.
        return true;
    }
}
