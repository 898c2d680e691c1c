/*
 * Robolectric tests of VideoCompressActivity, opened from MainActivity's con_03 entry for videos
 * and con_04 for images, with host, open, select, confirm and grid shared from
 * AdmImageActivityTest. Each test seeds media rows, selects grid cells and confirms, then checks
 * the output folder that getBaseFilePath gives for "dearxy", the media rows and the toast. The
 * video test needs an ffmpeg executable on the PATH to make a real clip, and the last image test
 * runs under NATIVE graphics.
 */
package com.meldator.cleaning.ui;

import static com.meldator.cleaning.ui.AdmImageActivityTest.confirm;
import static com.meldator.cleaning.ui.AdmImageActivityTest.host;
import static com.meldator.cleaning.ui.AdmImageActivityTest.open;
import static com.meldator.cleaning.ui.AdmImageActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.FakeHost;
import com.meldator.cleaning.R;
import com.meldator.cleaning.ui.mime.compress.VideoCompressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private File[] dearxy() {
        // listFiles returns null, not an empty array, when the folder does not exist.
        return new File(VideoCompressActivity.getBaseFilePath(app, "dearxy")).listFiles();
    }

    @Test
    public void videoCompressionReencodesTheGoodVideoIntoDearxyAndTheAlbum() throws Exception {
        FakeHost.Provider media = host();
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        File good = new File(app.getExternalFilesDir("movies"), "good.mp4");
        // Builds a 1 s, 160×120, 10 fps test pattern with ffmpeg's lavfi source; the output is
        // merged and discarded, so no stream has to be read before waitFor.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=160x120:rate=10", good.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, ffmpeg.waitFor());
        media.add(videos, "_data", good, "mime_type", "video/mp4");
        // Only good.mp4 is a clip made by ffmpeg; bad.mp4 is built by AdmImageActivityTest.file.
        media.add(videos, "_data", AdmImageActivityTest.file("movies", "bad.mp4"), "mime_type", "video/mp4");

        VideoCompressActivity screen = open(R.id.con_03, VideoCompressActivity.class);
        RecyclerView grid = select(screen);
        assertEquals(2, grid.getAdapter().getItemCount());
        screen.findViewById(R.id.tv_delete).performClick();
        // With nothing selected the button only shows this toast (select first, then compress).
        assertEquals("请先选择再进行压缩", FakeHost.lastToast());

        grid.getChildAt(0).performClick();
        confirm(screen);
        File[] out = dearxy();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith(".mp4") && out[0].length() > 0);
        assertEquals(1, media.count(videos, "_data=?", out[0].getPath()));
        // The new file was inserted as a video row and the list reloaded, so 2 sources become 3
        // items.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("压缩成功", FakeHost.lastToast());

        grid = AdmImageActivityTest.grid(screen);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        confirm(screen);
        // A failing two-item batch leaves the folder with only the earlier file and the list at 3;
        // the failure is logged under the tag made of dashes.
        assertEquals(1, dearxy().length);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(ShadowLog.getLogsForTag("-------------").stream().anyMatch(l -> l.msg.startsWith("command onError")));
        assertEquals("压缩失败", FakeHost.lastToast());
    }

    @Test
    public void videoCompressionListsMp4ThreeGpAndMovByTheTypesMediaStoreRecords() {
        FakeHost.Provider media = host();
        // Only matroska falls outside the three listed types, so 3 of the 4 rows appear.
        for (String type : new String[]{"video/mp4", "video/3gpp", "video/quicktime", "video/x-matroska"}) {
            media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", "/m/" + type, "mime_type", type);
        }
        VideoCompressActivity screen = open(R.id.con_03, VideoCompressActivity.class);
        assertEquals(3, AdmImageActivityTest.grid(screen).getAdapter().getItemCount());
    }

    /** A file named dearxy where the output folder belongs: Luban cannot write there. */
    @Test
    public void imageCompressionThatCannotWriteEndsTheLoadingWithAFailure() throws Exception {
        FakeHost.Provider media = host();
        // One byte is enough to make a regular file, so no folder of that name can be created
        // there.
        Files.write(new File(app.getExternalFilesDir(null), "dearxy").toPath(), new byte[]{1});
        File pic = FakeHost.jpeg(app.getExternalFilesDir("pics"), "a.jpg", 40, 30);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", pic, "mime_type", "image/jpeg", "datetaken", 1);

        VideoCompressActivity screen = open(R.id.con_04, VideoCompressActivity.class);
        select(screen, 0);
        confirm(screen);
        // The loading dialog must be dismissed on failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("压缩失败", FakeHost.lastToast());
    }

    /** Needs NATIVE graphics (LEGACY cannot decode a file in ImageDecoder, as insertImage does). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageCompressionWritesASmallerJpegIntoDearxyAndTheMediaStore() throws Exception {
        FakeHost.Provider media = host();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        File big = FakeHost.jpeg(app.getExternalFilesDir("pics"), "big.jpg", 2000, 1500);
        media.add(images, "_data", big, "mime_type", "image/jpeg", "datetaken", 1);

        VideoCompressActivity screen = open(R.id.con_04, VideoCompressActivity.class);
        RecyclerView grid = select(screen, 0);
        confirm(screen);
        File[] out = dearxy();
        assertEquals(1, out.length);
        // A 2000×1500 input must come out smaller in bytes; decoding bounds only reads the header
        // to check it is still JPEG without allocating pixels.
        assertTrue(out[0].length() < big.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out[0].getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // is_pending=0 means the MediaStore insert was completed and published under the output
        // file's name.
        assertEquals(1, media.count(images, "_display_name=? AND is_pending=0", out[0].getName()));
        // One source image plus the new one.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("压缩成功", FakeHost.lastToast());
    }
}
