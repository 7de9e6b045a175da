/*
 * Keeps one DBManager in a static field; it owns an open helper for the database named by dbName
 * and hands out readable or writable databases through it. getInstance creates the manager on
 * first call, and each method that touches the database recreates the helper if the field has been
 * set to null.
 */
package com.lb.timecountdown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * DB管理者, 使用单例模式
 */

public class DBManager {

    /**
     * 唯一实例
     */
    public static DBManager mInstance;
    public static final String dbName = "lb_time_count_down_db";

    /**
     * MySqlLiteOpenHelper
     */
    public MySqlLiteOpenHelper openHelper;
    /**
     * Context上下文
     */
    public Context context;
    /**
     * DaoSession
     */
    public static DaoSession daoSession;

    /**
     * 构造方法
     */
    public DBManager(Context context){
        this.context = context;
        openHelper = new MySqlLiteOpenHelper(context, dbName, null);
    }

    /**
     * 获取实例
     */
    public static DBManager getInstance(Context context){
        // The outer check skips locking once the manager exists; the inner check inside the lock
        // stops two threads that both saw null from creating two managers. Later calls return the
        // first manager and ignore their context.
        if(mInstance == null){
            synchronized (DBManager.class){
                if(mInstance == null){
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 删除SQL
     */
    public void deleteSQL(){
        if(openHelper == null){
            openHelper = new MySqlLiteOpenHelper(context, dbName, null);
        }
        openHelper.deleteSQL(openHelper.getWritableDb());
    }

    /**
     * 获取可读数据库
     */
    public SQLiteDatabase getReadableDatabase(){
        if(openHelper == null){
            openHelper = new MySqlLiteOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    public SQLiteDatabase getWritableDatabase(){
        if(openHelper == null){
            openHelper = new MySqlLiteOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }
}
