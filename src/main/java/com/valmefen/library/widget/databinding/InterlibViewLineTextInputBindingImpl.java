/*
 * Implements the line text input binding by mapping the layout's eight child views plus the root
 * into an array and passing them to the abstract base. No variables or observed fields exist, so
 * rebinding only toggles one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. Each access to the flag is
 * synchronized because the rebind that clears it can run after invalidateAll returns.
 */
package com.valmefen.library.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;

public class InterlibViewLineTextInputBindingImpl extends InterlibViewLineTextInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  public InterlibViewLineTextInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 9 slots, one for the root at index 0 and one for each of the 8 ids in
    // sViewsWithIds, whose largest index is 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private InterlibViewLineTextInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes follow sViewsWithIds, so ivDelete comes from slot 8 and clTitle from slot 2;
    // changing either table alone would hand the wrong view to a field or fail the cast.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (EditText) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    // Marks everything dirty before invalidateAll, which then sets the flag to 1 and schedules the
    // first rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering under the dataBinding key is what lets a later bind or getBinding on this root
    // return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sIncludes = null;
    // Slot numbers here must line up with the indexes the constructor reads; slot 0 is reserved
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container, 1);
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.iv_search, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.et, 5);
    sViewsWithIds.put(R.id.cl_suffix, 6);
    sViewsWithIds.put(R.id.tv_suffix, 7);
    sViewsWithIds.put(R.id.iv_delete, 8);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and keeps nothing, since this layout defines no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag completes a rebind here; nothing else needs updating.
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }
}
