/*
 * Maps EventItem objects to rows of the EVENT_ITEM table and back for greenDAO. Properties fixes
 * each field's ordinal and column; createTable and dropTable manage the table; the two bindValues
 * overloads write an entity into a statement's parameters, readEntity and readKey read a cursor
 * row, and updateKeyAfterInsert copies the row id SQLite assigns back into the entity. Column
 * order must match across createTable, Properties, both bindValues and both readEntity methods,
 * since each works by position rather than by name.
 */
package com.lb.timecountdown.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.timecountdown.db.entity.EventItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDao
 */
public class EventItemDao extends AbstractDao<EventItem, Long> {

    /**
     * Table name used by greenDAO; the SQL in createTable and dropTable spells the same name
     * literally, so a rename must change all three.
     */
    public static final String TABLENAME = "EVENT_ITEM";

    /**
     * Properties of entity EventItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset used in readEntity and one less than the bind index, so
         * Remarks at ordinal 18 is read at offset + 18 and bound at index 19. Id is the only key,
         * stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String-typed properties map to nullable TEXT columns; primitive ones map to INTEGER NOT
         * NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Time, OrderTime, CreateTime and UpdateTime are primitive longs, so their columns are NOT
         * NULL and are read without a null check.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Warn_type_index = new Property(3, int.class, "warn_type_index", false, "WARN_TYPE_INDEX");
        public final static Property Warn_ringtone = new Property(4, int.class, "warn_ringtone", false, "WARN_RINGTONE");
        public final static Property Warn_ringtone_state = new Property(5, int.class, "warn_ringtone_state", false, "WARN_RINGTONE_STATE");
        public final static Property Time_type = new Property(6, int.class, "time_type", false, "TIME_TYPE");
        public final static Property Time_name = new Property(7, String.class, "time_name", false, "TIME_NAME");
        public final static Property Cate_type = new Property(8, int.class, "cate_type", false, "CATE_TYPE");
        public final static Property CateName = new Property(9, String.class, "cateName", false, "CATE_NAME");
        public final static Property Loop_type = new Property(10, int.class, "loop_type", false, "LOOP_TYPE");
        public final static Property Bg_url = new Property(11, String.class, "bg_url", false, "BG_URL");
        public final static Property Bg_thumb_url = new Property(12, String.class, "bg_thumb_url", false, "BG_THUMB_URL");
        public final static Property Bg_name = new Property(13, String.class, "bg_name", false, "BG_NAME");
        public final static Property Bg_thumb_name = new Property(14, String.class, "bg_thumb_name", false, "BG_THUMB_NAME");
        public final static Property ImgBgType = new Property(15, int.class, "imgBgType", false, "IMG_BG_TYPE");
        public final static Property FontColor = new Property(16, String.class, "fontColor", false, "FONT_COLOR");
        public final static Property FontShadeColor = new Property(17, String.class, "fontShadeColor", false, "FONT_SHADE_COLOR");
        public final static Property Remarks = new Property(18, String.class, "remarks", false, "REMARKS");
        public final static Property FontType = new Property(19, int.class, "fontType", false, "FONT_TYPE");
        public final static Property TimeFormat = new Property(20, int.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property OrderTime = new Property(21, long.class, "orderTime", false, "ORDER_TIME");
        public final static Property CreateTime = new Property(22, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(23, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Is_delete and Operate are plain ints; this DAO stores whatever value the entity holds
         * and applies no filtering on them.
         */
        public final static Property Is_delete = new Property(24, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(25, int.class, "operate", false, "OPERATE");
        /**
         * SQLite has no boolean type, so sync_operate is stored as an integer 1 or 0.
         */
        public final static Property Sync_operate = new Property(26, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }

    /**
     * This constructor takes no session, so the DAO is not tied to a DaoSession; DaoSession uses
     * the two-argument form.
     */
    public EventItemDao(DaoConfig config) {
        super(config);
    }
    
    public EventItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating a table that is already present does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order 0 to 26; _id as INTEGER PRIMARY KEY becomes SQLite's
        // rowid, so inserting a NULL id makes SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"WARN_TYPE_INDEX\" INTEGER NOT NULL ," + // 3: warn_type_index
                "\"WARN_RINGTONE\" INTEGER NOT NULL ," + // 4: warn_ringtone
                "\"WARN_RINGTONE_STATE\" INTEGER NOT NULL ," + // 5: warn_ringtone_state
                "\"TIME_TYPE\" INTEGER NOT NULL ," + // 6: time_type
                "\"TIME_NAME\" TEXT," + // 7: time_name
                "\"CATE_TYPE\" INTEGER NOT NULL ," + // 8: cate_type
                "\"CATE_NAME\" TEXT," + // 9: cateName
                "\"LOOP_TYPE\" INTEGER NOT NULL ," + // 10: loop_type
                "\"BG_URL\" TEXT," + // 11: bg_url
                "\"BG_THUMB_URL\" TEXT," + // 12: bg_thumb_url
                "\"BG_NAME\" TEXT," + // 13: bg_name
                "\"BG_THUMB_NAME\" TEXT," + // 14: bg_thumb_name
                "\"IMG_BG_TYPE\" INTEGER NOT NULL ," + // 15: imgBgType
                "\"FONT_COLOR\" TEXT," + // 16: fontColor
                "\"FONT_SHADE_COLOR\" TEXT," + // 17: fontShadeColor
                "\"REMARKS\" TEXT," + // 18: remarks
                "\"FONT_TYPE\" INTEGER NOT NULL ," + // 19: fontType
                "\"TIME_FORMAT\" INTEGER NOT NULL ," + // 20: timeFormat
                "\"ORDER_TIME\" INTEGER NOT NULL ," + // 21: orderTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 22: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 23: updateTime
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 24: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 25: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 26: sync_operate
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Writes every column of the entity into an insert or update statement by position, index 1
     * for id through 27 for sync_operate; this overload takes greenDAO's statement wrapper, the
     * next takes Android's SQLiteStatement, and both must bind the same values in the same order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EventItem entity) {
        // A statement may be reused between entities, and a skipped bind keeps its old value until
        // cleared; clearing first makes every null field below end up as SQL NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert passes NULL for _id and SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        // Nullable text fields are bound only when present; the same rule repeats for each String
        // column below.
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive fields are always bound; int values widen to long for bindLong.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getWarn_type_index());
        stmt.bindLong(5, entity.getWarn_ringtone());
        stmt.bindLong(6, entity.getWarn_ringtone_state());
        stmt.bindLong(7, entity.getTime_type());

