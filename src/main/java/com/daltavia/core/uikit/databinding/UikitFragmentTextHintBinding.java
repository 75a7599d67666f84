/*
 * Holds one final reference per named view of the hint dialog layout, so callers reach the title,
 * text, close icon and buttons without looking them up by id. An instance comes from inflate,
 * which passes the layout id to DataBindingUtil; the library inflates the layout and creates the
 * concrete subclass, whose constructor hands the views it found to this one.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * Binding for uikit_fragment_text_hint, the hint dialog: title, text, close icon and one or two buttons.
 */
public abstract class UikitFragmentTextHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView btNegative;

  @NonNull
  public final TextView btPositive;

  @NonNull
  public final TextView btSingle;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by subclasses, after they have located and cast each view.
   */
  protected UikitFragmentTextHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btNegative,
      TextView btPositive,
      TextView btSingle,
      ImageView closeImg,
      LinearLayout contentLayout,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.btSingle = btSingle;
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UikitFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters, and the caller must add the
    // view itself.
    return DataBindingUtil.inflate(inflater, R.layout.uikit_fragment_text_hint, root, attachToRoot);
  }
}
