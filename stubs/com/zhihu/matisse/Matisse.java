// Stand-in for the Matisse picker library (not served by any registry here): a small builder that
// starts ui.MatisseActivity for a result, and reads the picked paths back from the result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;

public final class Matisse {
    /** Extras shared with MatisseActivity. */
    public static final String EXTRA_MIME_TYPE = "mts_mime_type";
    public static final String EXTRA_MAX_SELECTABLE = "mts_max_selectable";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;
    private MimeType mimeType = MimeType.IMAGE;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Real Matisse's choose takes a set of mime types, such as the one its MimeType.ofImage()
     * returns; this stub takes a single kind.
     */
    public Matisse choose(MimeType mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Opens the picker; the activity's onActivityResult gets requestCode and, on 确定, RESULT_OK. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType.name());
        intent.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked file paths in the order they were selected, or null without a result. */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
