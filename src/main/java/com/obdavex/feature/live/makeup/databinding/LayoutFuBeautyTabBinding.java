/*
 * Wraps a beauty tab strip whose root is a LinearLayout holding four tabs, filter, makeup, skin
 * and style, each made of an icon, a text and an enclosing layout. bind looks up all twelve views
 * in a fixed order and constructs the binding only when each is found. The four enclosing layouts
 * are exposed as public fields. A missing view ends the search at that ID and raises a
 * NullPointerException naming it.
 */
package com.obdavex.feature.live.makeup.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.makeup.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFuBeautyTabBinding implements ViewBinding {
    /**
     * Returned by getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four public layouts are the tab containers that callers can reach after binding.
     */
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout makeupLayout;
    @NonNull
    public final LinearLayout skinLayout;
    @NonNull
    public final LinearLayout styleLayout;

    /**
     * Takes all twelve looked-up views plus the root, in bind's lookup order: icons, then layouts,
     * then texts.
     */
    public LayoutFuBeautyTabBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ShapeableImageView filterIcon,
        @NonNull final ShapeableImageView makeupIcon,
        @NonNull final ShapeableImageView skinIcon,
        @NonNull final ShapeableImageView styleIcon,
        @NonNull final LinearLayout filterLayout,
        @NonNull final LinearLayout makeupLayout,
        @NonNull final LinearLayout skinLayout,
        @NonNull final LinearLayout styleLayout,
        @NonNull final TextView filterText,
        @NonNull final TextView makeupText,
        @NonNull final TextView skinText,
        @NonNull final TextView styleText
    ) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.makeupLayout = makeupLayout;
        this.skinLayout = skinLayout;
        this.styleLayout = styleLayout;
    }

    @NonNull
    public static LayoutFuBeautyTabBinding bind(@NonNull final View root) {
        // Tracks the current ID so the throw below can name whichever lookup failed.
        int id;
        // The nested ifs do the work of breaks: if any lookup returns null, the matching if is
        // skipped and control drops out of this block to the throw.
        missingId: {
            // missing resource ID.
            id = R.id.iv_filter;
            // Icons are checked first, so a layout that has no iv_filter fails here even if every
            // other view is present.
            final ShapeableImageView filterIcon = root.findViewById(id);
            if (filterIcon != null) {
                id = R.id.iv_makeup;
                final ShapeableImageView makeupIcon = root.findViewById(id);
                if (makeupIcon != null) {
                    id = R.id.iv_skin;
                    final ShapeableImageView skinIcon = root.findViewById(id);
                    if (skinIcon != null) {
                        id = R.id.iv_style;
                        final ShapeableImageView styleIcon = root.findViewById(id);
                        if (styleIcon != null) {
                            // By this point all four icons have been found; the tab containers are
                            // checked next in filter, makeup, skin, style order.
                            id = R.id.layout_filter;
                            final LinearLayout filterLayout = root.findViewById(id);
                            if (filterLayout != null) {
                                id = R.id.layout_makeup;
                                final LinearLayout makeupLayout = root.findViewById(id);
                                if (makeupLayout != null) {
                                    id = R.id.layout_skin;
                                    final LinearLayout skinLayout = root.findViewById(id);
                                    if (skinLayout != null) {
                                        id = R.id.layout_style;
                                        final LinearLayout styleLayout = root.findViewById(id);
                                        if (styleLayout != null) {
                                            // The text views are checked last. For example, a
                                            // missing tv_skin leaves id equal to R.id.tv_skin, and
                                            // that name is what the exception reports.
                                            id = R.id.tv_filter;
                                            final TextView filterText = root.findViewById(id);
                                            if (filterText != null) {
                                                id = R.id.tv_makeup;
                                                final TextView makeupText = root.findViewById(id);
                                                if (makeupText != null) {
                                                    id = R.id.tv_skin;
                                                    final TextView skinText = root.findViewById(id);
                                                    if (skinText != null) {
                                                        id = R.id.tv_style;
                                                        final TextView styleText = root.findViewById(id);
                                                        if (styleText != null) {
                                                            // Root is cast to LinearLayout here, which throws
                                                            // ClassCastException if the inflated layout's top
                                                            // view is another type.
                                                            return new LayoutFuBeautyTabBinding(
                                                                (LinearLayout) root,
                                                                filterIcon,
                                                                makeupIcon,
                                                                skinIcon,
                                                                styleIcon,
                                                                filterLayout,
                                                                makeupLayout,
                                                                skinLayout,
                                                                styleLayout,
                                                                filterText,
                                                                makeupText,
                                                                skinText,
                                                                styleText
                                                            );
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
                }
            }
        }

        // Resolves the failing ID to its resource name for the message; reaching this line always
        // ends in a throw.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same root given to bind, unchanged.
        return rootView;
    }
}
