/*
 * Extends ImageAdapter for file rows, reusing its list and edit mode, and replaces the cell
 * drawing: name, formatted modification time, and a tick shown only while editing. The date format
 * is built once per adapter and used for every row.
 */
package com.meldator.cleaning.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.entitys.ImageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Grid of files (layout item_file): icon, name and date; selection as in ImageAdapter.
 */
public class FileAdapter extends ImageAdapter {
    /**
     * Uses the device's default locale, so the order of digits and separators stays fixed while
     * numerals may follow the locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public FileAdapter(Context context, List<ImageEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseRecylerViewHolder holder, int position, ImageEntity item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivSe = holder.getView(R.id.iv_se);
        tvName.setText(item.getName());
        // a time of 0 means unknown (file gone)
        tvTime.setText(item.getTime() > 0 ? format.format(new Date(item.getTime())) : "");
        // isEdit comes from ImageAdapter; outside edit mode the tick is GONE, so it takes up no
        // space.
        ivSe.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The image is set even while hidden, so the tick is already correct when edit mode shows
        // it.
        ivSe.setImageResource(item.isSe() ? R.drawable.item_se_on : R.drawable.item_se_off);
    }
}
