/*
 * Keeps typed references to four views of a video target-info layout: the ConstraintLayout root, a
 * ShapeableImageView avatar and two TextViews, each handed in by the concrete binding.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LiveLayoutTargetInfoVideoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView targetInfo;

    /**
     * Stores every view argument unchanged; the first three parameters are passed to
     * ViewDataBinding.
     */
    public LiveLayoutTargetInfoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ShapeableImageView avatar, TextView nickname, TextView targetInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.nickname = nickname;
        this.targetInfo = targetInfo;
    }

}
