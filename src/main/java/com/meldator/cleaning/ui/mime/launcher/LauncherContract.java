/*
 * Pairs the launcher view, which can be told to continue to the main screen, with a presenter that
 * exposes a permission-aware initialisation step.
 */
package com.meldator.cleaning.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {

        void toMain();

    }

    interface Presenter extends BasePresenter {

        void initWithPermissions();
    }

}
