/*
 * Presenter for the launcher screen that only stores its view; initWithPermissions does no work.
 */
package com.meldator.cleaning.ui.mime.launcher;

public class LauncherPresenter implements LauncherContract.Presenter {

    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    /**
     * Hook for work that needs granted permissions; LauncherActivity decides the flow itself.
     */
    @Override
    public void initWithPermissions() {
    }
}
