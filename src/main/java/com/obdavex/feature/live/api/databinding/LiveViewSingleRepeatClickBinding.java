package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdavex.live.api.view.CustomProgressBarView;

/**
 * Abstract base for the repeat-click layout. Its constructor takes the progress bar first, though
 * that view sits in slot 3.
 */
public abstract class LiveViewSingleRepeatClickBinding extends ViewDataBinding {
    public final CustomProgressBarView circularProgressBar;
    public final RelativeLayout layoutRepeatClick;
    public final ImageView repeatClickImage;
    public final TextView textNumberCounts;


    /**
     * @param dataBindingComponent The data binding component..
     * @param root                 The root view of the layout.
     * @param localFieldCount      The number of fields associated with
     *                             this layout.
     * @param circularProgressBar  The view with the id `circularProgressBar`.
     * @param layoutRepeatClick    The view with the id `layoutRepeatClick`.
     * @param repeatClickImage     The view with the id `repeatClickImage`.
     * @param textNumberCounts     The view with the id `textNumberCounts`.
     */
    public LiveViewSingleRepeatClickBinding(Object dataBindingComponent, View root, int localFieldCount, CustomProgressBarView circularProgressBar, RelativeLayout layoutRepeatClick, ImageView repeatClickImage, TextView textNumberCounts) {
        // localFieldCount is passed through. The Impl passes 0, because onFieldChange observes
        // nothing.
        super(dataBindingComponent, root, localFieldCount);
        this.circularProgressBar = circularProgressBar;
        this.layoutRepeatClick = layoutRepeatClick;
        this.repeatClickImage = repeatClickImage;
        this.textNumberCounts = textNumberCounts;
    }
}
