// Stand-in for the maker's base library (not served here): stores whether the user agreed to the
// privacy policy, in SharedPreferences.
package com.viterbi.common.utils;

import android.content.Context;

public final class SharedPreferencesUtil {

    private static final String PREFS = "vtb_common";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy";

    private SharedPreferencesUtil() {
    }

    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
