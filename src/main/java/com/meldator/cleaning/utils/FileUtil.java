package com.meldator.cleaning.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * Removes the image's MediaStore row and the file itself.
     */
    public static boolean deleteImage(Context context, String path) {
        if (path == null) {
            return false;
        }
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
