/*
 * Binds the fragment_interest_tag_common layout and exposes its one RecyclerView as tagList.
 * Callers get an instance from either inflate overload. The short overload passes the default
 * component to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.R;

public abstract class FragmentInterestTagCommonBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView tagList;

    /**
     * localFieldCount goes straight to ViewDataBinding. The Impl subclass passes 0, plus the
     * RecyclerView it found at mapped index 1.
     */
    public FragmentInterestTagCommonBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.tagList = recyclerView;
    }

    /**
     * This overload takes no binding component. It supplies DataBindingUtil.getDefaultComponent() as the last
     * argument and delegates to the four-argument form.
     */
    @NonNull
    public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup, and obj is
        // handed on as the binding component.
        return (FragmentInterestTagCommonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_interest_tag_common, viewGroup, attachToParent, obj);
    }
}
