package com.meldator.cleaning.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Grid of files (layout item_file): icon, name and date; the selection mark shows in edit mode.
 */
public class FileAdapter extends BaseRecylerAdapter<ImageEntity> {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private boolean isEdit = false;
    private int seCount = 0;

    public FileAdapter(Context context, List<ImageEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseRecylerViewHolder holder, int position, ImageEntity item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivSe = holder.getView(R.id.iv_se);
        String name = item.getName();
        if ((name == null || name.isEmpty()) && item.getPath() != null) {
            name = new File(item.getPath()).getName();
        }
        tvName.setText(name == null ? "" : name);
        // a time of 0 means unknown (file gone)
        tvTime.setText(item.getTime() > 0 ? format.format(new Date(item.getTime())) : "");
        ivSe.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ivSe.setImageResource(item.isSe() ? R.drawable.item_se_on : R.drawable.item_se_off);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /** Toggles the selection of the entry at position. */
    public void setSe(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        ImageEntity item = mDatas.get(position);
        item.setSe(!item.isSe());
        seCount = Math.max(0, seCount + (item.isSe() ? 1 : -1));
        notifyItemChanged(position);
    }

    public void setSeCount(int seCount) {
        this.seCount = seCount;
    }
}
