/*
 * Declares typed view handles and four bindable inputs for the auth-center layout, and inflates
 * that layout through ViewDataBinding.inflateInternal. A concrete subclass passes the looked-up
 * views to the constructor in positional order and implements the four setters, turning the
 * avatar, phone and id states into icons, texts and colors. Callers inflate through the
 * three-argument overload, which supplies the default binding component, and then call the setters
 * to fill the screen.
 */
package com.daltavia.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.auth.R;

public abstract class AuthApiFragmentAuthCenterBinding extends ViewDataBinding {
  @NonNull
  public final View avatarBgView;

  @NonNull
  public final ImageView avatarIconView;

  @NonNull
  public final TextView avatarTitleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View idBgView;

  @NonNull
  public final TextView idDescText;

  @NonNull
  public final ImageView idIconView;

  @NonNull
  public final View phoneBgView;

  @NonNull
  public final ImageView phoneIconView;

  @NonNull
  public final TextView phoneTitleText;

  /**
   * The four m-fields hold the last values given to the setters. Null is accepted, and the
   * subclass unboxes it to false or 0 before use.
   */
  @Bindable
  public Boolean mAvatarAuthed;

  @Bindable
  public Boolean mPhoneAuthed;

  @Bindable
  public Boolean mFemale;

  /**
   * The subclass reads 2 as authed, 1 as under review and any positive value as started.
   */
  @Bindable
  public Integer mIdStatus;

  /**
   * Twenty views arrive by position, and only ten are stored as fields. Each parameter's place
   * must match the order of the subclass call, because swapping two views of the same type still
   * compiles.
   */
  public AuthApiFragmentAuthCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View avatarBgView, TextView avatarAuthDescText, ImageView idIconView,
      TextView idDescText, TextView avatarAuthTitleText, ImageView backButton, Guideline end,
      View idBgView, TextView idAuthDescText, ImageView avatarIconView, TextView avatarTitleText,
      TextView idAuthTitleText, View phoneBgView, TextView phoneAuthDescText,
      ImageView phoneIconView, TextView phoneTitleText, TextView phoneAuthTitleText,
      Guideline start, FrameLayout titleBar, TextView titleText) {
    // _localFieldCount is the number of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBgView = avatarBgView;
    this.avatarIconView = avatarIconView;
    this.avatarTitleText = avatarTitleText;
    this.backButton = backButton;
    this.idBgView = idBgView;
    this.idDescText = idDescText;
    this.idIconView = idIconView;
    this.phoneBgView = phoneBgView;
    this.phoneIconView = phoneIconView;
    this.phoneTitleText = phoneTitleText;
  }

  public abstract void setAvatarAuthed(@Nullable Boolean avatarAuthed);

  public abstract void setPhoneAuthed(@Nullable Boolean phoneAuthed);

  public abstract void setFemale(@Nullable Boolean female);

  public abstract void setIdStatus(@Nullable Integer idStatus);

  @NonNull
  public static AuthApiFragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthApiFragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the layout resource is bound to this class. root and attachToRoot act
    // as in LayoutInflater.inflate.
    return (AuthApiFragmentAuthCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_fragment_auth_center, root, attachToRoot, bindingComponent);
  }
}
