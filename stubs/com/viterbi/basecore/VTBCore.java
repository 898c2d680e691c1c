// Stand-in for the maker's ad and statistics SDK (not served here): init only logs and calls back at once.
package com.viterbi.basecore;

import android.content.Context;
import android.util.Log;

public final class VTBCore {

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    private VTBCore() {
    }

    public static void init(Context context, String channel, VTBCoreInitCallback callback) {
        Log.i("VTBEventMgr", "init " + channel);
        if (callback != null) {
            callback.initFinish();
        }
    }
}
