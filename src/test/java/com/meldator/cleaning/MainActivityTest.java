/*
 * Checks the main screen's four-page pager and its bottom radio buttons, the home tab's storage
 * figures, the my tab's personalisation switch and its links, and the hiding of that switch's row
 * for one channel. main() grants storage, registers fake figures for the data directory, builds
 * the activity and jumps the pager to the given page without animation. It then drains the looper
 * so the page content is bound.
 */
package com.meldator.cleaning;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.meldator.cleaning.common.App;
import com.meldator.cleaning.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Activity main(int tab) {
        FakeHost.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is 100 blocks in total with 25 free and 25 available. With Robolectric's 4096-byte
        // blocks, 75 used blocks are 307200 bytes, shown as 300.0KB; 25 blocks are 100.0KB, and
        // the bar reads 75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) a.findViewById(R.id.main_page)).setCurrentItem(tab, false);
        FakeHost.idle();
        return a;
    }

    private static Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    @Test
    public void pagerAndBottomButtonsStayInStep() {
        Activity a = main(0);
        ViewPager2 pager = a.findViewById(R.id.main_page);
        assertEquals(4, pager.getAdapter().getItemCount());
        ((RadioButton) a.findViewById(R.id.rb_two)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(3);
        FakeHost.idle();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.rb_two)).isChecked());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void homeTabShowsStorageFigures() {
        Activity a = main(0);
        assertEquals("已用300.0KB", ((TextView) a.findViewById(R.id.tv_used)).getText().toString());
        assertEquals("剩余100.0KB", ((TextView) a.findViewById(R.id.tv_surplus)).getText().toString());
        assertEquals(75, ((ProgressBar) a.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void myTabReportsSwitchAndOpensItsScreens() {
        Activity a = main(3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_gxh).getVisibility());
        Switch gxh = a.findViewById(R.id.st_gxh);
        assertTrue(gxh.isChecked());
        // The switch starts on, so two clicks turn it off and then back on. The app logs each
        // change under the "VTBEventMgr" tag with the new value at the end.
        gxh.performClick();
        gxh.performClick();
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VTBEventMgr")) {
            // Each matching message adds a letter: T for true, F for false, and ? for anything
            // else, so the expected "FT" proves the order.
            if (item.msg.contains("statEventPersonalType")) log += item.msg.endsWith(" true") ? "T" : item.msg.endsWith(" false") ? "F" : "?";
        }
        assertEquals("FT", log);

        // The feedback screen is built from the intent that its row started, so it gets the extras
        // the my tab passed.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, LauncherActivityTest.next(click(a, R.id.ll_mine_message), FeedbackActivity.class)).setup().get();
        View submit = FakeHost.findView(feedback.getWindow().getDecorView(), "提交");
        submit.performClick();
        // Submitting an empty text shows this toast and does not finish the screen.
        assertEquals("请输入反馈内容", FakeHost.lastToast());
        ((EditText) ((ViewGroup) submit.getParent()).getChildAt(0)).setText("好用");
        submit.performClick();
        assertTrue(feedback.isFinishing());
        LauncherActivityTest.next(click(a, R.id.ll_mine_about_us), AboutActivity.class);
        LauncherActivityTest.policy(click(a, R.id.ll_mine_yinsi), "privacy", "official");
        LauncherActivityTest.policy(click(a, R.id.ll_mine_tiaokuan), "agreement", null);
    }

    @Test
    public void personalisationRowHiddenOnHuawei() {
        // The static channel field is swapped for this test and restored in finally, so other
        // tests see the original value.
        String channel = App.viterbi_app_channel;
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, main(3).findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = channel;
        }
    }
}
