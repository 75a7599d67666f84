/*
 * Binds the fragment_mine_interest_select layout. It holds the included toolbar as an
 * IncludeCommonToolbarBinding rather than as a view. It also holds a ViewPager, a loading view, a
 * RelativeLayout, two RecyclerViews and a submit TextView. Instances come either from the inflate
 * overloads, which resolve the layout through ViewDataBinding.inflateInternal, or from the Impl
 * subclass, which passes already located views into the constructor.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class FragmentMineInterestSelectBinding extends ViewDataBinding {

    /**
     * Built by IncludeCommonToolbarBinding.bind on the included view, so the toolbar's own views
     * are reached through this object.
     */
    @NonNull
    public final IncludeCommonToolbarBinding toolbar;

    @NonNull
    public final ViewPager listPager;

    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * The Impl fills this from index 4, the view registered as interest_selected_fl.
     */
    @NonNull
    public final RelativeLayout selectedLayout;

    @NonNull
    public final RecyclerView interestSelectedRv;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final RecyclerView interestTypeRv;

    /**
     * interestSelectedRv and interestTypeRv are both RecyclerView. Only the order of recyclerView and
     * recyclerView2 tells them apart, so callers must keep that order.
     */
    public FragmentMineInterestSelectBinding(Object obj, View view, int localFieldCount, IncludeCommonToolbarBinding includeCommonToolbarBinding, ViewPager viewPager, UiKitLoadingView uiKitLoadingView, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView2) {
        super(obj, view, localFieldCount);
        this.toolbar = includeCommonToolbarBinding;
        this.listPager = viewPager;
        this.loadingView = uiKitLoadingView;
        this.selectedLayout = relativeLayout;
        this.interestSelectedRv = recyclerView;
        this.submitButton = textView;
        this.interestTypeRv = recyclerView2;
    }

    @NonNull
    public static FragmentMineInterestSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Fills in DataBindingUtil.getDefaultComponent() and calls the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineInterestSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Returns the binding that inflateInternal created for this layout id, cast down to this
        // type.
        return (FragmentMineInterestSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mine_interest_select, viewGroup, attachToParent, obj);
    }
}
