/*
 * Exercises the photo and video management screens that home tiles open, using the fake media
 * provider. Each test lists the files, selects cells in edit mode, confirms the delete, and then
 * checks the file, the provider row, the list and the toast. host() prepares a consented user:
 * SDKs started, io run in place, storage granted and mounted. The static helpers open, grid,
 * select and confirm are also used by the archive test, and tearDown resets RxJavaPlugins so
 * in-place io does not leak into other tests.
 */
package com.meldator.cleaning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.FakeHost;
import com.meldator.cleaning.R;
import com.meldator.cleaning.common.App;
import com.meldator.cleaning.ui.mime.adm.AdmImageActivity;
import com.meldator.cleaning.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class AdmImageActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The host of a user who consented: io work in place, storage granted, a media provider. */
    static FakeHost.Provider host() {
        // Starts the third-party SDKs as they would be after the user has consented.
        App.getInstance().initThirdSdk();
        FakeHost.ioInPlace();
        FakeHost.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage figures are registered so the main screen that open builds has values to show.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        return FakeHost.media();
    }

    static File file(String dir, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(dir), name);
        // Each file's content is its own name, so it is never empty.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /** Taps a home tile and opens the screen it started. */
    static <T extends Activity> T open(int tile, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // The screen is built from the intent the tile started, so it gets whatever extras the
        // tile set.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    static RecyclerView grid(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // A RecyclerView creates child views only after measure and layout. getChildAt sees only
        // laid-out cells, so every cell a test taps must fit within 1000 by 1000.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    /** 编辑, then taps these cells. */
    static RecyclerView select(Activity screen, int... cells) {
        // Cells are picked by child index, which matches adapter position only while the list is
        // unscrolled.
        screen.findViewById(R.id.tv_title_right).performClick();
        RecyclerView grid = grid(screen);
        for (int cell : cells) {
            grid.getChildAt(cell).performClick();
        }
        return grid;
    }

    /** The bottom button, then 确定 in its dialog. */
    static void confirm(Activity screen) {
        screen.findViewById(R.id.tv_delete).performClick();
        // Fails with NullPointerException if no dialog shows a 确定 button.
        FakeHost.clickInDialog("确定");
    }

    @Test
    public void photoManagementDeletesTheSelectedImage() throws Exception {
        FakeHost.Provider media = host();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("pics");
        File old = FakeHost.jpeg(dir, "old.jpg", 40, 30);
        File recent = FakeHost.jpeg(dir, "new.png", 40, 30);
        // Three image rows are added: a real JPEG, a real file named .png, and a GIF path with no
        // file behind it. Only two of them are listed.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", old, "mime_type", "image/jpeg", "datetaken", 1);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", recent, "mime_type", "image/png", "datetaken", 2);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", "/x/a.gif", "mime_type", "image/gif", "datetaken", 3);

        AdmImageActivity adm = open(R.id.con_01, AdmImageActivity.class);
        assertEquals(2, grid(adm).getAdapter().getItemCount());
        // Cell 0 holds "new.png", the row with the highest datetaken, so the list shows it first.
        RecyclerView grid = select(adm, 0);
        confirm(adm);

        assertFalse(recent.exists());
        assertTrue(old.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        // The provider row for the deleted file is removed as well as the file.
        assertEquals(0, media.count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", recent.getPath()));
        assertEquals("删除成功", FakeHost.lastToast());
    }

    @Test
    public void aMediaRowWithoutPathEndsTheLoadingInsteadOfCrashing() {
        FakeHost.Provider media = host();
        ContentValues row = new ContentValues();
        // A video row whose _data is null must not crash the loading; the screen ends with an
        // empty grid.
        row.putNull("_data");
        media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        AdmImageActivity adm = open(R.id.con_02, AdmImageActivity.class);
        FakeHost.idle();
        // The latest dialog is the loading one, and it must have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, grid(adm).getAdapter().getItemCount());
    }

    @Test
    public void videoManagementDeletesTheSelectedVideoFile() throws Exception {
        FakeHost.Provider media = host();
        File kept = file("movies", "a.mp4");
        File gone = file("movies", "b.3gp");
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", kept);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", gone);

        AdmImageActivity adm = open(R.id.con_02, AdmImageActivity.class);
        // Cell 1 is b.3gp, the second row added, so here the video list keeps the order in which
        // rows were inserted.
        RecyclerView grid = select(adm, 1);
        confirm(adm);

        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent carries the deleted video's file URI.
        assertEquals(Uri.fromFile(gone), sent.get(sent.size() - 1).getData());
        assertEquals("删除成功", FakeHost.lastToast());
    }
}
