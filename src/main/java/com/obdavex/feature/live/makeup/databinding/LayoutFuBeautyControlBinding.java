/*
 * Wraps an already inflated beauty control panel, a LinearLayout root, and keeps references to its
 * tab view, seek bar, recyclers, scroll area, box group, reset layout, compare image, and chin and
 * forehead boxes. bind runs one findViewById per required ID in a fixed order and builds the
 * binding only when all fourteen are found. The first ID that is not found ends the search, and
 * its resource name goes into the NullPointerException message. There is no inflate method, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package com.obdavex.feature.live.makeup.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar;
import com.obdavex.feature.live.makeup.R;
import com.obdavex.live.makeup.beautypanel.BeautyBox;
import com.obdavex.live.makeup.beautypanel.BeautyBoxGroup;
import com.obdavex.live.makeup.beautypanel.FuTabView;
import com.obdavex.live.makeup.beautypanel.FuTouchStateImageView;

public final class LayoutFuBeautyControlBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, the only way to reach the panel root from
     * outside.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BeautyBox chinIntensityBox;
    @NonNull
    public final RecyclerView faceMakeupRecycler;
    @NonNull
    public final RecyclerView filterRecyclerView;
    @NonNull
    public final BeautyBox foreheadIntensityBox;
    @NonNull
    public final FuTouchStateImageView compareImage;
    @NonNull
    public final LinearLayout resetLayout;
    /**
     * Exposed through a public final field so callers can read and drive the seek bar directly;
     * the reference cannot be replaced after construction.
     */
    @NonNull
    public final DiscreteSeekBar seekBar;
    @NonNull
    public final BeautyBoxGroup skinBeautyGroup;
    @NonNull
    public final HorizontalScrollView skinBeautyScroll;
    @NonNull
    public final FuTabView tabView;

    /**
     * Every argument is marked non-null; bind only calls this once all fourteen lookups have
     * succeeded.
     */
    public LayoutFuBeautyControlBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final BeautyBox blurLevelBox,
        @NonNull final BeautyBox cheekThinningBox,
        @NonNull final BeautyBox colorLevelBox,
        @NonNull final BeautyBox eyeEnlargeBox,
        @NonNull final BeautyBox chinIntensityBox,
        @NonNull final BeautyBox foreheadIntensityBox,
        @NonNull final BeautyBoxGroup skinBeautyGroup,
        @NonNull final DiscreteSeekBar seekBar,
        @NonNull final RecyclerView filterRecyclerView,
        @NonNull final FuTouchStateImageView compareImage,
        @NonNull final FuTabView tabView,
        @NonNull final LinearLayout resetLayout,
        @NonNull final RecyclerView faceMakeupRecycler,
        @NonNull final HorizontalScrollView skinBeautyScroll
    ) {
        this.rootView = rootView;
        this.chinIntensityBox = chinIntensityBox;
        this.foreheadIntensityBox = foreheadIntensityBox;
        this.skinBeautyGroup = skinBeautyGroup;
        this.seekBar = seekBar;
        this.filterRecyclerView = filterRecyclerView;
        this.compareImage = compareImage;
        this.tabView = tabView;
        this.resetLayout = resetLayout;
        this.faceMakeupRecycler = faceMakeupRecycler;
        this.skinBeautyScroll = skinBeautyScroll;
    }

    @NonNull
    public static LayoutFuBeautyControlBinding bind(@NonNull final View root) {
        // Holds the ID being searched for, so after the block it names the view that was not
        // found.
        int id;
        // The label is never targeted by a break. Control leaves the block by falling past the
        // nested ifs, and that happens only when a lookup returns null.
        missingId: {
            // missing resource ID.
            id = R.id.beauty_box_blur_level;
            // findViewById searches root and all of its descendants. The result is cast to the
            // declared type, so a view with this ID but the wrong class throws ClassCastException
            // instead of reaching the null path.
            final BeautyBox blurLevelBox = root.findViewById(id);
            if (blurLevelBox != null) {
                id = R.id.beauty_box_cheek_thinning;
                final BeautyBox cheekThinningBox = root.findViewById(id);
                if (cheekThinningBox != null) {
                    id = R.id.beauty_box_color_level;
                    final BeautyBox colorLevelBox = root.findViewById(id);
                    if (colorLevelBox != null) {
                        id = R.id.beauty_box_eye_enlarge;
                        final BeautyBox eyeEnlargeBox = root.findViewById(id);
                        if (eyeEnlargeBox != null) {
                            id = R.id.beauty_box_intensity_chin;
                            final BeautyBox chinIntensityBox = root.findViewById(id);
                            if (chinIntensityBox != null) {
                                id = R.id.beauty_box_intensity_forehead;
                                final BeautyBox foreheadIntensityBox = root.findViewById(id);
                                if (foreheadIntensityBox != null) {
                                    id = R.id.beauty_group_skin_beauty;
                                    final BeautyBoxGroup skinBeautyGroup = root.findViewById(id);
                                    if (skinBeautyGroup != null) {
                                        // Example: if beauty_seek_bar is not in the tree, seekBar
                                        // is null, the remaining ifs are skipped, and id still
                                        // holds R.id.beauty_seek_bar when the throw below runs.
                                        id = R.id.beauty_seek_bar;
                                        final DiscreteSeekBar seekBar = root.findViewById(id);
                                        if (seekBar != null) {
                                            id = R.id.filter_recycle_view;
                                            final RecyclerView filterRecyclerView = root.findViewById(id);
                                            if (filterRecyclerView != null) {
                                                id = R.id.iv_compare;
                                                final FuTouchStateImageView compareImage = root.findViewById(id);
                                                if (compareImage != null) {
                                                    id = R.id.layout_fu_tab;
                                                    final FuTabView tabView = root.findViewById(id);
                                                    if (tabView != null) {
                                                        id = R.id.layout_reset;
                                                        final LinearLayout resetLayout = root.findViewById(id);
                                                        if (resetLayout != null) {
                                                            id = R.id.rv_face_makeup;
                                                            final RecyclerView faceMakeupRecycler = root.findViewById(id);
                                                            if (faceMakeupRecycler != null) {
                                                                id = R.id.skin_beauty_select_block;
                                                                final HorizontalScrollView skinBeautyScroll = root.findViewById(id);
                                                                if (skinBeautyScroll != null) {
                                                                    // Root is cast to LinearLayout, so the layout's top
                                                                    // view must be a LinearLayout or this throws
                                                                    // ClassCastException.
                                                                    return new LayoutFuBeautyControlBinding(
                                                                        (LinearLayout) root,
                                                                        blurLevelBox,
                                                                        cheekThinningBox,
                                                                        colorLevelBox,
                                                                        eyeEnlargeBox,
                                                                        chinIntensityBox,
                                                                        foreheadIntensityBox,
                                                                        skinBeautyGroup,
                                                                        seekBar,
                                                                        filterRecyclerView,
                                                                        compareImage,
                                                                        tabView,
                                                                        resetLayout,
                                                                        faceMakeupRecycler,
                                                                        skinBeautyScroll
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
            }
        }

        // getResourceName returns the full "package:type/name" form, so the message names the
        // missing view and not just its number.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root passed to bind; no new view is created.
        return rootView;
    }
}
