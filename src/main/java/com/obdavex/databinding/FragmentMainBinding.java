/*
 * Declares the twelve views of the home screen layout as final fields: the tab container, the
 * bottom navigation bar, a gift effect container, the pick-one, task, live-match and message float
 * views, and several icons and texts. A subclass passes the views to the protected constructor,
 * which stores each one in the field of the same name. inflate hands the inflation of
 * fragment_main to DataBindingUtil, which returns the binding object made for that layout.
 */
package com.obdavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.laifeiyu.R;
import com.obdavex.live.api.view.LiveMatchFloatView;
import com.quabevex.view.MsgTopFloatView;

/**
 * Binding for fragment_main, the home screen: tab content, bottom navigation bar and the float views over them.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout giftEffectContainer;

  @NonNull
  public final TextView gotoComplete;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ConstraintLayout layoutPickOneFloatView;

  @NonNull
  public final ConstraintLayout layoutTaskFloatView;

  /**
   * The name matches the layout id live_mathc_float_view as it stands.
   */
  @NonNull
  public final LiveMatchFloatView liveMathcFloatView;

  @NonNull
  public final MsgTopFloatView msgTopFloatView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskInfo;

  /**
   * The parameters are in alphabetical order by id and must match the order in which the subclass
   * casts its array slots. Swapping two views of the same type, such as tvName and tvTaskInfo,
   * would still compile but would bind the wrong view.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBottomNavigationBar bottomNavigationBar,
      ImageView closeIcon,
      FrameLayout giftEffectContainer,
      TextView gotoComplete,
      ImageView headIcon,
      ConstraintLayout layoutPickOneFloatView,
      ConstraintLayout layoutTaskFloatView,
      LiveMatchFloatView liveMathcFloatView,
      MsgTopFloatView msgTopFloatView,
      FrameLayout tabContent,
      TextView tvName,
      TextView tvTaskInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.closeIcon = closeIcon;
    this.giftEffectContainer = giftEffectContainer;
    this.gotoComplete = gotoComplete;
    this.headIcon = headIcon;
    this.layoutPickOneFloatView = layoutPickOneFloatView;
    this.layoutTaskFloatView = layoutTaskFloatView;
    this.liveMathcFloatView = liveMathcFloatView;
    this.msgTopFloatView = msgTopFloatView;
    this.tabContent = tabContent;
    this.tvName = tvName;
    this.tvTaskInfo = tvTaskInfo;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // R is imported from com.laifeiyu, so fragment_main resolves from that package's resources.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
  }
}
