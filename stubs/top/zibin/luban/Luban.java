// Stand-in for the Luban image compression library (not served by any registry here): decodes each
// image with BitmapFactory, downsampled until its long side is at most 1280 px, and writes it as a
// JPEG (quality 60) under a new unique name in the target directory.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * with returns a builder whose load calls add to the path list and whose setTargetDir replaces the
 * directory; get then compresses the paths in load order and doubles the sample size while the
 * long side still exceeds 1280, so a 5000 px image gets sample 4 and decodes near 1250 px.
 */
public final class Luban {
    private static final String TAG = "Luban";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private String targetDir;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /**
     * Compresses every loaded image (the cache directory when no target is set). Files that are not
     * decodable images are logged and left out; write failures throw.
     */
    public List<File> get() throws IOException {
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<File> out = new ArrayList<>();
        for (String path : paths) {
            File file = compress(path, dir);
            if (file != null) {
                out.add(file);
            }
        }
        return out;
    }

    private static File compress(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Log.w(TAG, "not an image: " + path);
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Log.w(TAG, "cannot decode " + path);
            return null;
        }
        File file = File.createTempFile("luban_", ".jpg", dir);
        boolean written = false;
        try (OutputStream os = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
            if (!written) {
                file.delete();
            }
        }
        if (!written) {
            throw new IOException("JPEG encoding failed for " + path);
        }
        return file;
    }
}
