/*
 * Typed handle for the login guide screen layout. It exposes the one-tap login controls, the phone
 * and social login buttons, the privacy checkbox and text, a gallery background, a loading view
 * and a visitor entry. The data binding runtime creates it. The static inflate methods pass the
 * layout id to the runtime, which builds the concrete LoginFragmentGuideBindingImpl through the
 * module's mapper and casts it to this type.
 */
package com.obdavex.feature.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.R;
import com.obdavex.feature.login.common.view.GalleryBackgroundView;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class LoginFragmentGuideBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so the
   * one-tap login controls can be shown or hidden together.
   */
  @NonNull
  public final Group jverifyGroup;

  @NonNull
  public final Button jverifyLoginBtn;

  @NonNull
  public final TextView jverifyPhoneNumTv;

  @NonNull
  public final TextView jverifyPhoneVendorTv;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final Button phoneLoginBtn;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final UiKitHrefTextView privacyView;

  @NonNull
  public final GalleryBackgroundView rootBgView;

  /**
   * The layout's own root view. In the subclass it is slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textVisitor;

  @NonNull
  public final ImageView topLogoIv;

  @NonNull
  public final ImageView wxLoginBtn;

  /**
   * Like jverifyGroup, this toggles the visibility of the views it references as one unit.
   */
  @NonNull
  public final Group wxLoginGroup;

  /**
   * Receives seventeen views from the layout but stores only fourteen of them as fields.
   * otherLoginTv and the two Guidelines are accepted and not kept.
   */
  public LoginFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group jverifyGroup, Button jverifyLoginBtn, TextView jverifyPhoneNumTv,
      TextView jverifyPhoneVendorTv, UiKitLoadingView loadingView, TextView otherLoginTv,
      Button phoneLoginBtn, CheckBox privacyCb, Guideline privacyEnd, Guideline privacyStart,
      UiKitHrefTextView privacyView, GalleryBackgroundView rootBgView,
      ConstraintLayout rootLayout, TextView textVisitor, ImageView topLogoIv,
      ImageView wxLoginBtn, Group wxLoginGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jverifyGroup = jverifyGroup;
    this.jverifyLoginBtn = jverifyLoginBtn;
    this.jverifyPhoneNumTv = jverifyPhoneNumTv;
    this.jverifyPhoneVendorTv = jverifyPhoneVendorTv;
    this.loadingView = loadingView;
    this.phoneLoginBtn = phoneLoginBtn;
    this.privacyCb = privacyCb;
    this.privacyView = privacyView;
    this.rootBgView = rootBgView;
    this.rootLayout = rootLayout;
    this.textVisitor = textVisitor;
    this.topLogoIv = topLogoIv;
    this.wxLoginBtn = wxLoginBtn;
    this.wxLoginGroup = wxLoginGroup;
  }

  @NonNull
  public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_fragment_guide through the runtime. The runtime picks the binding
    // class from the root view's tag and casts the result to this type.
    return ViewDataBinding.<LoginFragmentGuideBinding>inflateInternal(inflater, R.layout.login_fragment_guide, root, attachToRoot, component);
  }
}
