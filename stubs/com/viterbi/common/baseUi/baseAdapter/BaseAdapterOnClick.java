// Stand-in for the maker's base library (not served here): row click callback used by adapters.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {

    void baseOnClick(View view, int position, Object o);
}
