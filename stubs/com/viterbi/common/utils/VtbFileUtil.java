// Stand-in for the maker's base library (not served here): the app's working folders and adding
// finished videos to the system album through MediaStore.
package com.viterbi.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class VtbFileUtil {

    private static final String TAG = "VtbFileUtil";

    private VtbFileUtil() {
    }

    /** A folder named dir under the app's external files dir (internal files dir if none), created. */
    public static String getBaseFilePath(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtil.e(TAG, "cannot create " + folder);
        }
        return folder.getAbsolutePath();
    }

    public static Uri saveVideoToSystemAlbumOnR(String path, Context context) {
        return insertVideo(context, new File(path));
    }

    public static Uri saveVideoToSystemAlbumOnQ(Context context, File file) {
        return insertVideo(context, file);
    }

    private static Uri insertVideo(Context context, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            LogUtil.e(TAG, "saving " + file + " to the album failed: " + e);
            return null;
        }
    }
}
