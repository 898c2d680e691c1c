/*
 * Binds a list of A-Z contact rows to a RecyclerView and serves as the letter source for
 * AZTitleDecoration. Each row shows the contact name, a single comma-separated line built from its
 * numbers and e-mails, and a tick image chosen by the item's selection flag. The adapter reads the
 * list it was given on every bind and click, so callers that change the list must notify the
 * adapter. getSortLettersFirstPosition lets a caller jump to the first row of a letter.
 */
package com.meldator.cleaning.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.entitys.AZItemEntity;
import com.meldator.cleaning.entitys.PhoneEntity;
import com.meldator.cleaning.widget.view.azlist.AZTitleDecoration;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts sorted A-Z (layout item_az): name, numbers and e-mails, selection mark. A tap on a row
 * (con_item) goes to the BaseAdapterOnClick with its position and item.
 */
public class AZItemAdapter extends RecyclerView.Adapter<AZItemAdapter.ItemHolder> implements AZTitleDecoration.LetterSource {
    private final Context context;
    /**
     * The caller's list itself, not a copy; positions from RecyclerView index straight into it.
     */
    private final List<AZItemEntity<PhoneEntity>> dataList;
    private final BaseAdapterOnClick onClick;

    public AZItemAdapter(Context context, List<AZItemEntity<PhoneEntity>> dataList, BaseAdapterOnClick onClick) {
        this.context = context;
        this.dataList = dataList;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row view itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_az, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        AZItemEntity<PhoneEntity> item = dataList.get(position);
        // A missing value becomes an empty contact, so the row shows blank text instead of
        // throwing.
        PhoneEntity phone = item.getValue() == null ? new PhoneEntity() : item.getValue();
        holder.tvName.setText(phone.getDisplay_name() == null ? "" : phone.getDisplay_name());
        List<String> lines = new ArrayList<>();
        if (phone.getPhoneNum() != null) {
            lines.addAll(phone.getPhoneNum());
        }
        if (phone.getEmail() != null) {
            lines.addAll(phone.getEmail());
        }
        holder.tvNum.setText(join(lines));
        holder.ivSe.setImageResource(item.isSe() ? R.drawable.item_se_on : R.drawable.item_se_off);
        holder.conItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the bound position can be stale
                // after the list moves; NO_POSITION during a pending layout means the click is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (onClick != null && pos != RecyclerView.NO_POSITION) {
                    // The item passed is looked up again at pos, so it matches the row as it is
                    // now.
                    onClick.baseOnClick(v, pos, dataList.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** The letter the item at position is sorted under ("#" when it has none). */
    @Override
    public String getSortLetters(int position) {
        // Out-of-range positions give null, which never matches a letter in
        // getSortLettersFirstPosition.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        String letter = dataList.get(position).getSortLetters();
        return letter == null || letter.isEmpty() ? "#" : letter;
    }

    /** First position sorted under letter, or -1. */
    public int getSortLettersFirstPosition(String letter) {
        if (letter == null) {
            return -1;
        }
        // Linear scan returning the first match; for rows with letters "A", "A", "B", asking for
        // "B" returns 2, and a missing letter returns -1.
        for (int i = 0; i < dataList.size(); i++) {
            // Comparing through getSortLetters means asking for "#" finds the first row with no
            // letter.
            if (letter.equals(getSortLetters(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null and empty parts are skipped and ", " goes only between kept parts, so ["", "x", null,
     * "y"] gives "x, y" and an empty list gives "".
     */
    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Caches the four row views once per holder so that binding does no view lookups.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final View conItem;
        final TextView tvName;
        final TextView tvNum;
        final ImageView ivSe;

        ItemHolder(View itemView) {
            super(itemView);
            conItem = itemView.findViewById(R.id.con_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivSe = itemView.findViewById(R.id.iv_se);
        }
    }
}
