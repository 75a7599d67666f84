/*
 * Holds typed references to the views of an audio target-info layout, so callers can reach them
 * without findViewById; the concrete binding hands every view to the constructor, which keeps six
 * of them as final fields.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LiveLayoutTargetInfoAudioBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ShapeableImageView shapeAvatar;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView targetInfo;

    @NonNull
    public final View background;

    /**
     * Each view argument arrives already cast by the subclass from its bindings array; the first
     * three parameters go straight to ViewDataBinding.
     */
    public LiveLayoutTargetInfoAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView avatar, ImageView avatarMask, ShapeableImageView shapeAvatar, TextView nickname, TextView targetInfo, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.shapeAvatar = shapeAvatar;
        this.nickname = nickname;
        this.targetInfo = targetInfo;
        this.background = background;
    }

}
