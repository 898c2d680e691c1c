// Stand-in for the maker's base library (not served here): a confirm dialog with a title, a
// message, 确定 and 取消.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, final OnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = DialogViews.column(context);
        if (!TextUtils.isEmpty(title)) {
            layout.addView(DialogViews.text(context, title, 18));
        }
        layout.addView(DialogViews.text(context, message, 15));
        Button[] buttons = DialogViews.buttons(layout, "取消", "确定");
        buttons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        buttons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        setContentView(layout);
    }
}
