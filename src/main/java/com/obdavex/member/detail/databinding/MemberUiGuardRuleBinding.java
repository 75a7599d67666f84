/*
 * Wraps the guard rule layout in a view binding. bind checks that eight child views exist under
 * the given root, and inflate feeds it a freshly inflated tree. Only the root and the back image
 * are kept as fields; the rest are checked and then dropped.
 */
package com.obdavex.member.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.detail.R;

/**
 * A view binding class for the layout <code>member_ui_guard_rule.xml</code>.
 */
public final class MemberUiGuardRuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView back;

    /**
     * Receives every view that bind found but stores only root and back; the other views can be
     * reached only by searching root.
     */
    public MemberUiGuardRuleBinding(@NonNull ConstraintLayout root, @NonNull ImageView back, @NonNull FrameLayout layoutStatusBar, @NonNull ConstraintLayout layoutTitle, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvTitle) {
        this.root = root;
        this.back = back;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberUiGuardRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent without
        // adding the view twice.
        View root = inflater.inflate(R.layout.member_ui_guard_rule, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberUiGuardRuleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup leaves id set to that view's id and jumps past the return to the error
        // path; iv_back is checked first and tv_title last.
        missingId:
        {
            id = R.id.iv_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.layout_status_bar;
            FrameLayout layoutStatusBar = rootView.findViewById(id);
            if (layoutStatusBar == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of another type throws ClassCastException
            // rather than the missing-view error.
            return new MemberUiGuardRuleBinding((ConstraintLayout) rootView, back, layoutStatusBar,
                    layoutTitle, tv1, tv2, tv3, tv4, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying its resource name, for
        // example one ending in id/tv_3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
