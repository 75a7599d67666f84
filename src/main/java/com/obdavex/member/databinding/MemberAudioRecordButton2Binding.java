/*
 * Holds typed references to the views of an audio recording control. These are a button layout
 * with its icon, a CircleProgressView, retry and save icons with their labels, two hint texts and
 * a bottom spacer. MemberAudioRecordButton2BindingImpl resolves these views from its layout and
 * passes them to the constructor.
 */
package com.obdavex.member.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsavo.view.CircleProgressView;

public abstract class MemberAudioRecordButton2Binding
  extends ViewDataBinding
{
  @NonNull
  public final TextView actionHint;
  @NonNull
  public final ImageView audioBtnIcon;
  @NonNull
  public final FrameLayout audioBtnLayout;
  @NonNull
  public final TextView audioHint;
  @NonNull
  public final View bottomBlank;
  @NonNull
  public final ImageView retryIcon;
  @NonNull
  public final TextView retryText;
  @NonNull
  public final ImageView saveIcon;
  @NonNull
  public final TextView saveText;
  @NonNull
  public final CircleProgressView timeView;
  
  /**
   * Ten of the parameters are stored in same-named final fields. Several share a type (four
   * TextViews, three ImageViews), so a swapped argument would still compile and put a view in the
   * wrong field.
   */
  public MemberAudioRecordButton2Binding(Object bindingComponent, View root, int localFieldCount, ImageView audioBtnIcon, TextView audioHint, ConstraintLayout container, FrameLayout audioBtnLayout, ImageView retryIcon, ImageView saveIcon, TextView actionHint, TextView retryText, TextView saveText, View bottomBlank, CircleProgressView timeView)
  {
    super(bindingComponent, root, localFieldCount);
    this.audioBtnIcon = audioBtnIcon;
    this.audioHint = audioHint;
    this.audioBtnLayout = audioBtnLayout;
    this.retryIcon = retryIcon;
    this.saveIcon = saveIcon;
    this.actionHint = actionHint;
    this.retryText = retryText;
    this.saveText = saveText;
    this.bottomBlank = bottomBlank;
    this.timeView = timeView;
  }
}
