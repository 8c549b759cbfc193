/*
 * Data-binding base type for the interlib_view_toast2 layout, exposing its root LinearLayout as
 * llToast and its ShadowTextView as tvToast. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those calls return
 * the concrete binding built for the layout, which is cast to this type. The shorter overloads
 * fill in DataBindingUtil's default component before delegating.
 */
package com.valmefen.library.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.shadow.ShadowTextView;

public abstract class InterlibViewToast2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final ShadowTextView tvToast;

  protected InterlibViewToast2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llToast, ShadowTextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToast = llToast;
    this.tvToast = tvToast;
  }

  @NonNull
  public static InterlibViewToast2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterlibViewToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the inflated root gets no layout params from a
    // parent, so the caller must add it to a container itself.
    return (InterlibViewToast2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_toast2, null, false, component);
  }

  @NonNull
  public static InterlibViewToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterlibViewToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (InterlibViewToast2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.interlib_view_toast2, parent, attachToParent, component);
  }

  public static InterlibViewToast2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterlibViewToast2Binding bind(@NonNull View view, @Nullable Object component) {
    // This works on an already inflated view tree instead of creating one, and casts whatever
    // binding the data-binding mapper produces for this layout id.
    return (InterlibViewToast2Binding) ViewDataBinding.bind(component, view, R.layout.interlib_view_toast2);
  }
}
