/*
 * Makes the thumbnails that both grid adapters bind. show first sets the placeholder and then
 * looks in a shared LRU cache keyed by kind and path. Only on a miss does it decode, synchronously
 * on the caller's thread, through imageThumb or videoThumb. Only successful results are stored, so
 * a file that fails is tried again on every bind.
 */
package com.meldator.cleaning.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.meldator.cleaning.R;

import java.util.Locale;

/**
 * Small thumbnails for the grids: images decoded with inSampleSize down to about 300 px, videos
 * through ThumbnailUtils. Results are cached by path; a failed decode leaves the placeholder.
 */
final class Thumbnails {
    private static final int TARGET_PX = 300;
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".3gpp", ".mov", ".mkv", ".avi",
            ".webm", ".flv", ".wmv", ".m4v", ".ts", ".mpg", ".mpeg"};

    /**
     * The cache budget is one eighth of the heap limit, counted in kilobytes; with a 256 MB heap
     * that is 32768 KB, about 32 MB of bitmaps.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Entries are weighed in kilobytes to match the budget; the floor of 1 keeps a bitmap
            // under 1 KB from counting as free.
            return Math.max(1, value.getByteCount() / 1024);
        }
    };

    private Thumbnails() {
    }

    static boolean isVideoPath(String path) {
        if (path == null) {
            return false;
        }
        String p = path.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXT) {
            if (p.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the placeholder, then the thumbnail of path if one can be made. */
    static void show(ImageView view, String path, boolean video) {
        // The placeholder goes first so a recycled cell never keeps the previous item's picture
        // when this path fails.
        view.setImageResource(R.drawable.item_placeholder);
        if (path == null || path.isEmpty()) {
            return;
        }
        // The kind prefix keeps an image decode and a video frame of the same path in separate
        // entries.
        String key = (video ? "v:" : "i:") + path;
        Bitmap bitmap = CACHE.get(key);
        if (bitmap == null) {
            bitmap = video ? videoThumb(path) : imageThumb(path);
            if (bitmap == null) {
                return;
            }
            CACHE.put(key, bitmap);
        }
        view.setImageBitmap(bitmap);
    }

    private static Bitmap imageThumb(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while halving again would keep both sides at least TARGET_PX. A
            // 4000x3000 photo passes at 2, 4 and 8 and stops before 16 (250x187), so it decodes at
            // 500x375.
            while (options.outWidth / (sample * 2) >= TARGET_PX && options.outHeight / (sample * 2) >= TARGET_PX) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable e) {
            // unreadable file or out of memory: keep the placeholder
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static Bitmap videoThumb(String path) {
        try {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } catch (Throwable e) {
            return null;
        }
    }
}
