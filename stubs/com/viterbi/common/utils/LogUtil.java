// Stand-in for the maker's base library (not served here): error logging through android.util.Log.
package com.viterbi.common.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
