/*
 * Binds the fragment_mine_love_test_declaration layout. It exposes the root ConstraintLayout as
 * rootLayout, an EditText for the declaration text, the bottom bar as an
 * IncludeLoveTestBottomLayoutBinding, a loading view, a title bar and two text views. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, and the Impl subclass supplies the views it
 * mapped.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class FragmentMineLoveTestDeclarationBinding extends ViewDataBinding {

    /**
     * This is the root view itself, filled from mapped index 0, so the Impl keeps no separate root
     * field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText declarationContent;

    /**
     * Built from the included bottom-bar view by IncludeLoveTestBottomLayoutBinding.bind, so
     * tvConfirm is reached through this object.
     */
    @NonNull
    public final IncludeLoveTestBottomLayoutBinding includeLoveTestBottom;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView tvDeclarationTitle;

    @NonNull
    public final TextView tvContentLength;

    /**
     * There are two TextView parameters. textView becomes tvDeclarationTitle and textView2 becomes
     * tvContentLength, so the argument order alone decides which is which.
     */
    public FragmentMineLoveTestDeclarationBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, EditText editText, IncludeLoveTestBottomLayoutBinding includeLoveTestBottomLayoutBinding, UiKitLoadingView uiKitLoadingView, UiKitTitleBar uiKitTitleBar, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.declarationContent = editText;
        this.includeLoveTestBottom = includeLoveTestBottomLayoutBinding;
        this.loadingView = uiKitLoadingView;
        this.titleBar = uiKitTitleBar;
        this.tvDeclarationTitle = textView;
        this.tvContentLength = textView2;
    }

    @NonNull
    public static FragmentMineLoveTestDeclarationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default binding component and delegates to the deprecated four-argument
        // overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineLoveTestDeclarationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // obj reaches inflateInternal as the binding component, and the result is cast to this
        // class.
        return (FragmentMineLoveTestDeclarationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mine_love_test_declaration, viewGroup, attachToParent, obj);
    }
}
