/*
 * Declares the base type for the captcha phone input layout's binding, exposing twelve of its
 * child views as final fields. A subclass passes every view, already cast, to the constructor,
 * which forwards the binding component, root and local field count to ViewDataBinding. The two
 * inflate overloads are the entry points: the short one supplies the default component, and both
 * end in ViewDataBinding.inflateInternal with the captcha_fragment_phone_input layout.
 */
package com.obdavex.feature.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.captcha.R;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class CaptchaFragmentPhoneInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView fakeMatchCountTv;
    @NonNull
    public final Button goNextBtn;
    @NonNull
    public final ImageButton loginBackBtn;
    @NonNull
    public final TextView loginTitleTv;
    @NonNull
    public final ImageButton phoneDeleteBtn;
    @NonNull
    public final View phoneInputBaseLine;
    @NonNull
    public final CheckBox privacyCb;
    @NonNull
    public final Group privacyGroup;
    @NonNull
    public final UiKitHrefTextView privacyView;
    @NonNull
    public final FrameLayout titleBarLayout;
    @NonNull
    public final UiKitLoadingView viewLoading;
    @NonNull
    public final EditText daltaviaPhoneNumber;

    /**
     * Views are matched by position: several parameters share a type (TextView, ImageButton,
     * ImageView, Guideline), so swapping two arguments of the same type compiles but binds the
     * wrong view to a field.
     */
    public CaptchaFragmentPhoneInputBinding(Object bindingComponent, View root, int localFieldCount, TextView fakeMatchCountTv, Button goNextBtn, ImageView gradientBgIv, ImageButton loginBackBtn, ImageView loginLogoIv, TextView loginTitleTv, ImageButton phoneDeleteBtn, TextView phoneHintTv, View phoneInputBaseLine, TextView phoneLoginHintTv, CheckBox privacyCb, Guideline privacyEnd, Group privacyGroup, Guideline privacyStart, UiKitHrefTextView privacyView, FrameLayout titleBarLayout, UiKitLoadingView viewLoading, EditText daltaviaPhoneNumber) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding; the concrete subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.fakeMatchCountTv = fakeMatchCountTv;
        this.goNextBtn = goNextBtn;
        this.loginBackBtn = loginBackBtn;
        this.loginTitleTv = loginTitleTv;
        this.phoneDeleteBtn = phoneDeleteBtn;
        this.phoneInputBaseLine = phoneInputBaseLine;
        this.privacyCb = privacyCb;
        this.privacyGroup = privacyGroup;
        this.privacyView = privacyView;
        this.titleBarLayout = titleBarLayout;
        this.viewLoading = viewLoading;
        this.daltaviaPhoneNumber = daltaviaPhoneNumber;
    }

    @NonNull
    public static CaptchaFragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so both entry points share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaptchaFragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns whatever binding the mapper builds for this layout id; the cast
        // holds because the captcha mapper builds CaptchaFragmentPhoneInputBindingImpl, a subclass
        // of this type, for that layout.
        return (CaptchaFragmentPhoneInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.captcha_fragment_phone_input, root, attachToRoot, bindingComponent);
    }
}
