// Stand-in for the maker's base library (not served here): marker interface for screen presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}
