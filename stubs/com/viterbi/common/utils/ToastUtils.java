// Stand-in for the maker's base library (not served here): short toasts, handed on to utilcodex.
package com.viterbi.common.utils;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort((CharSequence) text);
    }
}
