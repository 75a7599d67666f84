/*
 * Holds typed references for a match dialog layout, exposing the start button, root FrameLayout,
 * loading view, content text and two background views; the subclass passes all views into the
 * constructor from its bindings array.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class LiveMatchDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button startButton;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final View background;

    @NonNull
    public final View bottomBackground;

    /**
     * The parameter order fixes how the subclass must order its casts; a view of the wrong type
     * fails its cast in the subclass, and a misplaced view of the right type lands in the wrong
     * field.
     */
    public LiveMatchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startButton, FrameLayout rootLayout, ImageView topBackground, UiKitLoadingView loadingView, NestedScrollView scrollview, TextView dialogContent, TextView titleText, View background, View bottomBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.dialogContent = dialogContent;
        this.background = background;
        this.bottomBackground = bottomBackground;
    }

}
