/*
 * Binds the main_list layout, a LinearLayout root whose only required child is a
 * GridViewWithHeaderAndFooter, to an object that exposes that grid as mainListview. inflate builds
 * the layout and passes its root to bind. bind looks the grid up by main_listview and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.GridViewWithHeaderAndFooter;

public final class MainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter mainListview;

  private MainListBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewWithHeaderAndFooter mainListview) {
    this.rootView = rootView;
    this.mainListview = mainListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_listview;
      // findViewById casts its result to the declared type, so a view with this id that is not a
      // GridViewWithHeaderAndFooter fails with ClassCastException rather than the missing-view
      // error.
      GridViewWithHeaderAndFooter mainListview = rootView.findViewById(id);
      if (mainListview == null) {
        break missingId;
      }

      return new MainListBinding((LinearLayout) rootView, mainListview);
    }
    // With only one lookup, this line can only ever report main_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
