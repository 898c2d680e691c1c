/*
 * Opens the image file named by the "path" extra at a reduced size. A bounds-only decode reads its
 * size, and a power-of-two sample is chosen so both sides fit within MAX_SIZE. A second decode
 * then loads the pixels into ivImage. The back button finishes the activity.
 */
package com.meldator.cleaning.ui.mime.wallpaperDetails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityWallpaperDetailsBinding;

/**
 * Shows the image file at extra "path", scaled down to about 1080 px.
 */
public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, BasePresenter> {

    private static final int MAX_SIZE = 1080;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Unlike the grid thumbnails, sampling continues until both sides are at most 1080:
        // 4000x3000 goes through 2 (2000x1500) to 4 (1000x750). A file whose bounds can't be read
        // leaves sample at 1, and the second decode returns null.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        // The same Options object is reused, so inJustDecodeBounds must be reset or the second
        // call would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            binding.ivImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
