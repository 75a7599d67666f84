/*
 * Wraps the phone-verification screen's layout in an object holding typed references to its code
 * input, back icon, tips text and confirm button. A caller either goes through inflate, which
 * builds the layout and then delegates to bind, or hands an existing root straight to bind. bind
 * looks up every required child by ID in a fixed order and either builds the instance or throws,
 * naming the first ID it could not find. getRoot returns the outer LinearLayout so the host can
 * display it.
 */
package com.cydanix.feature.member.delete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.member.delete.R;

public final class ActivityPhoneAuthenticationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAuthenticationTips;

    @NonNull
    public final Button tvConfirm;

    /**
     * Stores the looked-up views in final fields, so each reference stays fixed for the life of
     * the binding.
     */
    public ActivityPhoneAuthenticationBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.etVerifyCode = editText;
        this.ivBack = imageView;
        this.tvAuthenticationTips = textView;
        this.tvConfirm = button;
    }

    @NonNull
    public static ActivityPhoneAuthenticationBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up; it is reassigned before each
        // findViewById so the error after the chain can name exactly the lookup that failed.
        int i = R.id.et_verify_code;
        EditText editText = (EditText) view.findViewById(R.id.et_verify_code);
        if (editText != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
            if (imageView != null) {
                i = R.id.rl_titlebar;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_titlebar);
                if (relativeLayout != null) {
                    i = R.id.tv_authentication_tips;
                    TextView textView = (TextView) view.findViewById(R.id.tv_authentication_tips);
                    if (textView != null) {
                        i = R.id.tv_confirm;
                        Button button = (Button) view.findViewById(R.id.tv_confirm);
                        if (button != null) {
                            i = R.id.tv_title;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
                            if (textView2 != null) {
                                // Reached only when all six lookups returned non-null; the cast
                                // assumes the passed view is the layout's root, and a root of
                                // another type throws ClassCastException instead.
                                return new ActivityPhoneAuthenticationBinding((LinearLayout) view, editText, imageView, relativeLayout, textView, button, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here; e.g. if iv_back is absent, i still equals
        // R.id.iv_back, and getResourceName turns it into the full "package:id/iv_back" name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply to the
        // new root without adding it yet, leaving attachment to z.
        View inflate = layoutInflater.inflate(R.layout.activity_phone_authentication, viewGroup, false);
        // When z is true the new view is added to viewGroup before binding; the binding itself is
        // built the same way either way.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
