/*
 * Plays one video from the file path passed in the launching intent's "path" extra, with a
 * standard controller and a back button that closes the screen. Playback follows the activity
 * lifecycle: it is paused in onPause, resumed in onResume and released in onDestroy.
 */
package com.meldator.cleaning.ui.mime.play;

import android.os.Bundle;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityVideoPlayBinding;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_play);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        binding.player.setVideoController(new StandardVideoController<>(this));
        // Clears any earlier player state before the new URL is set and playback starts.
        binding.player.release();
        binding.player.setUrl(path);
        binding.player.start();

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        binding.player.release();

        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

        binding.player.resume();
    }

    @Override
    protected void onPause() {
        binding.player.pause();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player does
        // not consume it (returns false).
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
