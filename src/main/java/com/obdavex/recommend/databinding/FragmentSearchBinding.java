/*
 * Binds the fragment_search layout to a ConstraintLayout root and keeps the back image, the age
 * layout and the info and save labels in public final fields. inflate creates the view tree and
 * hands its root to bind. bind resolves seven IDs in nested order and returns a binding only when
 * every lookup found a view. Otherwise it throws, naming the first absent ID. The constructor is
 * public, so a binding can also be assembled from views obtained another way.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;

public final class FragmentSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout layoutAge;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSave;

    /**
     * Stores the view passed as ivBack under the field name backButton. All fields are final, so a
     * binding never switches to a different view after construction.
     */
    public FragmentSearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivEnter, @NonNull ConstraintLayout layoutAge,
            @NonNull TextView tvInfo, @NonNull TextView tvSave, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.backButton = ivBack;
        this.layoutAge = layoutAge;
        this.tvInfo = tvInfo;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so whichever lookup returns null leaves id set to
        // exactly the ID the error message reports.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            // View.findViewById searches view itself and its whole subtree, so a matching ID
            // nested inside another container still satisfies the check.
            ImageView ivBack = (ImageView) view.findViewById(id);
            if (ivBack != null) {
                id = R.id.ivEnter;
                ImageView ivEnter = (ImageView) view.findViewById(id);
                if (ivEnter != null) {
                    id = R.id.layoutAge;
                    ConstraintLayout layoutAge = (ConstraintLayout) view.findViewById(id);
                    if (layoutAge != null) {
                        id = R.id.tvInfo;
                        TextView tvInfo = (TextView) view.findViewById(id);
                        if (tvInfo != null) {
                            id = R.id.tvSave;
                            TextView tvSave = (TextView) view.findViewById(id);
                            if (tvSave != null) {
                                id = R.id.tvTip;
                                TextView tvTip = (TextView) view.findViewById(id);
                                if (tvTip != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) view.findViewById(id);
                                    if (tvTitle != null) {
                                        // Reached only when all seven lookups are non-null. The
                                        // root cast requires the inflated root to be a
                                        // ConstraintLayout.
                                        return new FragmentSearchBinding((ConstraintLayout) view, ivBack,
                                                ivEnter, layoutAge,
                                                tvInfo, tvSave,
                                                tvTip, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check in the chain falls through to here and leaves the block with
            // id still set to the lookup that failed.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the view itself, so bind always gets the layout root. A
        // null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
