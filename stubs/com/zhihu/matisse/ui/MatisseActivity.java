// Stand-in for the Matisse picker library (not served by any registry here): a screen built in code
// that lists the MediaStore images or videos (DATA column), lets the user tick up to the maximum,
// and returns the ticked paths with 确定.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private static final String TAG = "MatisseActivity";
    private static final int THUMB_DP = 64;

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbs = new LruCache<>(60);
    private MimeType mimeType;
    private int max;
    private int thumbPx;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getIntent().getStringExtra(Matisse.EXTRA_MIME_TYPE);
        mimeType = MimeType.VIDEO.name().equals(kind) ? MimeType.VIDEO : MimeType.IMAGE;
        max = Math.max(1, getIntent().getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 1));
        thumbPx = dp(THUMB_DP);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(title);

        ListView list = new ListView(this);
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        load();
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /** Reads the DATA column of the asked kind through the ContentResolver. */
    private void load() {
        Uri uri = mimeType == MimeType.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null);
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            while (column >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // e.g. SecurityException without the storage permission: the list stays empty.
            Log.e(TAG, "cannot query " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void toggle(int position) {
        String path = paths.get(position);
        if (!selected.remove(path)) {
            if (selected.size() >= max) {
                Toast.makeText(this, "最多只能选择" + max + "项", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void confirm() {
        if (selected.isEmpty()) {
            Toast.makeText(this, "请先选择", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // Real Matisse also returns the picked content Uris under extra_result_selection; this
        // stub returns only the path list.
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateTitle() {
        String what = mimeType == MimeType.VIDEO ? "选择视频" : "选择图片";
        title.setText(what + " (" + selected.size() + "/" + max + ")");
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private Bitmap thumbnail(String path) {
        Bitmap bitmap = thumbs.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            if (mimeType == MimeType.VIDEO) {
                bitmap = ThumbnailUtils.createVideoThumbnail(new File(path), new Size(thumbPx, thumbPx), null);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= thumbPx) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no thumbnail for " + path + ": " + e);
        }
        if (bitmap != null) {
            thumbs.put(path, bitmap);
        }
        return bitmap;
    }

    /** One row: thumbnail, file name, and a tick showing the selection. */
    private static final class Row extends LinearLayout {
        final ImageView thumb;
        final TextView name;
        final CheckBox check;

        Row(Context context, int thumbPx) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = thumbPx / 8;
            setPadding(pad, pad, pad, pad);
            thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(thumb, new LayoutParams(thumbPx, thumbPx));
            name = new TextView(context);
            name.setPadding(pad, 0, pad, 0);
            addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            check = new CheckBox(context);
            check.setClickable(false);
            check.setFocusable(false);
            addView(check);
        }
    }

    private final class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext(), thumbPx);
            String path = paths.get(position);
            row.name.setText(new File(path).getName());
            row.check.setChecked(selected.contains(path));
            row.thumb.setImageBitmap(thumbnail(path));
            return row;
        }
    }
}
