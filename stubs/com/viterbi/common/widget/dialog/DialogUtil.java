// Stand-in for the maker's base library (not served here): shows its confirm dialog.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public final class DialogUtil {

    private DialogUtil() {
    }

    public static ConfirmDialog showConfirmRreceiptDialog(Context context, String title, String message,
                                                          ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, listener);
        dialog.show();
        return dialog;
    }
}
