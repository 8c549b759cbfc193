/*
 * Gives typed access to the eight views of the line text input layout: the title row, the edit
 * field, the suffix area and the search and delete icons. Static factories either inflate that
 * layout or wrap a view already inflated from it. Every factory ends in ViewDataBinding, which
 * creates the concrete binding for the layout id and fills these final fields through the
 * constructor. Overloads without a component pass DataBindingUtil's default component.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;

public abstract class InterlibViewLineTextInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clSuffix;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked by the concrete subclass; the argument order must match the field order, since three
   * ConstraintLayouts, two ImageViews and two TextViews could otherwise be swapped without a type
   * error.
   */
  protected InterlibViewLineTextInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout clSuffix,
      ConstraintLayout clTitle, EditText et, ImageView ivDelete, ImageView ivSearch,
      TextView tvSuffix, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clSuffix = clSuffix;
    this.clTitle = clTitle;
    this.et = et;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.tvSuffix = tvSuffix;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InterlibViewLineTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null root and attachToRoot false, so the caller must place
    // getRoot() into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterlibViewLineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterlibViewLineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for this layout id, which is why the cast
    // holds; a root passed with attachToRoot false only supplies layout parameters.
    return (InterlibViewLineTextInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_line_text_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InterlibViewLineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InterlibViewLineTextInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_line_text_input, null, false, component);
  }

  /**
   * The view must come from this layout, because the layout id given to ViewDataBinding.bind
   * selects the binding to build.
   */
  public static InterlibViewLineTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterlibViewLineTextInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InterlibViewLineTextInputBinding)ViewDataBinding.bind(component, view, R.layout.interlib_view_line_text_input);
  }
}
