/*
 * Checks that the privacy DAOs keep their data when the database manager is closed and reopened.
 * Image rows are stored once per type and path, phone rows once per contact, list fields come back
 * intact, and deletes remove only matching rows. reopened() closes the singleton and asks for it
 * again, so each step runs on a freshly opened instance.
 */
package com.meldator.cleaning.dao;

import static org.junit.Assert.*;

import com.meldator.cleaning.entitys.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDaoTest {

    private static DatabaseManager reopened() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).close();
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static ImagePrivacyEntity row(String type, String path) {
        ImagePrivacyEntity e = new ImagePrivacyEntity();
        e.setType(type);
        e.setPath(path);
        return e;
    }

    @Test
    public void rowsAreStoredOnceFilteredByTypeAndKeptWithTheirListsAcrossAReopen() {
        ImagePrivacyDao images = reopened().getImagePrivacyDao();
        for (String p : new String[]{"image/a", "image/a", "video/a", "image/b"}) {
            // substring(0, 5) gives the type "image" or "video", and the rest is the path "/a" or
            // "/b". The repeated "image/a" is stored once, which leaves two image rows.
            images.insert(row(p.substring(0, 5), p.substring(5)));
        }
        PhoneEntity p = new PhoneEntity();
        p.setRaw_contact_id("7");
        p.setDisplay_name("张三");
        p.setPhoneNum(List.of("138", "139"));
        p.setEmail(List.of("z@x.cn"));
        reopened().getPhonePrivacyDao().insert(p);
        // The same contact is inserted twice, yet the count below is one.
        reopened().getPhonePrivacyDao().insert(p);

        images = reopened().getImagePrivacyDao();
        PhonePrivacyDao phones = reopened().getPhonePrivacyDao();
        assertEquals(2, images.queryCount("image"));
        assertEquals(1, phones.queryCount());
        PhoneEntity back = phones.queryAll().get(0);
        // Both lists come back in their stored order, as their toString output shows.
        assertEquals("张三[138, 139][z@x.cn]", back.getDisplay_name() + back.getPhoneNum() + back.getEmail());
        // A new entity with only its type and path set still removes the stored row.
        images.delete(List.of(row("image", "/a")));
        phones.delete(List.of(back));
        assertNull(images.query("image", "/a"));
        // A row with the same path but a different type survives.
        assertNotNull(images.query("video", "/a"));
        assertEquals(0, phones.queryCount());
    }
}
