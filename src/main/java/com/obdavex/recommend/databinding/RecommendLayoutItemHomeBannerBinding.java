/*
 * Binds the recommend_layout_item_home_banner layout, a ConstraintLayout root with a start-match
 * button, a guideline, a background image and an SVGA image view. inflate creates the tree and
 * passes its root to bind. bind resolves the four IDs in nested order, then returns a binding that
 * exposes the button, the background image and the SVGA view, or throws naming the first missing
 * ID.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class RecommendLayoutItemHomeBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button startMatchButton;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final UiKitSVGAImageView svgaImage;

    /**
     * The parameters arrive in bind's lookup order. ivBannerBg is stored as bannerImage and svgaIv
     * as svgaImage.
     */
    public RecommendLayoutItemHomeBannerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button startMatchButton, @NonNull Guideline guideStartBtn,
            @NonNull ImageView ivBannerBg,
            @NonNull UiKitSVGAImageView svgaIv) {
        this.rootLayout = rootLayout;
        this.startMatchButton = startMatchButton;
        this.bannerImage = ivBannerBg;
        this.svgaImage = svgaIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendLayoutItemHomeBannerBinding bind(@NonNull View view) {
        // id is set before each lookup, so a null result leaves it naming the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.btn_start_match;
            Button btnStartMatch = (Button) view.findViewById(id);
            if (btnStartMatch != null) {
                id = R.id.guide_btn_start;
                // guide_btn_start must exist as a Guideline. Removing it from the layout makes
                // bind throw, even though the binding exposes no field for it.
                Guideline guideBtnStart = (Guideline) view.findViewById(id);
                if (guideBtnStart != null) {
                    id = R.id.iv_banner_bg;
                    ImageView ivBannerBg = (ImageView) view.findViewById(id);
                    if (ivBannerBg != null) {
                        id = R.id.svga_iv;
                        UiKitSVGAImageView svgaIv = (UiKitSVGAImageView) view.findViewById(id);
                        if (svgaIv != null) {
                            // Reached only when all four lookups are non-null. The root must be a
                            // ConstraintLayout.
                            return new RecommendLayoutItemHomeBannerBinding((ConstraintLayout) view,
                                    btnStartMatch, guideBtnStart,
                                    ivBannerBg, svgaIv);
                        }
                    }
                }
            }
            // Any failed check in the chain falls through to here with id unchanged.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendLayoutItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached through addView only on request, so bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.recommend_layout_item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
