/*
 * Declares typed handles to the views of the home_dialog_recommend_accost layout and the entry
 * points that inflate that layout with data binding. A subclass finds the views in the inflated
 * tree and passes them to the constructor, which keeps the ones exposed to callers in public final
 * fields. Both inflate overloads go through ViewDataBinding.inflateInternal, which inflates the
 * layout and asks the registered mappers for the matching binding object.
 */
package com.obdavex.recommend.recommend_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.recommend.recommend_common.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public abstract class HomeDialogRecommendAccostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sayHiButton;

  @NonNull
  public final UiKitSVGAImageView singleAvatarSvga;

  @NonNull
  public final TextView singleDescText;

  @NonNull
  public final TextView singleInfoText;

  @NonNull
  public final LinearLayout singleMemberLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments
   * follow the order in which the subclass casts them from its bindings array.
   */
  public HomeDialogRecommendAccostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout baseLayout, ImageView closeButton,
      FrameLayout contentLayout, RecyclerView contentRecycler, TextView sayHiButton,
      ImageView singleAvatarIv, UiKitSVGAImageView singleAvatarSvga, TextView singleDescText,
      TextView singleInfoText, LinearLayout singleMemberLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.contentRecycler = contentRecycler;
    this.sayHiButton = sayHiButton;
    this.singleAvatarSvga = singleAvatarSvga;
    this.singleDescText = singleDescText;
    this.singleInfoText = singleInfoText;
    this.singleMemberLayout = singleMemberLayout;
  }

  @NonNull
  public static HomeDialogRecommendAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDialogRecommendAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding returned comes from this module's DataBinderMapperImpl, which picks
    // HomeDialogRecommendAccostBindingImpl by the root view's layout tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_dialog_recommend_accost, root, attachToRoot, component);
  }
}
