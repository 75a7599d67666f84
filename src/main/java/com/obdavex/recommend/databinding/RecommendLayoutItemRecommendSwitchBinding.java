/*
 * Binds the recommend_layout_item_recommend_switch layout, a ConstraintLayout root holding one
 * uikit StateTextView. inflate creates the tree and passes its root to bind. bind finds the text
 * view by ID and either returns a binding that exposes it as switchOnText or throws naming the
 * missing ID.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class RecommendLayoutItemRecommendSwitchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateTextView switchOnText;

    /**
     * The constructor is public, so a binding can also be built directly from an existing root and
     * text view; the view passed as tvSwitchOn is stored as switchOnText.
     */
    public RecommendLayoutItemRecommendSwitchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull StateTextView tvSwitchOn) {
        this.rootLayout = rootLayout;
        this.switchOnText = tvSwitchOn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendLayoutItemRecommendSwitchBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The cast requires the view with ID tv_switch_on to be a StateTextView. Another class
            // there throws ClassCastException rather than reaching the null check.
            id = R.id.tv_switch_on;
            StateTextView tvSwitchOn = (StateTextView) view.findViewById(id);
            if (tvSwitchOn != null) {
                return new RecommendLayoutItemRecommendSwitchBinding((ConstraintLayout) view, tvSwitchOn);
            }
            // Only reached when tv_switch_on is absent, so the message always names that ID.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendLayoutItemRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached through addView only on request, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.recommend_layout_item_recommend_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
