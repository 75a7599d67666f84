/*
 * Declares typed fields for a match screen layout and static inflate helpers that create it
 * through inflateInternal, with no parent and no attachment. The one-argument inflate supplies
 * DataBindingUtil's default component, and the deprecated overload takes the component explicitly.
 * Subclasses pass every view into the constructor, which keeps seven of them as fields.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class LiveMatchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button startMatchButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout goToMatchButton;

    @NonNull
    public final ImageButton musicButton;

    @NonNull
    public final UiKitSVGAImageView svgaImage;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView matchTips;

    /**
     * Views arrive already cast by the subclass; note that the parameter titlebar is stored in the
     * field titleBar.
     */
    public LiveMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startMatchButton, ConstraintLayout rootLayout, ConstraintLayout goToMatchButton, Guideline guideline, ImageButton musicButton, ImageView ivBg, UiKitLoadingView loadingView, ImageView startIcon, UiKitSVGAImageView svgaImage, UiKitTitleBar titlebar, TextView matchTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startMatchButton = startMatchButton;
        this.rootLayout = rootLayout;
        this.goToMatchButton = goToMatchButton;
        this.musicButton = musicButton;
        this.svgaImage = svgaImage;
        this.titleBar = titlebar;
        this.matchTips = matchTips;
    }

    @NonNull
    public static LiveMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component, which is null unless one was set through
        // DataBindingUtil, to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveMatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root gets no parent layout params and is not
        // attached; callers must add it to a container themselves.
        return ViewDataBinding.<LiveMatchFragmentBinding>inflateInternal(inflater, R.layout.live_match_fragment, null, false, component);
    }

}
