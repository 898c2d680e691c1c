/*
 * Robolectric test of the contacts screen opened from MainActivity's con_05 entry: it checks the
 * listed names, the refusal to delete with nothing selected, and that a confirmed delete removes
 * the raw contact from the contacts provider.
 */
package com.meldator.cleaning.ui;

import static android.Manifest.permission.*;
import static com.meldator.cleaning.FakeHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.ContactsContract.*;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.ui.mime.main.MainActivity;
import com.meldator.cleaning.ui.mime.phone.PhoneNumActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static String names(RecyclerView list) {
        // Lays the list out at 1000×2000 so RecyclerView creates a child for every row before the
        // names are read; each name is followed by a space.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            names += ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText() + " ";
        }
        return names;
    }

    @Test
    public void contactsManagementDeletesTheSelectedContactFromTheDevice() {
        ioInPlace();
        grant(READ_CONTACTS, WRITE_CONTACTS);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        Provider contacts = contacts();
        // The ids returned here link each Phone row below to its raw contact.
        long zhang = contacts.add(RawContacts.CONTENT_URI, "deleted", 0);
        long li = contacts.add(RawContacts.CONTENT_URI, "deleted", 0);
        contacts.add(Phone.CONTENT_URI, "raw_contact_id", zhang, "display_name", "张三", "data1", "138");
        contacts.add(Phone.CONTENT_URI, "raw_contact_id", li, "display_name", "李四", "data1", "137");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.con_05).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneNumActivity.class.getName(), started.getComponent().getClassName());
        PhoneNumActivity phone = Robolectric.buildActivity(PhoneNumActivity.class, started).setup().get();
        RecyclerView list = phone.findViewById(R.id.recycler_list);
        // The list shows 李四 before 张三, not in insertion order.
        assertEquals("李四 张三 ", names(list));

        Dialog before = ShadowDialog.getLatestDialog();
        phone.findViewById(R.id.tv_delete).performClick();
        assertEquals("请先选择在进行删除", lastToast());
        // The same latest dialog means a delete with no selection opened no confirm dialog.
        assertSame(before, ShadowDialog.getLatestDialog());

        // Child 1 is 张三, the second row.
        list.getChildAt(1).performClick();
        phone.findViewById(R.id.tv_delete).performClick();
        clickInDialog("确定");
        // Only one raw contact is left, so the delete reached the RawContacts table, not just the
        // phone row.
        assertEquals(1, contacts.count(RawContacts.CONTENT_URI, null));
        assertEquals("李四 ", names(list));
    }
}
