/*
 * Gives callers typed access to views of the small guest love-video layout, supplied by a
 * subclass. The constructor takes every mapped view in a fixed parameter order, passes the
 * component, root and local field count to ViewDataBinding, and stores the views callers read in
 * public final fields.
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

public abstract class LiveViewLoveVideoGuestSmallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView breakRuleIcon;

    @NonNull
    public final ImageView loadingBgImage;

    /**
     * Loading indicator from the UI kit library, cast from slot 17 of the subclass's bindings
     * array.
     */
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * A TextView here, where the full-size guest binding's muteVideoIcon is an ImageView.
     */
    @NonNull
    public final TextView muteVideoText;

    @NonNull
    public final LinearLayout videoLayout;

    /**
     * Comes from slot 1 in the subclass, not the layout root; the root CardView is held only by
     * the subclass as mboundView0.
     */
    @NonNull
    public final RelativeLayout audienceView;

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     */
    public LiveViewLoveVideoGuestSmallBinding(Object dataBindingComponent, View root, int localFieldCount,
                                              RelativeLayout audienceView, ImageView bgImage, TextView bottomBaseInfo, RelativeLayout bottomInfoLayout, RelativeLayout bottomLayout, TextView bottomNickname, ImageView breakRuleIcon, ImageView circleAvatar, ImageView loadingBgImage, LinearLayout layoutInfo, ImageView localNoNameAuthIv, ImageView micImg, ImageView sendGiftBtn, UiKitLoadingView loadingView, StateTextView textReport, TextView muteVideoText, LinearLayout videoLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.audienceView = audienceView;
        this.bgImage = bgImage;
        this.breakRuleIcon = breakRuleIcon;
        this.loadingBgImage = loadingBgImage;
        this.loadingView = loadingView;
        this.muteVideoText = muteVideoText;
        this.videoLayout = videoLayout;
    }
}
