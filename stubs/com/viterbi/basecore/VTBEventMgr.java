// Stand-in for the maker's ad and statistics SDK (not served here): no ads (containers stay
// empty), stat events are only logged, and every callback is called at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public final class VTBEventMgr {

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface EventCallback {
        void eventFinish();
    }

    private VTBEventMgr() {
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        log("statEventSplash", activity, "");
        finish(callback);
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        log("statEventCommon", activity, "");
        finish(callback);
    }

    public void statEventFirst(Activity activity) {
        log("statEventFirst", activity, "");
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
        log("statEventExpress", activity, "");
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
        log("statEventBanner", activity, "");
    }

    public void statEventActivity(Activity activity) {
        log("statEventActivity", activity, "");
    }

    public void statEventTab(Activity activity, String tab) {
        log("statEventTab", activity, " " + tab);
    }

    public void statEventPersonalType(Activity activity, boolean open) {
        log("statEventPersonalType", activity, " " + open);
    }

    private static void log(String event, Activity activity, String arg) {
        Log.i("VTBEventMgr", event + " " + (activity == null ? null : activity.getClass().getSimpleName()) + arg);
    }

    private static void finish(EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }
}
