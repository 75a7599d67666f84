/*
 * Binds the fragment_mine_interest_detail layout and exposes a refresh layout, the interest
 * RecyclerView and a loading view. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout id, and the short one first supplies the default binding component.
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
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public abstract class FragmentMineInterestDetailBinding extends ViewDataBinding {

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView interestListRv;

    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * Parameters come in the order refresh layout, RecyclerView, loading view. The Impl subclass
     * fills them from mapped indices 1, 2 and 3.
     */
    public FragmentMineInterestDetailBinding(Object obj, View view, int localFieldCount, UiKitRefreshLayout uiKitRefreshLayout, RecyclerView recyclerView, UiKitLoadingView uiKitLoadingView) {
        super(obj, view, localFieldCount);
        this.refreshLayout = uiKitRefreshLayout;
        this.interestListRv = recyclerView;
        this.loadingView = uiKitLoadingView;
    }

    @NonNull
    public static FragmentMineInterestDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineInterestDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true and a non-null viewGroup, the inflated root is added to
        // viewGroup. obj goes through as the binding component.
        return (FragmentMineInterestDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mine_interest_detail, viewGroup, attachToParent, obj);
    }
}
