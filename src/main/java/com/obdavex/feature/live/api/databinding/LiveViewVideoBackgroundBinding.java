package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the background layout's top and bottom images and the plain View between
 * them.
 */
public abstract class LiveViewVideoBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomBgImage;

    @NonNull
    public final ImageView topBgImage;

    @NonNull
    public final View centerBgView;

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     */
    public LiveViewVideoBackgroundBinding(Object dataBindingComponent, View root, int localFieldCount,
                                          ImageView bottomBgImage, ImageView topBgImage, View centerBgView) {
        // Parameter order is bottom, top, center. The Impl passes slots 3, 1 and 2 in that order.
        super(dataBindingComponent, root, localFieldCount);
        this.bottomBgImage = bottomBgImage;
        this.topBgImage = topBgImage;
        this.centerBgView = centerBgView;
    }
}
