/*
 * Turns the push list layout into one object with typed references to its views. These are a web
 * view, a list view, an info text, the notice and push sections (each a RelativeLayout with a
 * title and a line), a top line and the toolbar area. inflate builds the view tree and passes its
 * root to bind. bind looks up fourteen ids in a fixed order and wraps the sub toolbar view in its
 * own SubToolbarBinding. Only then does it cast the root to LinearLayout and build the holder. A
 * missing id stops binding with a NullPointerException naming that resource.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;

public final class PushListviewBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. Every field below was found by id within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView noticWebview;

  @NonNull
  public final TextView pushListInfo;

  @NonNull
  public final View pushListInfoLine;

  @NonNull
  public final LinearLayout pushListLayout;

  @NonNull
  public final ListView pushListListview;

  @NonNull
  public final RelativeLayout pushListNoticeLayout;

  @NonNull
  public final View pushListNoticeLine;

  @NonNull
  public final TextView pushListNoticeTitle;

  @NonNull
  public final RelativeLayout pushListPushLayout;

  @NonNull
  public final View pushListPushLine;

  @NonNull
  public final TextView pushListPushTitle;

  @NonNull
  public final View pushListTopLine;

  /**
   * A nested binding, not a plain view: the view found under the sub toolbar id is passed through
   * SubToolbarBinding.bind before it is stored.
   */
  @NonNull
  public final SubToolbarBinding subToolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private PushListviewBinding(@NonNull LinearLayout rootView, @NonNull WebView noticWebview,
      @NonNull TextView pushListInfo, @NonNull View pushListInfoLine,
      @NonNull LinearLayout pushListLayout, @NonNull ListView pushListListview,
      @NonNull RelativeLayout pushListNoticeLayout, @NonNull View pushListNoticeLine,
      @NonNull TextView pushListNoticeTitle, @NonNull RelativeLayout pushListPushLayout,
      @NonNull View pushListPushLine, @NonNull TextView pushListPushTitle,
      @NonNull View pushListTopLine, @NonNull SubToolbarBinding subToolbar,
      @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.noticWebview = noticWebview;
    this.pushListInfo = pushListInfo;
    this.pushListInfoLine = pushListInfoLine;
    this.pushListLayout = pushListLayout;
    this.pushListListview = pushListListview;
    this.pushListNoticeLayout = pushListNoticeLayout;
    this.pushListNoticeLine = pushListNoticeLine;
    this.pushListNoticeTitle = pushListNoticeTitle;
    this.pushListPushLayout = pushListPushLayout;
    this.pushListPushLine = pushListPushLine;
    this.pushListPushTitle = pushListPushTitle;
    this.pushListTopLine = pushListTopLine;
    this.subToolbar = subToolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives this layout's own root. When
    // attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.push_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The first failed lookup breaks out with id still set to it. The constructor call at the end
    // of the block is reached only if all fourteen lookups succeed.
    missingId: {
      id = R.id.notic_webview;
      WebView noticWebview = rootView.findViewById(id);
      if (noticWebview == null) {
        break missingId;
      }

      id = R.id.push_list_info;
      TextView pushListInfo = rootView.findViewById(id);
      if (pushListInfo == null) {
        break missingId;
      }

      id = R.id.push_list_info_line;
      View pushListInfoLine = rootView.findViewById(id);
      if (pushListInfoLine == null) {
        break missingId;
      }

      id = R.id.push_list_layout;
      LinearLayout pushListLayout = rootView.findViewById(id);
      if (pushListLayout == null) {
        break missingId;
      }

      id = R.id.push_list_listview;
      ListView pushListListview = rootView.findViewById(id);
      if (pushListListview == null) {
        break missingId;
      }

      id = R.id.push_list_notice_layout;
      RelativeLayout pushListNoticeLayout = rootView.findViewById(id);
      if (pushListNoticeLayout == null) {
        break missingId;
      }

      id = R.id.push_list_notice_line;
      View pushListNoticeLine = rootView.findViewById(id);
      if (pushListNoticeLine == null) {
        break missingId;
      }

      id = R.id.push_list_notice_title;
      TextView pushListNoticeTitle = rootView.findViewById(id);
      if (pushListNoticeTitle == null) {
        break missingId;
      }

      id = R.id.push_list_push_layout;
      RelativeLayout pushListPushLayout = rootView.findViewById(id);
      if (pushListPushLayout == null) {
        break missingId;
      }

      id = R.id.push_list_push_line;
      View pushListPushLine = rootView.findViewById(id);
      if (pushListPushLine == null) {
        break missingId;
      }

      id = R.id.push_list_push_title;
      TextView pushListPushTitle = rootView.findViewById(id);
      if (pushListPushTitle == null) {
        break missingId;
      }

      id = R.id.push_list_top_line;
      View pushListTopLine = rootView.findViewById(id);
      if (pushListTopLine == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      View subToolbar = rootView.findViewById(id);
      if (subToolbar == null) {
        break missingId;
      }
      // The nested binding is built here, before toolbarContainer is checked. If that last view is
      // missing, this work is thrown away and the error names toolbarContainer, not the sub
      // toolbar. Any exception from the nested bind itself propagates out of this method.
      SubToolbarBinding binding_subToolbar = SubToolbarBinding.bind(subToolbar);

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root cast runs only after every lookup. A non-LinearLayout root with all ids present
      // throws ClassCastException, while one with a missing id throws the NullPointerException
      // first.
      return new PushListviewBinding((LinearLayout) rootView, noticWebview, pushListInfo,
          pushListInfoLine, pushListLayout, pushListListview, pushListNoticeLayout,
          pushListNoticeLine, pushListNoticeTitle, pushListPushLayout, pushListPushLine,
          pushListPushTitle, pushListTopLine, binding_subToolbar, toolbarContainer);
    }
    // id holds the lookup that failed. getResourceName gives its package-qualified name; for
    // example, it ends in id/push_list_listview when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
