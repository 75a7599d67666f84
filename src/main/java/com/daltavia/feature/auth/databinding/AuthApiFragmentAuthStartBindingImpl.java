/*
 * Data-binding implementation for the auth start fragment layout that maps the layout's tagged
 * views into an array of twelve slots and casts each slot to its typed field in the base binding.
 * Pending work is tracked through one dirty-flag word. The constructor fills the array through
 * mapBindings using the static id table, then marks everything dirty and requests a rebind.
 * executeBindings only clears the flags, since no variable or expression is bound here.
 */
package com.daltavia.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavia.feature.auth.R;

public class AuthApiFragmentAuthStartBindingImpl extends AuthApiFragmentAuthStartBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, with index 0 reserved for the
        // root. Indices 1 to 11 plus the root give the 12 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.input_container, 4);
        sViewsWithIds.put(R.id.loading_group, 5);
        sViewsWithIds.put(R.id.loading_overlay, 6);
        sViewsWithIds.put(R.id.loading_progressbar, 7);
        sViewsWithIds.put(R.id.loading_hint_tv, 8);
        sViewsWithIds.put(R.id.error_group, 9);
        sViewsWithIds.put(R.id.retry_btn, 10);
        sViewsWithIds.put(R.id.error_hint_tv, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AuthApiFragmentAuthStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AuthApiFragmentAuthStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then each typed view cast from the slot the id table
        // assigned it, e.g. back_btn from slot 2 and retry_btn from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.daltavia.core.uikit.view.UikitProgressBar) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the bindings have been mapped, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the single dirty bit marks a full rebind as pending, so hasPendingBindings
        // reports true until executeBindings clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, while still reporting it as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
