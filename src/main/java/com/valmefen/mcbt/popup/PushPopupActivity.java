/*
 * In onCreate it lets the activity show over the lock screen and wake the display, then fills the
 * views from four string extras. The link is kept in a final local so the confirm handler can pass
 * it on. Confirm restarts the app at IntroActivity as a new task and then finishes; cancel only
 * finishes.
 */
package com.valmefen.mcbt.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.valmefen.global.mcbt.databinding.PushPopupBinding;
import com.valmefen.mcbt.IntroActivity;
import com.bumptech.glide.Glide;

/**
 * A push received while the screen is locked, shown over the lock screen: title, text and the
 * optional image. Confirm opens the push's link through the start screen (as a tap on the
 * notification does); cancel closes the popup.
 * Extras: title, description, notiUrl, notiImg.
 */
public class PushPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and later use the activity methods; older versions set the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        PushPopupBinding binding = PushPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        final String notiUrl = intent.getStringExtra("notiUrl");
        String notiImg = intent.getStringExtra("notiImg");
        binding.txtTitle.setText(intent.getStringExtra("title"));
        binding.txtContent.setText(intent.getStringExtra("description"));
        // A null or empty image extra removes the image view (GONE), so the layout closes up
        // around the text.
        if (TextUtils.isEmpty(notiImg)) {
            binding.pushImage.setVisibility(View.GONE);
        } else {
            binding.pushImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(notiImg).into(binding.pushImage);
        }

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(PushPopupActivity.this, IntroActivity.class);
                // CLEAR_TASK with NEW_TASK empties the app's existing task, so the start screen
                // opens fresh instead of above whatever screens were open.
                start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The link goes on under the key "notifiUrl", not the "notiUrl" it arrived under;
                // the start screen must read this key. A missing link is passed as null.
                start.putExtra("notifiUrl", notiUrl);
                startActivity(start);
                // Finishing removes the popup so it is not left over the lock screen behind the
                // new task.
                finish();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
