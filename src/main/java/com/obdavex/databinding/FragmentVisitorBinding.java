/*
 * Holds the visitor layout's two named views for the screen's code. inflate asks DataBindingUtil
 * to inflate the layout and return its binding, and that binding's subclass passes the views it
 * found to the protected constructor.
 */
package com.obdavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.laifeiyu.R;

/**
 * Binding for fragment_visitor, the screen a visitor sees before registering: tab container and bottom navigation bar.
 */
public abstract class FragmentVisitorBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final FrameLayout visitorTabContainer;

  protected FragmentVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBottomNavigationBar bottomNavigationBar,
      FrameLayout visitorTabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.visitorTabContainer = visitorTabContainer;
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. The returned type depends
    // on this layout being registered with the data-binding mapper.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_visitor, root, attachToRoot);
  }
}
