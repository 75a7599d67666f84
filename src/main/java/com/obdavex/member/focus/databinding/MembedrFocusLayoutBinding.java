/*
 * Abstract data-binding class for membedr_focus_layout that exposes the tab layout, back icon,
 * title text and view pager. Its inflate helpers build the concrete binding through
 * ViewDataBinding.inflateInternal using the default binding component.
 */
package com.obdavex.member.focus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.focus.R;
import com.daltavia.core.uikit.view.UiKitTabLayout;

public abstract class MembedrFocusLayoutBinding extends ViewDataBinding {

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The FrameLayout and LinearLayout arguments are accepted to match the mapped views but are
     * not stored; the other four become public final fields.
     */
    public MembedrFocusLayoutBinding(Object obj, View view, int i11, UiKitTabLayout uiKitTabLayout, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, ViewPager viewPager) {
        super(obj, view, i11);
        this.tabLayout = uiKitTabLayout;
        this.ivBack = imageView;
        this.titleText = textView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MembedrFocusLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z11) {
        return inflateWithComponent(layoutInflater, viewGroup, z11, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MembedrFocusLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z11, @Nullable Object obj) {
        // z11 says whether the inflated root is attached to viewGroup; the cast depends on the
        // mapper returning a subclass for R.layout.membedr_focus_layout.
        return (MembedrFocusLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.membedr_focus_layout, viewGroup, z11, obj);
    }
}
