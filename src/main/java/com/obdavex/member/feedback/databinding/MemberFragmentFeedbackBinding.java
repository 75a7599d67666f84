/*
 * Abstract data-binding class for the member_fragment_feedback layout that exposes the root
 * RelativeLayout and creates concrete bindings through ViewDataBinding.inflateInternal. The
 * default-component inflate delegates to inflateWithComponent, which casts whatever the library
 * builds for that layout id.
 */
package com.obdavex.member.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.feedback.R;

public abstract class MemberFragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Receives every mapped view of the layout but keeps only the RelativeLayout; obj, view and
     * i11 go straight to ViewDataBinding.
     */
    public MemberFragmentFeedbackBinding(Object obj, View view, int i11, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, NestedScrollView nestedScrollView, TextView textView) {
        super(obj, view, i11);
        this.rootLayout = relativeLayout;
    }

    @NonNull
    public static MemberFragmentFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z11) {
        return inflateWithComponent(layoutInflater, viewGroup, z11, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MemberFragmentFeedbackBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z11, @Nullable Object obj) {
        // The cast holds only while the mapper in use returns a subclass of this class for
        // R.layout.member_fragment_feedback.
        return (MemberFragmentFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.member_fragment_feedback, viewGroup, z11, obj);
    }
}
