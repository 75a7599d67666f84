/*
 * Binds a bottom panel layout of 13 views to the typed fields of LiveLayoutRoomBottomPanelBinding,
 * and sets no view properties. The static id table gives each non-root view a slot in the array
 * that mapBindings fills. The second constructor casts each slot into the parent constructor's
 * parameter order. The dirty-flag methods only track whether a rebind is pending, and
 * executeBindings clears that flag without touching any view.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public class LiveLayoutRoomBottomPanelBindingImpl extends LiveLayoutRoomBottomPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array holds the tagged root, so ids here start at 1; for example,
        // R.id.btn_cancel lands in bindings[3], which the constructor casts to ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_gift_panel_container, 1);
        sViewsWithIds.put(R.id.btn_switch_mic, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_switch_out_sound, 4);
        sViewsWithIds.put(R.id.iv_send_gift_bg, 5);
        sViewsWithIds.put(R.id.btn_send_gift, 6);
        sViewsWithIds.put(R.id.tv_switch_mic, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_switch_out_sound, 9);
        sViewsWithIds.put(R.id.tv_send_gift, 10);
        sViewsWithIds.put(R.id.tv_timer, 11);
        sViewsWithIds.put(R.id.gift_svga, 12);
    }

    public LiveLayoutRoomBottomPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the 12 ids in sViewsWithIds, so adding a
        // view to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LiveLayoutRoomBottomPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers: bindings[3]
        // (btn_cancel) comes first and bindings[0], the root, is fifth. A slot whose view was not
        // found stays null and is passed on as null.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (UiKitSVGAImageView) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            );
        // Clears the tag on the root view, then setRootTag stores this binding on root.
        // invalidateAll runs last, so the first rebind is scheduled only after all fields are set.
        this.panelRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones initial value; hasPendingBindings only
                // checks for zero versus nonzero.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId without storing the value, so callers always receive true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated, so a pass only resets the flag and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
