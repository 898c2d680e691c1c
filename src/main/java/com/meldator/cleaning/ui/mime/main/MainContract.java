/*
 * Empty view and presenter contracts for the main screen; they only fix the types MainActivity is
 * parameterised with.
 */
package com.meldator.cleaning.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter {

    }

}
