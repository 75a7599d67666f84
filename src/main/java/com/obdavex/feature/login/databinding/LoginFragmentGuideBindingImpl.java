/*
 * Concrete binding for the login guide layout. mapBindings collects the root and the sixteen
 * id-tagged views into a slot array. The constructor hands the slots to the superclass in
 * parameter order, clears the root's tag and marks the binding dirty. The layout binds no
 * variables, so executeBindings only resets the dirty flags.
 */
package com.obdavex.feature.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.R;

public class LoginFragmentGuideBindingImpl extends LoginFragmentGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id root_bg_iv lands in slot 1, which the constructor passes as rootBgView. This
        // works even though the id and the field name differ.
        sViewsWithIds.put(R.id.root_bg_iv, 1);
        sViewsWithIds.put(R.id.top_logo_iv, 2);
        sViewsWithIds.put(R.id.jverify_phone_num_tv, 3);
        sViewsWithIds.put(R.id.jverify_phone_vendor_tv, 4);
        sViewsWithIds.put(R.id.jverify_login_btn, 5);
        sViewsWithIds.put(R.id.jverify_group, 6);
        sViewsWithIds.put(R.id.phone_login_btn, 7);
        sViewsWithIds.put(R.id.wx_login_group, 8);
        sViewsWithIds.put(R.id.other_login_tv, 9);
        sViewsWithIds.put(R.id.wx_login_btn, 10);
        sViewsWithIds.put(R.id.privacy_start, 11);
        sViewsWithIds.put(R.id.privacy_end, 12);
        sViewsWithIds.put(R.id.privacy_cb, 13);
        sViewsWithIds.put(R.id.privacy_view, 14);
        sViewsWithIds.put(R.id.textVisitor, 15);
        sViewsWithIds.put(R.id.loading_view, 16);
    }
    /**
     * Every bit is set until the constructor's invalidateAll sets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public LoginFragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 17 is the root plus the sixteen ids above. Adding an id requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LoginFragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example,
        // privacyEnd comes before privacyStart, so it receives slot 12 and privacyStart receives
        // slot 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[14]
            , (com.obdavex.feature.login.common.view.GalleryBackgroundView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            );
        // rootLayout is slot 0, which is the root itself. Its lookup tag is cleared before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags a pending rebind. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the entire rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings runs, and true again after each
        // invalidateAll.
        synchronized(this) {
            // Check if mDirtyFlags is not zero.
            return mDirtyFlags != 0;
        }
    }
}
