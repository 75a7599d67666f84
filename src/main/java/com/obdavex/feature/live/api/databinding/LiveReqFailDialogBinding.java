package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base whose final fields are set once in the constructor. The Impl subclass casts each
 * view straight from its bindings array, so every field is non-null.
 */
public abstract class LiveReqFailDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     */
    public LiveReqFailDialogBinding(Object dataBindingComponent, View root, int localFieldCount,
                                    Button btnPositive, FrameLayout rootLayout, ImageView ivBg, TextView contentText) {
        // The superclass must be initialised before any field is assigned. localFieldCount is
        // passed through unchanged; the Impl passes 0.
        super(dataBindingComponent, root, localFieldCount);
        this.btnPositive = btnPositive;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }
}
