// Stand-in for the maker's base library (not served here): view builders shared by its dialogs.
package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DialogViews {

    private DialogViews() {
    }

    static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 20);
        layout.setPadding(pad, pad, pad, pad / 2);
        return layout;
    }

    /** A TextView of the given size (sp); titles are centred. */
    static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        if (sp > 16) {
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, dp(context, 12));
        }
        return view;
    }

    /** A row of buttons of equal width, added to parent; returns the buttons in order. */
    static Button[] buttons(LinearLayout parent, String... labels) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(0, dp(parent.getContext(), 16), 0, 0);
        Button[] buttons = new Button[labels.length];
        for (int i = 0; i < labels.length; i++) {
            buttons[i] = new Button(parent.getContext());
            buttons[i].setText(labels[i]);
            row.addView(buttons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        parent.addView(row);
        return buttons;
    }
}
