package com.valmefen.library.cameraview.gallery.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerActivity;

/**
 * Plays the picked video (extra "file_path") and asks to send it: send returns RESULT_OK with the
 * same "file_path", cancel or back returns RESULT_CANCELED.
 */
public class VideoSendActivity extends SystemCheckerActivity {
    public static final String FILE_PATH = "file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra(FILE_PATH);
        if (TextUtils.isEmpty(path)) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.gallery_activity_video_send_lib);

        VideoView videoView = findViewById(R.id.vv_video_send);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(path);
        videoView.start();

        TextView send = findViewById(R.id.tv_video_send_ok);
        send.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(FILE_PATH, path));
            finish();
        });
        TextView cancel = findViewById(R.id.tv_video_send_cancel);
        cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }
}
