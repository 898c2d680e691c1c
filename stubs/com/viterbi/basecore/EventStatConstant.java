// Stand-in for the maker's ad and statistics SDK (not served here): names of the tab pages.
package com.viterbi.basecore;

public final class EventStatConstant {

    public static final String PAGE_TAB1 = "page_tab1";
    public static final String PAGE_TAB3 = "page_tab3";
    public static final String PAGE_TAB4 = "page_tab4";

    private EventStatConstant() {
    }
}
