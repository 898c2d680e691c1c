// Stand-in for the dueeeke video player (not served by any registry here): a FrameLayout that plays
// a path or URL with android.media.MediaPlayer onto a SurfaceView child. MediaPlayer errors are
// logged and the player released; they are never thrown.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.io.IOException;

public class VideoView extends FrameLayout {
    private static final String TAG = "VideoView";

    private SurfaceHolder holder;  // set while the surface exists
    private View controller;
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playWhenReady;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                holder = h;
                setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                holder = null;
                setDisplay(null);
            }
        });
    }

    public void setVideoController(StandardVideoController<?> videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (videoController != null) {
            addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            videoController.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPlaying()) {
                        pause();
                    } else {
                        resume();
                    }
                }
            });
        }
    }

    /** A new url stops any current playback; start() then plays it. */
    public void setUrl(String url) {
        release();
        this.url = url;
    }

    public void start() {
        playWhenReady = true;
        if (player != null) {
            if (prepared) {
                startPlayer();
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "start() without a url");
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p == player) {
                    prepared = true;
                    if (playWhenReady) {
                        startPlayer();
                    }
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                Log.e(TAG, "playback error " + what + "/" + extra + " for " + url);
                if (p == player) {
                    release();
                }
                return true;
            }
        });
        try {
            if (holder != null) {
                mp.setDisplay(holder);
            }
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + url, e);
            release();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "pause failed", e);
            }
        }
    }

    public void resume() {
        if (player == null) {
            return;
        }
        playWhenReady = true;
        if (prepared && !isPlaying()) {
            startPlayer();
        }
    }

    public void release() {
        playWhenReady = false;
        prepared = false;
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** This player has no full-screen mode, so there is never a back press to consume. */
    public boolean onBackPressed() {
        // The dueeeke VideoView passes back presses to its controller, which consumes one to leave
        // full screen; this stub always answers false.
        return false;
    }

    private void startPlayer() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            Log.e(TAG, "start failed for " + url, e);
        }
    }

    private void setDisplay(SurfaceHolder h) {
        if (player != null) {
            player.setDisplay(h);
        }
    }
}
