/*
 * Builds the auth input form binding from a 13-slot array of the layout's views. It binds no
 * variables: there are no setters, and executeBindings only clears the pending mask. All
 * interaction goes through the view fields that the base class exposes.
 */
package com.daltavia.feature.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.auth.R;

public class AuthApiFragmentAuthInputBindingImpl extends AuthApiFragmentAuthInputBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps twelve view ids to slots 1 to 12; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.auth_tip_tv, 1);
    sViewsWithIds.put(R.id.start, 2);
    sViewsWithIds.put(R.id.end, 3);
    sViewsWithIds.put(R.id.auth_input_name_tv, 4);
    sViewsWithIds.put(R.id.auth_input_name_etv, 5);
    sViewsWithIds.put(R.id.divider_1, 6);
    sViewsWithIds.put(R.id.auth_input_id_tv, 7);
    sViewsWithIds.put(R.id.auth_input_id_etv, 8);
    sViewsWithIds.put(R.id.divider_2, 9);
    sViewsWithIds.put(R.id.cb_check, 10);
    sViewsWithIds.put(R.id.tv_check_rule, 11);
    sViewsWithIds.put(R.id.commit_btn, 12);
  }
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AuthApiFragmentAuthInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public AuthApiFragmentAuthInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, so a layout view of another type
    // fails the cast during construction.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared, and setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because only a full invalidate ever marks this binding dirty.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending stays true from construction until the first executeBindings, even though that
        // pass writes nothing.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Every id is reported as handled and the value is discarded, because no variables are
      // stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        default:
            // No observable fields are registered, so every field change is ignored.
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the mask is the whole pass, since there are no expressions to evaluate.
        this.dirtyFlags = 0;
    }
  }
}
