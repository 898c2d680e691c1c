/*
 * Tests the archive cleanup screen and its static getFileType. The screen lists only archive
 * extensions, in any letter case, warns when the delete button is pressed with nothing selected,
 * deletes the selected archives, and keeps one it cannot delete while showing a failure toast. It
 * reuses host and the screen helpers from AdmImageActivityTest.
 */
package com.meldator.cleaning.ui;

import static com.meldator.cleaning.ui.AdmImageActivityTest.confirm;
import static com.meldator.cleaning.ui.AdmImageActivityTest.file;
import static com.meldator.cleaning.ui.AdmImageActivityTest.grid;
import static com.meldator.cleaning.ui.mime.adm.AdmZipActivity.getFileType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.FakeHost;
import com.meldator.cleaning.R;
import com.meldator.cleaning.ui.mime.adm.AdmZipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class AdmZipActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Reads the text view with the given id from each laid-out cell and joins the results in
     * List.toString form.
     */
    private static String cells(RecyclerView grid, int id) {
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i).findViewById(id)).getText());
        }
        return texts.toString();
    }

    @Test
    public void archiveCleanupListsArchivesAndDeletesTheSelected() throws Exception {
        FakeHost.Provider media = AdmImageActivityTest.host();
        List<File> files = new ArrayList<>();
        // The names mix letter case and extensions. Only the first four should be listed, and
        // "g.zip.txt" shows that the final extension decides.
        for (String name : new String[]{"a.zip", "B.RAR", "c.Tar", "d.tar.gz", "e.apk", "f.docx", "g.zip.txt"}) {
            File file = file("dl", name);
            // 1699963200000 ms is 12:00 UTC on 2023-11-14, so the listed date is that day in any
            // zone from UTC-12 to UTC+11.
            file.setLastModified(1699963200000L);
            media.add(MediaStore.Files.getContentUri("external"), "_data", file);
            files.add(file);
        }

        AdmZipActivity adm = AdmImageActivityTest.open(R.id.con_06, AdmZipActivity.class);
        // Passing no cells only switches the screen into edit mode.
        RecyclerView grid = AdmImageActivityTest.select(adm);
        assertEquals("[a.zip, B.RAR, c.Tar, d.tar.gz]", cells(grid, R.id.tv_name));
        assertTrue(cells(grid, R.id.tv_time).startsWith("[2023-11-14 "));

        adm.findViewById(R.id.tv_delete).performClick();
        assertEquals("请先选择在进行删除", FakeHost.lastToast());
        // The latest dialog is the loading one, which has closed, so no confirmation dialog was
        // opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Cells 0 and 3 are a.zip and d.tar.gz.
        grid.getChildAt(0).performClick();
        grid.getChildAt(3).performClick();
        confirm(adm);
        assertFalse(files.get(0).exists() || files.get(3).exists());
        assertTrue(files.get(1).exists() && files.get(2).exists() && files.get(4).exists());
        assertEquals("[B.RAR, c.Tar]", cells(grid(adm), R.id.tv_name));
        assertEquals("删除成功", FakeHost.lastToast());
    }

    /** A named pipe stands for an archive the app cannot delete (it is no regular file). */
    @Test
    public void anArchiveThatCannotBeDeletedStaysListedAndTheToastSaysSo() throws Exception {
        FakeHost.Provider media = AdmImageActivityTest.host();
        File pipe = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("dl"), "p.zip");
        // Runs the host's mkfifo command; exit code 0 confirms the pipe was created before it is
        // added to the provider.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        media.add(MediaStore.Files.getContentUri("external"), "_data", pipe);

        AdmZipActivity adm = AdmImageActivityTest.open(R.id.con_06, AdmZipActivity.class);
        AdmImageActivityTest.select(adm, 0);
        confirm(adm);
        assertTrue(pipe.exists());
        assertEquals("[p.zip]", cells(grid(adm), R.id.tv_name));
        assertEquals("删除失败", FakeHost.lastToast());
    }

    @Test
    public void getFileTypeSortsPathsByExtension() {
        // Extensions match in any case. "TAR.GZ" counts as an archive, while an extension with no
        // type, such as ".tgz", gives -1.
        assertEquals(AdmZipActivity.TYPE_DOC, getFileType("/d/report.PPTX"));
        assertEquals(AdmZipActivity.TYPE_APK, getFileType("/d/app.apk"));
        assertEquals(AdmZipActivity.TYPE_ZIP, getFileType("/d/Backup.TAR.GZ"));
        assertEquals(-1, getFileType("/d/a.tgz"));
    }
}
