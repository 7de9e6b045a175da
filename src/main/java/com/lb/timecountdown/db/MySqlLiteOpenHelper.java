/*
 * Opens the greenDAO database through DaoMaster and, on any schema version change, drops every
 * table and creates it again empty; deleteSQL runs the same drop and create on demand.
 */
package com.lb.timecountdown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * The app's open helper: a newer schema recreates the tables (the server holds the data);
 * deleteSQL wipes all local data on logout.
 */
public class MySqlLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySqlLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        deleteSQL(db);
    }

    public void deleteSQL(Database db) {
        // Dropping with ifExists tolerates tables that are absent, and creating right after needs
        // no ifNotExists because every table is gone.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
