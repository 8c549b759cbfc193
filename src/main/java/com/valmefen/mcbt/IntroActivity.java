/*
 * Launch screen that, on first start, asks the launcher to add a home-screen shortcut. It then
 * either blocks a rooted device with a dialog that finishes the activity, or waits 1.5 seconds on
 * a background thread and opens MainActivity. Before forwarding, run copies a deep link's param
 * query value into the bridgeUrl extra. Without a data URI, it instead copies a notifiUrl or link
 * extra into notifiUrl. The check entry in the pref file is the only state kept between launches.
 */
package com.valmefen.mcbt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.util.RootingChecker;

public class IntroActivity extends Activity implements Runnable {

    public Context mContext;
    
    /**
     * The check string acts as a one-time marker, where empty means no shortcut request has been
     * sent yet. It is written with a synchronous commit on every call, so only the first launch
     * broadcasts.
     */
    private void shotCut() { 
        // 최초 1회에서만 단축 아이콘 생성 
        SharedPreferences pref = getSharedPreferences("pref", 0);
        pref.getString("check" ,"");

        if( pref.getString("check", "").isEmpty()) {
            // 인텐트 정의 
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            shortcutIntent.setClassName(this, getClass().getName());
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));

            // Setting duplicate to false asks the launcher not to add a second icon when one with
            // this name already exists.
            intent.putExtra("duplicate", false);
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            sendBroadcast(intent);
        }

        // 최초 1회에서만 단축 아이콘 생성 체크 
        SharedPreferences.Editor ed = pref.edit();
        ed.putString("check", "exist"); 
        ed.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;

        //shortcut
        shotCut();

        //루팅여부 확인
        if (RootingChecker.isRooting(this)) {
            // The dialog cannot be cancelled, so its confirm button is the only way out; it
            // finishes the activity and the delayed thread is never started.
            AlertDialog.Builder alert_internet = new AlertDialog.Builder(mContext);
            alert_internet.setTitle(R.string.root_error_title);
            alert_internet.setMessage(R.string.root_error_message);
            alert_internet.setIcon(R.drawable.ic_launcher);
            alert_internet.setCancelable(false);
            alert_internet.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    IntroActivity.this.finish();
                }
            });
            alert_internet.show();
        } else {
            // The activity is its own Runnable, so run executes off the main thread.
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        try {
            // An interrupt during the 1.5-second wait is ignored, and the launch simply goes ahead
            // early.
            Thread.sleep(1500);
        } catch (Exception e) {
        }

        Intent intent = new Intent(IntroActivity.this, MainActivity.class);
        if(getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            Uri uri = getIntent().getData();
            String urlStr = "";
            // A data URI takes precedence: when one is present the extras are never read, even if
            // its param value is missing or empty.
            if(uri != null) {
                String bridgeUrl = uri.getQueryParameter("param");
                if(bridgeUrl != null && !"".equals(bridgeUrl) ){
                    intent.putExtra("bridgeUrl", bridgeUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Clearing the task makes MainActivity the root of a fresh task, so back does
                    // not return to an earlier stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            } else if (bundle != null) {
                // notifiUrl is preferred over link; for example extras with notifiUrl "" and link
                // "x" forward x under the notifiUrl key.
                if (bundle.getString("notifiUrl") != null && !"".equals(bundle.getString("notifiUrl"))) {
                    urlStr = bundle.getString("notifiUrl");
                } else if (bundle.getString("link") != null && !"".equals(bundle.getString("link"))) {
                    urlStr = bundle.getString("link");
                }

                if (!TextUtils.isEmpty(urlStr)) {
                    intent.putExtra("notifiUrl", urlStr);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }
        startActivity(intent);
        // Finishing removes the intro screen from the back stack; both startActivity and finish
        // run on the worker thread.
        finish();
    }
}
