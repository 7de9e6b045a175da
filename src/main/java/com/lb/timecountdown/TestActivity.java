/*
 * Debug screen that loops one video file from the app's file directory in a VideoView. Playback
 * starts in onCreate, stops in onStop and starts again from the file in onRestart. Any click sent
 * to this activity opens FocusModeActivity.
 */
package com.lb.timecountdown;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityTestBinding;
import app.config.FileKeyProvider;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;

public class TestActivity extends RxAppCompatActivity implements View.OnClickListener {
    public ActivityTestBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this ,R.layout.activity_test);
        playVideo();
    }

    /**
     * 播放预览视频
     */
    public final void playVideo() {
        // The path is the directory string from FileKeyProvider.getFileDir() joined directly to
        // the file name, with no separator added here.
        File file = new File(FileKeyProvider.getFileDir()+"file_e147922ada369218bc0d095e77bec70e5945.mp4");
        Uri uri = Uri.fromFile(file);
        binding.videoView.setVideoURI(uri);
        binding.videoView.start();
        // Restarting the view when it completes makes the preview loop until onStop stops it.
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.videoView.start();
            }
        });
    }


    @Override
    public void onRestart() {
        // onStop called stopPlayback, which releases the player, so the URI must be set again
        // rather than just resumed.
        playVideo();
        super.onRestart();
    }

    @Override
    public void onStop() {
        binding.videoView.stopPlayback();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked; every click routed here opens the same screen.
        startActivity(new Intent(this, FocusModeActivity.class));
    }
}
