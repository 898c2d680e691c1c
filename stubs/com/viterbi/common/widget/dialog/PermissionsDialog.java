// Stand-in for the maker's base library (not served here): the first-launch consent dialog with
// links to the privacy policy and the user agreement, 同意 and 不同意.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, final Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout layout = DialogViews.column(context);
        layout.addView(DialogViews.text(context, "温馨提示", 18));
        layout.addView(DialogViews.text(context, "我们重视您的个人信息保护。使用本应用前，"
                + "请阅读并同意《隐私政策》和《用户协议》。", 15));

        LinearLayout links = new LinearLayout(context);
        links.setGravity(Gravity.CENTER);
        links.setPadding(0, DialogViews.dp(context, 8), 0, 0);
        TextView yinsi = link(context, "《隐私政策》");
        TextView xieyi = link(context, "《用户协议》");
        links.addView(yinsi);
        links.addView(xieyi);
        layout.addView(links);
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onYinsi();
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onXieyi();
            }
        });

        Button[] buttons = DialogViews.buttons(layout, "不同意", "同意");
        buttons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onNo();
            }
        });
        buttons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onYes();
            }
        });
        setContentView(layout);
    }

    private static TextView link(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#1E88E5"));
        int pad = DialogViews.dp(context, 6);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
