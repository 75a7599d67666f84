/*
 * Holds the eight views of one gift cell as final fields: the effect view, the image, two
 * description texts, the item layout, the nameplate tag, the number text and the repeat-click
 * view. A concrete subclass looks the views up and passes them to the protected constructor, which
 * stores each one once, so the fields never change for the life of the binding.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.effect.EffectView;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.obdavex.business.gift.common.widget.GiftRepeatClickView;

/**
 * Binding for gift_item_view, one gift cell of the gift panel.
 */
public abstract class GiftItemViewBinding extends ViewDataBinding {
  @NonNull
  public final EffectView giftEffectView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftItemDesc;

  @NonNull
  public final TextView giftItemExclusiveDesc;

  @NonNull
  public final LinearLayout giftItemLayout;

  @NonNull
  public final StateTextView giftItemNameplateTag;

  @NonNull
  public final TextView giftItemNumber;

  @NonNull
  public final GiftRepeatClickView giftRepeatClickView;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The eight views
   * must arrive in this parameter order, because each is stored in the field of the same name.
   */
  protected GiftItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EffectView giftEffectView,
      ImageView giftImg,
      TextView giftItemDesc,
      TextView giftItemExclusiveDesc,
      LinearLayout giftItemLayout,
      StateTextView giftItemNameplateTag,
      TextView giftItemNumber,
      GiftRepeatClickView giftRepeatClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftEffectView = giftEffectView;
    this.giftImg = giftImg;
    this.giftItemDesc = giftItemDesc;
    this.giftItemExclusiveDesc = giftItemExclusiveDesc;
    this.giftItemLayout = giftItemLayout;
    this.giftItemNameplateTag = giftItemNameplateTag;
    this.giftItemNumber = giftItemNumber;
    this.giftRepeatClickView = giftRepeatClickView;
  }
}
