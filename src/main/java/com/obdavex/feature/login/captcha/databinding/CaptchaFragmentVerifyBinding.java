/*
 * Binds the captcha verify layout by looking up each required child view by id and keeping a
 * subset in final fields. bind checks the views one at a time in a fixed order, and the first one
 * missing aborts with its resource name. inflate creates the view detached, attaches it when
 * asked, then calls bind. getRoot returns the ConstraintLayout passed in as root, and no field
 * changes after construction.
 */
package com.obdavex.feature.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.captcha.R;
import com.obdavex.feature.login.captcha.view.SecureCodeEditText;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class CaptchaFragmentVerifyBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final SecureCodeEditText captchaInputView;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final TextView reSendBtn;
    @NonNull
    public final TextView sendResultTv;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout titleBarLayout;

    @NonNull
    public static CaptchaFragmentVerifyBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a check fails, it still holds the id
        // just searched for and the error names that view.
        int id = R.id.back_btn;
        ImageButton backBtn = (ImageButton)rootView.findViewById(id);
        // Checks are nested, so each lookup runs only if every earlier one succeeded; the order
        // therefore decides which missing view is reported.
        if (backBtn != null) {
            id = R.id.captcha_input_hint_tv;
            TextView captchaInputHintTv = (TextView)rootView.findViewById(id);
            if (captchaInputHintTv != null) {
                id = R.id.captcha_input_view;
                SecureCodeEditText captchaInputView = (SecureCodeEditText)rootView.findViewById(id);
                if (captchaInputView != null) {
                    id = R.id.end;
                    Guideline end = (Guideline)rootView.findViewById(id);
                    if (end != null) {
                        id = R.id.gradient_bg_iv;
                        ImageView gradientBgIv = (ImageView)rootView.findViewById(id);
                        if (gradientBgIv != null) {
                            id = R.id.loading_view;
                            UiKitLoadingView loadingView = (UiKitLoadingView)rootView.findViewById(id);
                            if (loadingView != null) {
                                id = R.id.re_send_btn;
                                TextView reSendBtn = (TextView)rootView.findViewById(id);
                                if (reSendBtn != null) {
                                    id = R.id.send_result_tv;
                                    TextView sendResultTv = (TextView)rootView.findViewById(id);
                                    if (sendResultTv != null) {
                                        id = R.id.start;
                                        Guideline start = (Guideline)rootView.findViewById(id);
                                        if (start != null) {
                                            id = R.id.title_bar_layout;
                                            FrameLayout titleBarLayout = (FrameLayout)rootView.findViewById(id);
                                            if (titleBarLayout != null) {
                                                // rootView is cast to ConstraintLayout here, so a
                                                // root of another type throws ClassCastException
                                                // even when every child is present.
                                                return new CaptchaFragmentVerifyBinding((ConstraintLayout)rootView, backBtn, captchaInputHintTv, captchaInputView, end, gradientBgIv, loadingView, reSendBtn, sendResultTv, start, titleBarLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: back_btn and captcha_input_hint_tv are found but captcha_input_view is absent,
        // so id is R.id.captcha_input_view and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CaptchaFragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params apply without adding the
        // view; it is added by hand only when attachToParent is true, and parent is dereferenced
        // only in that case.
        View root = inflater.inflate(R.layout.captcha_fragment_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, which bind takes from rootView itself.
        return this.rootLayout;
    }

    /**
     * Positional arguments: loadingView and the other TextViews share types with neighbours, so
     * argument order must follow bind's call exactly.
     */
    public CaptchaFragmentVerifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton backButton, @NonNull TextView captchaInputHintTv, @NonNull SecureCodeEditText captchaInputView, @NonNull Guideline end, @NonNull ImageView gradientBgIv, @NonNull UiKitLoadingView loadingView, @NonNull TextView reSendBtn, @NonNull TextView sendResultTv, @NonNull Guideline start, @NonNull FrameLayout titleBarLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.captchaInputView = captchaInputView;
        this.loadingView = loadingView;
        this.reSendBtn = reSendBtn;
        this.sendResultTv = sendResultTv;
        this.titleBarLayout = titleBarLayout;
    }
}
