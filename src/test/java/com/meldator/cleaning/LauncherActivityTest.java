/*
 * Drives the launcher screen through its first-run privacy dialog. Agreeing stores the consent and
 * opens the main screen, declining kills the process, the dialog's two links open the policy
 * screen, and leaving early starts nothing. launch() starts the activity from the package's launch
 * intent, waits for a dialog or for the activity to finish, and then requires that about two
 * seconds have passed. next and policy are shared with other tests that check started activities.
 */
package com.meldator.cleaning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldator.cleaning.ui.mime.launcher.LauncherActivity;
import com.meldator.cleaning.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private Activity launch() throws InterruptedException {
        ShadowDialog.reset();
        long start = System.currentTimeMillis();
        Activity app = Robolectric.buildActivity(LauncherActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.meldator.cleaning")).setup().get();
        // Real time has to pass, so the loop sleeps in 100 ms steps and drains the looper after
        // each step. It gives up after 8 s so that a screen which never reacts cannot hang the
        // test.
        while (ShadowDialog.getLatestDialog() == null && !app.isFinishing() && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(100);
            FakeHost.idle();
        }
        // Checks that nothing happened in the first 1.9 s.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        return app;
    }

    static Intent next(Activity a, Class<?> c) {
        // getNextStartedActivity consumes the intent, so repeated calls see successive starts. If
        // nothing was started, the call fails with NullPointerException.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Checks a policy intent (also used by the my tab) and returns it. */
    static Intent policy(Activity a, String type, String channel) {
        Intent i = next(a, UserPrivacyOrAgreementActivity.class);
        // Checks the extras the policy screen reads; the channel is "official" for the privacy
        // link and null for the agreement link.
        assertEquals(type, i.getStringExtra("type"));
        assertEquals("Example Tech Co.", i.getStringExtra("replayCompanyName"));
        assertEquals("清理专家", i.getStringExtra("replayAppName"));
        assertEquals(channel, i.getStringExtra("channelType"));
        return i;
    }

    private static String texts(View v) {
        // Collects every TextView's text depth-first, one per line, so one contains check can
        // cover the whole screen.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        String s = "";
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) s += texts(((ViewGroup) v).getChildAt(k));
        return s;
    }

    @Test
    public void firstLaunchAgreesAndOpensMainLaterLaunchSkipsTheDialog() throws Exception {
        Activity a = launch();
        assertNotNull(ShadowDialog.getLatestDialog());
        FakeHost.clickInDialog("同意");
        // The consent has been saved by the time the main screen is started.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(a));
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());

        // The second launch in the same test finds the saved consent, so no dialog appears and it
        // goes straight to the main screen.
        Activity b = launch();
        assertNull(ShadowDialog.getLatestDialog());
        next(b, MainActivity.class);
        assertTrue(b.isFinishing());
    }

    @Test
    public void leavingDuringTheCountdownOpensNothingLater() throws Exception {
        ShadowDialog.reset();
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The activity is destroyed before its countdown ends. Waiting past 2 s and draining the
        // looper must then show neither a dialog nor a started screen.
        c.pause().stop().destroy();
        Thread.sleep(2500);
        FakeHost.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void declineExitsTheApp() throws Exception {
        Activity a = launch();
        FakeHost.clickInDialog("不同意");
        assertTrue(a.isFinishing());
        // Declining finishes the activity, kills the app's own process and leaves the consent
        // unset.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(a));
    }

    @Test
    public void dialogLinksOpenPrivacyAndAgreement() throws Exception {
        Activity a = launch();
        FakeHost.clickInDialog("《隐私政策》");
        Intent privacy = policy(a, "privacy", "official");
        FakeHost.clickInDialog("《用户协议》");
        // The dialog stays open after the privacy link, so the agreement link can still be clicked
        // in it.
        policy(a, "agreement", null);
        // The policy screen, built from the privacy intent, shows the company and app names passed
        // in its extras.
        String text = texts(Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup().get()
                .getWindow().getDecorView());
        assertTrue(text, text.contains("Example Tech Co.") && text.contains("清理专家"));
        assertFalse(a.isFinishing());
    }
}
