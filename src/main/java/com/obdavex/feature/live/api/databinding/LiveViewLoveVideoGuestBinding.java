/*
 * Gives callers typed access to views of the guest love-video layout, supplied by a subclass that
 * builds them from the layout. The constructor receives every mapped view in one fixed parameter
 * order, hands the component, root and local field count to ViewDataBinding, then stores the views
 * that callers read in public final fields.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class LiveViewLoveVideoGuestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView breakRuleIcon;

    @NonNull
    public final ImageView loadingBgImage;

    @NonNull
    public final ImageView muteVideoIcon;

    /**
     * Loading indicator type from the UI kit library; the subclass casts it from slot 16 of its
     * bindings array.
     */
    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final LinearLayout videoLayout;

    /**
     * Root of the layout; the subclass calls setTag on it right after this constructor returns, so
     * it cannot be null.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     */
    public LiveViewLoveVideoGuestBinding(Object dataBindingComponent, View root, int localFieldCount,
                                         RelativeLayout rootLayout, ImageView bgImage, TextView bottomBaseInfo,
                                         RelativeLayout bottomInfoLayout, RelativeLayout bottomLayout,
                                         TextView bottomNickname, ImageView breakRuleIcon, ImageView circleAvatar,
                                         ImageView loadingBgImage, ImageView muteVideoIcon,
                                         LinearLayout layoutInfo, ImageView localNoNameAuthIv,
                                         ImageView micImg, ImageView sendGiftBtn, UiKitLoadingView loadingView,
                                         StateTextView textReport, LinearLayout videoLayout) {
        // Fields are assigned once here and are final, so they keep these views for the binding's
        // lifetime.
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.breakRuleIcon = breakRuleIcon;
        this.loadingBgImage = loadingBgImage;
        this.muteVideoIcon = muteVideoIcon;
        this.loadingView = loadingView;
        this.videoLayout = videoLayout;
    }
}
