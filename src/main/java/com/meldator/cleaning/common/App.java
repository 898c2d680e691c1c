/*
 * Keeps app-wide state: a static handle to the running Application, a channel string read from the
 * manifest metadata, and a list of live activities. onCreate sets the handle first, then reads the
 * channel, then registers lifecycle callbacks that keep the list current. Third-party setup runs
 * there only when the stored privacy consent is true; otherwise it waits for a later call to
 * initThirdSdk. exit relies on that list to finish every activity before it ends the process.
 */
package com.meldator.cleaning.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null for any caller that runs before it.
     */
    private static App instance;
    /**
     * Stays empty when the metadata key is absent, is not a string, or the package lookup fails.
     */
    public static String viterbi_app_channel = "";

    // Activities alive right now, so exit() can finish them without any third-party SDK.
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        viterbi_app_channel = readChannel();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the list holds exactly the activities
                // not yet destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    private String readChannel() {
        try {
            // GET_META_DATA is required; without it the returned metaData is null and the channel
            // would always be empty.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String channel = info.metaData.getString("viterbi_app_channel");
                if (channel != null) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Starts what may only run after the user agreed to the privacy policy.
     */
    public void initThirdSdk() {
        Utils.init(this);
    }

    /**
     * Ends the app: finishes every activity, then kills the process (under Robolectric the kill
     * is only recorded, so the JVM goes on).
     */
    public void exit() {
        // Loops over a copy so a removal from the callbacks during the loop cannot break iteration
        // of the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped, so none is asked to finish twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Drops any references still held, since the destroy callbacks may not have run before the
        // process is killed.
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
