/*
 * Declares the binding for auth_fragment_phone_state, with public fields for the change-bind
 * button and the phone text view and a bindable phone string. setPhone and the rebind logic are
 * left to the implementing subclass. The constructor also receives the title view but does not
 * store it. Both inflate methods go through ViewDataBinding.inflateInternal with this layout and
 * cast the result.
 */
package com.obdavex.feature.auth.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.auth.phone.R;

public abstract class AuthFragmentPhoneStateBinding extends ViewDataBinding {

    @Bindable
    public String phone;
    @NonNull
    public final Button changeBindBtn;
    @NonNull
    public final TextView phoneTv;

    public AuthFragmentPhoneStateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button changeBindBtn, TextView phoneTv,
            TextView titleTv) {
        // A local field count of 0 is passed by the subclass, since no observable fields are
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBindBtn = changeBindBtn;
        this.phoneTv = phoneTv;
    }

    public abstract void setPhone(@Nullable String phone);

    @NonNull
    public static AuthFragmentPhoneStateBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthFragmentPhoneStateBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable Object component) {
        // The cast holds because the mapper creates AuthFragmentPhoneStateBindingImpl for this
        // layout when the root tag matches.
        return ((AuthFragmentPhoneStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auth_fragment_phone_state, root, attachToRoot, component));
    }
}
