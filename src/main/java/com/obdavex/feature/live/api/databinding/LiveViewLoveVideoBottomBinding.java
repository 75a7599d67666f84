package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the bottom bar layout. The Impl passes views in constructor parameter order,
 * which is not their slot order: bottomLayout is the first argument but slot 5.
 */
public abstract class LiveViewLoveVideoBottomBinding extends ViewDataBinding {

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     * @param bottomLayout         The view with the id `bottomLayout`.
     * @param buyBtn               The view with the id `buyBtn`.
     * @param hangUpBtn            The view with the id `hangUpBtn`.
     * @param hangUpLayout         The view with the id `hangUpLayout`.
     * @param hangUpText           The view with the id `hangUpText`.
     * @param layoutBuy            The view with the id `layoutBuy`.
     * @param llVideoNoticeLayout  The view with the id `ll_video_notice_layout`.
     * @param textNotice           The view with the id `textNotice`.
     * @param timeText             The view with the id `timeText`.
     */
    public LiveViewLoveVideoBottomBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout bottomLayout, ImageView buyBtn, ImageView hangUpBtn, LinearLayout hangUpLayout, TextView hangUpText, LinearLayout layoutBuy, LinearLayout llVideoNoticeLayout, TextView textNotice, TextView timeText) {
        // localFieldCount is passed through unchanged. The Impl passes 0, since onFieldChange
        // observes nothing.
        super(dataBindingComponent, root, localFieldCount);
    }
}
