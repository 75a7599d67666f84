/*
 * Declares the binding for auth_fragment_phone_bind, with public fields for the two text inputs
 * and the two buttons and a bindable countDown value. setCountDown is left to the subclass, which
 * turns countDown into button state. The constructor receives every view of the layout but keeps
 * only those four. Both inflate methods inflate the layout through ViewDataBinding.inflateInternal
 * and cast the result to this type.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFragmentPhoneBindBinding extends ViewDataBinding {

    @Bindable
    public Integer countDown;
    @NonNull
    public final TextInputEditText captchaInputEtv;
    @NonNull
    public final TextInputEditText phoneInputEtv;
    @NonNull
    public final Button sendCaptchaBtn;
    @NonNull
    public final Button submitBtn;

    public AuthFragmentPhoneBindBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputEditText captchaInputEtv, TextInputLayout captchaInputLayout,
            TextInputEditText phoneInputEtv, TextInputLayout phoneInputLayout,
            Button sendCaptchaBtn, TextView subTitleTv, Button submitBtn, TextView titleTv) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaInputEtv = captchaInputEtv;
        this.phoneInputEtv = phoneInputEtv;
        this.sendCaptchaBtn = sendCaptchaBtn;
        this.submitBtn = submitBtn;
    }

    public abstract void setCountDown(@Nullable Integer countDown);

    @NonNull
    public static AuthFragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthFragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable Object component) {
        // The cast holds because the mapper builds AuthFragmentPhoneBindBindingImpl for this
        // layout when the root tag matches.
        return ((AuthFragmentPhoneBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auth_fragment_phone_bind, root, attachToRoot, component));
    }
}
