/*
 * Room database that is built once, on first request, as a process-wide singleton named
 * "app_database". It allows queries on the main thread and exposes one DAO per data area. Its 1→2
 * migration adds a mood and pressure table.
 */
package com.oblator.kavvo.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.oblator.kavvo.database.dao.BindDeviceDao;
import com.oblator.kavvo.database.dao.DialInfoDao;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.database.dao.UserDao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase INSTANCE;

    /**
     * Synchronized, so concurrent first calls still build only one instance. The application
     * context is used so the database never holds on to an activity.
     */
    public static synchronized AppDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "app_database")
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return INSTANCE;
    }

    public abstract UserDao getUserDao();

    public abstract BindDeviceDao getBindDeviceDao();

    public abstract SyncDataDao getSyncDataDao();

    public abstract DialInfoDao getDialDao();

    /**
     * Version 2 adds moodpressureitem, keyed on time, account and address together, so one row per
     * device reading per account. Its numeric columns default to 0.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE 'moodpressureitem' ('account'  TEXT NOT NULL,'address'  TEXT NOT NULL,'time' TEXT NOT NULL,'pressure' INTEGER NOT NULL DEFAULT 0,'mood' INTEGER NOT NULL DEFAULT 0,'type' INTEGER NOT NULL DEFAULT 0,'isSync' INTEGER NOT NULL DEFAULT 0,PRIMARY KEY ('time','account','address'))");
        }
    };


}
