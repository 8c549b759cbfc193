/*
 * Gives typed access to the six views of the labeled text input layout and offers static factories
 * that build the binding, either by inflating that layout or by wrapping a view already inflated
 * from it. Every factory ends in ViewDataBinding, which creates the concrete binding for the
 * layout id and supplies the views. The constructor only stores those views in final fields.
 * Overloads without a component argument pass DataBindingUtil's default component, so callers
 * usually need only an inflater or a view.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;

public abstract class InterlibViewLabeledTextInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final TextView tvHintDummy;

  @NonNull
  public final TextView tvLargeLabel;

  @NonNull
  public final TextView tvSmallLabel;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount goes
   * straight to ViewDataBinding, and each view parameter must be the matching view from this
   * layout.
   */
  protected InterlibViewLabeledTextInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, EditText et, LinearLayout llCustom,
      TextView tvHintDummy, TextView tvLargeLabel, TextView tvSmallLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.et = et;
    this.llCustom = llCustom;
    this.tvHintDummy = tvHintDummy;
    this.tvLargeLabel = tvLargeLabel;
    this.tvSmallLabel = tvSmallLabel;
  }

  @NonNull
  public static InterlibViewLabeledTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: this path reaches inflateInternal with a null root and
    // attachToRoot false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterlibViewLabeledTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterlibViewLabeledTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id;
    // with attachToRoot false a non-null root still supplies layout parameters but does not
    // receive the view.
    return (InterlibViewLabeledTextInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_labeled_text_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InterlibViewLabeledTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InterlibViewLabeledTextInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_labeled_text_input, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the layout id passed on
   * tells ViewDataBinding which binding to build for it.
   */
  public static InterlibViewLabeledTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterlibViewLabeledTextInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InterlibViewLabeledTextInputBinding)ViewDataBinding.bind(component, view, R.layout.interlib_view_labeled_text_input);
  }
}
