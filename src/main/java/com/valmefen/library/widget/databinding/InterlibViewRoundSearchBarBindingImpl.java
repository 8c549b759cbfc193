/*
 * Implements the round search bar binding by mapping the root and four child views into an array
 * and passing them to the abstract base. The layout has no variables or observed fields, so
 * rebinding only sets and clears one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Each access to the flag is
 * synchronized on the instance.
 */
package com.valmefen.library.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmefen.library.widget.R;

public class InterlibViewRoundSearchBarBindingImpl extends InterlibViewRoundSearchBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  public InterlibViewRoundSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 5 slots: slot 0 for the root and slots 1 to 4 for the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InterlibViewRoundSearchBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes match sViewsWithIds, for example ivDelete is slot 4 and ivSearch slot 2.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (EditText) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding under the dataBinding key lets later lookups on this root return this
    // instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sIncludes = null;
    // Slot numbers must agree with the constructor's indexes; the root takes slot 0 without an
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
    sViewsWithIds.put(R.id.et, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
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
    // Returns true for every id and stores nothing, since there are no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a rebind only clears the flag.
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }
}
