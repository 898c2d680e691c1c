/*
 * Robolectric tests that drive MainActivity's page at index 2, a tabbed image and video grid,
 * using media rows and permissions set up through FakeHost. galleryTab builds the activity and
 * stores its controller in main, and tap then reads that field, so tap works only after galleryTab
 * in the same test. tap lays out one tab's grid, clicks its first cell and builds whatever
 * activity that click started, so a test can carry on inside the detail or player screen. tearDown
 * resets RxJavaPlugins so hooks set in one test do not reach the next.
 */
package com.meldator.cleaning.ui;

import static android.Manifest.permission.*;
import static com.meldator.cleaning.FakeHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.meldator.cleaning.*;
import com.meldator.cleaning.ui.mime.main.MainActivity;
import com.meldator.cleaning.ui.mime.main.fra.ImageFragment;
import com.meldator.cleaning.ui.mime.play.VideoPlayActivity;
import com.meldator.cleaning.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Set by galleryTab and read by tap; null until galleryTab has run.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private MainActivity galleryTab() {
        // Gives the data directory StatFs figures (100 blocks, 40 free, 40 available) before
        // MainActivity is built; no assertion here depends on them.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        // After setup the ViewPager2 jumps to index 2 without smooth scrolling, so no animation
        // has to finish before idle() runs.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager2) main.get().findViewById(R.id.main_page)).setCurrentItem(2, false);
        idle();
        return main.get();
    }

    private <T extends Activity> ActivityController<T> tap(int page) throws Exception {
        // Child 0 of a ViewPager2 is its internal RecyclerView; the holder at adapter position
        // page holds that tab's grid.
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.get().findViewById(R.id.viewpager)).getChildAt(0);
        RecyclerView grid = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.recycler);
        // A RecyclerView makes child views only during layout, so the grid is measured
        // unconstrained and laid out at 1000×1000 by hand before its first cell is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).performClick();
        // The click only records the started intent; its component's class name picks the activity
        // class to build, and the same intent is passed so the new screen sees its extras.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    private static String tabs(TabLayout tabs) {
        String s = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView t = (TextView) tabs.getTabAt(i).getCustomView();
            // Each tab adds text:color-in-hex plus a space, hence the trailing space in the
            // expected strings.
            s += t.getText() + ":" + Integer.toHexString(t.getCurrentTextColor()) + " ";
        }
        return s;
    }

    @Test
    public void galleryOpensTheTappedImageAndPlaysTheTappedVideo() throws Exception {
        ioInPlace();
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File pic = jpeg(RuntimeEnvironment.getApplication().getExternalFilesDir("p"), "a.jpg", 40, 30);
        Provider media = media();
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", pic, "mime_type", "image/jpeg", "datetaken", 1);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", "/sdcard/v.mp4");
        // Registers this path with Robolectric's MediaPlayer shadow as a 1000 ms clip that
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/v.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        TabLayout tabs = galleryTab().findViewById(R.id.tabLayout);
        // The ff333333 color follows the selected tab: it is on 图片 here and moves to 视频 once tab 1
        // is selected below.
        assertEquals("图片:ff333333 视频:ff999999 ", tabs(tabs));
        assertTrue(media.allClosed());

        WallpaperDetailsActivity details = (WallpaperDetailsActivity) tap(0).get();
        // The jpeg was written 40×30, so width 40 shows the tapped file was decoded at full size.
        assertEquals(40, ((BitmapDrawable) ((ImageView) details.findViewById(R.id.iv_image)).getDrawable()).getBitmap().getWidth());
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());

        tabs.getTabAt(1).select();
        idle();
        assertEquals("图片:ff999999 视频:ff333333 ", tabs(tabs));
        ActivityController<VideoPlayActivity> play = tap(1);
        idle();
        VideoView player = play.get().findViewById(R.id.player);
        assertTrue(player.isPlaying());
        // Pausing the activity must also stop its VideoView.
        play.pause();
        assertFalse(player.isPlaying());
        play.get().findViewById(R.id.iv_back).performClick();
        assertTrue(play.get().isFinishing());
    }

    /** Android re-creates a restored fragment through its no-argument constructor. */
    @Test
    public void aRecreatedImageGridStillShowsItsKind() {
        ioInPlace();
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        media().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", "/sdcard/p/a.jpg", "mime_type", "image/jpeg", "datetaken", 1);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImageFragment.newInstance("image")).commitNow();
        host.recreate();
        idle();
        Fragment restored = host.get().getSupportFragmentManager().getFragments().get(0);
        // One item means the restored fragment still queries images, so the kind given to
        // newInstance survived recreation.
        assertEquals(1, ((RecyclerView) restored.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void galleryWithoutPermissionAsksToGrantItManually() {
        MainActivity a = galleryTab();
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for both requested permissions.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("请手动申请权限", lastToast());
    }
}
