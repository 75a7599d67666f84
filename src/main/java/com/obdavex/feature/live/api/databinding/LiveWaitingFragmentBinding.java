/*
 * Gives typed access to the waiting fragment layout and inflates it. The constructor takes the
 * layout's buttons, text views, loading indicator and root, plus two nested bindings for included
 * audio and video target-info layouts, and stores each in a public final field after passing the
 * component, root and local field count to ViewDataBinding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.live_waiting_fragment; the three-argument form
 * only fills in the default component.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class LiveWaitingFragmentBinding extends ViewDataBinding {

    /**
     * A binding object for an included layout, not a view; reach its views through its own fields.
     */
    @NonNull
    public final LiveLayoutTargetInfoAudioBinding audioInfoBinding;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LiveLayoutTargetInfoVideoBinding videoInfoBinding;

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     */
    public LiveWaitingFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
                                      ImageButton leftButton, ImageButton rightButton,
                                      ConstraintLayout rootLayout, FrameLayout contentFrame,
                                      LiveLayoutTargetInfoAudioBinding audioInfoBinding,
                                      LiveLayoutTargetInfoVideoBinding videoInfoBinding,
                                      UiKitLoadingView loadingView, TextView titleText, TextView subtitleText,
                                      TextView statusText, TextView timerText, TextView hintText) {
        super(dataBindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.audioInfoBinding = audioInfoBinding;
        this.videoInfoBinding = videoInfoBinding;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timerText = timerText;
        this.hintText = hintText;
    }

    /**
     * Delegates to the four-argument overload, passing the component returned by
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static LiveWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns whatever component was set globally, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the three-argument overload, which supplies DataBindingUtil's
     * default component itself.
     */
    @Deprecated
    @NonNull
    public static LiveWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast assumes R.layout.live_waiting_fragment is bound by this class or a subclass;
        // otherwise it throws ClassCastException. root and attachToRoot act as in
        // LayoutInflater.inflate, so with attachToRoot false the root only supplies layout
        // parameters.
        return (LiveWaitingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_waiting_fragment, root, attachToRoot, dataBindingComponent);
    }
}
