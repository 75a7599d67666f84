/*
 * Holds references to the twelve named views of the title bar layout, including a bottom divider
 * and the bar's own RelativeLayout, so callers show, hide or fill them without looking them up by
 * id. inflate hands the layout id to DataBindingUtil, which inflates the layout and builds the
 * concrete subclass; that subclass passes the views it found to the protected constructor.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * Binding for uikit_view_title_bar, the title bar: left icon and titles, middle title, right icon, text and button.
 */
public abstract class UikitViewTitleBarBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility and background apply to it
   * without a cast.
   */
  @NonNull
  public final View bottomDivide;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftMainTitleSecondText;

  @NonNull
  public final TextView leftMainTitleText;

  @NonNull
  public final TextView leftSubtitleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightText;

  /**
   * This is the layout's root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Six TextView parameters sit side by side, so their order must match the subclass exactly, or
   * texts land in the wrong fields.
   */
  protected UikitViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivide,
      ImageView leftImg,
      TextView leftMainTitleSecondText,
      TextView leftMainTitleText,
      TextView leftSubtitleText,
      TextView leftText,
      TextView middleTitle,
      TextView rightButton,
      ImageView rightImg,
      LinearLayout rightLayout,
      TextView rightText,
      RelativeLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivide = bottomDivide;
    this.leftImg = leftImg;
    this.leftMainTitleSecondText = leftMainTitleSecondText;
    this.leftMainTitleText = leftMainTitleText;
    this.leftSubtitleText = leftSubtitleText;
    this.leftText = leftText;
    this.middleTitle = middleTitle;
    this.rightButton = rightButton;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static UikitViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.uikit_view_title_bar, root, attachToRoot);
  }
}
