/*
 * A narrow view that draws 27 letters stacked in equal rows and turns touches into letter picks.
 * onMeasure asks for 24dp of width and 16dp of height per letter. onDraw sizes the text to the row
 * height and highlights touchIndex. onTouchEvent feeds each y through report, which maps it to a
 * row and calls the listener only when the row changes. touchIndex is the shared state: it is
 * reset at the start and end of every gesture, set by report and read by onDraw.
 */
package com.meldator.cleaning.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meldator.cleaning.R;

/**
 * Vertical letter bar "A".."Z", "#". Touching or dragging reports the letter under the finger,
 * once each time it changes within a gesture.
 */
public class AZWaveSideBarView extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final int normalColor;
    private final int selectColor;
    /**
     * -1 means no letter is highlighted, and it also makes the first report of a gesture always
     * fire.
     */
    private int touchIndex = -1;
    private OnLetterChangeListener listener;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        normalColor = ContextCompat.getColor(context, R.color.colorGrey999);
        selectColor = ContextCompat.getColor(context, R.color.colorGreen1EC);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (24 * dp) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // 27 letters at 16dp want 432dp of height plus padding; resolveSize takes the parent's
        // exact size or caps the height at an AT_MOST limit.
        int height = resolveSize((int) (LETTERS.length * 16 * dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeight() {
        // Splits the content height evenly: 540 px with no padding gives 20 px rows.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        // Text is capped at 12sp and at 80% of the row height, so a short bar shrinks the letters
        // instead of overlapping them.
        paint.setTextSize(Math.min(maxTextSize, itemHeight * 0.8f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchIndex ? selectColor : normalColor);
            paint.setFakeBoldText(i == touchIndex);
            float top = getPaddingTop() + i * itemHeight;
            float baseline = top + (itemHeight - fm.bottom - fm.top) / 2f;
            canvas.drawText(LETTERS[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchIndex = -1;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag, so vertical moves keep
                    // reaching this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                report(event.getY());
                // Returning true on ACTION_DOWN is what makes the later MOVE and UP events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                report(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // performClick keeps accessibility click handling working for a view that
                // overrides onTouchEvent.
                performClick();
                touchIndex = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Reports the letter at y if it differs from the last one of this gesture. */
    private void report(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        // With 20 px rows and no padding, y = 105 gives row 5, "F". A y above the bar clamps to
        // "A", and one below it clamps to "#".
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != touchIndex) {
            touchIndex = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChange(LETTERS[index]);
            }
        }
    }
}
