/*
 * Gives typed access to the views of the main_horizontal_listview_row layout: a RelativeLayout
 * root holding two TextViews, a RecyclerView and a plain View. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order, then either
 * builds a holder with all four or throws, naming the first id it could not find. Callers read the
 * public final fields and put getRoot() into the view tree.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class MainHorizontalListviewRowBinding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainArtistTitle;

  @NonNull
  public final RecyclerView recyclerviewHoriBrand;

  @NonNull
  public final TextView tvMainArtistMore;

  @NonNull
  public final View vLine;

  private MainHorizontalListviewRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainArtistTitle, @NonNull RecyclerView recyclerviewHoriBrand,
      @NonNull TextView tvMainArtistMore, @NonNull View vLine) {
    this.rootView = rootView;
    this.mainArtistTitle = mainArtistTitle;
    this.recyclerviewHoriBrand = recyclerviewHoriBrand;
    this.tvMainArtistMore = tvMainArtistMore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHorizontalListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHorizontalListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot stays
    // false so that attaching happens only below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.main_horizontal_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHorizontalListviewRowBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_artist_title;
      TextView mainArtistTitle = rootView.findViewById(id);
      if (mainArtistTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_hori_brand;
      RecyclerView recyclerviewHoriBrand = rootView.findViewById(id);
      if (recyclerviewHoriBrand == null) {
        break missingId;
      }

      id = R.id.tv_main_artist_more;
      TextView tvMainArtistMore = rootView.findViewById(id);
      if (tvMainArtistMore == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MainHorizontalListviewRowBinding((RelativeLayout) rootView, mainArtistTitle,
          recyclerviewHoriBrand, tvMainArtistMore, vLine);
    }
    // This line is reached only through break, so id still holds the last id tried. For example,
    // if only v_line is missing, the message ends with a name of the form package:id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