        String time_name = entity.getTime_name();
        if (time_name != null) {
            stmt.bindString(8, time_name);
        }
        stmt.bindLong(9, entity.getCate_type());

        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(10, cateName);
        }
        stmt.bindLong(11, entity.getLoop_type());

        String bg_url = entity.getBg_url();
        if (bg_url != null) {
            stmt.bindString(12, bg_url);
        }

        String bg_thumb_url = entity.getBg_thumb_url();
        if (bg_thumb_url != null) {
            stmt.bindString(13, bg_thumb_url);
        }

        String bg_name = entity.getBg_name();
        if (bg_name != null) {
            stmt.bindString(14, bg_name);
        }

        String bg_thumb_name = entity.getBg_thumb_name();
        if (bg_thumb_name != null) {
            stmt.bindString(15, bg_thumb_name);
        }
        stmt.bindLong(16, entity.getImgBgType());

        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(17, fontColor);
        }

        String fontShadeColor = entity.getFontShadeColor();
        if (fontShadeColor != null) {
            stmt.bindString(18, fontShadeColor);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }
        stmt.bindLong(20, entity.getFontType());
        stmt.bindLong(21, entity.getTimeFormat());
        // The four long fields go through bindLong unchanged, so their full 64-bit range is kept.
        stmt.bindLong(22, entity.getOrderTime());
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getIs_delete());
        stmt.bindLong(26, entity.getOperate());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(27, entity.getSync_operate() ? 1L : 0L);
    }

    /**
     * Same binding as the overload above for an Android SQLiteStatement; a column added to one
     * must be added to the other with the same index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EventItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // As in the other overload, a null id leaves parameter 1 NULL for SQLite to fill.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getWarn_type_index());
        stmt.bindLong(5, entity.getWarn_ringtone());
        stmt.bindLong(6, entity.getWarn_ringtone_state());
        stmt.bindLong(7, entity.getTime_type());

        String time_name = entity.getTime_name();
        if (time_name != null) {
            stmt.bindString(8, time_name);
        }
        stmt.bindLong(9, entity.getCate_type());

        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(10, cateName);
        }
        stmt.bindLong(11, entity.getLoop_type());

        String bg_url = entity.getBg_url();
        if (bg_url != null) {
            stmt.bindString(12, bg_url);
        }

        String bg_thumb_url = entity.getBg_thumb_url();
        if (bg_thumb_url != null) {
            stmt.bindString(13, bg_thumb_url);
        }

        String bg_name = entity.getBg_name();
        if (bg_name != null) {
            stmt.bindString(14, bg_name);
        }

        String bg_thumb_name = entity.getBg_thumb_name();
        if (bg_thumb_name != null) {
            stmt.bindString(15, bg_thumb_name);
        }
        stmt.bindLong(16, entity.getImgBgType());

        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(17, fontColor);
        }

        String fontShadeColor = entity.getFontShadeColor();
        if (fontShadeColor != null) {
            stmt.bindString(18, fontShadeColor);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }
        stmt.bindLong(20, entity.getFontType());
        stmt.bindLong(21, entity.getTimeFormat());
        stmt.bindLong(22, entity.getOrderTime());
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getIs_delete());
        stmt.bindLong(26, entity.getOperate());
        stmt.bindLong(27, entity.getSync_operate() ? 1L : 0L);
    }

    /**
     * Reads the primary key from the first column of the entity's block in the row; offset is
     * where that block starts, which is 0 unless the query puts other columns first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0, so a missing key is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EventItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, passing values positionally in ordinal order 0 to 26,
        // so EventItem's constructor parameters must follow that same order; text columns become
        // null when NULL, while NOT NULL integer columns are read directly. For example, with
        // offset 0 the remarks text is read from cursor column 18.
        EventItem entity = new EventItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // time
                cursor.getInt(offset + 3), // warn_type_index
                cursor.getInt(offset + 4), // warn_ringtone
                cursor.getInt(offset + 5), // warn_ringtone_state
                cursor.getInt(offset + 6), // time_type
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time_name
                cursor.getInt(offset + 8), // cate_type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cateName
                cursor.getInt(offset + 10), // loop_type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bg_url
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bg_thumb_url
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bg_name
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bg_thumb_name
                cursor.getInt(offset + 15), // imgBgType
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fontColor
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fontShadeColor
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remarks
                cursor.getInt(offset + 19), // fontType
                cursor.getInt(offset + 20), // timeFormat
                cursor.getLong(offset + 21), // orderTime
                cursor.getLong(offset + 22), // createTime
                cursor.getLong(offset + 23), // updateTime
                cursor.getInt(offset + 24), // is_delete
                cursor.getInt(offset + 25), // operate
                cursor.getShort(offset + 26) != 0 // sync_operate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EventItem entity, int offset) {
        // Refills an existing entity from the row with the same offsets and null handling as the
        // constructor-based readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Time is read with getLong and the int fields with getInt, matching the Java types
        // declared in Properties.
        entity.setTime(cursor.getLong(offset + 2));
        entity.setWarn_type_index(cursor.getInt(offset + 3));
        entity.setWarn_ringtone(cursor.getInt(offset + 4));
        entity.setWarn_ringtone_state(cursor.getInt(offset + 5));
        entity.setTime_type(cursor.getInt(offset + 6));
        entity.setTime_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCate_type(cursor.getInt(offset + 8));
        entity.setCateName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoop_type(cursor.getInt(offset + 10));
        entity.setBg_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBg_thumb_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBg_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBg_thumb_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImgBgType(cursor.getInt(offset + 15));
        entity.setFontColor(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFontShadeColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemarks(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFontType(cursor.getInt(offset + 19));
        entity.setTimeFormat(cursor.getInt(offset + 20));
        entity.setOrderTime(cursor.getLong(offset + 21));
        entity.setCreateTime(cursor.getLong(offset + 22));
        entity.setUpdateTime(cursor.getLong(offset + 23));
        entity.setIs_delete(cursor.getInt(offset + 24));
        entity.setOperate(cursor.getInt(offset + 25));
        // getShort(...) != 0 makes any nonzero stored value true, so 1 gives true and 0 gives
        // false.
        entity.setSync_operate(cursor.getShort(offset + 26) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(EventItem entity, long rowId) {
        // After an insert, rowId is the id SQLite gave the new row; storing it on the entity lets
        // later updates and deletes find the same row, and the returned value is the boxed key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EventItem entity) {
        // Returns the entity's id, or null for a null entity or for an entity whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventItem entity) {
        // An entity counts as having a key only when its id is non-null; id 0 still counts.
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to update existing EventItem rows through this DAO.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
