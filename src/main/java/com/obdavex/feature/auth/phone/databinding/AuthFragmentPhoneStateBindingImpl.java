/*
 * Writes the phone string into phoneTv of auth_fragment_phone_state. setPhone and invalidateAll
 * set bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, and sets the text when bit 0 (phone changed) or bit 1 (full rebind) is set. The
 * constructor ends with invalidateAll, so the first pass always fills the text.
 */
package com.obdavex.feature.auth.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdavex.feature.auth.phone.R;

import feature.auth.entry.binding.BR;

public class AuthFragmentPhoneStateBindingImpl extends AuthFragmentPhoneStateBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views found by id, with their slot; slots 0 and 1 hold the root and phoneTv.
        VIEWS_WITH_IDS.put(R.id.title_tv, 2);
        VIEWS_WITH_IDS.put(R.id.change_bind_btn, 3);
    }

    public AuthFragmentPhoneStateBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        // The array has 4 slots, indices 0 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public AuthFragmentPhoneStateBindingImpl(DataBindingComponent component, View view,
            Object[] objects) {
        // The argument order differs from the slot order: changeBindBtn is slot 3, phoneTv slot 1
        // and the title slot 2.
        super(component, view, 0
            , (android.widget.Button) objects[3]
            , (android.widget.TextView) objects[1]
            , (android.widget.TextView) objects[2]
            );
        // -1 sets every bit, so the binding is pending at once; invalidateAll then narrows it to
        // 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Once the views are mapped their tags are cleared; setRootTag then marks the root view
        // with this binding.
        this.rootLayout.setTag(null);
        this.phoneTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 forces the text to be written on the next pass, whatever the phone bit says.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only phone is accepted; any other id returns false.
        if (BR.phone == variableId) {
            setPhone((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void setPhone(@Nullable String phone) {
        this.phone = phone;
        synchronized(this) {
            // Bit 0 is set before the rebind is requested, so executeBindings() sees phone as changed.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setPhone that arrives during the pass
            // from being lost; it sets new bits and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phone = this.phone;
        if ((dirtyFlags & 3L) != 0) {
            // The value is passed on unchanged, including null; with no bits set nothing is
            // written.
            TextViewBindingAdapter.setText(this.phoneTv, phone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is still set, that is, until executeBindings() clears them.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
