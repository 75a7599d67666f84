/*
 * Binds the recommend_dialog_quick_recommend layout: a RelativeLayout root holding a checkbox, a
 * close icon, a checkbox row, a container, a say-hello panel, a RecyclerView and a title. inflate
 * creates the tree and passes its root to bind. bind resolves the seven IDs in nested order and
 * throws, naming the first one not found. The resulting binding gives callers the checkbox, the
 * close icon, the say-hello panel and the RecyclerView, while getRoot returns the RelativeLayout.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

/**
 * 极速推荐弹窗布局
 */
public final class RecommendDialogQuickRecommendBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivClose;

    /**
     * bind casts the view with ID layoutSayHello directly to the uikit StateRelativeLayout. The
     * layout must therefore declare that class or a subclass there.
     */
    @NonNull
    public final StateRelativeLayout layoutSayHello;

    /**
     * Only the view is resolved here. Setting an adapter and a layout manager is left to the code
     * holding the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the resolved views in the same order bind finds them. Root, checkbox, close icon,
     * say-hello panel and list are kept in final fields.
     */
    public RecommendDialogQuickRecommendBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutCheck, @NonNull StateConstraintLayout layoutContainer,
            @NonNull StateRelativeLayout layoutSayHello, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.ivClose = ivClose;
        this.layoutSayHello = layoutSayHello;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendDialogQuickRecommendBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so after a failed check it names the
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) view.findViewById(id);
            if (checkBox != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) view.findViewById(id);
                if (ivClose != null) {
                    id = R.id.layoutCheck;
                    LinearLayout layoutCheck = (LinearLayout) view.findViewById(id);
                    if (layoutCheck != null) {
                        id = R.id.layoutContainer;
                        // A view with this ID but of another class makes the cast throw
                        // ClassCastException before the null check is reached.
                        StateConstraintLayout layoutContainer = (StateConstraintLayout) view.findViewById(
                                id);
                        if (layoutContainer != null) {
                            id = R.id.layoutSayHello;
                            StateRelativeLayout layoutSayHello = (StateRelativeLayout) view.findViewById(
                                    id);
                            if (layoutSayHello != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                                if (recyclerView != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) view.findViewById(id);
                                    if (tvTitle != null) {
                                        // Only reached when all seven lookups succeeded. The root
                                        // must be a RelativeLayout for this cast to pass.
                                        return new RecommendDialogQuickRecommendBinding((RelativeLayout) view,
                                                checkBox, ivClose, layoutCheck,
                                                layoutContainer, layoutSayHello, recyclerView,
                                                tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null in the nested chain ends up here and exits the block with id unchanged.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendDialogQuickRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and then attached through addView when requested, which
        // requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.recommend_dialog_quick_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
