/*
 * Declares the views of the signature screen as fields of an abstract data binding. The
 * constructor passes the component, root and tracked field count up to ViewDataBinding and stores
 * the views it is given. inflate hands the layout id to ViewDataBinding.inflateInternal, whose
 * mapper creates the concrete binding for this layout, then casts the result to this type.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;
import com.obdavex.member.view.SignAudioRecordButton;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberSignatureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final SignAudioRecordButton recordBtn;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView changeSampleText;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vCardBg;

  /**
   * Parameter order is fixed by the subclass constructor, which casts each slot of its mapped view
   * array into one position here.
   */
  public MemberSignatureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangeSample, UiKitLoadingView loading, SignAudioRecordButton recordBtn,
      UiKitTitleBar titleBar, TextView changeSampleText, TextView sampleText,
      TextView tvSampleTitle, View vBottomBlank, View vCardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
        this.recordBtn = recordBtn;
        this.titleBar = titleBar;
        this.changeSampleText = changeSampleText;
        this.sampleText = sampleText;
        this.vBottomBlank = vBottomBlank;
        this.vCardBg = vCardBg;
  }

  @NonNull
  public static MemberSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set app-wide on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the cast holds only if the layout
    // maps to a subclass of this type.
    return (MemberSignatureFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.member_signature_fragment, root, attachToRoot, component);
  }
}
