/*
 * Builds a view binding for the love-test bottom bar include from an already inflated view, whose
 * root must be a ConstraintLayout. bind needs only the tv_confirm child and throws when it is
 * absent.
 */
package com.obdavex.member.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.R;

/**
 * View binding for the love-test bottom bar. When built by bind, bottomSend and rootView are
 * the same ConstraintLayout.
 */
public final class IncludeLoveTestBottomLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout bottomSend;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    private final ConstraintLayout rootView;

    public IncludeLoveTestBottomLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.bottomSend = constraintLayout2;
        this.tvConfirm = textView;
    }

    @NonNull
    public static IncludeLoveTestBottomLayoutBinding bind(@NonNull View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Kept in a variable so that the error message can name the id that was looked up.
        int id = R.id.tv_confirm;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            return new IncludeLoveTestBottomLayoutBinding(constraintLayout, constraintLayout, textView);
        }
        // The message uses getResourceName, so it shows the full resource name of tv_confirm.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is also bottomSend.
        return this.rootView;
    }
}
