/*
 * A test host activity for the widget tests. It sets the app theme before super.onCreate so
 * AppCompat widgets inflate with themed attributes, and it gives tests an empty FrameLayout root
 * to add views to. The multiple-permission launcher is registered in a field initializer, which
 * runs before the activity is started, as registerForActivityResult requires. Each result map is
 * forwarded to the replaceable onPermissionResult callback.
 */
package com.valmefen.library.widget;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Map;
import java.util.function.Consumer;

/** Test-only host: an AppCompatActivity with the app theme and a multiple-permission launcher. */
public class WidgetHostActivity extends AppCompatActivity {

  /**
   * The default is a no-op, so a result that arrives before a test installs its own handler is
   * dropped.
   */
  public Consumer<Map<String, Boolean>> onPermissionResult = map -> {};

  /**
   * The lambda reads the field when the result arrives instead of capturing it at registration, so
   * a handler assigned later still receives the map.
   */
  public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(), map -> onPermissionResult.accept(map));

  public FrameLayout root;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(com.valmefen.global.mcbt.R.style.AppTheme);
    super.onCreate(savedInstanceState);
    // root sits inside a plain content frame, so views that tests add end up one level below the
    // content view.
    root = new FrameLayout(this);
    FrameLayout content = new FrameLayout(this);
    content.addView(root);
    setContentView(content);
  }
}
