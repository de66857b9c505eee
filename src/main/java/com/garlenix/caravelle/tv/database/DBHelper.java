/*
 * Opens caravelle.db through ORMLite and creates the Profile and Order tables when the file is
 * first made. When the version number changes it drops both tables and recreates them, so the
 * stored rows are lost. Each DAO is made on first request and then reused. ORMLite's checked
 * SQLException is always rethrown as a RuntimeException, so callers never handle checked
 * exceptions.
 */
package com.garlenix.caravelle.tv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's database: the profile table and the order table (ORMLite names it "order").
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "caravelle.db";
    /**
     * Raising this number runs onUpgrade on existing installs, which empties both tables.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<Profile, Integer> profileDao;
    private Dao<Order, Integer> orderDao;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Profile.class);
            TableUtils.createTable(connectionSource, Order.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a table that does not exist does not stop the
            // rebuild.
            TableUtils.dropTable(connectionSource, Profile.class, true);
            TableUtils.dropTable(connectionSource, Order.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    /**
     * Synchronized so that two threads asking at once share one cached DAO instead of each making
     * its own.
     */
    public synchronized Dao<Profile, Integer> getProfileDao() {
        if (profileDao == null) {
            try {
                profileDao = getDao(Profile.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return profileDao;
    }

    public synchronized Dao<Order, Integer> getOrderDao() {
        if (orderDao == null) {
            try {
                orderDao = getDao(Order.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return orderDao;
    }
}
