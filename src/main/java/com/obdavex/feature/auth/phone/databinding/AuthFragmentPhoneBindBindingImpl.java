/*
 * Drives the send-captcha button of auth_fragment_phone_bind from countDown. While countDown is
 * above 0 the button shows a count-down string and is disabled; otherwise it shows the send text
 * and is enabled. setCountDown and invalidateAll only record changes in dirtyFlags and request a
 * rebind, and executeBindings later takes and clears those flags under the lock before writing to
 * the button. The constructor ends with invalidateAll, so the first pass always sets the button.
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

public class AuthFragmentPhoneBindBindingImpl extends AuthFragmentPhoneBindBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        INCLUDES = null;
        // Views found by id, with their slot in the objects array; slots 0 and 1 are not listed
        // because they hold the root and the send button.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_tv, 2);
        VIEWS_WITH_IDS.put(R.id.sub_title_tv, 3);
        VIEWS_WITH_IDS.put(R.id.phone_input_layout, 4);
        VIEWS_WITH_IDS.put(R.id.phone_input_etv, 5);
        VIEWS_WITH_IDS.put(R.id.captcha_input_layout, 6);
        VIEWS_WITH_IDS.put(R.id.captcha_input_etv, 7);
        VIEWS_WITH_IDS.put(R.id.submit_btn, 8);
    }

    public AuthFragmentPhoneBindBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        // The array has 9 slots, indices 0 to 8, matching the highest slot in VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public AuthFragmentPhoneBindBindingImpl(DataBindingComponent component, View view,
            Object[] objects) {
        // Slot 1 becomes sendCaptchaBtn; the other arguments follow the slots given in
        // VIEWS_WITH_IDS.
        super(component, view, 0
            , (com.google.android.material.textfield.TextInputEditText) objects[7]
            , (com.google.android.material.textfield.TextInputLayout) objects[6]
            , (com.google.android.material.textfield.TextInputEditText) objects[5]
            , (com.google.android.material.textfield.TextInputLayout) objects[4]
            , (android.widget.Button) objects[1]
            , (android.widget.TextView) objects[3]
            , (android.widget.Button) objects[8]
            , (android.widget.TextView) objects[2]
            );
        // -1 sets every bit, so the binding counts as pending from the start; invalidateAll below
        // then replaces it with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Once the views are mapped their tags are cleared; setRootTag then marks the root view
        // with this binding.
        this.rootLayout.setTag(null);
        this.sendCaptchaBtn.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) makes every expression in executeBindings run, whatever the
            // countDown bit says.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only countDown is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.countDown == variableId) {
            setCountDown((Integer) variable);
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
    public void setCountDown(@Nullable Integer countDown) {
        this.countDown = countDown;
        synchronized(this) {
            // Bit 0 is set before the rebind is requested, so executeBindings() sees countDown as changed.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // bit 0 marks a changed countDown, bit 1 a full rebind
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setCountDown during the pass sets fresh
            // bits and requests another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String captcha = null;
        java.lang.Integer countDown = this.countDown;
        int countDownValue = 0;
        java.lang.String countDownText = null;
        boolean counting = false;
        boolean sendEnabled = false;

        if ((dirtyFlags & 3L) != 0) {
            // safeUnbox turns null into 0, so a null countDown gives the send text and an enabled
            // button.
            countDownValue = ViewDataBinding.safeUnbox(countDown);
            counting = countDownValue > 0;
            sendEnabled = !counting;
            if ((dirtyFlags & 3L) != 0) {
                if(counting) {
                    // Bits of value 8 and 32 mark the counting branch and 4 and 16 the idle
                    // branch; only the 8 bit is read later, to decide whether the count-down
                    // string is built.
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

        }
        if ((dirtyFlags & 8L) != 0) {
            // For example, countDown 42 gives counting true, sendEnabled false and the string
            // phone_bine_captcha_count_down formatted with 42.
            countDownText = this.sendCaptchaBtn.getResources().getString(R.string.phone_bine_captcha_count_down, countDown);
        }
        if ((dirtyFlags & 3L) != 0) {
            if(counting) {
                    captcha = countDownText;
            } else {
                    // countDown 0 or below gives the plain send string, and sendEnabled is then
                    // true.
                    captcha = this.sendCaptchaBtn.getResources().getString(R.string.phone_bine_send_captcha);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The text and enabled state are written only when bit 0 or bit 1 was set, so a pass
            // with no change leaves the button alone.
            TextViewBindingAdapter.setText(this.sendCaptchaBtn, captcha);
            this.sendCaptchaBtn.setEnabled(sendEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as setCountDown and executeBindings, so it sees their updates to
        // dirtyFlags.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
