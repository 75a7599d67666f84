/*
 * Wraps the guard detail layout in a view binding. inflate builds the view tree and hands it to
 * bind, which looks up nine required child views and fails fast if any is absent. The views it
 * finds become final fields, and getRoot returns the root.
 */
package com.obdavex.member.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.detail.R;

/**
 * A view binding class for the layout <code>member_ui_guard_detail.xml</code>.
 */
public final class MemberUiGuardDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bg;

    @NonNull
    public final ImageView frame;

    @NonNull
    public final ImageView guardIcon;

    @NonNull
    public final ImageView head;

    @NonNull
    public final ImageView rule;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView title;

    /**
     * The constructor's parameter order differs from the field order: bg comes last, after title.
     */
    public MemberUiGuardDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView frame, @NonNull ImageView guardIcon, @NonNull ImageView head, @NonNull ImageView rule, @NonNull TextView close, @NonNull TextView content, @NonNull TextView next, @NonNull TextView title, @NonNull View bg) {
        this.root = root;
        this.frame = frame;
        this.guardIcon = guardIcon;
        this.head = head;
        this.rule = rule;
        this.close = close;
        this.content = content;
        this.next = next;
        this.title = title;
        this.bg = bg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberUiGuardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout params come from parent, then adds the view
        // only when asked; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.member_ui_guard_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated layout root, not parent, even when it was added to parent.
        return bind(root);
    }

    @NonNull
    public static MemberUiGuardDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A lookup that returns null breaks out of this labeled block, skips the constructor and
        // reaches the error path with id still holding the failed lookup's id. Lookups run in a
        // fixed order, so the first missing view in that order is the one reported.
        missingId:
        {
            id = R.id.iv_frame;
            ImageView frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.iv_guard_icon;
            ImageView guardIcon = rootView.findViewById(id);
            if (guardIcon == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.iv_rule;
            ImageView rule = rootView.findViewById(id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // ConstraintLayout.
            return new MemberUiGuardDetailBinding((ConstraintLayout) rootView, frame, guardIcon,
                    head, rule, close, content, next, title, bg);
        }
        // Resolves the numeric id to its resource name; for example, a missing tv_next gives a
        // name ending in id/tv_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
