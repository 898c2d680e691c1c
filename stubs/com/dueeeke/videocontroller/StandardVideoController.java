// Stand-in for the dueeeke video controller (not served by any registry here): a transparent overlay
// laid over VideoView; VideoView makes a tap on it toggle pause and play.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Unlike the dueeeke StandardVideoController, which shows its own play, progress and full-screen
 * controls, this one adds no child views.
 */
public class StandardVideoController<T> extends FrameLayout {

    public StandardVideoController(Context context) {
        super(context);
    }
}
