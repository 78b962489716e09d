package com.crystalmissions.skradio;

import android.app.Application;
import android.database.DatabaseUtils;

import db.Database;
import radio.RadioSource;

/**
 * The app's start: opens the database and, on a fresh one, fills it with the built-in stations.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static Database database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = new Database(this);
        if (DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "radio_sources") == 0) {
            RadioSource.defaultSources();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Database getDatabase() {
        return database;
    }
}
