/*
 * View binding for a layout whose root is a ConstraintLayout containing an iv_icon image and a
 * tv_title text view; bind checks that both exist, and the binding keeps only the root.
 */
package com.obdavex.member.focus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.focus.R;

public final class MemberFocusDefaultDiagramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    public MemberFocusDefaultDiagramBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static MemberFocusDefaultDiagramBinding bind(@NonNull View view) {
        // Casting fails with a ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i11 always holds the id searched last, so when a lookup returns null the exception below
        // names that view, for example iv_icon when the icon is missing.
        int i11 = R.id.iv_icon;
        ImageView imageView2 = (ImageView) view.findViewById(i11);
        if (imageView2 != null) {
            i11 = R.id.tv_title;
            TextView textView = (TextView) view.findViewById(i11);
            if (textView != null) {
                return new MemberFocusDefaultDiagramBinding(constraintLayout, constraintLayout, imageView2, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
