// Stand-in for the androidx data-binding runtime (not served by any registry here): maps a layout
// id (and its root view) to the binding class built for that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Layout resource id for a root tag such as "layout/activity_main_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Further mappers (of libraries) whose layouts this mapper's module can also bind. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
