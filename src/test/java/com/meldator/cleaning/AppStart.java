/*
 * Starts the app the way the home screen would and prints what the user sees. The launcher class
 * comes from the package manager's launch intent, is built through Robolectric's full setup, and
 * has its visible texts dumped. A loop then idles the main looper every 100 ms, for up to 5
 * seconds, until a dialog appears or another activity has been started. It prints whichever came
 * first.
 */
package com.meldator.cleaning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: run with `mvn -B -q test -Dtest=AppStart`. Launches the manifest's launcher activity in
 * Robolectric as Android would, lets its countdown run and prints what the screen shows. Not a test
 * (surefire's default run skips this name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // view tree exists before printing.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        print("Launcher screen", activity.getWindow().getDecorView());

        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        while (ShadowDialog.getLatestDialog() == null && next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Idling runs the tasks posted to the main looper, which is what lets the launcher's
            // posted work progress.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the loop ends on the first
            // start it sees.
            next = shadowOf(app).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When the time runs out with neither a dialog nor a start, next is null and "Next screen:
        // null" is printed.
        if (dialog != null && dialog.isShowing()) {
            print("Dialog", dialog.getWindow().getDecorView());
        } else {
            System.out.println("Next screen: " + next);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
