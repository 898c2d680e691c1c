/*
 * Binds ImagePrivacyEntity rows to grid cells. Unlike ImageAdapter, the entity's type field, not
 * the file extension, decides whether Thumbnails extracts a video frame, and the selection mark is
 * never hidden. setSe flips the flag stored on the entity and rebinds only that cell, so the
 * screen reads the selection back from the list.
 */
package com.meldator.cleaning.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.entitys.ImagePrivacyEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Grid of private images or videos (layout item_image). The selection mark is always shown,
 * since the screen deletes whatever is selected.
 */
public class ImagePrivacyAdapter extends BaseRecylerAdapter<ImagePrivacyEntity> {

    public ImagePrivacyAdapter(Context context, List<ImagePrivacyEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseRecylerViewHolder holder, int position, ImagePrivacyEntity item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivSe = holder.getView(R.id.iv_se);
        boolean video = "video".equals(item.getType());
        Thumbnails.show(ivImage, item.getPath(), video);
        ivSe.setVisibility(View.VISIBLE);
        ivSe.setImageResource(item.isSe() ? R.drawable.item_se_on : R.drawable.item_se_off);
    }

    /** Toggles the selection of the entry at position. */
    public void setSe(int position) {
        // An out-of-range position, such as RecyclerView.NO_POSITION (-1), is ignored instead of
        // throwing.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        ImagePrivacyEntity item = mDatas.get(position);
        item.setSe(!item.isSe());
        notifyItemChanged(position);
    }
}
