/*
 * Gives the screen's code typed fields for the visitor home's list, refresh layout, register
 * button and search icon. inflate asks DataBindingUtil to inflate the layout and return its
 * binding, and that binding's subclass passes the found views to the protected constructor in this
 * field order.
 */
package com.obdavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.laifeiyu.R;

/**
 * Binding for fragment_visitor_home, the visitor's member list with a search icon and a register button.
 */
public abstract class FragmentVisitorHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final ImageView searchIcon;

  protected FragmentVisitorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout,
      TextView registerButton,
      ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.registerButton = registerButton;
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static FragmentVisitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root view gets layout params from root but is left for the
    // caller to add; with true, it is added to root at once.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_visitor_home, root, attachToRoot);
  }
}
