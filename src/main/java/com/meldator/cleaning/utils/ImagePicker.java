/*
 * Both entry points differ only in the MIME set they pass to open, which starts a Matisse picker
 * for up to max items.
 */
package com.meldator.cleaning.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Opens the media picker for images or videos. The picked paths come back to the calling
 * Activity's onActivityResult with request code 23; Matisse.obtainPathResult reads them.
 * The picker offers no camera entry, so capture is accepted for the callers but not used.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 23;

    public static void getImagesPath(Context context, int max, boolean capture) {
        open(context, MimeType.ofImage(), max);
    }

    public static void getVideoPath(Context context, int max, boolean capture) {
        open(context, MimeType.ofVideo(), max);
    }

    private static void open(Context context, MimeType mimeType, int max) {
        // An Application or Service context cannot receive onActivityResult, so such calls are
        // logged and dropped without opening anything.
        if (!(context instanceof Activity)) {
            Log.e("ImagePicker", "the picker needs an Activity to return its result to");
            return;
        }
        // e.g. max 9 allows up to nine items, and the result comes back under REQUEST_CODE.
        Matisse.from((Activity) context).choose(mimeType).maxSelectable(max).forResult(REQUEST_CODE);
    }
}
