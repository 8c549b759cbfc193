/*
 * Abstract data-binding base for the interlib_view_expandable_round_search_bar layout, holding its
 * collapsed and expanded containers, an EditText and three ImageViews. Unlike the ViewBinding
 * classes, this one creates and binds views through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, which return the generated implementation registered for this layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the rest
 * pass a given component through unchanged.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;

public abstract class InterlibViewExpandableRoundSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCollapsedContainer;

  @NonNull
  public final ConstraintLayout clExpandedContainer;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearch1;

  protected InterlibViewExpandableRoundSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCollapsedContainer,
      ConstraintLayout clExpandedContainer, EditText et, ImageView ivClose, ImageView ivSearch,
      ImageView ivSearch1) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields, and the generated
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCollapsedContainer = clCollapsedContainer;
    this.clExpandedContainer = clExpandedContainer;
    this.et = et;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
  }

  @NonNull
  public static InterlibViewExpandableRoundSearchBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload forwards to the deprecated two-argument form with the default component, so
    // both produce a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterlibViewExpandableRoundSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false are passed, so the root is inflated without a parent to supply its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_expandable_round_search_bar, null, false, component);
  }

  @NonNull
  public static InterlibViewExpandableRoundSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach inflateInternal unchanged. With attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterlibViewExpandableRoundSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_expandable_round_search_bar, root, attachToRoot, component);
  }

  public static InterlibViewExpandableRoundSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterlibViewExpandableRoundSearchBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view should come from this
    // layout.
    return (InterlibViewExpandableRoundSearchBarBinding)ViewDataBinding.bind(component, view, R.layout.interlib_view_expandable_round_search_bar);
  }
}
