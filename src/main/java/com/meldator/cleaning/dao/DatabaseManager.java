/*
 * Single SQLiteOpenHelper for cleaning.db that creates both privacy tables and builds one DAO of
 * each kind over itself, so every DAO shares this helper and its connection. getInstance ties the
 * singleton to the application context and replaces it when that context changes.
 */
package com.meldator.cleaning.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the app's SQLite database (databases/cleaning.db) and hands out its DAOs.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "cleaning.db";
    private static final int DB_VERSION = 1;
    private static DatabaseManager instance;

    private final Context appContext;
    private final ImagePrivacyDao imagePrivacyDao;
    private final PhonePrivacyDao phonePrivacyDao;

    private DatabaseManager(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
        imagePrivacyDao = new ImagePrivacyDao(this);
        phonePrivacyDao = new PhonePrivacyDao(this);
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        // Falls back to the given context when it has no application context, so the key is never
        // null for a real context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new Application (e.g. a restarted process or a new test) gets its own helper.
        if (instance == null || instance.appContext != app) {
            // Closes the old helper's open database before replacing it, so its connection is not
            // left open.
            if (instance != null) {
                instance.close();
            }
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public ImagePrivacyDao getImagePrivacyDao() {
        return imagePrivacyDao;
    }

    public PhonePrivacyDao getPhonePrivacyDao() {
        return phonePrivacyDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(type, path) is what lets ImagePrivacyDao.insert drop a repeated pair through
        // CONFLICT_IGNORE.
        db.execSQL("CREATE TABLE " + ImagePrivacyDao.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "type TEXT NOT NULL, path TEXT NOT NULL, create_time INTEGER NOT NULL DEFAULT 0, "
                + "UNIQUE(type, path))");
        // raw_contact_id is UNIQUE, but SQLite allows many NULLs in a UNIQUE column, so rows
        // without an id never collide.
        db.execSQL("CREATE TABLE " + PhonePrivacyDao.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "raw_contact_id TEXT UNIQUE, display_name TEXT, phone_num TEXT, email TEXT)");
    }

    /**
     * Empty, so raising DB_VERSION leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
