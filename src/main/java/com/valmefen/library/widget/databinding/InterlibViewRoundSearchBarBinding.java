/*
 * Gives typed access to the four views of the round search bar layout: its container, the edit
 * field and the search and delete icons. Static factories either inflate the layout or wrap a view
 * already inflated from it. Every factory ends in ViewDataBinding, which builds the concrete
 * binding for the layout id and supplies the views to the constructor. Overloads without a
 * component pass DataBindingUtil's default component.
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

public abstract class InterlibViewRoundSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Called by the concrete subclass; ivDelete and ivSearch share a type, so passing them in
   * swapped order would compile yet attach each field to the wrong icon.
   */
  protected InterlibViewRoundSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, EditText et, ImageView ivDelete,
      ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.et = et;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
  }

  @NonNull
  public static InterlibViewRoundSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: a null root and attachToRoot false reach inflateInternal, leaving
    // the caller to attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterlibViewRoundSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterlibViewRoundSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for this layout id;
    // with attachToRoot false a given root only lends layout parameters.
    return (InterlibViewRoundSearchBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_round_search_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InterlibViewRoundSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InterlibViewRoundSearchBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_round_search_bar, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, whose id tells ViewDataBinding
   * which binding to create.
   */
  public static InterlibViewRoundSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterlibViewRoundSearchBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InterlibViewRoundSearchBarBinding)ViewDataBinding.bind(component, view, R.layout.interlib_view_round_search_bar);
  }
}
