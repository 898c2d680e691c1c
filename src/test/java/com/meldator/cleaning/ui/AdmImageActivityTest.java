package com.meldator.cleaning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.FakeHost;
import com.meldator.cleaning.R;
import com.meldator.cleaning.ui.mime.adm.AdmImageActivity;
import com.meldator.cleaning.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class AdmImageActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void photoManagementDeletesTheSelectedImage() throws Exception {
        FakeHost.ioInPlace();
        FakeHost.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        FakeHost.Provider media = FakeHost.media();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("pics");
        File old = FakeHost.jpeg(dir, "old.jpg", 40, 30);
        File recent = FakeHost.jpeg(dir, "new.png", 40, 30);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", old, "mime_type", "image/jpeg", "datetaken", 1);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", recent, "mime_type", "image/png", "datetaken", 2);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", "/x/a.gif", "mime_type", "image/gif", "datetaken", 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.con_01).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        AdmImageActivity adm = Robolectric.buildActivity(AdmImageActivity.class, started).setup().get();
        RecyclerView grid = adm.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount());

        adm.findViewById(R.id.tv_title_right).performClick();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).performClick();
        adm.findViewById(R.id.tv_delete).performClick();
        FakeHost.clickInDialog("确定");

        assertFalse(recent.exists());
        assertTrue(old.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(0, media.count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", recent.getPath()));
        assertEquals("删除成功", FakeHost.lastToast());
    }
}
