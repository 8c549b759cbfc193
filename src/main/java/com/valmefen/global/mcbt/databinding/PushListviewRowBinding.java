/*
 * Turns one push list row layout, a LinearLayout root with an image view and two text views, into
 * an object with typed references to them. inflate creates the row, can add it to a parent, and
 * hands it to bind. bind looks up the three views in order and fails with a NullPointerException
 * that names the first missing id.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class PushListviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pushListviewRowBtn;

  @NonNull
  public final TextView pushListviewRowDate;

  @NonNull
  public final TextView pushListviewRowText;

  private PushListviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pushListviewRowBtn, @NonNull TextView pushListviewRowDate,
      @NonNull TextView pushListviewRowText) {
    this.rootView = rootView;
    this.pushListviewRowBtn = pushListviewRowBtn;
    this.pushListviewRowDate = pushListviewRowDate;
    this.pushListviewRowText = pushListviewRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so its own root is returned. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.push_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListviewRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order decides what is reported. If the date and text views are both missing, the date id
    // is the one named.
    missingId: {
      id = R.id.push_listview_row_btn;
      ImageView pushListviewRowBtn = rootView.findViewById(id);
      if (pushListviewRowBtn == null) {
        break missingId;
      }

      id = R.id.push_listview_row_date;
      TextView pushListviewRowDate = rootView.findViewById(id);
      if (pushListviewRowDate == null) {
        break missingId;
      }

      id = R.id.push_listview_row_text;
      TextView pushListviewRowText = rootView.findViewById(id);
      if (pushListviewRowText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A different root
      // type throws ClassCastException here.
      return new PushListviewRowBinding((LinearLayout) rootView, pushListviewRowBtn,
          pushListviewRowDate, pushListviewRowText);
    }
    // id is the lookup that failed. getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
