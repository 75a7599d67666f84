/*
 * Concrete binding for the captcha phone input layout, with no variables and no observed fields.
 * Construction maps the inflated tree into a 19-slot array using sViewsWithIds, hands the cast
 * views to the base class, clears the root's tag and marks the binding dirty. The dirty flag, read
 * and written while synchronized on this, is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.obdavex.feature.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.captcha.R;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class CaptchaFragmentPhoneInputBindingImpl extends CaptchaFragmentPhoneInputBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public CaptchaFragmentPhoneInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 holds the root and slots 1 to 18 the ids registered in the static
        // block; sIncludes is null, so no included layouts are expanded.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each index must agree with sViewsWithIds; for example slot 12, registered for go_next_btn,
     * is cast to Button and becomes goNextBtn.
     */
    public CaptchaFragmentPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, bindings[8] is
        // daltavia_phone_number, passed as the EditText, and bindings[18] is view_loading.
        super(bindingComponent, root, 0, (TextView)bindings[6], (Button)bindings[12], (ImageView)bindings[1], (ImageButton)bindings[3], (ImageView)bindings[5], (TextView)bindings[4], (ImageButton)bindings[9], (TextView)bindings[7], (View)bindings[10], (TextView)bindings[11], (CheckBox)bindings[15], (Guideline)bindings[14], (Group)bindings[16], (Guideline)bindings[13], (UiKitHrefTextView)bindings[17], (FrameLayout)bindings[2], (UiKitLoadingView)bindings[18], (EditText)bindings[8]);
        // Starts with all bits set; invalidateAll below then sets it to 1, so a new binding
        // reports pending work until executeBindings runs.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clearing the root's tag removes the layout tag the mapper checked; setRootTag then ties
        // this binding to root.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so a rebind it schedules already sees the binding
        // as dirty.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change reports false and triggers no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; resetting to 0 is what makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array, so each value
        // must match the index cast in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_bg_iv, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.login_back_btn, 3);
        sViewsWithIds.put(R.id.login_title_tv, 4);
        sViewsWithIds.put(R.id.login_logo_iv, 5);
        sViewsWithIds.put(R.id.fake_match_count_tv, 6);
        sViewsWithIds.put(R.id.phone_hint_tv, 7);
        sViewsWithIds.put(R.id.daltavia_phone_number, 8);
        sViewsWithIds.put(R.id.phone_delete_btn, 9);
        sViewsWithIds.put(R.id.phone_input_base_line, 10);
        sViewsWithIds.put(R.id.phone_login_hint_tv, 11);
        sViewsWithIds.put(R.id.go_next_btn, 12);
        sViewsWithIds.put(R.id.privacy_start, 13);
        sViewsWithIds.put(R.id.privacy_end, 14);
        sViewsWithIds.put(R.id.privacy_cb, 15);
        sViewsWithIds.put(R.id.privacy_group, 16);
        sViewsWithIds.put(R.id.privacy_view, 17);
        sViewsWithIds.put(R.id.view_loading, 18);
    }
}
