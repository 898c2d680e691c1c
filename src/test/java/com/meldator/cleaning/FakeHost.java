/*
 * Supplies the host side of the app tests under Robolectric: fake providers registered for the
 * media and contacts authorities, permission grants, io work run on the calling thread, and
 * helpers that read the latest toast or click inside the latest dialog. Provider keeps rows in an
 * in-memory SQLite database. It creates a table for each URI the first time it is touched and adds
 * columns as inserts, updates or projections name them, so tests never declare a schema. The UI
 * helpers drain the main looper first, because work the app posts there runs only when idle() is
 * called.
 */
package com.meldator.cleaning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The host's part under Robolectric: content providers for "media" and "com.android.contacts"
 * holding the test's rows in SQLite (one table per kind: images, video, file, phones, emails,
 * raw_contacts), permissions, the io scheduler run in place, and reading toasts and dialogs.
 */
public final class FakeHost {

    private FakeHost() {
    }

    public static Provider media() {
        // Registered under the "media" authority, so the app's MediaStore queries and deletes
        // reach this provider.
        return Robolectric.setupContentProvider(Provider.class, "media");
    }

    public static Provider contacts() {
        return Robolectric.setupContentProvider(Provider.class, "com.android.contacts");
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs Schedulers.io() work in place; the main-thread half still waits for idle(). */
    public static void ioInPlace() {
        // The handler stays in force for every later subscription until RxJavaPlugins.reset(),
        // which is why the UI tests reset it in @After.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (utilcodex shows it in a view of its own). */
    public static String lastToast() {
        // Drain the main looper first so that a toast posted there has been shown before it is
        // read.
        idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // When the toast has no text of its own, the first TextView inside its view is used.
        return text != null ? text : findText(ShadowToast.getLatestToast().getView());
    }

    /** Clicks the button with this text in the latest dialog. */
    public static void clickInDialog(String text) {
        // Throws NullPointerException if no dialog has been shown or no view in it carries the
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        findView(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /**
     * A depth-first search that returns the first TextView, or subclass such as a Button, whose
     * whole text equals the argument; it returns null when none matches.
     */
    public static View findView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first TextView met depth-first, even if its text is empty.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Writes a real JPEG of the given size. */
    public static File jpeg(File dir, String name, int width, int height) throws IOException {
        // mkdirs creates any missing parents; its result is ignored, so an existing directory is
        // fine.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The image is one flat colour at quality 95. It is always JPEG, whatever extension the
        // name carries; one test writes "new.png" this way.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A provider over an in-memory database; columns are added as rows name them. */
    public static class Provider extends ContentProvider {
        private SQLiteDatabase db;
        /**
         * Every cursor that query returns is kept here, so allClosed can check that the code under
         * test closed each one.
         */
        private final List<Cursor> cursors = new ArrayList<>();

        /** Whether every cursor that query handed out has been closed. */
        public boolean allClosed() {
            return cursors.stream().allMatch(Cursor::isClosed);
        }

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database that lives as long as this provider
            // instance.
            db = SQLiteDatabase.create(null);
            return true;
        }

        /**
         * With three or more path segments the second one names the table, otherwise the last one
         * does. For example, external/images/media gives "images", external/file gives "file", and
         * data/phones gives "phones". A new table starts with only an autoincrement _id column.
         */
        private String table(Uri uri) {
            List<String> segments = uri.getPathSegments();
            String table = segments.size() >= 3 ? segments.get(1) : segments.get(segments.size() - 1);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            return table;
        }

        private void columns(String table, ContentValues values) {
            for (String key : values.keySet()) {
                try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                    boolean known = false;
                    while (c.moveToNext()) {
                        known |= key.equals(c.getString(1));
                    }
                    if (!known) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
                    }
                }
            }
        }

        /** Adds a row from key, value pairs; returns its id. */
        public long add(Uri uri, Object... pairs) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < pairs.length; i += 2) {
                // Each value is stored as String.valueOf, so a File becomes its path and a number
                // becomes text. The pairs must alternate key and value; an odd count throws
                // ArrayIndexOutOfBoundsException.
                values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
            // The id is the last segment of the URI that insert returns, which is the row id
            // db.insert produced.
            return Long.parseLong(insert(uri, values).getLastPathSegment());
        }

        public int count(Uri uri, String selection, String... args) {
            // The cursor is closed here, so cursors created by count also pass allClosed.
            try (Cursor c = query(uri, null, selection, args, null)) {
                return c.getCount();
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String table = table(uri);
            // Projected columns are created first, so asking for a column that no row has set
            // returns nulls instead of an SQL error.
            if (projection != null) {
                ContentValues names = new ContentValues();
                for (String column : projection) {
                    names.putNull(column);
                }
                columns(table, names);
            }
            Cursor cursor = db.query(table, projection, selection, args, null, null, sort);
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = table(uri);
            columns(table, values);
            // Returns the request URI with the new row id appended, for example ".../media/3".
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table, null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String table = table(uri);
            // Deleting raw contacts also removes their rows from the phones and emails tables,
            // matched by raw_contact_id. This must run before the contacts themselves are deleted,
            // because afterwards the selection would match nothing.
            if ("raw_contacts".equals(table)) {
                try (Cursor c = db.query(table, new String[]{"_id"}, selection, args, null, null, null)) {
                    while (c.moveToNext()) {
                        for (String data : new String[]{"phones", "emails"}) {
                            // Creating the table and the raw_contact_id column here keeps the
                            // delete from failing when the test added no phones or emails.
                            table(Uri.parse("content://x/" + data));
                            columns(data, rawContactId());
                            db.delete(data, "raw_contact_id=?", new String[]{c.getString(0)});
                        }
                    }
                }
            }
            return db.delete(table, selection, args);
        }

        private static ContentValues rawContactId() {
            ContentValues values = new ContentValues();
            values.putNull("raw_contact_id");
            return values;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            String table = table(uri);
            columns(table, values);
            return db.update(table, values, selection, args);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any URI maps to a cache file named after its path with slashes turned into
            // underscores: /external/images/media/3 becomes _external_images_media_3. The mode
            // string, such as "r" or "rw", is parsed as given.
            File file = new File(getContext().getCacheDir(), uri.getPath().replace('/', '_'));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
