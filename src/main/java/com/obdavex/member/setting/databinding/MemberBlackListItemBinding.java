/*
 * Inflates member_black_list_item through ViewDataBinding.inflateInternal and keeps its three
 * child views as final fields set once at construction. The concrete subclass reads them from its
 * binding array and passes them in, so this class never looks up views itself.
 */
package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.setting.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed view holder for one row of member_black_list_item: avatar, tvNickname and remove button.
 */
public abstract class MemberBlackListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView removeButton;

  /**
   * Views are stored exactly as passed. The two TextView parameters share a type, so swapping
   * tvNickname and removeButton would still compile.
   */
  public MemberBlackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView tvNickname, TextView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvNickname = tvNickname;
    this.removeButton = removeButton;
  }

  @NonNull
  public static MemberBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper builds MemberBlackListItemBindingImpl for this layout's
    // root tag; a mismatched tag throws in the mapper instead.
    return ViewDataBinding.<MemberBlackListItemBinding>inflateInternal(inflater, R.layout.member_black_list_item, root, attachToRoot, component);
  }
}
