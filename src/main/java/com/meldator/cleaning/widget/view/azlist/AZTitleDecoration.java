/*
 * Draws letter-group headers in a RecyclerView without changing the adapter's rows. getItemOffsets
 * reserves titleHeight of empty space above each row that starts a new letter group, and onDraw
 * fills that space with a band and the letter. Both ask titleAt, so the gap and the band always
 * line up. Letters are read through the adapter, which must implement LetterSource; otherwise no
 * row gets a header.
 */
package com.meldator.cleaning.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;

/**
 * Draws a band with the sort letter above the first row of each letter group. The letters come
 * from the RecyclerView's adapter, which implements LetterSource.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    /** What an adapter offers so its rows can be grouped by letter. */
    public interface LetterSource {
        String getSortLetters(int position);
    }

    /** Sizes and colours of the title band. */
    public static class TitleAttributes {
        /**
         * The constructor turns the defaults into pixels for the screen: at density 2 and the
         * default font scale, 28dp, 16dp and 14sp become 56, 32 and 28 px.
         */
        public int titleHeight;
        public int textPadding;
        public float textSize;
        public int textColor;
        public int backgroundColor;

        public TitleAttributes(Context context) {
            titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    context.getResources().getDisplayMetrics());
            textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
            textColor = ContextCompat.getColor(context, R.color.colorGrey999);
            backgroundColor = Color.parseColor("#F2F2F2");
        }
    }

    private final TitleAttributes attributes;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        this.attributes = attributes;
        // Colours and text size are copied into the paints here, so changing those attribute
        // fields afterwards has no effect. titleHeight and textPadding, by contrast, are read on
        // every layout and draw.
        bgPaint.setColor(attributes.backgroundColor);
        textPaint.setColor(attributes.textColor);
        textPaint.setTextSize(attributes.textSize);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (titleAt(parent, position) != null) {
            // Pushing the row down by titleHeight leaves the gap that onDraw paints into.
            outRect.set(0, attributes.titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Only attached children are visited, so headers are drawn just for rows on screen. onDraw
        // runs before the children draw, so the band lies under them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band sits directly above the row's top margin and reaches titleHeight upward
            // from it.
            int bottom = child.getTop() - lp.topMargin;
            int top = bottom - attributes.titleHeight;
            c.drawRect(left, top, right, bottom, bgPaint);
            // fm.top is negative, so this centres the text in the band: with titleHeight 56,
            // fm.top -30 and fm.bottom 8, the baseline is 39 px below the band's top.
            float baseline = top + (attributes.titleHeight - fm.bottom - fm.top) / 2f;
            c.drawText(title, left + attributes.textPadding, baseline, textPaint);
        }
    }

    /** The letter to show above position, or null when it continues the previous row's group. */
    private static String titleAt(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof LetterSource)) {
            return null;
        }
        LetterSource source = (LetterSource) parent.getAdapter();
        String letter = source.getSortLetters(position);
        if (letter == null) {
            return null;
        }
        // Letters A, A, B at positions 0 to 2 give headers at 0 and 2 only.
        if (position == 0 || !letter.equals(source.getSortLetters(position - 1))) {
            return letter;
        }
        return null;
    }
}
