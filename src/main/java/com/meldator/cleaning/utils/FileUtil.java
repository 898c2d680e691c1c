/*
 * Deletes an image file and its MediaStore entry, matching the entry by its stored file path.
 */
package com.meldator.cleaning.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * Removes the file itself and then the image's MediaStore row; a file that cannot be deleted
     * keeps its row and gives false.
     */
    public static boolean deleteImage(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A path with no file on disk still goes on to the MediaStore delete and returns true.
        if (file.exists() && !file.delete()) {
            return false;
        }
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
