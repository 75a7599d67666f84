/*
 * Gives typed access to the auth start screen's views and inflates its layout detached from any
 * parent. Of the eleven views a subclass passes in order, four are kept: the back image, the start
 * group, the start view and the start button. The class declares no bindable variables, so callers
 * drive the screen through these views directly.
 */
package com.daltavia.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UikitProgressBar;
import com.daltavia.feature.auth.R;

public abstract class AuthApiFragmentAuthStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Group startGroup;

  @NonNull
  public final View startView;

  @NonNull
  public final Button startButton;

  /**
   * startGroup is a ConstraintLayout Group, so changing its visibility shows or hides all the
   * views it references at once.
   */
  public AuthApiFragmentAuthStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, Group authGroup, TextView startTitleText,
      FrameLayout startLayout, Group startGroup, TextView startDescText, View startView,
      UikitProgressBar progressBar, Button startButton, FrameLayout startButtonLayout,
      TextView startHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.startGroup = startGroup;
    this.startView = startView;
    this.startButton = startButton;
  }

  @NonNull
  public static AuthApiFragmentAuthStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthApiFragmentAuthStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating without a root returns an unattached view, and the caller attaches getRoot() to
    // its container.
    return (AuthApiFragmentAuthStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_fragment_auth_start, null, false, bindingComponent);
  }
}
