/*
 * Stores hidden contacts in phone_privacy, one row per raw_contact_id. The phone-number and e-mail
 * lists are turned into JSON array strings by toJson on insert and parsed back by fromJson in
 * read. insert ignores an id that is already stored, queryAll returns rows in _id (insert) order,
 * and delete removes rows by id inside one transaction. COLUMNS order fixes the cursor indexes
 * read uses.
 */
package com.meldator.cleaning.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldator.cleaning.entitys.PhoneEntity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Private contacts, one row per raw contact id, in insert order. The number and e-mail lists are
 * stored as JSON arrays.
 */
public class PhonePrivacyDao {

    static final String TABLE = "phone_privacy";
    private static final String[] COLUMNS = {"raw_contact_id", "display_name", "phone_num", "email"};

    private final SQLiteOpenHelper helper;

    PhonePrivacyDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public int queryCount() {
        // Counts every row, including rows whose raw_contact_id is null.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    public PhoneEntity query(String rawContactId) {
        // A null id cannot be bound as a selection argument, so it returns null without querying.
        if (rawContactId == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, "raw_contact_id=?",
                new String[]{rawContactId}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<PhoneEntity> queryAll() {
        List<PhoneEntity> list = new ArrayList<>();
        // _id ASC gives insert order, because AUTOINCREMENT ids only grow.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void insert(PhoneEntity entity) {
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", entity.getRaw_contact_id());
        values.put("display_name", entity.getDisplay_name());
        values.put("phone_num", toJson(entity.getPhoneNum()));
        values.put("email", toJson(entity.getEmail()));
        // A repeated raw_contact_id keeps the first stored row; rows with a null id never
        // conflict, so each one is added.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(List<PhoneEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (PhoneEntity entity : list) {
                // Entities without an id are skipped, so rows stored with a null id are not
                // matched here.
                if (entity.getRaw_contact_id() != null) {
                    db.delete(TABLE, "raw_contact_id=?", new String[]{entity.getRaw_contact_id()});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Indexes 0 to 3 follow COLUMNS: raw_contact_id, display_name, phone_num, email.
     */
    private static PhoneEntity read(Cursor cursor) {
        PhoneEntity entity = new PhoneEntity();
        entity.setRaw_contact_id(cursor.getString(0));
        entity.setDisplay_name(cursor.getString(1));
        entity.setPhoneNum(fromJson(cursor.getString(2)));
        entity.setEmail(fromJson(cursor.getString(3)));
        return entity;
    }

    /**
     * A null list becomes "[]", and null elements become empty strings; for example ["123", null]
     * is stored as ["123",""].
     */
    private static String toJson(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String s : list) {
                array.put(s == null ? "" : s);
            }
        }
        return array.toString();
    }

    private static List<String> fromJson(String json) {
        List<String> list = new ArrayList<>();
        // A null or empty column gives an empty list rather than null, so callers can iterate
        // without checks.
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
