/*
 * Builds a view binding for the common toolbar include from an already inflated view. bind looks
 * up the children one at a time, and each lookup runs only if the one before it succeeded. It then
 * either builds the binding or throws, naming the first child it could not find. getRoot returns
 * the view that was given to bind.
 */
package com.obdavex.member.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.R;

/**
 * View binding for the common toolbar include. Five children must exist for bind to succeed, but
 * only ivBack, title and tvTitleRight are kept.
 */
public final class IncludeCommonToolbarBinding implements ViewBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvTitleRight;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * constraintLayout2, imageView2 and textView are accepted but not stored. bind passes the same
     * layout as both layout arguments.
     */
    public IncludeCommonToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ivBack = imageView;
        this.title = textView2;
        this.tvTitleRight = textView3;
    }

    @NonNull
    public static IncludeCommonToolbarBinding bind(@NonNull View view) {
        // The cast throws ClassCastException when view is not a ConstraintLayout, before any
        // lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.iv_back;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.iv_title_right;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R.id.tv_left_title;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tv_title;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.tv_title_right;
                        TextView textView3 = (TextView) view.findViewById(id);
                        if (textView3 != null) {
                            return new IncludeCommonToolbarBinding(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first missing view. For example, if
        // iv_back is found but iv_title_right is not, the resource name of iv_title_right is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
