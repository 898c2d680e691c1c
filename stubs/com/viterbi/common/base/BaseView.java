// Stand-in for the maker's base library (not served here): the view side of a screen contract.
package com.viterbi.common.base;

public interface BaseView {

    void hideLoading();
}
