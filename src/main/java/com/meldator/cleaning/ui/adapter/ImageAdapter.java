/*
 * Binds ImageEntity rows to grid cells and keeps the selection flag on each item. convert draws
 * the thumbnail through Thumbnails, which decides between video and image from the path's
 * extension. The selection mark is shown only while isEdit is on. setIsEdit switches the mode for
 * every cell, while setSe flips one entity's flag and rebinds just that cell, so callers find the
 * selection by scanning the entities.
 */
package com.meldator.cleaning.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Grid of images or videos (layout item_image). In edit mode each cell shows its selection mark;
 * the selection itself lives on the entities (isSe).
 */
public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {
    protected boolean isEdit = false;
    private int seCount = 0;

    public ImageAdapter(Context context, List<ImageEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseRecylerViewHolder holder, int position, ImageEntity item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivSe = holder.getView(R.id.iv_se);
        // e.g. "clip.MP4" is shown as a video frame because isVideoPath lowercases the path before
        // matching.
        Thumbnails.show(ivImage, item.getPath(), Thumbnails.isVideoPath(item.getPath()));
        ivSe.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ivSe.setImageResource(item.isSe() ? R.drawable.item_se_on : R.drawable.item_se_off);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Every visible cell must rebind because the mark's visibility depends on isEdit, not on
        // the item.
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
