/*
 * Reads and writes the image_privacy table through the shared helper, with each row keyed by its
 * (type, path) pair. Rows become ImagePrivacyEntity objects in read by column position, so the
 * order in COLUMNS must match the indexes read uses. Inserts silently skip a pair that is already
 * stored, and deletes run inside one transaction.
 */
package com.meldator.cleaning.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldator.cleaning.entitys.ImagePrivacyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Private images and videos (type "image" / "video"); queryAll lists the newest first.
 */
public class ImagePrivacyDao {

    static final String TABLE = "image_privacy";
    private static final String[] COLUMNS = {"type", "path", "create_time"};

    private final SQLiteOpenHelper helper;

    ImagePrivacyDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public int queryCount(String type) {
        // queryNumEntries returns a long, and this narrows it to int.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "type=?", new String[]{type});
    }

    public ImagePrivacyEntity query(String type, String path) {
        // Limited to one row; when no row matches, the result is null.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, "type=? AND path=?",
                new String[]{type, path}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<ImagePrivacyEntity> queryAll(String type) {
        List<ImagePrivacyEntity> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, "type=?",
                new String[]{type}, null, null, "create_time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void insert(ImagePrivacyEntity entity) {
        ContentValues values = new ContentValues();
        values.put("type", entity.getType());
        values.put("path", entity.getPath());
        values.put("create_time", entity.getCreateTime());
        // On a repeated (type, path), the existing row and its original create_time stay; the
        // ignored insert is not reported.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(List<ImagePrivacyEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // The transaction makes the batch all-or-nothing if one delete throws; entities with no
        // matching row just delete nothing.
        db.beginTransaction();
        try {
            for (ImagePrivacyEntity entity : list) {
                db.delete(TABLE, "type=? AND path=?", new String[]{entity.getType(), entity.getPath()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ImagePrivacyEntity read(Cursor cursor) {
        ImagePrivacyEntity entity = new ImagePrivacyEntity();
        // Indexes 0, 1 and 2 follow COLUMNS: type, path, create_time.
        entity.setType(cursor.getString(0));
        entity.setPath(cursor.getString(1));
        entity.setCreateTime(cursor.getLong(2));
        return entity;
    }
}
