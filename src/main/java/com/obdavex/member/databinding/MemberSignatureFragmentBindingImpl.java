/*
 * Supplies the concrete signature-screen binding. A static table gives each tagged view id a slot,
 * mapBindings fills a ten-slot array from the root (slot 0 is the root layout, slots 1 to 9 are
 * the tagged views), and the second constructor casts those slots into the superclass fields. No
 * variables or observables exist, so binding amounts to dirty-flag bookkeeping: invalidateAll sets
 * a flag and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class MemberSignatureFragmentBindingImpl extends MemberSignatureFragmentBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 is taken by the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.v_card_bg, 2);
        sViewsWithIds.put(R.id.tv_sample_title, 3);
        sViewsWithIds.put(R.id.tv_change_sample, 4);
        sViewsWithIds.put(R.id.iv_change_sample, 5);
        sViewsWithIds.put(R.id.tv_sample_text, 6);
        sViewsWithIds.put(R.id.v_bottom_blank, 7);
        sViewsWithIds.put(R.id.record_btn, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public MemberSignatureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root in slot 0 plus the nine ids above; it must exceed the
        // highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MemberSignatureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds, e.g. titleBar is slot 1 and loading is slot 9. 0 local
        // fields are tracked because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[9]
            , (com.obdavex.member.view.SignAudioRecordButton) bindings[8]
            , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root layout, matching the reserved index.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout carried for mapping; setRootTag then ties this binding to root
        // so it can be found from the view.
        this.rootLayout.setTag(null); 
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; setting it marks the whole layout as needing a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 if invalidateAll had
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flags is the entire pass.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }
}
