/*
 * Robolectric tests of the privacy page at MainActivity's index 1: its image, video and contact
 * counts, the private image grid fed by a Matisse picker result, and the private contact list
 * filled from a device-contact chooser. Rows are seeded through DatabaseManager's DAOs or
 * FakeHost's contacts Provider. privacyTab stores the controller in main so a test can pause and
 * resume it; open clicks a view and builds the activity that click started; list lays a
 * RecyclerView out at a chosen height; delete selects a row, presses a button and confirms the
 * dialog.
 */
package com.meldator.cleaning.ui;

import static android.Manifest.permission.*;
import static android.view.View.MeasureSpec.*;
import static com.meldator.cleaning.FakeHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.*;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;

import com.meldator.cleaning.*;
import com.meldator.cleaning.dao.*;
import com.meldator.cleaning.entitys.*;
import com.meldator.cleaning.ui.mime.main.MainActivity;
import com.meldator.cleaning.ui.mime.privacy.*;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private final DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    private final ImagePrivacyDao images = db.getImagePrivacyDao();
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private MainActivity privacyTab() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager2) main.get().findViewById(R.id.main_page)).setCurrentItem(1, false);
        idle();
        return main.get();
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    private static RecyclerView list(Activity a, int id, int height) {
        RecyclerView r = a.findViewById(id);
        // The height decides how many rows RecyclerView lays out: 2000 fits the whole list, while
        // 1 gives only the first visible row.
        r.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(height, EXACTLY));
        r.layout(0, 0, 1000, height);
        return r;
    }

    private static String text(View v, int... ids) {
        String s = "";
        for (int id : ids) {
            s += ((TextView) v.findViewById(id)).getText() + " ";
        }
        return s;
    }

    private static String rows(RecyclerView list) {
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row contributes its name and number, each followed by a space.
            s += text(list.getChildAt(i), R.id.tv_name, R.id.tv_num);
        }
        return s;
    }

    private static void delete(Activity a, int button, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        a.findViewById(button).performClick();
        clickInDialog("确定");
    }

    private static ImagePrivacyEntity row(String type, String path) {
        ImagePrivacyEntity e = new ImagePrivacyEntity();
        e.setType(type);
        e.setPath(path);
        return e;
    }

    @Test
    public void privacyTabCountsAreFreshOnResume() {
        images.insert(row("image", "/a.jpg"));
        View tab = privacyTab().getWindow().getDecorView();
        assertEquals("1 0 0 ", text(tab, R.id.tv_image, R.id.tv_video, R.id.tv_phone));
        main.pause();
        images.insert(row("video", "/b.mp4"));
        db.getPhonePrivacyDao().insert(new PhoneEntity());
        // The video and phone rows were added while paused, so 1 1 1 proves the counts are re-read
        // on resume, not only at creation.
        main.resume();
        assertEquals("1 1 1 ", text(tab, R.id.tv_image, R.id.tv_video, R.id.tv_phone));
    }

    @Test
    public void privateImagesArePickedStoredOnceAndDeleted() throws Exception {
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // A video row that the image deletion below must leave in place.
        images.insert(row("video", "/v.mp4"));
        Activity act = open(privacyTab(), R.id.con_image).get();
        act.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(23, pick.requestCode);
        assertEquals(10, pick.intent.getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 0));
        assertEquals(MatisseActivity.class.getName() + "IMAGE", pick.intent.getComponent().getClassName() + pick.intent.getStringExtra(Matisse.EXTRA_MIME_TYPE));
        for (List<String> paths : List.of(List.of("/a.jpg"), List.of("/b.jpg", "/a.jpg"))) {
            // The second result repeats /a.jpg; the grid ends with 2 items, so a path already
            // stored is not added again.
            shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths)));
        }
        assertNotNull(images.query("image", "/b.jpg"));
        RecyclerView grid = list(act, R.id.recycler, 1000);
        assertEquals(2, grid.getAdapter().getItemCount());
        delete(act, R.id.tv_title_right, grid, 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Both counts are non-negative, so a product of 1 means exactly one image row and one
        // video row remain.
        assertEquals(1, images.queryCount("image") * images.queryCount("video"));
    }

    @Test
    public void privateContactsAreChosenOnceFromTheDeviceAndDeleted() throws Exception {
        ioInPlace();
        grant(READ_CONTACTS, WRITE_CONTACTS);
        Provider c = contacts();
        // Raw contact 1 has two phone rows and, further down, an email row; the chooser merges
        // them into one entry.
        c.add(Phone.CONTENT_URI, "raw_contact_id", 1, "display_name", "张 三", "data1", "138 00");
        c.add(Phone.CONTENT_URI, "raw_contact_id", 2, "display_name", "1号", "data1", "100");
        c.add(Phone.CONTENT_URI, "raw_contact_id", 3, "display_name", "李四", "data1", "137");
        c.add(Phone.CONTENT_URI, "raw_contact_id", 1, "display_name", "张三", "data1", "139");
        c.add(Phone.CONTENT_URI, "raw_contact_id", 4, "display_name", "", "data1", "555");
        ContentValues mail = new ContentValues();
        mail.put("raw_contact_id", 1);
        mail.put("data1", "z@x.cn");
        c.insert(Email.CONTENT_URI, mail);
        ActivityController<PhonePrivacyActivity> pp = open(privacyTab(), R.id.con_phone);
        // pp is paused first, as it would be while the chooser covers it; its resume further down
        // refreshes its list.
        Activity choice = open(pp.pause().get(), R.id.iv_add).get();
        RecyclerView list = list(choice, R.id.recycler_list, 2000);
        // Each entry is a name and then its details: 张三's numbers lose their spaces (138 00
        // becomes 13800) and are joined with the email by ', '; raw contact 4 has an empty name,
        // hence the leading space before 555.
        assertEquals("李四 137 张三 13800, 139, z@x.cn 1号 100  555 ", rows(list));
        View bar = choice.findViewById(R.id.bar_list);
        bar.layout(0, 0, 30, 270);
        // ACTION_DOWN at x 5, y 255 inside the 30×270 bar; laying the list out again at height 1
        // then shows item 1 first, so the touch scrolled the list.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 255, 0));
        list = list(choice, R.id.recycler_list, 1);
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Row 0 of the scrolled list is item 1, 张三; confirming finishes the chooser.
        delete(choice, R.id.tv_delete, list, 0);
        assertTrue(choice.isFinishing());
        choice = open(pp.get(), R.id.iv_add).get();
        list = list(choice, R.id.recycler_list, 2000);
        list.getChildAt(3).performClick();
        // Together with child 3, the unnamed 555 entry, this picks 张三 a second time.
        delete(choice, R.id.tv_delete, list, 1);
        list = list(pp.resume().get(), R.id.recycler_list, 2000);
        // 张三 appears once although it was chosen twice, and 李四 and 1号 were never picked.
        assertEquals("张三 13800, 139, z@x.cn  555 ", rows(list));
        delete(pp.get(), R.id.tv_title_right, list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, db.getPhonePrivacyDao().queryCount());
    }

    @Test
    public void contactChoiceWithoutAContactsStoreEndsTheLoading() throws Exception {
        ioInPlace();
        grant(READ_CONTACTS, WRITE_CONTACTS);
        Activity choice = open(open(privacyTab(), R.id.con_phone).get(), R.id.iv_add).get();
        idle();
        // No contacts() Provider is set up in this test; the latest dialog is no longer showing,
        // so loading ended with an empty list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list(choice, R.id.recycler_list, 2000).getAdapter().getItemCount());
    }
}
