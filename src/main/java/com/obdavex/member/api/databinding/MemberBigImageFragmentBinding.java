/*
 * Holds the two views of the big-image fragment layout, an image view and a title bar, for a
 * binding subclass to fill in. The static inflate methods inflate that layout with no parent and
 * return the binding the data binding library creates for it, cast to this type.
 */
package com.obdavex.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.api.R;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberBigImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pic;

  @NonNull
  public final UiKitTitleBar titleBar;

  public MemberBigImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pic, UiKitTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic = pic;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MemberBigImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the library's default component, which may be
    // null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberBigImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned binding's
    // root to a container itself.
    return (MemberBigImageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.member_big_image_fragment, null, false, component);
  }
}
