/*
 * Binds the search screen layout, rooted in a RelativeLayout, to one public field per child view:
 * an EditText, three ImageViews, two ListViews, and assorted TextViews, plain Views and layout
 * containers. The inflate overloads create R.layout.search_view and pass its root to bind. bind
 * looks up every child id in a fixed order, stops at the first one not found and throws with its
 * resource name. Only after all twenty-five lookups succeed does bind call the private
 * constructor, so a returned instance never has a null field.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchAutosaveCancel;

  @NonNull
  public final TextView searchAutosaveDelete;

  @NonNull
  public final LinearLayout searchAutosaveLayout;

  /**
   * Declared as plain View, so the lookup accepts a child of any class with this id; only View
   * members are reachable through this field.
   */
  @NonNull
  public final View searchAutosaveLine;

  @NonNull
  public final TextView searchAutosaveSwitch;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView searchDelBtn;

  /**
   * Exposed as-is; this class sets no adapter or items on either ListView.
   */
  @NonNull
  public final ListView searchKeywordListview;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView searchQrBtn;

  @NonNull
  public final ListView searchRecentlyListview;

  @NonNull
  public final TextView searchRecentlyNotext;

  @NonNull
  public final FrameLayout searchTabFramelayout;

  @NonNull
  public final LinearLayout searchTabLayout;

  @NonNull
  public final RelativeLayout searchTabPopularLayout;

  @NonNull
  public final View searchTabPopularLine;

  @NonNull
  public final TextView searchTabPopularTitle;

  @NonNull
  public final RelativeLayout searchTabRecentlyLayout;

  @NonNull
  public final View searchTabRecentlyLine;

  @NonNull
  public final TextView searchTabRecentlyTitle;

  /**
   * The one editable child; its EditText type lets callers read and change the entered text
   * without casting.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout searchTextLayout;

  @NonNull
  public final View searchTextLine;

  @NonNull
  public final View searchTopLine;

  /**
   * Required like every other child; bind checks it last, so it is reported only when all other
   * ids were found.
   */
  @NonNull
  public final TextView webviewViewSubtitle;

  /**
   * Private so instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private SearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchAutosaveCancel, @NonNull TextView searchAutosaveDelete,
      @NonNull LinearLayout searchAutosaveLayout, @NonNull View searchAutosaveLine,
      @NonNull TextView searchAutosaveSwitch, @NonNull ImageView searchBtn,
      @NonNull ImageView searchDelBtn, @NonNull ListView searchKeywordListview,
      @NonNull RelativeLayout searchLayout, @NonNull ImageView searchQrBtn,
      @NonNull ListView searchRecentlyListview, @NonNull TextView searchRecentlyNotext,
      @NonNull FrameLayout searchTabFramelayout, @NonNull LinearLayout searchTabLayout,
      @NonNull RelativeLayout searchTabPopularLayout, @NonNull View searchTabPopularLine,
      @NonNull TextView searchTabPopularTitle, @NonNull RelativeLayout searchTabRecentlyLayout,
      @NonNull View searchTabRecentlyLine, @NonNull TextView searchTabRecentlyTitle,
      @NonNull EditText searchText, @NonNull RelativeLayout searchTextLayout,
      @NonNull View searchTextLine, @NonNull View searchTopLine,
      @NonNull TextView webviewViewSubtitle) {
    this.rootView = rootView;
    this.searchAutosaveCancel = searchAutosaveCancel;
    this.searchAutosaveDelete = searchAutosaveDelete;
    this.searchAutosaveLayout = searchAutosaveLayout;
    this.searchAutosaveLine = searchAutosaveLine;
    this.searchAutosaveSwitch = searchAutosaveSwitch;
    this.searchBtn = searchBtn;
    this.searchDelBtn = searchDelBtn;
    this.searchKeywordListview = searchKeywordListview;
    this.searchLayout = searchLayout;
    this.searchQrBtn = searchQrBtn;
    this.searchRecentlyListview = searchRecentlyListview;
    this.searchRecentlyNotext = searchRecentlyNotext;
    this.searchTabFramelayout = searchTabFramelayout;
    this.searchTabLayout = searchTabLayout;
    this.searchTabPopularLayout = searchTabPopularLayout;
    this.searchTabPopularLine = searchTabPopularLine;
    this.searchTabPopularTitle = searchTabPopularTitle;
    this.searchTabRecentlyLayout = searchTabRecentlyLayout;
    this.searchTabRecentlyLine = searchTabRecentlyLine;
    this.searchTabRecentlyTitle = searchTabRecentlyTitle;
    this.searchText = searchText;
    this.searchTextLayout = searchTextLayout;
    this.searchTextLine = searchTextLine;
    this.searchTopLine = searchTopLine;
    this.webviewViewSubtitle = webviewViewSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container; nothing shows until the caller places getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the view.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires a non-null parent; the
      // one-argument overload never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order of the class. The first null sets id and leaves the block,
      // so only one missing view is reported per call even if several are absent.
      TextView searchAutosaveCancel = rootView.findViewById(R.id.search_autosave_cancel);
      if (searchAutosaveCancel == null) {
        id = R.id.search_autosave_cancel;
        break missingId;
      }

      TextView searchAutosaveDelete = rootView.findViewById(R.id.search_autosave_delete);
      if (searchAutosaveDelete == null) {
        id = R.id.search_autosave_delete;
        break missingId;
      }

      LinearLayout searchAutosaveLayout = rootView.findViewById(R.id.search_autosave_layout);
      if (searchAutosaveLayout == null) {
        id = R.id.search_autosave_layout;
        break missingId;
      }

      View searchAutosaveLine = rootView.findViewById(R.id.search_autosave_line);
      if (searchAutosaveLine == null) {
        id = R.id.search_autosave_line;
        break missingId;
      }

      TextView searchAutosaveSwitch = rootView.findViewById(R.id.search_autosave_switch);
      if (searchAutosaveSwitch == null) {
        id = R.id.search_autosave_switch;
        break missingId;
      }

      // For example, if both search_btn and search_qr_btn are absent, this check fires first and
      // the message names search_btn.
      ImageView searchBtn = rootView.findViewById(R.id.search_btn);
      if (searchBtn == null) {
        id = R.id.search_btn;
        break missingId;
      }

      ImageView searchDelBtn = rootView.findViewById(R.id.search_del_btn);
      if (searchDelBtn == null) {
        id = R.id.search_del_btn;
        break missingId;
      }

      ListView searchKeywordListview = rootView.findViewById(R.id.search_keyword_listview);
      if (searchKeywordListview == null) {
        id = R.id.search_keyword_listview;
        break missingId;
      }

      RelativeLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        id = R.id.search_layout;
        break missingId;
      }

      ImageView searchQrBtn = rootView.findViewById(R.id.search_qr_btn);
      if (searchQrBtn == null) {
        id = R.id.search_qr_btn;
        break missingId;
      }

      ListView searchRecentlyListview = rootView.findViewById(R.id.search_recently_listview);
      if (searchRecentlyListview == null) {
        id = R.id.search_recently_listview;
        break missingId;
      }

      TextView searchRecentlyNotext = rootView.findViewById(R.id.search_recently_notext);
      if (searchRecentlyNotext == null) {
        id = R.id.search_recently_notext;
        break missingId;
      }

      FrameLayout searchTabFramelayout = rootView.findViewById(R.id.search_tab_framelayout);
      if (searchTabFramelayout == null) {
        id = R.id.search_tab_framelayout;
        break missingId;
      }

      LinearLayout searchTabLayout = rootView.findViewById(R.id.search_tab_layout);
      if (searchTabLayout == null) {
        id = R.id.search_tab_layout;
        break missingId;
      }

      RelativeLayout searchTabPopularLayout = rootView.findViewById(R.id.search_tab_popular_layout);
      if (searchTabPopularLayout == null) {
        id = R.id.search_tab_popular_layout;
        break missingId;
      }

      View searchTabPopularLine = rootView.findViewById(R.id.search_tab_popular_line);
      if (searchTabPopularLine == null) {
        id = R.id.search_tab_popular_line;
        break missingId;
      }

      TextView searchTabPopularTitle = rootView.findViewById(R.id.search_tab_popular_title);
      if (searchTabPopularTitle == null) {
        id = R.id.search_tab_popular_title;
        break missingId;
      }

      RelativeLayout searchTabRecentlyLayout = rootView.findViewById(R.id.search_tab_recently_layout);
      if (searchTabRecentlyLayout == null) {
        id = R.id.search_tab_recently_layout;
        break missingId;
      }

      View searchTabRecentlyLine = rootView.findViewById(R.id.search_tab_recently_line);
      if (searchTabRecentlyLine == null) {
        id = R.id.search_tab_recently_line;
        break missingId;
      }

      TextView searchTabRecentlyTitle = rootView.findViewById(R.id.search_tab_recently_title);
      if (searchTabRecentlyTitle == null) {
        id = R.id.search_tab_recently_title;
        break missingId;
      }

      // findViewById is generic, so assigning its result to EditText is a cast. A child with this
      // id but another class throws ClassCastException here rather than the missing-view
      // exception.
      EditText searchText = rootView.findViewById(R.id.search_text);
      if (searchText == null) {
        id = R.id.search_text;
        break missingId;
      }

      RelativeLayout searchTextLayout = rootView.findViewById(R.id.search_text_layout);
      if (searchTextLayout == null) {
        id = R.id.search_text_layout;
        break missingId;
      }

      View searchTextLine = rootView.findViewById(R.id.search_text_line);
      if (searchTextLine == null) {
        id = R.id.search_text_line;
        break missingId;
      }

      View searchTopLine = rootView.findViewById(R.id.search_top_line);
      if (searchTopLine == null) {
        id = R.id.search_top_line;
        break missingId;
      }

      // This is the last check; reaching the next statement means all twenty-five references are
      // non-null.
      TextView webviewViewSubtitle = rootView.findViewById(R.id.webview_view_subtitle);
      if (webviewViewSubtitle == null) {
        id = R.id.webview_view_subtitle;
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise it
      // throws ClassCastException after all lookups have passed.
      return new SearchViewBinding((RelativeLayout) rootView, searchAutosaveCancel,
          searchAutosaveDelete, searchAutosaveLayout, searchAutosaveLine, searchAutosaveSwitch,
          searchBtn, searchDelBtn, searchKeywordListview, searchLayout, searchQrBtn,
          searchRecentlyListview, searchRecentlyNotext, searchTabFramelayout, searchTabLayout,
          searchTabPopularLayout, searchTabPopularLine, searchTabPopularTitle,
          searchTabRecentlyLayout, searchTabRecentlyLine, searchTabRecentlyTitle, searchText,
          searchTextLayout, searchTextLine, searchTopLine, webviewViewSubtitle);
    }
    // Maps the int id back to a name such as com.valmefen.global.mcbt:id/search_text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException means callers never receive a partial binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
