/*
 * Binds the secure code view layout: an EditText, four code text views and four slot views, all
 * found by id under a RelativeLayout root. bind looks up ten ids in a fixed nested order and
 * throws naming the first one absent; inflate creates the view detached, attaches it when asked
 * and then binds. Fields are set once in the constructor, and getRoot returns the root passed in.
 */
package com.obdavex.feature.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.captcha.R;

public final class CatpchaViewSecureCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View codeSlot1;
    @NonNull
    public final View codeSlot2;
    @NonNull
    public final View codeSlot3;
    @NonNull
    public final View codeSlot4;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvCode1;
    @NonNull
    public final TextView tvCode2;
    @NonNull
    public final TextView tvCode3;
    @NonNull
    public final TextView tvCode4;

    @NonNull
    public static CatpchaViewSecureCodeBinding bind(@NonNull View rootView) {
        // et_code is checked first; because each lookup sits inside the previous check, a layout
        // missing both et_code and tv_code4 reports et_code.
        int id = R.id.et_code;
        EditText etCode = (EditText)rootView.findViewById(id);
        if (etCode != null) {
            id = R.id.ll_code;
            LinearLayout llCode = (LinearLayout)rootView.findViewById(id);
            // ll_code must be present for bind to succeed, even though no field holds it.
            if (llCode != null) {
                id = R.id.tv_code1;
                TextView tvCode1 = (TextView)rootView.findViewById(id);
                if (tvCode1 != null) {
                    id = R.id.tv_code2;
                    TextView tvCode2 = (TextView)rootView.findViewById(id);
                    if (tvCode2 != null) {
                        id = R.id.tv_code3;
                        TextView tvCode3 = (TextView)rootView.findViewById(id);
                        if (tvCode3 != null) {
                            id = R.id.tv_code4;
                            TextView tvCode4 = (TextView)rootView.findViewById(id);
                            if (tvCode4 != null) {
                                id = R.id.v1;
                                // The four ids checked after tv_code4 go to codeSlot1 through
                                // codeSlot4 in order, as plain View with no cast.
                                View codeSlot1 = rootView.findViewById(id);
                                if (codeSlot1 != null) {
                                    id = R.id.v2;
                                    View codeSlot2 = rootView.findViewById(id);
                                    if (codeSlot2 != null) {
                                        id = R.id.v3;
                                        View codeSlot3 = rootView.findViewById(id);
                                        if (codeSlot3 != null) {
                                            id = R.id.v4;
                                            View codeSlot4 = rootView.findViewById(id);
                                            if (codeSlot4 != null) {
                                                // The cast requires the root to be a RelativeLayout;
                                                // otherwise ClassCastException is thrown after all
                                                // ten lookups succeed.
                                                return new CatpchaViewSecureCodeBinding((RelativeLayout)rootView, etCode, llCode, tvCode1, tvCode2, tvCode3, tvCode4, codeSlot1, codeSlot2, codeSlot3, codeSlot4);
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

        // id still holds the last id looked up; for example, when the first four checks pass and
        // tv_code3 is absent, the message carries the full resource name of tv_code3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CatpchaViewSecureCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind always runs on the layout's own root; when
        // attachToParent is true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.catpcha_view_secure_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Arguments are positional; tvCode1 to tvCode4 share a type, as do the four slots, so swapping
     * two compiles but wires the wrong view.
     */
    public CatpchaViewSecureCodeBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText etCode, @NonNull LinearLayout llCode, @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull View codeSlot1, @NonNull View codeSlot2, @NonNull View codeSlot3, @NonNull View codeSlot4) {
        this.rootView = rootLayout;
        this.etCode = etCode;
        this.tvCode1 = tvCode1;
        this.tvCode2 = tvCode2;
        this.tvCode3 = tvCode3;
        this.tvCode4 = tvCode4;
        this.codeSlot1 = codeSlot1;
        this.codeSlot2 = codeSlot2;
        this.codeSlot3 = codeSlot3;
        this.codeSlot4 = codeSlot4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout bind cast from its argument, not a separate lookup.
        return rootView;
    }
}
