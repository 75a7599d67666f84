/*
 * Binds the fragment_mine_wheel_select layout. It holds two included layouts as view bindings, a
 * loading view, a subtitle and two wheels, one a WheelView and one a MineWheelView. The Impl
 * subclass fills these from mapped views, and the inflate overloads create an instance from the
 * layout id through ViewDataBinding.inflateInternal.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.obdavex.member.R;
import com.obdavex.member.view.MineWheelView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * Binding for fragment_mine_wheel_select. Both included layouts, the MineLabelsSettingTopBar and the bottom bar,
 * are held as their own view bindings.
 */
public abstract class FragmentMineWheelSelectBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonToolbarBinding MineLabelsSettingTopBar;

    /**
     * Filled by IncludeLoveTestBottomLayoutBinding.bind on the view with id
     * include_love_test_bottom. The declaration screen uses the same include id.
     */
    @NonNull
    public final IncludeLoveTestBottomLayoutBinding bottomLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * wheelOne is a com.contrarywind WheelView, while wheelTwo is a MineWheelView from the member
     * view package. The Impl casts indices 4 and 5 to these types.
     */
    @NonNull
    public final WheelView wheelOne;

    @NonNull
    public final MineWheelView wheelTwo;

    /**
     * The argument order must match the subclass call: MineLabelsSettingTopBar, bottom layout, loading view,
     * subtitle, then the two wheels.
     */
    public FragmentMineWheelSelectBinding(Object obj, View view, int localFieldCount, IncludeCommonToolbarBinding includeCommonToolbarBinding, IncludeLoveTestBottomLayoutBinding includeLoveTestBottomLayoutBinding, UiKitLoadingView uiKitLoadingView, TextView textView, WheelView wheelView, MineWheelView mineWheelView) {
        super(obj, view, localFieldCount);
        this.MineLabelsSettingTopBar = includeCommonToolbarBinding;
        this.bottomLayout = includeLoveTestBottomLayoutBinding;
        this.loadingView = uiKitLoadingView;
        this.tvSubTitle = textView;
        this.wheelOne = wheelView;
        this.wheelTwo = mineWheelView;
    }

    @NonNull
    public static FragmentMineWheelSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes DataBindingUtil.getDefaultComponent() to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineWheelSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The obj argument goes to inflateInternal as the binding component.
        return (FragmentMineWheelSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mine_wheel_select, viewGroup, attachToParent, obj);
    }
}
