/*
 * Checks that the data-binding mapper turns a layout id plus a matching root tag into that
 * layout's binding, and that it rejects a root whose tag is wrong or missing. It also checks the
 * mapper's lookups from tag to layout id, from BR id to name, and its dependency list. The first
 * test inflates the real layout so the root carries the tag the mapper checks, then rewrites that
 * tag to reach the failure branches. The helper fails keeps these checks strict by requiring the
 * thrown class itself.
 */
package com.meldator.cleaning;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.meldator.cleaning.databinding.FraMainTwoBinding;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * assertThrows alone would also accept a subclass, so the class is compared exactly. The
     * message must contain the given text, and it doubles as the failure text, so a mismatch
     * prints it.
     */
    private static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable run) {
        Throwable t = assertThrows(type, run);
        assertEquals(type, t.getClass());
        assertTrue(t.getMessage(), t.getMessage().contains(message));
    }

    @Test
    public void bindsAKnownLayoutOnlyWithItsOwnTag() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fra_main_two, null);
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.fra_main_two);
        assertTrue(binding instanceof FraMainTwoBinding);
        assertSame(root, binding.getRoot());
        // An id the mapper does not know gives null, even though the same root carries a valid
        // tag.
        assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));

        // A tag from another layout makes the mapper throw IllegalArgumentException, and its
        // message names the layout that was asked for.
        root.setTag("layout/fra_main_one_0");
        fails(IllegalArgumentException.class, "fra_main_two", () -> mapper.getDataBinder(null, root, R.layout.fra_main_two));
        root.setTag(null);
        // A missing tag must raise a plain RuntimeException, not a subclass, for both the
        // single-view and the array overloads.
        fails(RuntimeException.class, "view must have a tag", () -> mapper.getDataBinder(null, root, R.layout.fra_main_two));
        fails(RuntimeException.class, "view must have a tag", () -> mapper.getDataBinder(null, new View[]{root}, R.layout.fra_main_two));
        // A null or empty view array returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.fra_main_two));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.fra_main_two));
    }

    @Test
    public void looksUpTagsBrIdsAndDependencies() {
        // The lookup is exact: an unknown tag and a null tag both map to 0.
        assertEquals(R.layout.fra_main_two, mapper.getLayoutId("layout/fra_main_two_0"));
        assertEquals(0, mapper.getLayoutId("layout/item_image_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 is the shared "_all" entry; id 1 is not defined in this module, so it gives
        // null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        StringBuilder names = new StringBuilder();
        for (DataBinderMapper m : mapper.collectDependencies()) names.append(m.getClass().getName()).append(' ');
        // The names are joined in order, so the dependency mappers must come back in exactly this
        // order.
        assertEquals("androidx.databinding.library.baseAdapters.DataBinderMapperImpl com.viterbi.common.DataBinderMapperImpl ", names.toString());
    }
}
