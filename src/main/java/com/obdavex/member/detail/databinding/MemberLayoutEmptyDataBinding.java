/*
 * Declares the abstract binding for an empty-data layout whose root is a ConstraintLayout, leaving
 * the binding logic to its subclass.
 */
package com.obdavex.member.detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MemberLayoutEmptyDataBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The ImageView and TextView arguments are accepted but not kept; only the root reaches a
     * field.
     */
    public MemberLayoutEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView ivEmptyData, TextView tvEmptyData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
