/*
 * Holds the view references for the settings fragment layout. A static table maps each view ID to
 * a slot in a 17-slot array, and mapBindings fills that array from the inflated root. The second
 * constructor casts each slot into the superclass fields. Because no variables or observable
 * fields are bound, the only state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero, all
 * under the instance's own lock.
 */
package com.obdavex.member.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdavex.member.setting.R;

public class MemberFragmentSettingBindingImpl extends MemberFragmentSettingBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root view, which is not listed here; the
        // 16 IDs plus the root give the 17 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.sv_container, 2);
        sViewsWithIds.put(R.id.cl_center_container, 3);
        sViewsWithIds.put(R.id.v_card, 4);
        sViewsWithIds.put(R.id.item0, 5);
        sViewsWithIds.put(R.id.item1_account, 6);
        sViewsWithIds.put(R.id.item2_blacklist, 7);
        sViewsWithIds.put(R.id.item3_user_service_protocol, 8);
        sViewsWithIds.put(R.id.item4_user_privicy_protocol, 9);
        sViewsWithIds.put(R.id.item_private_setting, 10);
        sViewsWithIds.put(R.id.item_person_info, 11);
        sViewsWithIds.put(R.id.item_sdk_info, 12);
        sViewsWithIds.put(R.id.item_safe_guide, 13);
        sViewsWithIds.put(R.id.itemPermissionInfo, 14);
        sViewsWithIds.put(R.id.item5_check_update, 15);
        sViewsWithIds.put(R.id.btn_logout, 16);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public MemberFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 17 must match the highest slot number in sViewsWithIds plus one, or casting
        // bindings[16] below would go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public MemberFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false. The casts follow the superclass parameter order, not slot order; for
        // example, the button from slot 16 is passed first and the root RelativeLayout from slot 0
        // comes near the end.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[5]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[6]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[7]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[8]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[9]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[15]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[14]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[11]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[10]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[13]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings() reports true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock is shared with hasPendingBindings and invalidateAll, so a concurrent invalidate
        // cannot be half-seen; with no expressions to evaluate, clearing the flag is the whole
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, so the rebind request does not run while holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID and reports it as handled, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
