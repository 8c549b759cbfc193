/*
 * Binds main_gridview_row, a LinearLayout root holding a single RecyclerView. bind checks that one
 * view and throws a NullPointerException with its resource name if it is absent.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainGridviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecylerviewGrid;

  private MainGridviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecylerviewGrid) {
    this.rootView = rootView;
    this.mainRecylerviewGrid = mainRecylerviewGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.main_gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGridviewRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure names this id.
      id = R.id.main_recylerview_grid;
      RecyclerView mainRecylerviewGrid = rootView.findViewById(id);
      if (mainRecylerviewGrid == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new MainGridviewRowBinding((LinearLayout) rootView, mainRecylerviewGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
